/*
 * One outgoing transfer of a project: transaction id, source and target addresses with aliases,
 * amount and coin types, remark, IP, callback URL, a third-party business id, block and creation
 * times, and status. Only id is numeric. Every other field, status included, is a string kept
 * exactly as set, with no parsing or checks.
 */
package com.my.data.bean;

/**
 * A transfer out of a project (/pay/audit/rollout/info).
 */
public class ProjectTransBean {

    private long id;
    /**
     * Null until set; nothing here requires it to be present.
     */
    private String txid;
    private String fromAddress;
    /**
     * Each alias sits beside its address with nothing tying them together, so update both
     * together.
     */
    private String fromAlias;
    private String toAddress;
    private String toAlias;
    /**
     * A string amount; parse it before any arithmetic and handle null or bad text.
     */
    private String tradeAmount;
    private String mainCoinType;
    private String coinType;
    private String remark;
    private String ip;
    private String callUrl;
    private String thirdBusinessId;
    /**
     * blockTime and createdTime are separate strings; this class does not order or compare them.
     */
    private String blockTime;
    private String createdTime;
    /**
     * A string here, unlike the int status of ProjectBillBean and TeamAccountOrderBean, so don't
     * compare it with those ints directly.
     */
    private String status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTxid() {
        return txid;
    }

    public void setTxid(String txid) {
        this.txid = txid;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getFromAlias() {
        return fromAlias;
    }

    public void setFromAlias(String fromAlias) {
        this.fromAlias = fromAlias;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToAlias() {
        return toAlias;
    }

    public void setToAlias(String toAlias) {
        this.toAlias = toAlias;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    public String getThirdBusinessId() {
        return thirdBusinessId;
    }

    public void setThirdBusinessId(String thirdBusinessId) {
        this.thirdBusinessId = thirdBusinessId;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
