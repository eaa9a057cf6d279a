/*
 * Holds one receiver's address, alias, amount and coin types, plus an audit remark and an int
 * flag, with no logic. The address, alias, amount and coin fields have the same names and types as
 * those in CoorperatePayBean.ProcVars.
 */
package com.my.data.bean;

/**
 * One receiver of a multi-payment application.
 */
public class ItemPayApplyBean {

    private String toAddress;
    private String alias;
    /**
     * amount is text, so a sum over several receivers needs each amount parsed first.
     */
    private String amount;
    private String mainCoinType;
    private String coinType;
    private String auditRemark;
    /**
     * flag reads 0 until set; nothing here limits its values.
     */
    private int flag;

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMainCoinType() {
        return mainCoinType;
    }

    public void setMainCoinType(String mainCoinType) {
        this.mainCoinType = mainCoinType;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
