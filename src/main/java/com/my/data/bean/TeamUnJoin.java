/*
 * Holds one team entry as plain private fields, each with a getter and setter and no logic of its
 * own. Unset fields stay at Java defaults: 0 for the id and int flags, null for the strings.
 * Implementing Serializable lets an instance be written by Java serialization, which works because
 * every field is a primitive or a String.
 */
package com.my.data.bean;

import java.io.Serializable;

/**
 * A team the user belongs to or is invited to (TEAM_LIST, TEAM_INVITE_LIST).
 */
public class TeamUnJoin implements Serializable {

    private long teamId;
    private String teamName;
    private String profilePhoto;
    /**
     * isPersonal and userJoinStatus are plain ints; this class gives their values no meaning and
     * checks no range.
     */
    private int isPersonal;
    private int userJoinStatus;
    private String roleId;
    private String hostPrefix;

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getIsPersonal() {
        return isPersonal;
    }

    public void setIsPersonal(int isPersonal) {
        this.isPersonal = isPersonal;
    }

    public int getUserJoinStatus() {
        return userJoinStatus;
    }

    public void setUserJoinStatus(int userJoinStatus) {
        this.userJoinStatus = userJoinStatus;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getHostPrefix() {
        return hostPrefix;
    }

    public void setHostPrefix(String hostPrefix) {
        this.hostPrefix = hostPrefix;
    }
}
