/*
 * Holds one collection record as public fields with no accessors or logic; amount, fee and
 * timestamps are Strings, the ids are boxed Longs that stay null until assigned, and collectNumber
 * defaults to 0.
 */
package com.my.data.bean;

public class WalletCollectionBean {

    public Long id;
    public String initiatorName;
    public String initiatorEmail;
    public String initiatorIp;
    public String initiatorDeviceId;
    public String initiatorDeviceType;
    public String coinType;
    public String mainCoinType;
    public String amount;
    public String fee;
    public String toAddress;
    public Long walletId;
    public String collectId;
    public int collectNumber;
    public String collectStatus;
    public String createdTime;
    public String createdBy;
    public String updatedTime;
    public String updatedBy;
    public Long projectId;
    public Long teamId;

}
