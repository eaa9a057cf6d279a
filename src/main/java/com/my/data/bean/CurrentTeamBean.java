/*
 * Holds the current team's identity, plan data and the user's permission list as plain mutable
 * fields, with nested PrivPerms items and a list of Equity entries. The only logic is PrivPerms
 * equality, which keys on perms alone, so lookups such as contains or indexOf on the permission
 * list ignore the other fields. Unlike CoorperatePayBean, it is not Serializable.
 */
package com.my.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The team the user works in (CURRENT_TEAM_INFO), kept by UserUtils; with its plan and the user's permissions.
 */
public class CurrentTeamBean {

    /**
     * teamId and every int field read 0 until set; nothing here checks the range of remainDays,
     * fees, upgrade or isDowngrade.
     */
    private long teamId;
    private String teamName;
    private String teamUrl;
    private String wsUrl;
    private String profilePhoto;
    /**
     * createdBy is a String here but a long in MPCUserBean, so comparing the two needs a
     * conversion.
     */
    private String createdBy;
    private int isPersonal;
    private String roleId;
    private int remainDays;
    private String versionName;
    private int versionType;
    private String versionDes;
    private List<Equity> equity;
    private int fees;
    private int upgrade;
    private int isDowngrade;
    private List<PackagePrice> packagePrice;
    /**
     * privPerms is typed ArrayList rather than List, so the setter accepts only an ArrayList, and
     * callers get a mutable list with index access.
     */
    private ArrayList<PrivPerms> privPerms;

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

    public String getTeamUrl() {
        return teamUrl;
    }

    public void setTeamUrl(String teamUrl) {
        this.teamUrl = teamUrl;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public int getIsPersonal() {
        return isPersonal;
    }

    public void setIsPersonal(int isPersonal) {
        this.isPersonal = isPersonal;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public String getVersionDes() {
        return versionDes;
    }

    public void setVersionDes(String versionDes) {
        this.versionDes = versionDes;
    }

    public List<Equity> getEquity() {
        return equity;
    }

    public void setEquity(List<Equity> equity) {
        this.equity = equity;
    }

    public int getFees() {
        return fees;
    }

    public void setFees(int fees) {
        this.fees = fees;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public int getIsDowngrade() {
        return isDowngrade;
    }

    public void setIsDowngrade(int isDowngrade) {
        this.isDowngrade = isDowngrade;
    }

    public List<PackagePrice> getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(List<PackagePrice> packagePrice) {
        this.packagePrice = packagePrice;
    }

    public ArrayList<PrivPerms> getPrivPerms() {
        return privPerms;
    }

    public void setPrivPerms(ArrayList<PrivPerms> privPerms) {
        this.privPerms = privPerms;
    }

    /**
     * A permission; two are equal when their perms are.
     */
    public static class PrivPerms {

        /**
         * id, parentId and sort are ints reading 0 until set; isDefault is text, not a boolean.
         */
        private int id;
        private int parentId;
        private String perms;
        private String privName;
        private int sort;
        private String isDefault;
        /**
         * selected is not part of equals or hashCode, so toggling it never changes whether two
         * entries match or where a hash set files them.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getPerms() {
            return perms;
        }

        public void setPerms(String perms) {
            this.perms = perms;
        }

        public String getPrivName() {
            return privName;
        }

        public void setPrivName(String privName) {
            this.privName = privName;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public boolean equals(Object o) {
            // The same instance short-cuts to true. A null, or an object of another runtime class,
            // is never equal because getClass is compared, and this excludes subclasses too.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PrivPerms that = (PrivPerms) o;
            // Null perms match only null perms. With perms "a" on both sides the result is true
            // even if id, privName or selected differ; with null on one side only, it is false.
            return perms != null ? perms.equals(that.perms) : that.perms == null;
        }

        @Override
        public int hashCode() {
            // Hashes perms alone, giving 0 when perms is null, to match equals. Changing perms
            // through setPerms while the entry sits in a hash set or map changes its hash, and the
            // entry can no longer be found.
            return perms != null ? perms.hashCode() : 0;
        }
    }
}
