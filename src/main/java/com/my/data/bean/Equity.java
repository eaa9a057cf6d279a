/*
 * Plain holder for one plan right. equityValue is text while used is an int reading 0 until set,
 * so comparing the two needs the caller to parse equityValue first, e.g. "10" to 10 against used
 * 3.
 */
package com.my.data.bean;

/**
 * One right of the team's plan; used is how much of it is taken.
 */
public class Equity {

    private String equityCode;
    private String equityName;
    private String equityValue;
    private int used;

    public String getEquityCode() {
        return equityCode;
    }

    public void setEquityCode(String equityCode) {
        this.equityCode = equityCode;
    }

    public String getEquityName() {
        return equityName;
    }

    public void setEquityName(String equityName) {
        this.equityName = equityName;
    }

    public String getEquityValue() {
        return equityValue;
    }

    public void setEquityValue(String equityValue) {
        this.equityValue = equityValue;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }
}
