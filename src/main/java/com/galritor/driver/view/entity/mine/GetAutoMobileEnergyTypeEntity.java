/*
 * Picker item that pairs an integer key with the label getText shows in PickerView.
 */
package com.galritor.driver.view.entity.mine;

import top.defaults.view.PickerView;

public class GetAutoMobileEnergyTypeEntity implements PickerView.PickerItem {
    private int key;
    private String text;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
