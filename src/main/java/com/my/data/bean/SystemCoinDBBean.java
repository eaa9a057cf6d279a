/*
 * Describes one coin record: ids, names, main and token coin types, symbols, decimals, alias,
 * logo, series and gas limit, all held as Strings. One constructor fills every field in
 * declaration order, and an empty one leaves them for the setters. getShowCoinName picks the label
 * to show, and toString prints every field for debugging.
 */
package com.my.data.bean;

import android.util.Log;

public class SystemCoinDBBean {

    private String id;
    private String coinName;
    private String mainCoinType;
    private String coinType;
    private String symbol;
    private String mainSymbol;
    /**
     * decimals and gasLimit are Strings, so callers must parse them before any arithmetic.
     */
    private String decimals;
    private String alias;
    private String logo;
    private String series;
    private String gasLimit;

    /**
     * Parameters follow field declaration order exactly, so each argument lands in the field of
     * the same name.
     */
    public SystemCoinDBBean(String id, String coinName, String mainCoinType, String coinType, String symbol, String mainSymbol, String decimals, String alias, String logo, String series, String gasLimit) {
        this.id = id;
        this.coinName = coinName;
        this.mainCoinType = mainCoinType;
        this.coinType = coinType;
        this.symbol = symbol;
        this.mainSymbol = mainSymbol;
        this.decimals = decimals;
        this.alias = alias;
        this.logo = logo;
        this.series = series;
        this.gasLimit = gasLimit;
    }
    /**
     * Leaves every field null, and values come from the setters afterwards.
     */
    public SystemCoinDBBean(){

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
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

    public String getDecimals() {
        return decimals;
    }

    public void setDecimals(String decimals) {
        this.decimals = decimals;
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

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    /** 获取可以显示的coinName */
    public String getShowCoinName() {
        // Each call writes four debug lines tagged getShowCoinName with mainCoinType, coinType and
        // coinName, so a list of N coins produces 4N log lines.
        Log.d("getShowCoinName", "mainCoinType: " + mainCoinType);
        Log.d("getShowCoinName", "coinType: " + coinType);
        Log.d("getShowCoinName", "coinName: " + coinName);
        Log.d("getShowCoinName", "-----------------------------");
        try {
            // Returns coinName when symbol equals "USDT" and symbol otherwise: symbol "USDT"
            // yields coinName, and symbol "ETH" yields "ETH". Comparing against the literal keeps
            // a null symbol from throwing; it falls to the else branch and returns null.
            if ("USDT".equals(symbol)) {
                return coinName;
            } else {
                return symbol;
            }
        } catch (Exception e) {
            return symbol;
        }
    }

    @Override
    public String toString() {
        // Wraps each field in single quotes, and null fields print as 'null'.
        return "SystemCoinDBBean{" +
                "id='" + id + '\'' +
                ", coinName='" + coinName + '\'' +
                ", mainCoinType='" + mainCoinType + '\'' +
                ", coinType='" + coinType + '\'' +
                ", symbol='" + symbol + '\'' +
                ", mainSymbol='" + mainSymbol + '\'' +
                ", decimals='" + decimals + '\'' +
                ", alias='" + alias + '\'' +
                ", logo='" + logo + '\'' +
                ", series='" + series + '\'' +
                ", gasLimit='" + gasLimit + '\'' +
                '}';
    }
}
