package com.my.data.bean;

/**
 * Where the user's personal space is served.
 */
public class PersonalUrlBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
