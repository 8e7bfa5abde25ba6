/*
 * Holds one evaluation record: the order's car and cost, four satisfaction scores from 1 to 5, an
 * overall type and level, time, cargo details, content, the two parties and an anonymity flag.
 * Every getter and setter passes its value through unchanged, so codes stay as ints and times and
 * amounts stay as Strings. Only the id field carries a Gson name annotation.
 */
package com.galritor.driver.view.entity.mine;

import com.google.gson.annotations.SerializedName;

public class BeenEvaluateEntity {

    /**
     * Pins the JSON key to "id" regardless of any field naming policy set on the Gson instance.
     * The other fields take their key from that instance's naming, which by default is the field
     * name.
     */
    @SerializedName("id")
    private String id;
    private String carId;

    /**
     * Kept as a raw String with no money formatting, unlike OrderEntity, whose cost getter formats
     * through NumberUtils.
     */
    private String transportationCost;
    /**
     * 结算 5 非常满意 4 基本满意 3 一般 2 不满意 1 很不满意
     */
    private int settlementSpeed;
    /**
     * 装卸 5 非常满意 4 基本满意 3 一般 2 不满意 1 很不满意
     */
    private int loadingSpeed;
    /**
     * 服务态度 5 非常满意 4 基本满意 3 一般 2 不满意 1 很不满意
     */
    private int serviceAttitude;
    /**
     * 车辆状态 5 非常满意 4 基本满意 3 一般 2 不满意 1 很不满意
     */
    private int workStandard;
    /**
     * 评论类型(1好评2差评)
     */
    private int evaluateType;
    /**
     * 评论时间
     */
    private String time;
    /**
     * 货源重量
     */
    private String cargoWeight;
    /**
     * 货源名称
     */
    private String materialTypeName;
    /**
     * 评论等级
     */
    private int evaluateLevel;
    /**
     * 评论内容
     */
    private String content;
    /**
     * 被评论人（货主）
     */
    private String appraisee;
    /**
     * 评论人（司机）
     */
    private String evaluator;
    /**
     * 是否匿名(1为否,2为是)
     */
    private int isAnonymous;

    public String getTransportationCost() {
        return transportationCost;
    }

    public void setTransportationCost(String transportationCost) {
        this.transportationCost = transportationCost;
    }

    /**
     * Score getters return the stored int. A value of 0 means never set; it falls outside the
     * documented 1 to 5 range and is not rejected.
     */
    public int getSettlementSpeed() {
        return settlementSpeed;
    }

    public void setSettlementSpeed(int settlementSpeed) {
        this.settlementSpeed = settlementSpeed;
    }

    public int getLoadingSpeed() {
        return loadingSpeed;
    }

    public void setLoadingSpeed(int loadingSpeed) {
        this.loadingSpeed = loadingSpeed;
    }

    public int getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(int serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public int getWorkStandard() {
        return workStandard;
    }

    public void setWorkStandard(int workStandard) {
        this.workStandard = workStandard;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    /**
     * Time is a String passed through as received, with no date formatting.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    public int getEvaluateLevel() {
        return evaluateLevel;
    }

    public void setEvaluateLevel(int evaluateLevel) {
        this.evaluateLevel = evaluateLevel;
    }

    /**
     * Evaluation type code, 1 or 2, returned raw and not checked against evaluateLevel.
     */
    public int getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(int evaluateType) {
        this.evaluateType = evaluateType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAppraisee() {
        return appraisee;
    }

    public void setAppraisee(String appraisee) {
        this.appraisee = appraisee;
    }

    public String getEvaluator() {
        return evaluator;
    }

    public void setEvaluator(String evaluator) {
        this.evaluator = evaluator;
    }

    /**
     * Returns the int code 1 or 2 per the field note rather than a boolean, so test against 2 for
     * anonymous; 0 means the field was never set.
     */
    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
