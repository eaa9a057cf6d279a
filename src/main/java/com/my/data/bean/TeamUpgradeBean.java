/*
 * Carries one upgrade plan: its name, a current usage count, and two lists of price and equity
 * entries, with nothing beyond getters and setters.
 */
package com.my.data.bean;

import java.util.List;

/**
 * A plan the team can upgrade to (TEAM_ACCOUNT_PACKAGE_PAGE).
 */
public class TeamUpgradeBean {

    private String packageName;
    private int currentUsed;
    /**
     * Both list fields start null, and the getters return the stored list itself, so callers must
     * check for null and any change they make alters this bean.
     */
    private List<PackagePrice> packagePrices;
    private List<Equity> equity;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getCurrentUsed() {
        return currentUsed;
    }

    public void setCurrentUsed(int currentUsed) {
        this.currentUsed = currentUsed;
    }

    public List<PackagePrice> getPackagePrices() {
        return packagePrices;
    }

    public void setPackagePrices(List<PackagePrice> packagePrices) {
        this.packagePrices = packagePrices;
    }

    public List<Equity> getEquity() {
        return equity;
    }

    public void setEquity(List<Equity> equity) {
        this.equity = equity;
    }
}
