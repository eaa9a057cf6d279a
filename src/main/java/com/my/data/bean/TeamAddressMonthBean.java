/*
 * A labelled duration, with a title, an int value and a slected flag; the three fields are
 * independent and none is checked.
 */
package com.my.data.bean;

/**
 * A duration choice; slected is UI state.
 */
public class TeamAddressMonthBean {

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

    /**
     * getSlected and isSlected read the same field, so they must change together.
     */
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
