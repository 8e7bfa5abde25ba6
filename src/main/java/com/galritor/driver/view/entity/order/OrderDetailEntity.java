/*
 * Carries the details of one order and can be written with Java serialization through
 * Serializable. Most fields are strings or ints passed through unchanged. The two money amounts
 * and the transport date are kept as primitives and become display strings only when read, through
 * NumberUtils and DateUtils. Because of that, those three getters return String while their
 * setters take double or long, so a value read out cannot be passed straight back in.
 */
package com.galritor.driver.view.entity.order;

import com.jalravex.common.utils.DateUtils;
import com.jalravex.common.utils.NumberUtils;

import java.io.Serializable;

public class OrderDetailEntity implements Serializable {
    private String id;
    private String driverId;
    /**
     * Unset means 0, the int default; no values for it are defined in this class.
     */
    private int orderType;
    private String driverPhone;
    private String supplierId;
    private String supplierOrdersId;

    private String transportationOrigin;// 货物出发地
    private String originCoordinates;// 出发地经纬度
    private String transportationDestination;// 货物目的地
    private String destinationCoordinates;// 货物目的地经纬度
    /**
     * Defaults to 0.0 when never set, and getTransportationCost still formats that value rather
     * than returning null.
     */
    private double transportationCost;// 运费
    /**
     * Stored as a raw long; a value of 0 from an unset field is still handed to DateUtils on every
     * read.
     */
    private long transportationDate;// 运输时间
    /**
     * An int code with 0 as default; its meanings are not defined here.
     */
    private int closeAnAccountType;// 结算方式类型
    private String supplierPhone;
    /**
     * Both weights stay as text and are never parsed, so their units and format are whatever the
     * caller stored.
     */
    private String transportationWeight;// 预计运输重量
    private String netWeight;// 货物净重
    /**
     * Same pattern as transportationCost: a double that is formatted only when read through
     * getDriverPrice.
     */
    private double driverPrice;// 司机运费
    private String accessPhoto;// 预约或入场单照片和回执单照片
    private String appearPhoto;// 外观照片
    private String driverEndPhoto;// 司机结束照片
    private String balancePhoto;// 磅单照片
    private String cargoPhoto;// 货物照片
    private String carFrontPhoto;// 车头照片


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getSupplierOrdersId() {
        return supplierOrdersId;
    }

    public void setSupplierOrdersId(String supplierOrdersId) {
        this.supplierOrdersId = supplierOrdersId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
    }

    public String getTransportationOrigin() {
        return transportationOrigin;
    }

    public void setTransportationOrigin(String transportationOrigin) {
        this.transportationOrigin = transportationOrigin;
    }

    public String getTransportationDestination() {
        return transportationDestination;
    }

    public void setTransportationDestination(String transportationDestination) {
        this.transportationDestination = transportationDestination;
    }

    public String getOriginCoordinates() {
        return originCoordinates;
    }

    public void setOriginCoordinates(String originCoordinates) {
        this.originCoordinates = originCoordinates;
    }

    public String getDestinationCoordinates() {
        return destinationCoordinates;
    }

    public void setDestinationCoordinates(String destinationCoordinates) {
        this.destinationCoordinates = destinationCoordinates;
    }

    public String getTransportationWeight() {
        return transportationWeight;
    }

    public void setTransportationWeight(String transportationWeight) {
        this.transportationWeight = transportationWeight;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }


    public String getTransportationCost() {
        // The double becomes text by string concatenation, which uses Double.toString: 1500.0
        // gives "1500.0" and 10000000.0 gives "1.0E7", and that exact text is what money2Number
        // receives.
        return NumberUtils.money2Number("" + transportationCost);
    }

    /**
     * Takes the raw double, not the formatted string the getter returns.
     */
    public void setTransportationCost(double transportationCost) {
        this.transportationCost = transportationCost;
    }

    public String getTransportationDate() {
        // Formatting runs on each call and nothing is cached, so the result always follows the
        // current transportationDate.
        return DateUtils.dateTime2String(transportationDate);
    }

    public void setTransportationDate(long transportationDate) {
        this.transportationDate = transportationDate;
    }

    public int getCloseAnAccountType() {
        return closeAnAccountType;
    }

    public void setCloseAnAccountType(int closeAnAccountType) {
        this.closeAnAccountType = closeAnAccountType;
    }

    public String getBalancePhoto() {
        return balancePhoto;
    }

    public void setBalancePhoto(String balancePhoto) {
        this.balancePhoto = balancePhoto;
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

    public String getDriverPrice() {
        // Builds its input the same way as getTransportationCost, so an amount of 10000000.0
        // reaches money2Number as "1.0E7".
        return NumberUtils.money2Number("" + driverPrice);
    }

    public void setDriverPrice(double driverPrice) {
        this.driverPrice = driverPrice;
    }

    public String getDriverEndPhoto() {
        return driverEndPhoto;
    }

    public void setDriverEndPhoto(String driverEndPhoto) {
        this.driverEndPhoto = driverEndPhoto;
    }
}
