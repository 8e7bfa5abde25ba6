/*
 * Detail of one cargo listing. It holds start province, city and address, two distances, the
 * required vehicle type and length, material, weight, cost, date and a contact phone. A nested
 * shipper block adds company, principal, avatar and two order counts. Every value, numbers
 * included, is a String, so callers parse before comparing or summing.
 */
package com.galritor.driver.view.entity.source;

public class SourceDetailEntity {
    private String startProvince;
    private String startCity;
    private String address;
    /**
     * minDistance and distance are separate Strings. Nothing here relates them.
     */
    private String minDistance;
    private String distance;
    private String carType;
    private String carLength;
    private String materialTypeName;
    private String cargoWeight;
    /**
     * Cost and weight stay as text, so any formatting or units are whatever was set.
     */
    private String transportationCost;
    private String transportationDate;
    private String phone;
    /**
     * Null unless a shipper block has been set, so check it before reading shipper fields.
     */
    private ShipperInfoBean shipperInfo;

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(String minDistance) {
        this.minDistance = minDistance;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ShipperInfoBean getShipperInfo() {
        return shipperInfo;
    }

    public void setShipperInfo(ShipperInfoBean shipperInfo) {
        this.shipperInfo = shipperInfo;
    }

    /**
     * Static nested class, so it can be built on its own.
     */
    public static class ShipperInfoBean {
        private String companyName;
        private String principal;
        private String headImg;
        /**
         * Both order counts are Strings. Parse them before comparing.
         */
        private String tallyOrderNum;
        private String totalOrderNum;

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

        public String getTallyOrderNum() {
            return tallyOrderNum;
        }

        public void setTallyOrderNum(String tallyOrderNum) {
            this.tallyOrderNum = tallyOrderNum;
        }

        public String getTotalOrderNum() {
            return totalOrderNum;
        }

        public void setTotalOrderNum(String totalOrderNum) {
            this.totalOrderNum = totalOrderNum;
        }
    }
}
