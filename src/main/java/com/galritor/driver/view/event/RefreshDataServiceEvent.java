package com.galritor.driver.view.event;

public class RefreshDataServiceEvent {
    private String type;
    private String message;
    private int orderType;

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public String toString() {
        return "RefreshDataServiceEvent{type=" + type + ", orderType=" + orderType + ", message=" + message + "}";
    }
}
