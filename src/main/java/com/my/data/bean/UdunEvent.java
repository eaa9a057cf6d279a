package com.my.data.bean;

/**
 * EventBus event: eventCode says what happened, eventMsg and expandInfo carry its data.
 */
public class UdunEvent {

    private int eventCode;
    private String eventMsg;
    private String expandInfo;

    public UdunEvent(int eventCode, String eventMsg) {
        this.eventCode = eventCode;
        this.eventMsg = eventMsg;
    }

    public UdunEvent(int eventCode, String eventMsg, String expandInfo) {
        this.eventCode = eventCode;
        this.eventMsg = eventMsg;
        this.expandInfo = expandInfo;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    public String getExpandInfo() {
        return expandInfo;
    }

    public void setExpandInfo(String expandInfo) {
        this.expandInfo = expandInfo;
    }
}
