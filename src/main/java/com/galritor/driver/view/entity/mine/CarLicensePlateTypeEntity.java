package com.galritor.driver.view.entity.mine;

import top.defaults.view.PickerView;

public class CarLicensePlateTypeEntity implements PickerView.PickerItem {
    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getText() {
        return value;
    }
}
