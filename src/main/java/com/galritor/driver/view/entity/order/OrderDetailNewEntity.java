/*
 * Carries the newer form of an order's details and can be written with Java serialization through
 * Serializable. Apart from the int indentType, every value is held as a String, so times, money,
 * weights and percentages arrive already as text and are returned unformatted, unlike
 * OrderDetailEntity, which formats cost and date on read. Setters store whatever they are given,
 * null included. Only getMinDistance changes a value on the way out, substituting "0km" when it is
 * empty.
 */
package com.galritor.driver.view.entity.order;

import com.jalravex.common.utils.StringUtils;

import java.io.Serializable;

public class OrderDetailNewEntity implements Serializable {

    /**
     * Text only; no unit or number check is made here or on any of the weight fields below.
     */
    private String cargoWeight;

    private String orderId;
    /**
     * The only numeric field; it reads as 0 when never set.
     */
    private int indentType;
    private String driverId;// 司机ID
    private String driverName;// 司机姓名
    private String driverPhone;// 司机手机号

    /**
     * Groups with oneSupplierName and oneSupplierId below; the three are set separately and
     * nothing keeps them consistent.
     */
    private String oneSupplierPhone;// 一级代理
    private String oneSupplierName;
    private String oneSupplierId;
    /**
     * Stored and returned exactly as given, as is twoBankcardId further down.
     */
    private String bankCard;
    /**
     * Car number, type and length are three separate strings; none is checked against the others.
     */
    private String carId;// 车牌号
    private String carType;
    private String carLength;

    /**
     * Holds whatever text the caller sets, with no default when it is null.
     */
    private String headImg;// 司机头像

    /**
     * These three times are already text, not the long timestamp that OrderDetailEntity formats
     * through DateUtils, so their format is whatever the caller supplied.
     */
    private String inFactoryTime;// 入厂时间
    private String outFactoryTime;// 出厂时间
    private String endSteel;// 钢厂装货完成时间

    /**
     * Also text, so getTransportationDate returns it as stored rather than formatting it.
     */
    private String transportationDate;// 实际运输时间
    private String addressProvinceName;
    private String addressCityName;
    private String address;
    /**
     * Has no fallback: a missing distance reads back as null, while minDistance reads back as
     * "0km".
     */
    private String distance;
    private String minDistance;
    /**
     * Returned unchanged by getTransportationCost; no money formatting is applied here, unlike the
     * double in OrderDetailEntity.
     */
    private String transportationCost;// 司机运费
    /**
     * Kept as text; nothing here parses it or ties it to netWeight.
     */
    private String cargoPercentage;// 货物百分比
    private String netWeight;// 货物净重

    /**
     * Both deductions are text, and no arithmetic in this class joins them with netWeight or
     * cargoWeight.
     */
    private String deductSundries;// 杂质扣除
    private String deductWater;// 扣水

    /**
     * Each photo field holds one string per kind of image; none is derived from another.
     */
    private String appearPhoto;// 外观照片
    private String accessPhoto;// 入场照片
    private String balancePhoto;// 磅单照片
    private String cargoPhoto;// 货物照片
    private String appearReceiptPhoto;// 回执单照片
    private String carFrontPhoto;// 车头照片
    private String contractImage;// 合同照片
    private String twoBankcardId;
    /**
     * Stored independently of materialTypeName and steelMaterialId; setting one does not update
     * the others.
     */
    private String materialTypeDescription;
    private String materialTypeName;// 钢材类型
    private String steelMaterialId;// 钢材类型ID
    /**
     * The mill id and steelMillName are set separately, so nothing here keeps the name and the id
     * in step.
     */
    private String steelMillId;// 钢厂ID
    private String steelMillName;// 钢厂

    /**
     * Free text with no fallback, so it reads back null when unset.
     */
    private String examineCargoRemark;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getIndentType() {
        return indentType;
    }

    public void setIndentType(int indentType) {
        this.indentType = indentType;
    }

    public String getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public String getOneSupplierId() {
        return oneSupplierId;
    }

    public void setOneSupplierId(String oneSupplierId) {
        this.oneSupplierId = oneSupplierId;
    }

    public String getOneSupplierName() {
        return oneSupplierName;
    }

    public void setOneSupplierName(String oneSupplierName) {
        this.oneSupplierName = oneSupplierName;
    }

    public String getOneSupplierPhone() {
        return oneSupplierPhone;
    }

    public void setOneSupplierPhone(String oneSupplierPhone) {
        this.oneSupplierPhone = oneSupplierPhone;
    }

    public String getSteelMillId() {
        return steelMillId;
    }

    public void setSteelMillId(String steelMillId) {
        this.steelMillId = steelMillId;
    }

    public String getSteelMillName() {
        return steelMillName;
    }

    public void setSteelMillName(String steelMillName) {
        this.steelMillName = steelMillName;
    }

    public String getSteelMaterialId() {
        return steelMaterialId;
    }

    public void setSteelMaterialId(String steelMaterialId) {
        this.steelMaterialId = steelMaterialId;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    public String getMaterialTypeDescription() {
        return materialTypeDescription;
    }

    public void setMaterialTypeDescription(String materialTypeDescription) {
        this.materialTypeDescription = materialTypeDescription;
    }


    public String getTransportationCost() {
        return transportationCost;
    }

    public void setTransportationCost(String transportationCost) {
        this.transportationCost = transportationCost;
    }

    public String getTransportationDate() {
        return transportationDate;
    }

    public void setTransportationDate(String transportationDate) {
        this.transportationDate = transportationDate;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getInFactoryTime() {
        return inFactoryTime;
    }

    public void setInFactoryTime(String inFactoryTime) {
        this.inFactoryTime = inFactoryTime;
    }

    public String getOutFactoryTime() {
        return outFactoryTime;
    }

    public void setOutFactoryTime(String outFactoryTime) {
        this.outFactoryTime = outFactoryTime;
    }

    public String getEndSteel() {
        return endSteel;
    }

    public void setEndSteel(String endSteel) {
        this.endSteel = endSteel;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getCargoPercentage() {
        return cargoPercentage;
    }

    public void setCargoPercentage(String cargoPercentage) {
        this.cargoPercentage = cargoPercentage;
    }

    public String getDeductWater() {
        return deductWater;
    }

    public void setDeductWater(String deductWater) {
        this.deductWater = deductWater;
    }

    public String getDeductSundries() {
        return deductSundries;
    }

    public void setDeductSundries(String deductSundries) {
        this.deductSundries = deductSundries;
    }

    public String getExamineCargoRemark() {
        return examineCargoRemark;
    }

    public void setExamineCargoRemark(String examineCargoRemark) {
        this.examineCargoRemark = examineCargoRemark;
    }

    public String getCarFrontPhoto() {
        return carFrontPhoto;
    }

    public void setCarFrontPhoto(String carFrontPhoto) {
        this.carFrontPhoto = carFrontPhoto;
    }

    public String getCargoPhoto() {
        return cargoPhoto;
    }

    public void setCargoPhoto(String cargoPhoto) {
        this.cargoPhoto = cargoPhoto;
    }

    public String getBalancePhoto() {
        return balancePhoto;
    }

    public void setBalancePhoto(String balancePhoto) {
        this.balancePhoto = balancePhoto;
    }

    public String getAccessPhoto() {
        return accessPhoto;
    }

    public void setAccessPhoto(String accessPhoto) {
        this.accessPhoto = accessPhoto;
    }

    public String getAppearPhoto() {
        return appearPhoto;
    }

    public void setAppearPhoto(String appearPhoto) {
        this.appearPhoto = appearPhoto;
    }

    public String getAppearReceiptPhoto() {
        return appearReceiptPhoto;
    }

    public void setAppearReceiptPhoto(String appearReceiptPhoto) {
        this.appearReceiptPhoto = appearReceiptPhoto;
    }

    public String getContractImage() {
        return contractImage;
    }

    public void setContractImage(String contractImage) {
        this.contractImage = contractImage;
    }

    public String getTwoBankcardId() {
        return twoBankcardId;
    }

    public void setTwoBankcardId(String twoBankcardId) {
        this.twoBankcardId = twoBankcardId;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getAddressCityName() {
        return addressCityName;
    }

    public void setAddressCityName(String addressCityName) {
        this.addressCityName = addressCityName;
    }

    public String getAddressProvinceName() {
        return addressProvinceName;
    }

    public void setAddressProvinceName(String addressProvinceName) {
        this.addressProvinceName = addressProvinceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMinDistance() {
        // The only getter with a fallback: when StringUtils.isEmpty reports minDistance as empty,
        // "0km" is returned in place of the stored value, and the field itself stays as it was.
        if (StringUtils.isEmpty(minDistance))
            return "0km";
        // A non-empty value is returned as stored with nothing appended, so "12" stays "12" even
        // though the fallback carries the km unit.
        return minDistance;
    }

    public void setMinDistance(String minDistance) {
        // Stores the raw value; the "0km" fallback is applied only when reading and is never
        // written back.
        this.minDistance = minDistance;
    }
}
