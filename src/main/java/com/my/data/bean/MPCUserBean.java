/*
 * Holds one device record of a member: the member's identity, the device, browser, client and OS,
 * the network address, the coin types, and a nested SetInfo for how long the key share is
 * authorised. Fields are plain and mutable, with no checks. userId, userName, email, profilePhoto
 * and displayEmail are the five arguments of MPCUserInfoBean's constructor, so several device
 * records of one member can be folded into one MPCUserInfoBean, whose equals matches them.
 */
package com.my.data.bean;

/**
 * A device of a member holding an MPC key share (MPC_USER_LIST).
 */
public class MPCUserBean {

    /**
     * id and userId are separate longs, both 0 until set; grouping by member has to use userId,
     * not id.
     */
    private long id;
    private long userId;
    private String userName;
    private String email;
    /**
     * Both email and displayEmail are kept, and MPCUserInfoBean compares both, so records that
     * differ in either are not merged.
     */
    private String displayEmail;
    private String profilePhoto;
    private long createdBy;
    private String deviceNumber;
    private String deviceIcon;
    private String browserName;
    private String browserVersion;
    private String clientVersion;
    private String operateSystem;
    private String osVersion;
    private String ip;
    private String mainCoinType;
    private String coinType;
    /**
     * set is null until setSet is called, so readers have to check it before reading the
     * authorisation type.
     */
    private SetInfo set;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDisplayEmail() {
        return displayEmail;
    }

    public void setDisplayEmail(String displayEmail) {
        this.displayEmail = displayEmail;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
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

    public String getMainCoinType() {
        return mainCoinType;
    }

    public void setMainCoinType(String mainCoinType) {
        this.mainCoinType = mainCoinType;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public SetInfo getSet() {
        return set;
    }

    public void setSet(SetInfo set) {
        this.set = set;
    }

    /**
     * How long the device's key share is authorised: type 0 until effectiveEndTime.
     */
    public static class SetInfo {

        /**
         * type reads 0 until set, which is the time-limited case described above, so a SetInfo
         * built without setType reads as limited to effectiveEndTime.
         */
        private int type;
        /**
         * The end time stays as text; nothing here parses it or checks it against the current
         * time.
         */
        private String effectiveEndTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEffectiveEndTime() {
            return effectiveEndTime;
        }

        public void setEffectiveEndTime(String effectiveEndTime) {
            this.effectiveEndTime = effectiveEndTime;
        }
    }
}
