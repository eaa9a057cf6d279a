package com.my.data.bean;

import java.io.Serializable;

/**
 * A price step of the plan; selected is UI state.
 */
public class PackagePrice implements Serializable {

    private String number;
    private String unitPrice;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
