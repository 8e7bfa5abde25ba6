/*
 * Carries a driver's verification profile: identity, vehicle and licence images, vehicle
 * attestation, order totals, and flags for verification, settlement, contract state and wallet.
 * Most getters hand back the stored value unchanged. Five text getters (real name, ID card, car
 * id, car length and car type) return an empty string whenever StringUtils.isEmpty reports the
 * field empty. The order total passes through NumberUtils.money2Number on read, while bankMoney is
 * returned as stored.
 */
package com.galritor.driver.view.entity.mine;

import com.jalravex.common.utils.NumberUtils;
import com.jalravex.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 认证车/人
 */

public class AttestationEntity implements Serializable{

    /**
     * 主键id
     */
    private String id;
    /**
     * 认证id
     */
    private int attestationId;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 认证类型（1车船认证，2认证司机，3油卡认证)
     */
    private int attestationType;
    /**
     * 头像
     */
    private String headImg;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 车辆id
     */
    private String carId;
    /**
     * 车长
     */
    private String carLength;
    /**
     * 车类型
     */
    private String carType;
    /**
     * 行驶证
     */
    private String drivingLicence;
    /**
     *  副页行驶证图片地址
     */
    private String drivingLicenceSubPage;
    /**
     * 车船认证id
     */
    private String automobileId;
    /**
     * 车牌
     */
    private String carLicence;
    /**
     * 副页车牌
     */
    private String carLicenceSubPage;
    /**
     * 车认证类型（1自有车认证，2挂靠车认证）
     */
    private int automobileAttestationType;
    /**
     * Unlike orderTotalMoney, this String is returned untouched by its getter, with no money
     * formatting.
     */
    private String bankMoney;
    /**
     * 订单总金额
     */
    private String orderTotalMoney;
    /**
     * 订单数量
     */
    private int orderNumbers;
    /**
     * 服务号码
     */
    private String serviceNumber;
    /**
     * 是否实现认证
     */
    private boolean identification;
    /**
     * 是否已经结算
     */
    private boolean sign;
    /**
     * 物流公司名称
     */
    private String logisticsName;
    /**
     * 物流Id
     */
    private String logisticsId;
    /**
     * 合同签约时间状态（1-未签约，2-快到期，3-已到期，4-已签约）
     */
    private int contractSignTimeState;
    /**
     * 开通钱包状态 1-未开通  2-已开通
     */
    private int walletOpenShut;

    /**
     * Raw wallet state; 1 and 2 are the documented values, and no other int is rejected.
     */
    public int getWalletOpenShut() {
        return walletOpenShut;
    }

    public void setWalletOpenShut(int walletOpenShut) {
        this.walletOpenShut = walletOpenShut;
    }

    /**
     * Returns the contract state code as stored; nothing here maps codes 1 to 4 onto text.
     */
    public int getContractSignTimeState() {
        return contractSignTimeState;
    }

    public void setContractSignTimeState(int contractSignTimeState) {
        this.contractSignTimeState = contractSignTimeState;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getBankMoney() {
        return bankMoney;
    }

    public void setBankMoney(String bankMoney) {
        this.bankMoney = bankMoney;
    }

    public String getAutomobileId() {
        return automobileId;
    }

    public void setAutomobileId(String automobileId) {
        this.automobileId = automobileId;
    }

    public int getAutomobileAttestationType() {
        return automobileAttestationType;
    }

    public void setAutomobileAttestationType(int automobileAttestationType) {
        this.automobileAttestationType = automobileAttestationType;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    /**
     * Boolean flags default to false when never set, so an unfilled object reads as not verified.
     */
    public boolean isIdentification() {
        return identification;
    }

    public void setIdentification(boolean identification) {
        this.identification = identification;
    }

    /**
     * Also false by default. It is separate from contractSignTimeState, and nothing here keeps the
     * two consistent.
     */
    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAttestationId() {
        return attestationId;
    }

    public void setAttestationId(int attestationId) {
        this.attestationId = attestationId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Type code returned raw; 1, 2 and 3 per the field note, with no range check.
     */
    public int getAttestationType() {
        return attestationType;
    }

    public void setAttestationType(int attestationType) {
        this.attestationType = attestationType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Returns "" when StringUtils.isEmpty reports the name empty, and the stored name otherwise.
     * The setter stores its argument as given, so the substitution happens only on read.
     */
    public String getRealName() {
        return StringUtils.isEmpty(realName) ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Same empty-to-"" substitution as getRealName; the stored ID number itself is never changed.
     */
    public String getIdCard() {
        return StringUtils.isEmpty(idCard) ? "" : idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Same rule applies: when StringUtils.isEmpty reports the car id empty, it reads back as "".
     */
    public String getCarId() {
        return StringUtils.isEmpty(carId) ? "" : carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    /**
     * Car length stays a String and is not parsed as a number; when empty, it reads back as "".
     */
    public String getCarLength() {
        return StringUtils.isEmpty(carLength) ? "" : carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarType() {
        return StringUtils.isEmpty(carType) ? "" : carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * This getter and the licence getters after it apply no empty-string substitution, so a field
     * that was never set reads as null.
     */
    public String getDrivingLicence() {
        return drivingLicence;
    }

    public void setDrivingLicence(String drivingLicence) {
        this.drivingLicence = drivingLicence;
    }

    public String getDrivingLicenceSubPage() {
        return drivingLicenceSubPage;
    }

    public void setDrivingLicenceSubPage(String drivingLicenceSubPage) {
        this.drivingLicenceSubPage = drivingLicenceSubPage;
    }

    public String getCarLicence() {
        return carLicence;
    }

    public void setCarLicence(String carLicence) {
        this.carLicence = carLicence;
    }

    public String getCarLicenceSubPage() {
        return carLicenceSubPage;
    }

    public void setCarLicenceSubPage(String carLicenceSubPage) {
        this.carLicenceSubPage = carLicenceSubPage;
    }

    /**
     * Order count defaults to 0 if never set.
     */
    public int getOrderNumbers() {
        return orderNumbers;
    }

    public void setOrderNumbers(int orderNumbers) {
        this.orderNumbers = orderNumbers;
    }

    /**
     * Formats through NumberUtils.money2Number on every read. The setter keeps the raw String, so
     * the conversion happens only here.
     */
    public String getOrderTotalMoney() {
        return NumberUtils.money2Number(orderTotalMoney);
    }

    public void setOrderTotalMoney(String orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }
}
