/*
 * One address of a project, with id, alias, balance, frozen amount, coin types and a callback URL.
 * Balance and frozen are kept as strings exactly as set, so any sum or comparison needs the caller
 * to parse them.
 */
package com.my.data.bean;

/**
 * An address of a project with its balance.
 */
public class ProjectAddressBean {

    private long id;
    private String address;
    private String alias;
    /**
     * A string rather than a number, so this class does no rounding; parse it before any
     * arithmetic.
     */
    private String balance;
    private String frozen;
    private String mainCoinType;
    private String coinType;
    /**
     * Stored as given with no URL check.
     */
    private String callUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getCallUrl() {
        return callUrl;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }
}
