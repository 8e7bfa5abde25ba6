/*
 * Describes one cargo order as shown to a driver: the carrier, the logistics company side, the
 * route with its coordinates, weight, cost, date, settlement method and vehicle. Most values are
 * plain String or int fields that are read back unchanged. Two getters convert on read. The cost
 * goes through NumberUtils.money2Number, and the date, stored as a long, goes through
 * DateUtils.dateTime2String. For both, the getter returns text while the setter takes the raw
 * value.
 */
package com.galritor.driver.view.entity.home;

import com.jalravex.common.utils.DateUtils;
import com.jalravex.common.utils.NumberUtils;

import java.io.Serializable;

/**
 * 货源详细
 */

public class OrderEntity implements Serializable{

    /**
     * Order key held as a String; the class does no checking of it, so an order that was never
     * given an id reads back as null.
     */
    private String id;
    /**
     * 司机id
     */
    private String driverId;
    /**
     * 司机联系电话
     */
    private String driverPhone;
   /**
     * 订单类型 1发布，2接口，3平台转单
     */
    private int orderType;
    /**
     * 物流订单ID
     */
    private String supplierOrdersId;
    /**
     * 物流用户id
     */
    private String supplierId;
    /**
     * 物流公司电话
     */
    private String supplierPhone;
    /**
     * 运输源
     */
    private String transportationOrigin;
    /**
     * 原始坐标
     */
    private String originCoordinates;
    /**
     * 运输目的地
     */
    private String transportationDestination;
    /**
     * 目的地坐标
     */
    private String destinationCoordinates;
    /**
     * 货物重量
     */
    private String transportationWeight;
    /**
     * 运输费
     */
    private String transportationCost;
    /**
     * 运输日期
     */
    private long transportationDate;
    /**
     * 结算方式（1、收到回单 2、收到货款 3、第三方 4、其他 5、承兑30天）
     */
    private int closeAnAccountType;
    /**
     * 车辆id
     */
    private String carId;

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

    /**
     * Returns the raw code. Per the field note, 1, 2 and 3 are the known values, but nothing here
     * rejects any other int or maps it to text.
     */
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

    /**
     * Coordinates are kept as one String and are never split or parsed here, so every reader and
     * writer must use the same format.
     */
    public String getOriginCoordinates() {
        return originCoordinates;
    }

    public void setOriginCoordinates(String originCoordinates) {
        this.originCoordinates = originCoordinates;
    }

    public String getTransportationDestination() {
        return transportationDestination;
    }

    public void setTransportationDestination(String transportationDestination) {
        this.transportationDestination = transportationDestination;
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

    /**
     * Converts through NumberUtils.money2Number on each call. The stored cost stays in whatever
     * form the setter received, and a later set replaces it before any formatting.
     */
    public String getTransportationCost() {
        return NumberUtils.money2Number(transportationCost);
    }

    public void setTransportationCost(String transportationCost) {
        this.transportationCost = transportationCost;
    }

    /**
     * Converts the stored long with DateUtils.dateTime2String on every call; a date that was never
     * set stays 0 and is still handed to that formatter.
     */
    public String getTransportationDate() {
        return DateUtils.dateTime2String(transportationDate);
    }

    public void setTransportationDate(long transportationDate) {
        this.transportationDate = transportationDate;
    }

    /**
     * Settlement code returned raw; the five listed values are not enforced.
     */
    public int getCloseAnAccountType() {
        return closeAnAccountType;
    }

    public void setCloseAnAccountType(int closeAnAccountType) {
        this.closeAnAccountType = closeAnAccountType;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
