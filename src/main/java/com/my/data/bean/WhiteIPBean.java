/*
 * Groups IP entries under a group name, and each nested IP pairs a numeric id with the address
 * text. ips starts null and is returned without copying, so callers must check for null, and their
 * changes alter this bean.
 */
package com.my.data.bean;

import java.util.List;

/**
 * An IP whitelist group of a project's API.
 */
public class WhiteIPBean {

    private String groupName;
    private List<IP> ips;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<IP> getIps() {
        return ips;
    }

    public void setIps(List<IP> ips) {
        this.ips = ips;
    }

    /**
     * One whitelisted IP.
     */
    public static class IP {

        private long id;
        private String ip;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }
}
