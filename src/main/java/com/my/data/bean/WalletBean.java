/*
 * Holds one wallet for a multi-type list adapter, with getItemType returning type so that one
 * field chooses the cell layout. Both the bean and its nested Privs implement Serializable, so a
 * wallet together with its permission list can go through Java serialization. If Privs were not
 * serializable, serializing a wallet whose privs list held entries would throw
 * NotSerializableException.
 */
package com.my.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A team wallet (WALLET_LIST). type 1 marks the adapter's "add" cell; it is also the item type.
 */
public class WalletBean implements MultiItemEntity, Serializable {

    private long walletId;
    private String walletName;
    private String mode;
    /**
     * privs starts null, and the getter returns the stored list without copying, so a caller that
     * adds or removes entries changes this wallet.
     */
    private List<Privs> privs;
    private String createdBy;
    private String coinType;
    private String mainCoinType;
    private String publicKey;
    /**
     * balance is a double, so an amount with no exact binary form, such as 0.1, is held as the
     * nearest double value.
     */
    private double balance;
    private int type;

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public List<Privs> getPrivs() {
        return privs;
    }

    public void setPrivs(List<Privs> privs) {
        this.privs = privs;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getMainCoinType() {
        return mainCoinType;
    }

    public void setMainCoinType(String mainCoinType) {
        this.mainCoinType = mainCoinType;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // type defaults to 0, so a wallet never given a type reports item type 0.
        return type;
    }

    /**
     * One permission the current user holds on the wallet.
     */
    public static class Privs implements Serializable {

        private String perms;

        public String getPerms() {
            return perms;
        }

        public void setPerms(String perms) {
            this.perms = perms;
        }
    }
}
