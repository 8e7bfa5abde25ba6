/*
 * Bank choice for a PickerView. getText supplies the label shown and id identifies the entry.
 */
package com.galritor.driver.view.entity.mine;

import top.defaults.view.PickerView;

public class BankListEntity implements PickerView.PickerItem {
    private int id;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
