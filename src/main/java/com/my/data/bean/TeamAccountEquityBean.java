/*
 * One purchasable amount of a right: its own id, the id of the equity it belongs to, a
 * description, a unit price as a string and a selected flag.
 */
package com.my.data.bean;

/**
 * A purchasable amount of a plan right; selected is UI state.
 */
public class TeamAccountEquityBean {

    private long id;
    /**
     * Separate from id; both are 0 until set.
     */
    private long equityId;
    private String description;
    /**
     * A string; parse it before computing totals.
     */
    private String unitPrice;
    /**
     * Not item data; defaults to false. Unlike PackagePrice, it is read only through isSelected.
     */
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEquityId() {
        return equityId;
    }

    public void setEquityId(long equityId) {
        this.equityId = equityId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
