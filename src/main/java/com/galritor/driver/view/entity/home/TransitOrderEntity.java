/*
 * An order id plus the destination latitude and longitude. Both coordinates are Strings and must
 * be parsed before use as numbers.
 */
package com.galritor.driver.view.entity.home;

public class TransitOrderEntity {
    private String orderId;
    private String terminusLat;
    private String terminusLng;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTerminusLat() {
        return terminusLat;
    }

    public void setTerminusLat(String terminusLat) {
        this.terminusLat = terminusLat;
    }

    public String getTerminusLng() {
        return terminusLng;
    }

    public void setTerminusLng(String terminusLng) {
        this.terminusLng = terminusLng;
    }
}
