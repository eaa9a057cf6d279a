/*
 * One callback record for a project: ids for the record, order and project, the address and
 * callback URL, call and push types, two amounts, coin types, business type, status and two
 * timestamps. Being Serializable, it can be passed whole. Every field is a primitive or String, so
 * adding a field of a non-serializable type would make serialization fail.
 */
package com.my.data.bean;

import java.io.Serializable;

/**
 * A callback record of a project (error / history callbacks).
 */
public class ProjectBillBean implements Serializable {

    private long id;
    private long orderId;
    private long projectId;
    private String address;
    private String callUrl;
    /**
     * callType is an int while pushType is a string; keep that difference when mapping values.
     */
    private int callType;
    private String pushType;
    /**
     * amount and tradeAmount are separate strings; nothing here derives one from the other.
     */
    private String amount;
    private String tradeAmount;
    private String mainCoinType;
    private String coinType;
    /**
     * businessType and status are plain ints with no named values in this class; they are 0 until
     * set, which callers cannot tell apart from a real 0.
     */
    private int businessType;
    private int status;
    /**
     * Both times are strings kept as given; sorting or comparing them needs parsing by the caller.
     */
    private String createdTime;
    private String updatedTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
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

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
