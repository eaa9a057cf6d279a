/*
 * Flat record of one signed-in device: a numeric id plus eleven strings for device, region, login
 * time, token status, browser, client, OS and IP. Each field has a plain getter and setter with no
 * parsing or validation, so times and versions stay exactly as the strings given.
 */
package com.my.data.bean;

/**
 * A device the user is signed in on (ONLINE_DEVICE_LIST).
 */
public class OnlineDeviceBean {

    /**
     * A long, so it reads as 0 until set rather than null.
     */
    private long id;
    private String deviceNumber;
    private String deviceIcon;
    private String region;
    /**
     * Kept as a string; any date parsing or formatting is left to the caller.
     */
    private String loginTime;
    /**
     * A string status rather than a boolean, so this class does not fix its set of values.
     */
    private String tokenStatus;
    private String browserName;
    private String browserVersion;
    private String clientVersion;
    private String operateSystem;
    private String osVersion;
    /**
     * Stored as given with no format check; null until set.
     */
    private String ip;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getTokenStatus() {
        return tokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.tokenStatus = tokenStatus;
    }

    public String getBrowserName() {
        return browserName;
    }

    public void setBrowserName(String browserName) {
        this.browserName = browserName;
    }

    public String getBrowserVersion() {
        return browserVersion;
    }

    public void setBrowserVersion(String browserVersion) {
        this.browserVersion = browserVersion;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getOperateSystem() {
        return operateSystem;
    }

    public void setOperateSystem(String operateSystem) {
        this.operateSystem = operateSystem;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
