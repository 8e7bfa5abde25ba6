/*
 * One withdrawal record holding payment type and status labels, balance, amount, creation time and
 * a status value. All of them are Strings.
 */
package com.galritor.driver.view.entity.mine;

public class WithdrawDetailsEntity {
    private String payTypeStr;
    private String payStatusStr;
    /**
     * Balance and amount are Strings, so callers parse them before any arithmetic.
     */
    private String payeeBalance;
    private String amount;
    private String createTime;
    /**
     * payStatus and payStatusStr are independent fields. Nothing here keeps them consistent.
     */
    private String payStatus;

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public String getPayStatusStr() {
        return payStatusStr;
    }

    public void setPayStatusStr(String payStatusStr) {
        this.payStatusStr = payStatusStr;
    }

    public String getPayeeBalance() {
        return payeeBalance;
    }

    public void setPayeeBalance(String payeeBalance) {
        this.payeeBalance = payeeBalance;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
