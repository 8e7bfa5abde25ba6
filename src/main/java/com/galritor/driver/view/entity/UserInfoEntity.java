/*
 * Serializable user record holding id, token, phone, avatar, attestation type and service number.
 * App saves it under "user_info", restores it at startup and sends getId in the socket OPEN
 * message.
 */
package com.galritor.driver.view.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    private String id;
    private String token;
    private String phone;
    private String headImg;
    /**
     * A primitive, so it reads 0 rather than null when never set.
     */
    private int attestationType;
    private String serviceNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getAttestationType() {
        return attestationType;
    }

    public void setAttestationType(int attestationType) {
        this.attestationType = attestationType;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }
}
