package com.my.data.bean;

import java.io.Serializable;

/**
 * A duration choice; slected is UI state.
 */
public class TeamAddressMonthBean implements Serializable {

    private String title;
    private int value;
    private boolean slected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean getSlected() {
        return slected;
    }

    public boolean isSlected() {
        return slected;
    }

    public void setSlected(boolean slected) {
        this.slected = slected;
    }
}
