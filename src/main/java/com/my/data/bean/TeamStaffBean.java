/*
 * One team member that also serves as a row in a multi-type list. getItemType returns showType, so
 * the adapter picks the row layout from it, and a showType 1 row shows totalCount. The bean also
 * holds ids for user, team and invitation, two names, two email strings, a photo, a list of Roles
 * beside a single roleName, a join status, an isCreater int and a check flag.
 */
package com.my.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A team member. showType 1 marks the adapter's "+N" count cell (totalCount); it is also the item type.
 */
public class TeamStaffBean implements MultiItemEntity {

    private long userId;
    private String tuserName;
    /**
     * tuserName and userName are separate strings; nothing here chooses between them.
     */
    private String userName;
    private String email;
    /**
     * Kept beside email with no link between them; setting one does not update the other.
     */
    private String displayEmail;
    private String profilePhoto;
    /**
     * Stored and returned by reference, and may be null; roleName is a separate string, not
     * derived from this list.
     */
    private List<Roles> roles;
    private String roleName;
    /**
     * A string, not an enum; null until set.
     */
    private String joinStatus;
    private int isCreater;
    /**
     * teamId and invitationId are 0 until set, and a 0 cannot be told apart from an unset id.
     */
    private long teamId;
    private long invitationId;
    /**
     * Defaults to 0, so a member built without setting it is item type 0.
     */
    private int showType;
    private int totalCount;
    /**
     * Defaults to false and is independent of the other fields.
     */
    private boolean check;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTuserName() {
        return tuserName;
    }

    public void setTuserName(String tuserName) {
        this.tuserName = tuserName;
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

    public List<Roles> getRoles() {
        return roles;
    }

    public void setRoles(List<Roles> roles) {
        this.roles = roles;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public int getIsCreater() {
        return isCreater;
    }

    public void setIsCreater(int isCreater) {
        this.isCreater = isCreater;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public long getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(long invitationId) {
        this.invitationId = invitationId;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Returns showType as is, so setShowType alone decides the row type.
     */
    @Override
    public int getItemType() {
        return showType;
    }
}
