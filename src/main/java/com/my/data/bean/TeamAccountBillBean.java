/*
 * One bill of the team account, made Parcelable so it can travel in a Bundle or Intent.
 * writeToParcel and the Parcel constructor must handle the eleven fields in the same order,
 * because a Parcel is read back by position. CREATOR gives Android the entry point that calls that
 * constructor. The detail string holds JSON for TeamAccountBillItemBean, but nothing in this class
 * parses it.
 */
package com.my.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bill of the team account; detail is JSON of TeamAccountBillItemBean.
 */
public class TeamAccountBillBean implements Parcelable {

    /**
     * A boxed Long so it can be null; that is why it goes through writeValue and readValue rather
     * than writeLong.
     */
    private Long id;
    private String orderId;
    private String txId;
    private String description;
    private String createdTime;
    private String amount;
    /**
     * count is a string, like amount; parse both before arithmetic.
     */
    private String count;
    private int businessType;
    private int expendType;
    private String projectName;
    private String detail;

    /**
     * Empty constructor for normal creation; the Parcel constructor below is used by CREATOR.
     */
    public TeamAccountBillBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getExpendType() {
        return expendType;
    }

    public void setExpendType(int expendType) {
        this.expendType = expendType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    protected TeamAccountBillBean(Parcel in) {
        // readValue returns null when null was written, so an unset id survives the round trip.
        id = (Long) in.readValue(Long.class.getClassLoader());
        // Reads must follow the exact order of the writes in writeToParcel; inserting a field in
        // only one place shifts every later value into the wrong field.
        orderId = in.readString();
        txId = in.readString();
        description = in.readString();
        createdTime = in.readString();
        amount = in.readString();
        count = in.readString();
        // The two ints come after id and six strings, at the same position they were written.
        businessType = in.readInt();
        expendType = in.readInt();
        projectName = in.readString();
        detail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, so a null id is written and read back as null.
        dest.writeValue(id);
        dest.writeString(orderId);
        dest.writeString(txId);
        dest.writeString(description);
        dest.writeString(createdTime);
        dest.writeString(amount);
        dest.writeString(count);
        dest.writeInt(businessType);
        dest.writeInt(expendType);
        dest.writeString(projectName);
        // detail is written last; a new field must be added at the same place in both methods.
        dest.writeString(detail);
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<TeamAccountBillBean> CREATOR = new Creator<TeamAccountBillBean>() {
        @Override
        public TeamAccountBillBean createFromParcel(Parcel in) {
            return new TeamAccountBillBean(in);
        }

        @Override
        public TeamAccountBillBean[] newArray(int size) {
            // Allocates an array of the given size with all entries null.
            return new TeamAccountBillBean[size];
        }
    };
}
