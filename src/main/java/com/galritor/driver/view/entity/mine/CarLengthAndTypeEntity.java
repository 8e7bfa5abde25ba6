/*
 * Named option with a selection flag. The name is fixed at construction while setSelect changes
 * the flag.
 */
package com.galritor.driver.view.entity.mine;

public class CarLengthAndTypeEntity {
    private String name;
    private boolean select;

    public CarLengthAndTypeEntity(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
