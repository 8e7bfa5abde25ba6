/*
 * Holds one list entry as six string fields with plain getters and setters and no checks, so
 * whatever text is supplied, null included, comes back unchanged; the Gson annotation ties id to
 * the JSON key "id".
 */
package com.galritor.driver.view.entity.mine;

import com.google.gson.annotations.SerializedName;

public class UnvaluedListEntity {
    private String appraisee;
    /**
     * Kept as text, not a number, so no rounding or formatting happens here, unlike the double
     * held by OrderDetailEntity.
     */
    private String transportationCost;
    @SerializedName("id")
    private String id;
    private String materialTypeName;
    private String cargoWeight;
    private String time;

    public String getTransportationCost() {
        return transportationCost;
    }

    public void setTransportationCost(String transportationCost) {
        this.transportationCost = transportationCost;
    }

    public String getAppraisee() {
        return appraisee;
    }

    public void setAppraisee(String appraisee) {
        this.appraisee = appraisee;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
