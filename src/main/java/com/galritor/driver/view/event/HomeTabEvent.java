package com.galritor.driver.view.event;

public class HomeTabEvent {
    private int type;

    public HomeTabEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
