/*
 * Holds one unspent output's transaction id, output index, amount and frozen flag.
 */
package com.my.data.bean;

/**
 * An unspent BTC output (trade inputs).
 */
public class BTCUtxoBean {

    private String txid;
    /**
     * The index is kept as text, not as a number.
     */
    private String indexNo;
    /**
     * Unlike most amounts in these beans this one is a double, so it carries binary floating-point
     * rounding.
     */
    private double amount;
    /**
     * False when never set.
     */
    private boolean frozen;

    public String getTxid() {
        return txid;
    }

    public void setTxid(String txid) {
        this.txid = txid;
    }

    public String getIndexNo() {
        return indexNo;
    }

    public void setIndexNo(String indexNo) {
        this.indexNo = indexNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }
}
