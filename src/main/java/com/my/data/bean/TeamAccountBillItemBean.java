package com.my.data.bean;

import java.io.Serializable;

/**
 * One line of a team account bill's detail.
 */
public class TeamAccountBillItemBean implements Serializable {

    private String coinName;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }
}
