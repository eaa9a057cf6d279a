/*
 * A team role that also serves as a row of a multi-type list. getItemType returns type, so the
 * list adapter picks a layout from the same field that marks the count cell, and that type 1 row
 * uses totalCount as its count.
 */
package com.my.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A team role (TEAM_ROLES). type 1 marks the adapter's "+N" count cell (totalCount); it is also the item type.
 */
public class Roles implements MultiItemEntity {

    private long id;
    private String roleName;
    private String description;
    private int totalCount;
    /**
     * Defaults to 0, so a role built without setting it is item type 0.
     */
    private int type;
    /**
     * Has no other use in this class; null until set.
     */
    private String text;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns type directly, so setType is the only way to change the row type.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
