package com.galritor.driver.view.event;

public class MainEvent {
    private int type;

    public MainEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
