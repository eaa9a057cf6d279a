/*
 * Carries one approval task with four nested parts: the application category, the starter, the
 * requested transfer details and the user's decision. Every nested class is static and
 * Serializable too, so the whole object graph can be written as one; a field of a non-serializable
 * type added anywhere in it would make that fail. No method computes anything; each getter returns
 * the stored reference, so nested objects are shared rather than copied, and they are null until
 * set.
 */
package com.my.data.bean;

import java.io.Serializable;

/**
 * An approval task of the user; Serializable, as an Intent carries it.
 */
public class CoorperatePayBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field changes it, and data serialized with one shape will not read back into the
     * other.
     */
    private String taskId;
    private String procInsId;
    private String createTime;
    /**
     * signStatus and coorperateType are ints that read 0 until set; nothing here checks their
     * range.
     */
    private int signStatus;
    private int coorperateType;
    private CategoryDTO categoryDTO;
    private StartUserDTO startUserDTO;
    /**
     * ProcVars shares toAddress, alias, amount, mainCoinType and coinType with ItemPayApplyBean
     * under the same names and types, so values can be copied field for field between them.
     */
    private ProcVars procVars;
    /**
     * This Comment is a different type from CoorperateDetailBean.Comment, holds only type, and is
     * null until set.
     */
    private Comment comment;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProcInsId() {
        return procInsId;
    }

    public void setProcInsId(String procInsId) {
        this.procInsId = procInsId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public int getCoorperateType() {
        return coorperateType;
    }

    public void setCoorperateType(int coorperateType) {
        this.coorperateType = coorperateType;
    }

    public CategoryDTO getCategoryDTO() {
        return categoryDTO;
    }

    public void setCategoryDTO(CategoryDTO categoryDTO) {
        this.categoryDTO = categoryDTO;
    }

    public StartUserDTO getStartUserDTO() {
        return startUserDTO;
    }

    public void setStartUserDTO(StartUserDTO startUserDTO) {
        this.startUserDTO = startUserDTO;
    }

    public ProcVars getProcVars() {
        return procVars;
    }

    public void setProcVars(ProcVars procVars) {
        this.procVars = procVars;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    /**
     * The application type.
     */
    public static class CategoryDTO implements Serializable {

        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

    /**
     * Who started the application.
     */
    public static class StartUserDTO implements Serializable {

        private String startUserName;
        private String profilePhoto;

        public String getStartUserName() {
            return startUserName;
        }

        public void setStartUserName(String startUserName) {
            this.startUserName = startUserName;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }
    }

    /**
     * What the application asks for.
     */
    public static class ProcVars implements Serializable {

        /**
         * walletId reads 0 until set; amount and count are kept as text, so any arithmetic needs
         * the caller to parse them first, e.g. amount "0.5".
         */
        private long walletId;
        private String walletType;
        private String mainCoinType;
        private String coinType;
        private String amount;
        private String toAddress;
        private String alias;
        private String remark;
        private String count;
        /**
         * The boolean field is named isFlowBatch, so its accessors are getIsFlowBatch and
         * setIsFlowBatch rather than an isFlowBatch getter; it reads false until set.
         */
        private boolean isFlowBatch;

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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
    }

    /**
     * The user's decision on the task.
     */
    public static class Comment implements Serializable {

        /**
         * Kept as a String, like the type of the history comments, so codes are compared as text.
         */
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
