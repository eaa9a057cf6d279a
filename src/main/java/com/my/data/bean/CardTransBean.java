/*
 * Holds one card transaction's id, type, status, amounts, fee, coin and chain data, and times.
 * Being Serializable, it can be put whole into a Bundle or Intent.
 */
package com.my.data.bean;

import java.io.Serializable;

/**
 * A transaction of a card.
 */
public class CardTransBean implements Serializable {

    /**
     * A long, so it reads 0 when never set.
     */
    private long id;
    /**
     * type and status are Strings here, whereas several other beans use ints for such fields.
     */
    private String type;
    private String status;
    /**
     * realAmount, available, fee and showAmount are all text; the class does no sums between them.
     */
    private String realAmount;
    private String available;
    private String fee;
    private String mainCoinType;
    /**
     * txId, remark and detail stay null until set.
     */
    private String txId;
    private String remark;
    private String detail;
    /**
     * The channel and its description are two separate fields; nothing here derives one from the
     * other.
     */
    private String transactionChannel;
    private String transactionChannelDesc;
    private String createdTime;
    /**
     * currency, transactionTime and showAmount have getters but no setters. They stay null unless
     * something writes the fields directly, for example a reflection-based JSON reader.
     */
    private String currency;
    private String transactionTime;
    private String showAmount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMainCoinType() {
        return mainCoinType;
    }

    public void setMainCoinType(String mainCoinType) {
        this.mainCoinType = mainCoinType;
    }

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTransactionChannel() {
        return transactionChannel;
    }

    public void setTransactionChannel(String transactionChannel) {
        this.transactionChannel = transactionChannel;
    }

    public String getTransactionChannelDesc() {
        return transactionChannelDesc;
    }

    public void setTransactionChannelDesc(String transactionChannelDesc) {
        this.transactionChannelDesc = transactionChannelDesc;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    /**
     * showAmount is separate from realAmount; neither is computed from the other here.
     */
    public String getShowAmount() {
        return showAmount;
    }
}
