/*
 * Holds one row of a wallet's locally stored key data for greenDAO: the ids of the owning user and
 * wallet, names, and key strings, each kept exactly as set with no transformation. The all-fields
 * constructor fills a row in one call, while the empty constructor leaves every field at its
 * default.
 */
package com.my.data.bean;

/**
 * greenDAO entity of table WALLET_DBBEAN (see WalletDBBeanDao): the key material of a wallet kept on the device.
 */
public class WalletDBBean {

    /**
     * id is a boxed Long and the only nullable number; null means the row has no key yet, while
     * userId and walletId, being primitives, read 0 when unset.
     */
    private Long id;
    private String uniqueId;
    private long userId;
    private long walletId;
    private String walletName;
    private String xpub;
    private String hash;
    private String mpcId;
    private String key;
    private String phrase;

    public WalletDBBean(Long id, String uniqueId, long userId, long walletId, String walletName, String xpub, String hash, String mpcId, String key, String phrase) {
        this.id = id;
        this.uniqueId = uniqueId;
        this.userId = userId;
        this.walletId = walletId;
        this.walletName = walletName;
        this.xpub = xpub;
        this.hash = hash;
        this.mpcId = mpcId;
        this.key = key;
        this.phrase = phrase;
    }

    /**
     * After this constructor, id and every String are null and userId and walletId are 0, so
     * callers set fields before the bean is stored.
     */
    public WalletDBBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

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

    public String getXpub() {
        return xpub;
    }

    public void setXpub(String xpub) {
        this.xpub = xpub;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getMpcId() {
        return mpcId;
    }

    public void setMpcId(String mpcId) {
        this.mpcId = mpcId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }
}
