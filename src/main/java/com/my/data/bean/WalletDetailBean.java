/*
 * Holds a wallet's total amount as text; this class does no parsing or formatting.
 */
package com.my.data.bean;

/**
 * Totals of a wallet (WALLET_DETAIL).
 */
public class WalletDetailBean {

    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
