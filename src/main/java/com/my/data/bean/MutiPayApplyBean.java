/*
 * Holds one batch payment request: a process definition id, coin types, a count, a total amount
 * string, a remark and a list of per-item ItemPayApplyBean entries.
 */
package com.my.data.bean;

import java.util.List;

//批量申请  对应 PayApplyBean
public class MutiPayApplyBean {
    private String processDefId;
    /**
     * count and totalAmount are set on their own and are not derived from audits, so keeping them
     * consistent with the list is up to the caller.
     */
    private int count;
    private String coinType;
    /**
     * totalAmount is a String, so no rounding or summing happens here.
     */
    private String totalAmount;
    private String remark;
    private List<ItemPayApplyBean> audits;
    private String mainCoinType;

    public String getMainCoinType() {
        return mainCoinType;
    }

    public void setMainCoinType(String mainCoinType) {
        this.mainCoinType = mainCoinType;
    }

    public String getProcessDefId() {
        return processDefId;
    }

    public void setProcessDefId(String processDefId) {
        this.processDefId = processDefId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ItemPayApplyBean> getAudits() {
        return audits;
    }

    public void setAudits(List<ItemPayApplyBean> audits) {
        this.audits = audits;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
