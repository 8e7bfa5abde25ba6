/*
 * Picker item whose text is shown in PickerView and whose phone number goes with the chosen entry.
 */
package com.galritor.driver.view.entity.order;

import top.defaults.view.PickerView;

public class MasterPorterEntity implements PickerView.PickerItem {
    private String masterPorterPhone;
    private String text;

    public String getMasterPorterPhone() {
        return masterPorterPhone;
    }

    public void setMasterPorterPhone(String masterPorterPhone) {
        this.masterPorterPhone = masterPorterPhone;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
