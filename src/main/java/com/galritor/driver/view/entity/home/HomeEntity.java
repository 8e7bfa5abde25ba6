/*
 * Data holder for a home-screen response. It pairs a driver detail block with a wrapper around a
 * list of OrderEntity. Both nested classes are static, so each can be created without an outer
 * HomeEntity.
 */
package com.galritor.driver.view.entity.home;

import java.util.List;

public class HomeEntity {
    private DriverUserDetailBean driverUserDetail;
    /**
     * The orders sit one level down, read as getOrderList().getList(). Either step is null when
     * not set.
     */
    private OrderListBean orderList;

    public DriverUserDetailBean getDriverUserDetail() {
        return driverUserDetail;
    }

    public void setDriverUserDetail(DriverUserDetailBean driverUserDetail) {
        this.driverUserDetail = driverUserDetail;
    }

    public OrderListBean getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListBean orderList) {
        this.orderList = orderList;
    }

    /**
     * Driver profile and totals. Load, total money and order count are Strings, so callers parse
     * them before doing arithmetic.
     */
    public static class DriverUserDetailBean {
        /**
         * A primitive, so it is 0 rather than null when absent.
         */
        private int attestationType;
        private String driverName;
        private String driverPhone;
        private String carId;
        private String carType;
        private String maxLoad;
        private String headImg;
        private String totalMoney;
        private String orderNumber;

        public int getAttestationType() {
            return attestationType;
        }

        public void setAttestationType(int attestationType) {
            this.attestationType = attestationType;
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

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getMaxLoad() {
            return maxLoad;
        }

        public void setMaxLoad(String maxLoad) {
            this.maxLoad = maxLoad;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }

    /**
     * Wrapper whose only content is the order list.
     */
    public static class OrderListBean {
        private List<OrderEntity> list;

        public List<OrderEntity> getList() {
            return list;
        }

        public void setList(List<OrderEntity> list) {
            this.list = list;
        }
    }
}
