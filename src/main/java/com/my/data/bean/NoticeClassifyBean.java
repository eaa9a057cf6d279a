/*
 * Pairs a dictionary label and value with an int total and one NoticeBean; all four are
 * independent fields with no checks.
 */
package com.my.data.bean;

/**
 * A notice category (dictionary entry) with its unread total and newest notice.
 */
public class NoticeClassifyBean {

    private String dictLabel;
    private String dictValue;
    /**
     * Defaults to 0 when never set; nothing keeps it in step with noticeBean.
     */
    private int total;
    /**
     * Null until set, so callers reading it should check before use.
     */
    private NoticeBean noticeBean;

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public NoticeBean getNoticeBean() {
        return noticeBean;
    }

    public void setNoticeBean(NoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }
}
