/*
 * One supported coin, with main and sub coin types, names, symbol, display name, logo, an enable
 * flag kept as a string and a check flag. Only check is a boolean. Since isEnable stays a string,
 * test it with "1".equals(isEnable) so that a null value does not throw.
 */
package com.my.data.bean;

/**
 * A coin the system supports (SYSTEM_COIN_LIST). isEnable "1" = enabled; check is UI state.
 */
public class SystemCoinBean {

    private String mainCoinType;
    private String coinType;
    private String coinName;
    private String symbol;
    /**
     * Separate from coinName; nothing here picks one over the other.
     */
    private String showCoinName;
    private String logo;
    /**
     * Null until set, so compare it with the constant on the left to avoid a null pointer.
     */
    private String isEnable;
    /**
     * Defaults to false and is not tied to isEnable.
     */
    private boolean check;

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

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
