/*
 * Holds one transfer record as flat private fields with getters and setters and no logic. It is
 * Serializable, and every field is a primitive or a String, so the whole record can be written by
 * Java serialization. Amounts, fees, times and status codes are kept as text exactly as set. No
 * parsing, rounding or time-zone handling happens here, so callers must convert these values
 * before computing with or comparing them.
 */
package com.my.data.bean;

import java.io.Serializable;

/**
 * A transfer of a wallet or project (trade record list / detail).
 */
public class WalletCoinTradeRecordBean implements Serializable {

    /**
     * id, walletId and projectId are primitive longs, so an id that was never set reads as 0
     * rather than null, and a caller cannot tell an absent id from an id of 0.
     */
    private long id;
    private long walletId;
    private long projectId;
    /**
     * txId, the two addresses and their aliases are independent strings; this class neither ties
     * an alias to its address nor requires any of them to be non-null.
     */
    private String txId;
    private String fromAddress;
    private String fromAddressAlias;
    private String toAddress;
    private String toAddressAlias;
    private String mainCoinType;
    private String coinType;
    /**
     * tradeAmount and fee are Strings, so this class loses no digits. Adding or comparing them
     * means parsing first, for example into BigDecimal, because comparing the text puts "10"
     * before "9".
     */
    private String tradeAmount;
    private String tradeStatus;
    private String tradeType;
    private String businessType;
    private String fee;
    private String remark;
    private String memo;
    /**
     * blockTime and createdTime are unparsed strings, so sorting records by them orders correctly
     * only if every value uses the same fixed-width format.
     */
    private String blockTime;
    private String createdTime;
    private String thirdBusinessId;
    /**
     * initiatorDetail and batchDetail are opaque strings here; this class does not parse them.
     */
    private String initiatorDetail;
    private String batchDetail;
    /**
     * isBatch is an int flag with no range check, and it defaults to 0 when unset.
     */
    private int isBatch;
    private String processInstanceId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getFromAddressAlias() {
        return fromAddressAlias;
    }

    public void setFromAddressAlias(String fromAddressAlias) {
        this.fromAddressAlias = fromAddressAlias;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToAddressAlias() {
        return toAddressAlias;
    }

    public void setToAddressAlias(String toAddressAlias) {
        this.toAddressAlias = toAddressAlias;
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

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getBlockTime() {
        return blockTime;
    }

    public void setBlockTime(String blockTime) {
        this.blockTime = blockTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getThirdBusinessId() {
        return thirdBusinessId;
    }

    public void setThirdBusinessId(String thirdBusinessId) {
        this.thirdBusinessId = thirdBusinessId;
    }

    public String getInitiatorDetail() {
        return initiatorDetail;
    }

    public void setInitiatorDetail(String initiatorDetail) {
        this.initiatorDetail = initiatorDetail;
    }

    public String getBatchDetail() {
        return batchDetail;
    }

    public void setBatchDetail(String batchDetail) {
        this.batchDetail = batchDetail;
    }

    public int getIsBatch() {
        return isBatch;
    }

    public void setIsBatch(int isBatch) {
        this.isBatch = isBatch;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }
}
