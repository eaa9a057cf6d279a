/*
 * Describes a package card: its name, a monthly price string, an isCurrent status code and a list
 * of EquityItem entries, each with a name, value, unit type and code. Both classes are
 * Serializable and do no checks, so equityList may be null or empty as set.
 */
package com.my.data.bean;

import java.io.Serializable;
import java.util.List;

public class EquityCard implements Serializable {

    private String packageName;
    private int isCurrent;                              //1  有使用权限 【我当前使用的】  2 有使用权  【一对多的关系时需要】 3 没有使用权 【需要购买的】
    private List<EquityItem> equityList;
    private String packageMonthPrice;


    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(int isCurrent) {
        this.isCurrent = isCurrent;
    }

    public List<EquityItem> getEquityList() {
        return equityList;
    }

    public void setEquityList(List<EquityItem> equityList) {
        this.equityList = equityList;
    }

    public String getPackageMonthPrice() {
        return packageMonthPrice;
    }

    public void setPackageMonthPrice(String packageMonthPrice) {
        this.packageMonthPrice = packageMonthPrice;
    }


    /**
     * A non-static inner class, so each EquityItem is tied to an enclosing EquityCard instance and
     * is created as card.new EquityItem(). Serializing an item also serializes that enclosing
     * card.
     */
    public class EquityItem implements Serializable {

        private String equityName;
        /**
         * equityValue and unitType are separate strings, and combining them for display is left to
         * callers.
         */
        private String equityValue;
        private String unitType;
        private String equityCode;

        public String getEquityValue() {
            return equityValue;
        }

        public void setEquityValue(String equityValue) {
            this.equityValue = equityValue;
        }

        public String getUnitType(){
            return unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        public String getEquityName() {
            return equityName;
        }

        public void setEquityName(String equityName) {
            this.equityName = equityName;
        }

        public String getEquityCode() {
            return equityCode;
        }

        public void setEquityCode(String equityCode) {
            this.equityCode = equityCode;
        }
    }
}
