/*
 * Holds one address with its wallet, alias, balance and coin fields. Being Serializable, it can be
 * written whole into a Bundle or Intent.
 */
package com.my.data.bean;

import java.io.Serializable;

/**
 * An address of a wallet with its balance of one coin (WALLET_ADDRESS_LIST).
 */
public class AddressCoinBean implements Serializable {

    private String id;
    /**
     * A long, so it reads 0 when never set.
     */
    private long walletId;
    private String address;
    private String alias;
    /**
     * balance and frozen are kept as text, so this class does no number parsing or rounding; both
     * stay null until set.
     */
    private String balance;
    private String frozen;
    private String mainCoinType;
    private String coinType;
    /**
     * An int with no values defined in this class; it is 0 when never set.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
