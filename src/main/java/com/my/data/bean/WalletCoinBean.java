/*
 * Describes one coin entry of a wallet as a mutable, Serializable bean: type identifiers, display
 * strings, a running total, a selected flag and an optional nested list of further entries.
 * Identity rests only on mainCoinType and coinType, which equals and hashCode both use, so hashed
 * collections treat entries with the same pair as one whatever their other fields hold.
 * getShowCoinName picks which string to display.
 */
package com.my.data.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class WalletCoinBean implements Serializable {

    /**
     * Kept as a String, not a boolean; nothing in this class reads or checks its value.
     */
    private String isEnable;

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    private String mainCoinType;
    private String coinType;
    private String coinName;
    private String alias;
    private String logo;
    private String symbol;
    private String mainSymbol;
    private String series;
    private String decimals;
    /**
     * Nested entries of the same type; null until set, and for Java serialization to succeed the
     * list instance must itself be Serializable.
     */
    private List<WalletCoinBean> usdtList;

    public List<WalletCoinBean> getUsdtList() {
        return usdtList;
    }

    public void setUsdtList(List<WalletCoinBean> usdtList) {
        this.usdtList = usdtList;
    }

    private double total;

    /**
     * Not part of equals or hashCode, so toggling it leaves an entry findable in a HashSet.
     */
    private boolean selected = false;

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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getMainSymbol() {
        return mainSymbol;
    }

    public void setMainSymbol(String mainSymbol) {
        this.mainSymbol = mainSymbol;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getDecimals() {
        return decimals;
    }

    public void setDecimals(String decimals) {
        this.decimals = decimals;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getShowCoinName() {
        try {
            // "USDT".equals(symbol) is false for a null symbol, so null is then returned. Example:
            // symbol "BTC" returns "BTC", while symbol "USDT" returns coinName instead, which may
            // differ between entries sharing that symbol.
            if ("USDT".equals(symbol)) {
                return coinName;
            } else {
                return symbol;
            }
        } catch (Exception e) {
            return symbol;
        }

    }

    /**
     * Example: two entries with the same mainCoinType and coinType but different totals compare
     * equal; a null field matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WalletCoinBean that = (WalletCoinBean) o;
        return Objects.equals(mainCoinType, that.mainCoinType) &&
                Objects.equals(coinType, that.coinType);
    }

    /**
     * Hashes the same two fields equals compares, so equal beans land in the same hash bucket as
     * HashMap and HashSet require.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mainCoinType, coinType);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Leaves out isEnable and usdtList, so nested entries never appear in the text.
        return "WalletCoinBean{" +
                "mainCoinType='" + mainCoinType + '\'' +
                ", coinType='" + coinType + '\'' +
                ", coinName='" + coinName + '\'' +
                ", alias='" + alias + '\'' +
                ", logo='" + logo + '\'' +
                ", symbol='" + symbol + '\'' +
                ", mainSymbol='" + mainSymbol + '\'' +
                ", series='" + series + '\'' +
                ", decimals='" + decimals + '\'' +
                ", total=" + total +
                ", selected=" + selected +
                '}';
    }
}
