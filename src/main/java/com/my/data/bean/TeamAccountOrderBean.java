/*
 * One order of the team account, Parcelable so it can be passed between screens in an Intent or
 * Bundle. The Parcel constructor reads the seven fields in the same order that writeToParcel
 * writes them. CREATOR calls that constructor when Android rebuilds the object.
 */
package com.my.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order of the team account (TEAM_ACCOUNT_ORDER_LIST).
 */
public class TeamAccountOrderBean implements Parcelable {

    private String orderId;
    private String description;
    private String createdTime;
    private String updatedTime;
    /**
     * The amount stays a string; parse it before arithmetic.
     */
    private String amount;
    /**
     * status and sources are ints with no named values here; both are 0 until set.
     */
    private int status;
    private int sources;

    public TeamAccountOrderBean() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSources() {
        return sources;
    }

    public void setSources(int sources) {
        this.sources = sources;
    }

    protected TeamAccountOrderBean(Parcel in) {
        // The order of reads must match writeToParcel exactly. A Parcel carries no field names, so
        // a mismatch silently puts values into the wrong fields.
        orderId = in.readString();
        description = in.readString();
        createdTime = in.readString();
        updatedTime = in.readString();
        amount = in.readString();
        // readInt cannot give null; the two ints are read after the five strings, as they were
        // written.
        status = in.readInt();
        sources = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset strings survive the
        // round trip.
        dest.writeString(orderId);
        dest.writeString(description);
        dest.writeString(createdTime);
        dest.writeString(updatedTime);
        dest.writeString(amount);
        dest.writeInt(status);
        dest.writeInt(sources);
    }

    @Override
    public int describeContents() {
        // 0 because nothing here holds a file descriptor.
        return 0;
    }

    public static final Creator<TeamAccountOrderBean> CREATOR = new Creator<TeamAccountOrderBean>() {
        @Override
        public TeamAccountOrderBean createFromParcel(Parcel in) {
            return new TeamAccountOrderBean(in);
        }

        @Override
        public TeamAccountOrderBean[] newArray(int size) {
            // Returns an array of nulls of the given size for Android to fill.
            return new TeamAccountOrderBean[size];
        }
    };
}
