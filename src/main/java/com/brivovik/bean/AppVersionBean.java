package com.brivovik.bean;

/**
 * An available app version as the version check reports it, with the installed version code to
 * compare against. isForce 1 means the update cannot be skipped.
 */
public class AppVersionBean {

    private String versionName;

    private long versionCode;

    private long localVersionCode;

    private String url;

    private String desc;

    private int isForce;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public long getLocalVersionCode() {
        return localVersionCode;
    }

    public void setLocalVersionCode(long localVersionCode) {
        this.localVersionCode = localVersionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }
}
