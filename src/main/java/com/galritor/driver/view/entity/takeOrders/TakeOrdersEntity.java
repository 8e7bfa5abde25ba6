/*
 * Serializable data holder whose private String and int fields each have a getter and a setter.
 * Nothing is validated or parsed on set. Values that look numeric, such as weight, cost,
 * coordinates and distance, stay as strings exactly as supplied, so any conversion is up to the
 * caller. The only logic is in getDistance, which returns a fixed text when distance is empty. The
 * only non-zero default is isEvaluate, which starts at -1.
 */
package com.galritor.driver.view.entity.takeOrders;

import com.jalravex.common.utils.StringUtils;

import java.io.Serializable;

/**
 * Default Java serialization writes every field as stored, including an empty distance, not the
 * values the getters would return.
 */
public class TakeOrdersEntity implements Serializable{
    private String id;//非必返回唯一id
    private String oneSupplierId;//非必返回一级供应商
    private String twoSupplierId;//非必返回二级供应商
    private String transportationDate;   //非必返回发货日期
    private String startProvince;   //非必返回始发省
    private String startCityId ;   //非必返回始发城市
    private String startCity;   //非必返回始发城市
    private String endCityId ;   //非必返回目的地Id
    private String steelMillName ;//非必返回钢厂名称
    private String steelMillIdTwo;//非必返回钢厂
    private String materialTypeName ;//非必返回货物品种
    private String address ;
    /**
     * Kept as text like the other quantity fields, so sorting or arithmetic on it needs parsing
     * first.
     */
    private String cargoWeight;//非必返回运输重量
    private String carType;//需要车辆类型
    private String carLength;//车长
    private String transportationCost ;//非必返回运费
    /**
     * Position pair held as strings; nothing here checks that they parse as numbers.
     */
    private String lngCoordinate;
    private String latCoordinate;
    private String companyName;
    private String principal;
    private String headImg;
    private String phone;
    /**
     * A primitive int, so a value that was never set reads as 0 rather than null.
     */
    private int indentType;
    /**
     * Raw value; getDistance replaces an empty value here with a default text, and the setter
     * stores whatever it is given.
     */
    private String distance    ;
    /**
     * Unlike distance, this has no fallback and is returned exactly as stored, so it can come back
     * null.
     */
    private String minDistance ;
    /**
     * Starts at -1 instead of the int default 0, so a value that was never set can be told apart
     * from an explicit 0.
     */
    private int isEvaluate = -1;

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    /**
     * Held as plain strings; no inner structure is parsed or checked in this class.
     */
    private String shipperInfo ;
    private String driverQuoteList ;
    /**
     * A second coordinate pair, also plain strings with no format check.
     */
    private String terminusLat;
    private String terminusLng;



    public String getSteelMillIdTwo() {
        return steelMillIdTwo;
    }

    public void setSteelMillIdTwo(String steelMillIdTwo) {
        this.steelMillIdTwo = steelMillIdTwo;
    }

    public String getOneSupplierId() {
        return oneSupplierId;
    }

    public void setOneSupplierId(String oneSupplierId) {
        this.oneSupplierId = oneSupplierId;
    }

    public String getLngCoordinate() {
        return lngCoordinate;
    }

    public void setLngCoordinate(String lngCoordinate) {
        this.lngCoordinate = lngCoordinate;
    }

    public String getLatCoordinate() {
        return latCoordinate;
    }

    public void setLatCoordinate(String latCoordinate) {
        this.latCoordinate = latCoordinate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getSteelMillName() {
        return steelMillName;
    }

    public void setSteelMillName(String steelMillName) {
        this.steelMillName = steelMillName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEndCityId() {
        return endCityId;
    }

    public void setEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }

    public String getTransportationCost() {
        return transportationCost;
    }

    public void setTransportationCost(String transportationCost) {
        this.transportationCost = transportationCost;
    }


    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    public String getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getTransportationDate() {
        return transportationDate;
    }

    public void setTransportationDate(String transportationDate) {
        this.transportationDate = transportationDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIndentType() {
        return indentType;
    }

    public void setIndentType(int indentType) {
        this.indentType = indentType;
    }

    public String getTwoSupplierId() {
        return twoSupplierId;
    }

    public void setTwoSupplierId(String twoSupplierId) {
        this.twoSupplierId = twoSupplierId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * When StringUtils.isEmpty reports distance empty, the text "0KM" is returned in place of it.
     * For example, after setDistance("") this returns "0KM", while "15KM" passes through
     * unchanged. The field itself is not rewritten, so getter-based readers and the stored value
     * can differ.
     */
    public String getDistance() {


        if(StringUtils.isEmpty(distance)){
            return "0KM";
        }

        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returned as stored; there is no empty-value fallback like the one in getDistance.
     */
    public String getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(String minDistance) {
        this.minDistance = minDistance;
    }

    public String getShipperInfo() {
        return shipperInfo;
    }

    public void setShipperInfo(String shipperInfo) {
        this.shipperInfo = shipperInfo;
    }

    public String getDriverQuoteList() {
        return driverQuoteList;
    }

    public void setDriverQuoteList(String driverQuoteList) {
        this.driverQuoteList = driverQuoteList;
    }

    public String getTerminusLng() {
        return terminusLng;
    }

    public void setTerminusLng(String terminusLng) {
        this.terminusLng = terminusLng;
    }

    public String getTerminusLat() {
        return terminusLat;
    }

    public void setTerminusLat(String terminusLat) {
        this.terminusLat = terminusLat;
    }
}
