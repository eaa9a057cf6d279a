/*
 * Plain mutable holder for one member's id, name, shown email and photo reference, with no logic
 * beyond getters and setters. Until set, userId reads 0 and the three strings read null, so
 * callers must handle both.
 */
package com.my.data.bean;

/**
 * A member who can start applications.
 */
public class CoorperateApplyerBean {

    private long userId;
    private String userName;
    private String displayEmail;
    private String profilePhoto;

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
}
