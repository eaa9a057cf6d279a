/*
 * Mutable holder of one notice: the raw content string, a NoticeContent object in notice, two time
 * strings and an int flag. Nothing in this class turns content into notice. The two fields are set
 * independently, so they can disagree, or either can be null.
 */
package com.my.data.bean;

/**
 * A notice (NOTICE_PAGE); content is JSON of NoticeContent.
 */
public class NoticeBean {

    private String content;
    /**
     * Separate from content; setting one does not update the other.
     */
    private NoticeContent notice;
    private String createdTime;
    private String showTime;
    /**
     * A plain int with no named values here; it reads as 0 until set.
     */
    private int flag;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public NoticeContent getNotice() {
        return notice;
    }

    public void setNotice(NoticeContent notice) {
        this.notice = notice;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Title and text of a notice.
     */
    public static class NoticeContent {

        /**
         * Both fields are null until set.
         */
        private String title;
        private String body;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
