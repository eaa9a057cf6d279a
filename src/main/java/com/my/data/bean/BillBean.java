/*
 * Holds one billing summary row for a wallet and coin: a day and month label, an amount and a
 * matching Free value for each of four flows (withdraw, send, top-up and receive), and a separate
 * minerFree. Every amount is kept as a String exactly as set, so callers parse the values
 * themselves. The class only stores and returns values, and no total is computed from the pairs.
 */
package com.my.data.bean;

public class BillBean {

    /**
     * Primitive long, so an unset wallet id reads as 0 rather than null.
     */
    private long walletId;
    private String walletName;
    /**
     * dayTime and monthTime are independent strings, and setting one does not fill in or check the
     * other.
     */
    private String dayTime;
    private String monthTime;
    private String coinType;
    /**
     * Each flow has an Amount and a Free field that are set separately, so one may be null while
     * its partner holds a value.
     */
    private String withdrawAmount;
    private String withdrawFree;
    private String sendAmount;
    private String sendFree;
    private String topUpAmount;
    private String topUpFree;
    private String receiveAmount;
    private String receiveFree;

    /**
     * coinName and mainCoinType sit beside coinType, and nothing here checks that the three agree.
     */
    private String coinName;
    private String mainCoinType;

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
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

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawFree() {
        return withdrawFree;
    }

    public void setWithdrawFree(String withdrawFree) {
        this.withdrawFree = withdrawFree;
    }

    public String getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(String sendAmount) {
        this.sendAmount = sendAmount;
    }

    public String getSendFree() {
        return sendFree;
    }

    public void setSendFree(String sendFree) {
        this.sendFree = sendFree;
    }

    public String getTopUpAmount() {
        return topUpAmount;
    }

    public void setTopUpAmount(String topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    public String getTopUpFree() {
        return topUpFree;
    }

    public void setTopUpFree(String topUpFree) {
        this.topUpFree = topUpFree;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getReceiveFree() {
        return receiveFree;
    }

    public void setReceiveFree(String receiveFree) {
        this.receiveFree = receiveFree;
    }

    /**
     * Declared apart from the flow pairs but handled the same way: a plain String with no link to
     * any Amount field.
     */
    private String minerFree;

    public String getMinerFree() {
        return minerFree;
    }

    public void setMinerFree(String minerFree) {
        this.minerFree = minerFree;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }
}
