/*
 * Holds one vehicle verification record: plate and licence data, operating and ownership details,
 * dimensions and weights, insurance, review and registration dates, licence image addresses,
 * status and warnings. Every getter returns its field unchanged, and every setter stores its
 * argument as given. Dates, weights and measurements all stay as Strings with no parsing. Several
 * attributes are held twice: once as a code or raw value, and once as a display String with a Str
 * suffix. Nothing in the class derives one from the other, so each must be set separately.
 */
package com.galritor.driver.view.entity.mine;

public class CarAttestationEntity {

    /**
     * Record key; no constructor sets it, so it is null until setId is called.
     */
    private String id;
    /**
     * 牌照 汉字表示
     */
    private String licensePlateNumber;
    /**
     * 营运机构
     */
    private String operatOrganization;
    /**
     * 车辆核载
     */
    private String vehicleLoad;
    /**
     * 车类型
     */
    private String vehicleType;
    /**
     * 牌照类型(1蓝牌，2黄牌)
     */
    private int licensePlateType;
    /**
     * 车身颜色 汉字表示
     */
    private String vehicleColor;
    /**
     * 所有权
     */
    private String vehicleOwnership;
    /**
     * 能源类型 汉字表示
     */
    private String energyType;
    /**
     * 是否正面
     */
    private String isFrontOfCar;
    /**
     * 道路运输证字号
     */
    private String roadTransportNumber;
    /**
     * 道路运输证号验证期限
     */
    private String validPeriodRoadPermit;
    /**
     * 行驶证验证期限
     */
    private String validPeriodCarLicence;
    /**
     * 档案编号
     */
    private String fileNumber;
    /**
     * 总质量
     */
    private String totalMass;
    /**
     * 整车质量
     */
    private String vehicleSelfWeight;
    /**
     * 车长
     */
    private String vehicleLong;
    /**
     * 车宽
     */
    private String vehicleWidth;
    /**
     * 轴数（车轮个数）
     */
    private String numberOfAxes;
    /**
     * 车辆识别代号
     */
    private String vehicleIdCode;
    /**
     * 发动机号码
     */
    private String engineNumber;
    /**
     * 交强险旬期
     */
    private String expirationDateCompulsory;
    /**
     * 商业险旬期
     */
    private String expirationDateCommercial;
    /**
     * 年审日期
     */
    private String dateOfAnnualReview;
    /**
     * 购车日期
     */
    private String dateOfCarPurchase;
    /**
     * 所有人
     */
    private String owne;
    /**
     * 使用性质
     */
    private String natureOfUse;
    /**
     * 车辆初次登记日期
     */
    private String registDate;

    /**
     * 发证日期
     */
    private String dateOfIssue;
    /**
     * 发证机关
     */
    private String licenseIssuingAuthority;
    /**
     * 核定载重质量
     */
    private String approvedLoadQuality;
    /**
     * 备注
     */
    private String remark;
    /**
     * 司机id
     */
    private String createId;
    /**
     * 正面行驶证图片地址
     */
    private String carLicence;
    /**
     * 副页行驶证图片地址
     */
    private String carLicenceSubPage;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 认证类型(1为自有车辆,2为挂靠车辆,3为未认证车辆)
     */
    private int attestationType;
    /**
     * 状态(0为正常,1为异常)
     */
    private String status;
    /**
     * 道路运输证正本
     */
    private String validPeriodRoadPath;
    /**
     * 能源类型 汉字表示
     */
    private String energyTypeStr;

    /**
     * Display text for attestationType. It is set independently, so it can disagree with the int
     * code if only one of them is updated.
     */
    private String attestationTypeStr;
    /**
     * 所有权
     */
    private String vehicleOwnershipStr;
    /**
     * 牌照类型
     */
    private String licensePlateTypeStr;
    /**
     * 是否正面行驶证影印件
     */
    private String isFrontOfCarStr;
    /**
     * 车身颜色 汉字表示
     */
    private String vehicleColorStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Plate text returned exactly as stored; no format or character check is applied here.
     */
    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getOperatOrganization() {
        return operatOrganization;
    }

    public void setOperatOrganization(String operatOrganization) {
        this.operatOrganization = operatOrganization;
    }

    /**
     * Vehicle load is a String, so any arithmetic on it needs parsing by the caller; nothing here
     * validates it.
     */
    public String getVehicleLoad() {
        return vehicleLoad;
    }

    public void setVehicleLoad(String vehicleLoad) {
        this.vehicleLoad = vehicleLoad;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * The warning field is declared below its accessors, which Java allows. Per its note, it holds
     * several messages joined by half-width semicolons, and this getter returns the joined String
     * without splitting it.
     */
    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    /**
     * 异常或预警信息半角分号分隔
     */
    private String warning;

    /**
     * Plate type as an int code, 1 or 2 per the field note, kept alongside licensePlateTypeStr; 0
     * means never set.
     */
    public int getLicensePlateType() {
        return licensePlateType;
    }

    public void setLicensePlateType(int licensePlateType) {
        this.licensePlateType = licensePlateType;
    }

    /**
     * Colour as stored; vehicleColorStr is a separate field and is not filled from this one.
     */
    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    /**
     * Raw ownership value; the display form lives in vehicleOwnershipStr and is set separately.
     */
    public String getVehicleOwnership() {
        return vehicleOwnership;
    }

    public void setVehicleOwnership(String vehicleOwnership) {
        this.vehicleOwnership = vehicleOwnership;
    }

    /**
     * energyType and energyTypeStr carry the same field note but are two independent Strings; this
     * getter reads only energyType.
     */
    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    /**
     * Held as a String rather than a boolean, so callers compare its text; isFrontOfCarStr holds
     * the display form.
     */
    public String getIsFrontOfCar() {
        return isFrontOfCar;
    }

    public void setIsFrontOfCar(String isFrontOfCar) {
        this.isFrontOfCar = isFrontOfCar;
    }

    /**
     * Permit number returned as stored; its validity period is a separate String in
     * validPeriodRoadPermit.
     */
    public String getRoadTransportNumber() {
        return roadTransportNumber;
    }

    public void setRoadTransportNumber(String roadTransportNumber) {
        this.roadTransportNumber = roadTransportNumber;
    }

    /**
     * Validity period kept as text. Nothing here compares it with the current date, so expiry
     * checks happen outside this class.
     */
    public String getValidPeriodRoadPermit() {
        return validPeriodRoadPermit;
    }

    public void setValidPeriodRoadPermit(String validPeriodRoadPermit) {
        this.validPeriodRoadPermit = validPeriodRoadPermit;
    }

    public String getValidPeriodCarLicence() {
        return validPeriodCarLicence;
    }

    public void setValidPeriodCarLicence(String validPeriodCarLicence) {
        this.validPeriodCarLicence = validPeriodCarLicence;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    /**
     * Total mass, self weight and approved load are three separate Strings; no relation between
     * them is checked or computed.
     */
    public String getTotalMass() {
        return totalMass;
    }

    public void setTotalMass(String totalMass) {
        this.totalMass = totalMass;
    }

    public String getVehicleSelfWeight() {
        return vehicleSelfWeight;
    }

    public void setVehicleSelfWeight(String vehicleSelfWeight) {
        this.vehicleSelfWeight = vehicleSelfWeight;
    }

    /**
     * Length and width are text and carry no unit in this class.
     */
    public String getVehicleLong() {
        return vehicleLong;
    }

    public void setVehicleLong(String vehicleLong) {
        this.vehicleLong = vehicleLong;
    }

    public String getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(String vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    /**
     * Axle count is a String, not an int, so it can hold any text the caller sets.
     */
    public String getNumberOfAxes() {
        return numberOfAxes;
    }

    public void setNumberOfAxes(String numberOfAxes) {
        this.numberOfAxes = numberOfAxes;
    }

    public String getVehicleIdCode() {
        return vehicleIdCode;
    }

    public void setVehicleIdCode(String vehicleIdCode) {
        this.vehicleIdCode = vehicleIdCode;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    /**
     * Insurance expiry dates are Strings returned as received; no date arithmetic happens here.
     */
    public String getExpirationDateCompulsory() {
        return expirationDateCompulsory;
    }

    public void setExpirationDateCompulsory(String expirationDateCompulsory) {
        this.expirationDateCompulsory = expirationDateCompulsory;
    }

    public String getExpirationDateCommercial() {
        return expirationDateCommercial;
    }

    public void setExpirationDateCommercial(String expirationDateCommercial) {
        this.expirationDateCommercial = expirationDateCommercial;
    }

    /**
     * Annual review date, also a raw String.
     */
    public String getDateOfAnnualReview() {
        return dateOfAnnualReview;
    }

    public void setDateOfAnnualReview(String dateOfAnnualReview) {
        this.dateOfAnnualReview = dateOfAnnualReview;
    }

    public String getDateOfCarPurchase() {
        return dateOfCarPurchase;
    }

    public void setDateOfCarPurchase(String dateOfCarPurchase) {
        this.dateOfCarPurchase = dateOfCarPurchase;
    }

    /**
     * Getter and setter follow the field name owne as it stands, so a name-based JSON mapping uses
     * the key owne.
     */
    public String getOwne() {
        return owne;
    }

    public void setOwne(String owne) {
        this.owne = owne;
    }

    public String getNatureOfUse() {
        return natureOfUse;
    }

    public void setNatureOfUse(String natureOfUse) {
        this.natureOfUse = natureOfUse;
    }

    public String getLicenseIssuingAuthority() {
        return licenseIssuingAuthority;
    }

    public void setLicenseIssuingAuthority(String licenseIssuingAuthority) {
        this.licenseIssuingAuthority = licenseIssuingAuthority;
    }

    /**
     * Registration and issue dates are both Strings, and their order relative to each other is not
     * checked.
     */
    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public String getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public String getApprovedLoadQuality() {
        return approvedLoadQuality;
    }

    public void setApprovedLoadQuality(String approvedLoadQuality) {
        this.approvedLoadQuality = approvedLoadQuality;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Front licence image address per its field note; returned as stored, so null when unset.
     */
    public String getCarLicence() {
        return carLicence;
    }

    public void setCarLicence(String carLicence) {
        this.carLicence = carLicence;
    }

    /**
     * Sub-page image address, a separate String from carLicence.
     */
    public String getCarLicenceSubPage() {
        return carLicenceSubPage;
    }

    public void setCarLicenceSubPage(String carLicenceSubPage) {
        this.carLicenceSubPage = carLicenceSubPage;
    }

    /**
     * Returns the road permit value held in validPeriodRoadPath, not the period in
     * validPeriodRoadPermit; the two names differ only in their suffix.
     */
    public String getValidPeriodRoadPath() {
        return validPeriodRoadPath;
    }

    public void setValidPeriodRoadPath(String validPeriodRoadPath) {
        this.validPeriodRoadPath = validPeriodRoadPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Int code 1, 2 or 3 per the field note; attestationTypeStr holds the text separately and is
     * not updated by setAttestationType.
     */
    public int getAttestationType() {
        return attestationType;
    }

    public void setAttestationType(int attestationType) {
        this.attestationType = attestationType;
    }

    /**
     * createId holds the driver id per its field note, though the accessor name does not say so.
     */
    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    /**
     * Status is a String even though its note lists 0 and 1, so compare it against "0" and "1" as
     * text, not as ints.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the Str display field only; it does not fall back to energyType when unset.
     */
    public String getEnergyTypeStr() {
        return energyTypeStr;
    }

    public void setEnergyTypeStr(String energyTypeStr) {
        this.energyTypeStr = energyTypeStr;
    }

    public String getAttestationTypeStr() {
        return attestationTypeStr;
    }

    public void setAttestationTypeStr(String attestationTypeStr) {
        this.attestationTypeStr = attestationTypeStr;
    }

    public String getVehicleOwnershipStr() {
        return vehicleOwnershipStr;
    }

    public void setVehicleOwnershipStr(String vehicleOwnershipStr) {
        this.vehicleOwnershipStr = vehicleOwnershipStr;
    }

    /**
     * Plate type text; it is not derived from the int licensePlateType.
     */
    public String getLicensePlateTypeStr() {
        return licensePlateTypeStr;
    }

    public void setLicensePlateTypeStr(String licensePlateTypeStr) {
        this.licensePlateTypeStr = licensePlateTypeStr;
    }

    public String getIsFrontOfCarStr() {
        return isFrontOfCarStr;
    }

    public void setIsFrontOfCarStr(String isFrontOfCarStr) {
        this.isFrontOfCarStr = isFrontOfCarStr;
    }

    /**
     * Colour text; vehicleColor and vehicleColorStr are both kept and read independently.
     */
    public String getVehicleColorStr() {
        return vehicleColorStr;
    }

    public void setVehicleColorStr(String vehicleColorStr) {
        this.vehicleColorStr = vehicleColorStr;
    }
}
