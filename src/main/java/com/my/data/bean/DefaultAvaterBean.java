package com.my.data.bean;

import java.io.Serializable;

/**
 * A default avatar to choose; selected is UI state.
 */
public class DefaultAvaterBean implements Serializable {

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
