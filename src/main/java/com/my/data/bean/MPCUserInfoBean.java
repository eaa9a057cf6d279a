/*
 * Carries one member's id, name, emails and photo, set in one step by the only constructor, plus
 * an expand flag that starts false. equals and hashCode use the five member fields together, so a
 * HashSet or HashMap keyed on these beans keeps one entry per distinct member.
 */
package com.my.data.bean;

/**
 * A member shown in the MPC key list; expand is UI state.
 */
public class MPCUserInfoBean {

    private long userId;
    private String userName;
    private String email;
    private String profilePhoto;
    private String displayEmail;
    private boolean expand;

    /**
     * There is no no-arg constructor, so every instance must be given all five member values;
     * nulls are accepted for the four strings.
     */
    public MPCUserInfoBean(long userId, String userName, String email, String profilePhoto, String displayEmail) {
        this.userId = userId;
        this.userName = userName;
        this.email = email;
        this.profilePhoto = profilePhoto;
        this.displayEmail = displayEmail;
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

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getDisplayEmail() {
        return displayEmail;
    }

    public void setDisplayEmail(String displayEmail) {
        this.displayEmail = displayEmail;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /** Records of one member group under one bean: equal when the five user fields are (expand is not one). */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so null yields false; instances of subclasses can still
        // compare equal.
        if (!(o instanceof MPCUserInfoBean)) {
            return false;
        }
        MPCUserInfoBean b = (MPCUserInfoBean) o;
        return userId == b.userId && java.util.Objects.equals(userName, b.userName) && java.util.Objects.equals(email, b.email)
                && java.util.Objects.equals(profilePhoto, b.profilePhoto) && java.util.Objects.equals(displayEmail, b.displayEmail);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, so equal beans hash alike. Calling a setter for
        // one of them while the bean is in a hash set changes its hash, and the bean can no longer
        // be found.
        return java.util.Objects.hash(userId, userName, email, profilePhoto, displayEmail);
    }
}
