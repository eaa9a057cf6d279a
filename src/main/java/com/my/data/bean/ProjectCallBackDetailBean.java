/*
 * Carries the details of one project callback for a wallet transfer: coin types, business and call
 * type codes, from and to addresses with aliases, the trade amount, a third-party business id, the
 * transaction id, a push type and the owning project and team ids. It is Serializable and only
 * stores what is set, with no validation or derived values.
 */
package com.my.data.bean;

import java.io.Serializable;

public class ProjectCallBackDetailBean implements Serializable {

    private long walletId;
    private String mainCoinType;
    private String coinType;
    /**
     * businessType and callType are int codes with no mapping here. Unset, they read as 0, which
     * callers cannot tell apart from a real 0 code.
     */
    private int businessType;
    private int callType;
    private String fromAddress;
    /**
     * fromAlias and toAlias are held apart from the addresses, so an alias can be null while its
     * address is set.
     */
    private String fromAlias;
    private String toAddress;
    private String toAlias;
    /**
     * The trade amount is a String, kept exactly as set with no parsing.
     */
    private String tradeAmount;
    private String thirdBusinessId;
    private String remark;
    /**
     * projectId and teamId are primitive longs, so a missing id reads as 0.
     */
    private long projectId;
    private long teamId;

    /**
     * txId and pushType are Strings and stay null until set.
     */
    private String txId;

    private String pushType;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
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

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getThirdBusinessId() {
        return thirdBusinessId;
    }

    public void setThirdBusinessId(String thirdBusinessId) {
        this.thirdBusinessId = thirdBusinessId;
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

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }



}
