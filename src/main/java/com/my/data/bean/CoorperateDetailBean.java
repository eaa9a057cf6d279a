/*
 * Holds one history step as plain mutable fields, with a nested list of the decisions recorded in
 * that step; no method does more than read or write a field. Callers walk a list of these steps
 * and, for each step, its commentList, which stays null until set.
 */
package com.my.data.bean;

import java.util.List;

/**
 * A step in the history of an approval (historyProcNodeList).
 */
public class CoorperateDetailBean {

    private String activityType;
    private String assigneeName;
    private String profilePhoto;
    /**
     * createTime stays text; nothing here parses or orders it.
     */
    private String createTime;
    private List<Comment> commentList;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    /**
     * A decision taken in the step: type 1 pass, 3 reject, 7 cancelled.
     */
    public static class Comment {

        /**
         * type is a String, so the codes in the class comment must be compared as text, e.g.
         * "3".equals(getType()), not as numbers.
         */
        private String type;
        private String comment;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
