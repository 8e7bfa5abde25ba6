package com.galritor.driver.view.event;

public class JumpPageEvent {
    private int type;

    public JumpPageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
