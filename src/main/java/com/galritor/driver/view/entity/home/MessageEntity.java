/*
 * One message record with a message type, creation date text, content, related order id and a
 * second integer type.
 */
package com.galritor.driver.view.entity.home;

public class MessageEntity {
    /**
     * messageType and type are separate integers. Nothing here relates the two.
     */
    private int messageType;
    private String createDate;
    private String messageContent;
    /**
     * A String id, null when the message has none set.
     */
    private String orderId;
    private int type;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
