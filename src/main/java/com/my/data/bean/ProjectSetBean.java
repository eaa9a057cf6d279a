/*
 * One project setting that links a project to a wallet by id, with an int type and subType and
 * display names for the wallet and category. All fields are independent and none is checked.
 */
package com.my.data.bean;

/**
 * A setting of a project.
 */
public class ProjectSetBean {

    /**
     * type and subType have no meanings defined here; both default to 0.
     */
    private int type;
    private int subType;
    private long walletId;
    private long projectId;
    /**
     * Held beside walletId with nothing linking them, so the name can go stale if only the id
     * changes.
     */
    private String walletName;
    private String categoryName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
