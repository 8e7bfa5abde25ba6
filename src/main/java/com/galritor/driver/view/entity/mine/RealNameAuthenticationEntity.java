/*
 * Form data for identity and vehicle verification. It holds a real name and ID number, document
 * fields for both sides of the ID card, the driving licence, the vehicle licence, insurance and a
 * qualification certificate, and vehicle type, plate id and max load. It also carries an
 * attestation type and a remark. Every value except the attestation type is a String, and nothing
 * here checks that the fields are filled or consistent.
 */
package com.galritor.driver.view.entity.mine;

public class RealNameAuthenticationEntity {
    private String id;
    /**
     * A primitive, so it is 0 rather than null when never set.
     */
    private int attestationType;
    /**
     * Document fields are plain Strings with no format checks.
     */
    private String idCardFront;
    private String idCardVerso;
    private String drivingLicence;
    private String carLicence;
    private String insurance;
    private String qualificationCertificate;
    private String remark;
    private String realName;
    private String idCard;
    private String carType;
    private String carId;
    /**
     * Kept as a String like the other vehicle fields, so parse it before comparing loads.
     */
    private String maxLoad;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAttestationType() {
        return attestationType;
    }

    public void setAttestationType(int attestationType) {
        this.attestationType = attestationType;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardVerso() {
        return idCardVerso;
    }

    public void setIdCardVerso(String idCardVerso) {
        this.idCardVerso = idCardVerso;
    }

    public String getDrivingLicence() {
        return drivingLicence;
    }

    public void setDrivingLicence(String drivingLicence) {
        this.drivingLicence = drivingLicence;
    }

    public String getCarLicence() {
        return carLicence;
    }

    public void setCarLicence(String carLicence) {
        this.carLicence = carLicence;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getMaxLoad() {
        return maxLoad;
    }

    public void setMaxLoad(String maxLoad) {
        this.maxLoad = maxLoad;
    }
}
