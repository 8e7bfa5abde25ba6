/*
 * Read-only image and name pair with no setters, so the fields stay null unless set by reflection.
 */
package com.galritor.driver.view.entity.mine;

public class Bean {
    private String image;
    private String name;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
