package com.my.data.bean;

/**
 * The MPC key of a wallet (CHECK_MPC).
 */
public class WalletMPCBean {

    private long mpcId;

    public long getMpcId() {
        return mpcId;
    }

    public void setMpcId(long mpcId) {
        this.mpcId = mpcId;
    }
}
