/*
 * Describes one project: its id, name, creator, email, creation time, three int switches and a
 * list of ProjectSetBean settings. The list is stored and returned by reference, so edits to the
 * returned list change this bean.
 */
package com.my.data.bean;

import java.util.List;

/**
 * A project of the team (/project/tproject/info).
 */
public class ProjectBean {

    /**
     * A long, 0 until set.
     */
    private long projectId;
    private String projectName;
    private String createdBy;
    private String email;
    private String createdTime;
    /**
     * The three is* fields are ints, not booleans; this class gives their values no meaning, and
     * each is 0 until set.
     */
    private int isForbidden;
    private int isOpenWithDraw;
    private int isOpenOrder;
    /**
     * May be null as well as empty; check both before iterating.
     */
    private List<ProjectSetBean> sets;

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getIsForbidden() {
        return isForbidden;
    }

    public void setIsForbidden(int isForbidden) {
        this.isForbidden = isForbidden;
    }

    public int getIsOpenWithDraw() {
        return isOpenWithDraw;
    }

    public void setIsOpenWithDraw(int isOpenWithDraw) {
        this.isOpenWithDraw = isOpenWithDraw;
    }

    public int getIsOpenOrder() {
        return isOpenOrder;
    }

    public void setIsOpenOrder(int isOpenOrder) {
        this.isOpenOrder = isOpenOrder;
    }

    public List<ProjectSetBean> getSets() {
        return sets;
    }

    public void setSets(List<ProjectSetBean> sets) {
        this.sets = sets;
    }
}
