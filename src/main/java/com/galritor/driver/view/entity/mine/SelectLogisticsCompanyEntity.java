/*
 * Logistics company entry with a String id, the company name and an integer type.
 */
package com.galritor.driver.view.entity.mine;

public class SelectLogisticsCompanyEntity {
    private String id;
    private String companyName;
    /**
     * A primitive, so it reads 0 when never set.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
