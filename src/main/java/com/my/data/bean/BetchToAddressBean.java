/*
 * Holds one receiver's address, amount and remark, plus a transaction id and a trade status.
 */
package com.my.data.bean;

/**
 * One receiver of a batch transfer.
 */
public class BetchToAddressBean {

    private String toAddress;
    /**
     * Kept as text, so the class neither parses nor rounds it.
     */
    private String amount;
    private String remark;
    /**
     * txId and tradeStatus stay null until set.
     */
    private String txId;
    private String tradeStatus;

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
