/*
 * Plain holder of six Strings describing who started a transfer and the device and network address
 * used. All are null until set and nothing checks their format, so ip and type are stored exactly
 * as received.
 */
package com.my.data.bean;

/**
 * Who started a transfer, from where.
 */
public class InitiatorDetail {

    private String type;
    private String name;
    private String email;
    private String ip;
    /**
     * These device fields differ from MPCUserBean, which uses deviceNumber and deviceIcon instead.
     */
    private String deviceId;
    private String deviceType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
