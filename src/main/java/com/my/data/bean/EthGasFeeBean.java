/*
 * Carries an Ethereum gas fee choice: a gas limit string, a gas price in wei as a Double, a fee
 * type label and a ready-to-show info string.
 */
package com.my.data.bean;

public class EthGasFeeBean {
    private String gasLimit;
    /**
     * A boxed Double that stays null until set, so unboxing it without a check throws.
     */
    private Double gasWei;
    private String gasFeeType;
    private String showGasFeeInfo;

    public String getGasLimit() {
        return gasLimit;
    }

    public String getGasFeeType() {
        return gasFeeType;
    }

    public void setGasFeeType(String gasFeeType) {
        this.gasFeeType = gasFeeType;
    }

    public String getShowGasFeeInfo() {
        return showGasFeeInfo;
    }

    public void setShowGasFeeInfo(String showGasFeeInfo) {
        this.showGasFeeInfo = showGasFeeInfo;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public Double getGasWei() {
        return gasWei;
    }

    public void setGasWei(Double gasWei) {
        this.gasWei = gasWei;
    }
}
