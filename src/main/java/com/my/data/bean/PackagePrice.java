/*
 * One price step linked to a package by packageId and to a dilatationId, with number and unitPrice
 * kept as strings, plus a selected flag.
 */
package com.my.data.bean;

/**
 * A price step of the plan; selected is UI state.
 */
public class PackagePrice {

    private long id;
    private long packageId;
    private long dilatationId;
    /**
     * Both number and unitPrice are strings, so any arithmetic needs the caller to parse them and
     * handle bad or null text.
     */
    private String number;
    private String unitPrice;
    /**
     * Not part of the price data; defaults to false.
     */
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public long getDilatationId() {
        return dilatationId;
    }

    public void setDilatationId(long dilatationId) {
        this.dilatationId = dilatationId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * getSelected and isSelected read the same field, so changing one without the other would make
     * them disagree.
     */
    public boolean getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
