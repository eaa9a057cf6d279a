package com.my.data.bean;

import java.io.Serializable;

/**
 * The MPC key of a wallet (CHECK_MPC).
 */
public class WalletMPCBean implements Serializable {

    private long mpcId;

    public long getMpcId() {
        return mpcId;
    }

    public void setMpcId(long mpcId) {
        this.mpcId = mpcId;
    }
}
