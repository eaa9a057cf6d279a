/*
 * Groups a list of BillBean under one time string.
 */
package com.my.data.bean;

import java.util.List;

/**
 * Bills of one time section; expand is UI state.
 */
public class BillListBean {

    private String time;
    /**
     * Null until set; no empty list is created.
     */
    private List<BillBean> billList;
    /**
     * False when never set, so a new section starts out not expanded.
     */
    private boolean expand;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<BillBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillBean> billList) {
        this.billList = billList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
