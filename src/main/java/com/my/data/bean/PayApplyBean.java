/*
 * Carries one application type: a category id and name, a process definition id, a wallet id, main
 * and sub coin types, a destination address and an open flag. Because it is Java-serialized, every
 * field type must stay serializable; all are currently longs or Strings.
 */
package com.my.data.bean;

import java.io.Serializable;

/**
 * A payment application type (PAY_APPLY_LIST); Serializable, as an Intent carries it.
 */
public class PayApplyBean implements Serializable {

    private long categoryId;
    private String categoryName;
    /**
     * A string id, unlike the long categoryId and walletId.
     */
    private String processDefId;
    private long walletId;
    private String mainCoinType;
    private String coinType;
    private String toAddress;
    /**
     * A string, not a boolean; this class gives its values no meaning, and it is null until set.
     */
    private String openFlag;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProcessDefId() {
        return processDefId;
    }

    public void setProcessDefId(String processDefId) {
        this.processDefId = processDefId;
    }

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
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

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }
}
