package com.my.data.bean;

import java.io.Serializable;

/**
 * Totals of a wallet (WALLET_DETAIL).
 */
public class WalletDetailBean implements Serializable {

    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
