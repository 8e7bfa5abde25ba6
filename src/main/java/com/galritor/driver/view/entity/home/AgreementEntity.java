/*
 * Holds the contents of a signed contract: the two parties, the signing date, an ID card number
 * and a phone number. Every field is returned as stored except the date, which is kept as a long
 * and only turned into text when read.
 */
package com.galritor.driver.view.entity.home;

import com.jalravex.common.utils.DateUtils;

import java.io.Serializable;

/**
 * 签署合同内容
 */

public class AgreementEntity implements Serializable{


    /**
     * 甲方
     */
    private String party;
    /**
     * 乙方
     */
    private String secondParty;
    /**
     * 合同签署日期
     */
    private long contractDate;
    /**
     * 身份证号
     */
    private String idCard;/**
     * 联系号码
     */
    private String phone;

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public String getSecondParty() {
        return secondParty;
    }

    public void setSecondParty(String secondParty) {
        this.secondParty = secondParty;
    }

    /**
     * Returns the text from DateUtils.date2String rather than the stored long, so the getter and
     * setter types differ. A date that was never set stays 0 and is still passed to the formatter.
     */
    public String getContractDate() {
        return DateUtils.date2String(contractDate);
    }

    public void setContractDate(long contractDate) {
        this.contractDate = contractDate;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
