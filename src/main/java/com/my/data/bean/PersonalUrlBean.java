package com.my.data.bean;

import java.io.Serializable;

/**
 * Where the user's personal space is served.
 */
public class PersonalUrlBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
