package com.galritor.driver.view.event;

public class RefreshDataEvent {
    private int type;

    public RefreshDataEvent() {
    }

    public RefreshDataEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
