/*
 * Holds two int counts, noEvaluateNum and yesEvaluateNum. Each is 0 until set and is returned
 * unchanged by its getter.
 */
package com.galritor.driver.view.entity.mine;

public class EvaluateNumEntity {
    private int noEvaluateNum;
    private int yesEvaluateNum;

    public int getNoEvaluateNum() {
        return noEvaluateNum;
    }

    public void setNoEvaluateNum(int noEvaluateNum) {
        this.noEvaluateNum = noEvaluateNum;
    }

    public int getYesEvaluateNum() {
        return yesEvaluateNum;
    }

    public void setYesEvaluateNum(int yesEvaluateNum) {
        this.yesEvaluateNum = yesEvaluateNum;
    }
}
