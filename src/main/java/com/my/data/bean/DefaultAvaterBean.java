package com.my.data.bean;

/**
 * A default avatar to choose; selected is UI state.
 */
public class DefaultAvaterBean {

    private String avater;
    private boolean selected;

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
