/*
 * Holds one address row for a multi-type list adapter from the com.chad adapter library.
 * getItemType returns showType, so the same field both selects the cell layout and marks which
 * instances are count cells rather than addresses. Besides the address text and alias, it carries
 * coin identifiers, a logo reference and flags, all kept as set with no validation.
 */
package com.my.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A whitelist / recharge address. showType 1 marks the adapter's "+N" count cell (totalCount); it is also the item type.
 */
public class WalletAddressBean implements MultiItemEntity {

    private String id;
    private String address;
    private String alias;
    private String mainCoinType;
    private String coinType;
    private String coinName;
    private String showCoinName;
    private String logo;
    /**
     * isEnable is kept as a String, not a boolean, so callers compare its text rather than test it
     * directly.
     */
    private String isEnable;
    private boolean from;
    private int showType;
    private int totalCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getShowCoinName() {
        return showCoinName;
    }

    public void setShowCoinName(String showCoinName) {
        this.showCoinName = showCoinName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public boolean getFrom() {
        return from;
    }

    /**
     * getFrom and isFrom both return the same from field, so either accessor gives the same
     * answer.
     */
    public boolean isFrom() {
        return from;
    }

    public void setFrom(boolean from) {
        this.from = from;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getItemType() {
        // showType defaults to 0 on a new bean, so an item never given a type reports 0; after
        // setShowType(1) this returns 1 and the adapter uses whatever layout is registered for
        // type 1.
        return showType;
    }
}
