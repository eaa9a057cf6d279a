package com.my.data.bean;

/**
 * EventBus event: eventCode says what happened, eventMsg and expandInfo carry its data. Callers read
 * the fields directly.
 */
public class UdunEvent {

    public int eventCode;
    public String eventMsg;
    public String expandInfo;

    public UdunEvent(int eventCode, String eventMsg) {
        this.eventCode = eventCode;
        this.eventMsg = eventMsg;
    }

    public UdunEvent(int eventCode, String eventMsg, String expandInfo) {
        this.eventCode = eventCode;
        this.eventMsg = eventMsg;
        this.expandInfo = expandInfo;
    }
}
