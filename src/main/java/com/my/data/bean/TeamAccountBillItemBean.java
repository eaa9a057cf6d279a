package com.my.data.bean;

/**
 * One line of a team account bill's detail.
 */
public class TeamAccountBillItemBean {

    private String coinName;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }
}
