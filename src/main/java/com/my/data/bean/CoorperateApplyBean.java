/*
 * Holds one application: its ids, type and status, its wallet, creator and times, plus a nested
 * BizParam describing the transfer it asks for. The outer bean and BizParam are both Serializable,
 * so the whole tree is written out together.
 */
package com.my.data.bean;

import java.io.Serializable;

/**
 * A payment application in the approval workflow; Serializable, as an Intent carries it.
 */
public class CoorperateApplyBean implements Serializable {

    /**
     * bizId and walletId are longs and read 0 when never set.
     */
    private long bizId;
    /**
     * type and status are ints with no values defined in this class; both are 0 when never set.
     */
    private int type;
    private int status;
    private long walletId;
    /**
     * walletType is text, unlike the numeric walletId.
     */
    private String walletType;
    /**
     * Only a name is held; the class has no category id field.
     */
    private String categoryName;
    /**
     * Names, times and the photo reference are plain text; nothing here parses dates or loads
     * images.
     */
    private String createdByName;
    private String createdTime;
    private String updatedTime;
    private String profilePhoto;
    /**
     * The outer bean and BizParam each have their own processInstanceId field, and nothing here
     * keeps the two equal.
     */
    private String processInstanceId;
    private String alias;
    /**
     * The outer remark; BizParam has a separate remark field of its own.
     */
    private String bizRemark;
    /**
     * Because the field name starts with "is", the accessors are getIsEnableReject and
     * setIsEnableReject, and bean-property tools see a property named isEnableReject. It is false
     * when never set.
     */
    private boolean isEnableReject;
    /**
     * Null until set. BizParam is Serializable; without that, serializing this bean would throw
     * NotSerializableException.
     */
    private BizParam bizParam;

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBizRemark() {
        return bizRemark;
    }

    public void setBizRemark(String bizRemark) {
        this.bizRemark = bizRemark;
    }

    public boolean getIsEnableReject() {
        return isEnableReject;
    }

    public void setIsEnableReject(boolean isEnableReject) {
        this.isEnableReject = isEnableReject;
    }

    public BizParam getBizParam() {
        return bizParam;
    }

    public void setBizParam(BizParam bizParam) {
        this.bizParam = bizParam;
    }

    /**
     * What the application asks for.
     */
    public static class BizParam implements Serializable {

        /**
         * id and walletId are longs that read 0 when never set; this walletId is separate from the
         * outer bean's walletId.
         */
        private long id;
        private long walletId;
        /**
         * walletName exists only in BizParam; the outer bean has alias instead.
         */
        private String walletName;
        private String mainCoinType;
        private String coinType;
        /**
         * The transfer's source and destination addresses, as text.
         */
        private String fromAddress;
        private String toAddress;
        /**
         * tradeAmount is a String, so it keeps its exact text and the class does no arithmetic on
         * it.
         */
        private String tradeAmount;
        /**
         * count is also a String, not a number type.
         */
        private String count;
        /**
         * Named like isEnableReject, so the accessors are getIsFlowBatch and setIsFlowBatch; it is
         * false when never set.
         */
        private boolean isFlowBatch;
        private String remark;
        /**
         * createdBy is text here, while the outer bean holds createdByName separately.
         */
        private String createdBy;
        /**
         * thirdBusinessId is a String, unlike the long ids above.
         */
        private String thirdBusinessId;
        private String processInstanceId;
        /**
         * A hash kept as text.
         */
        private String revenueTxHash;
        /**
         * deviceNumber, ip, operateSystem and brivovikVersion are free text; the class does not
         * check their format.
         */
        private String deviceNumber;
        private String ip;
        private String operateSystem;
        private String brivovikVersion;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getWalletId() {
            return walletId;
        }

        public void setWalletId(long walletId) {
            this.walletId = walletId;
        }

        public String getWalletName() {
            return walletName;
        }

        public void setWalletName(String walletName) {
            this.walletName = walletName;
        }

        public String getMainCoinType() {
            return mainCoinType;
        }

        public void setMainCoinType(String mainCoinType) {
            this.mainCoinType = mainCoinType;
        }

        public String getCoinType() {
            return coinType;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(String tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public boolean getIsFlowBatch() {
            return isFlowBatch;
        }

        public void setIsFlowBatch(boolean isFlowBatch) {
            this.isFlowBatch = isFlowBatch;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getThirdBusinessId() {
            return thirdBusinessId;
        }

        public void setThirdBusinessId(String thirdBusinessId) {
            this.thirdBusinessId = thirdBusinessId;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public String getRevenueTxHash() {
            return revenueTxHash;
        }

        public void setRevenueTxHash(String revenueTxHash) {
            this.revenueTxHash = revenueTxHash;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getOperateSystem() {
            return operateSystem;
        }

        public void setOperateSystem(String operateSystem) {
            this.operateSystem = operateSystem;
        }

        public String getBrivovikVersion() {
            return brivovikVersion;
        }

        public void setBrivovikVersion(String brivovikVersion) {
            this.brivovikVersion = brivovikVersion;
        }
    }
}
