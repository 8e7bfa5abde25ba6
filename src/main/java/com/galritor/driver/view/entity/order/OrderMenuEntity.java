/*
 * Immutable menu entry pairing an integer type with a display name, both fixed at construction.
 */
package com.galritor.driver.view.entity.order;

public class OrderMenuEntity {
    private int type;
    private String name;

    public OrderMenuEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
