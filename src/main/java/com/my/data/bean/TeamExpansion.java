/*
 * Describes one team equity entry: its code, name and ids, flags for whether it can be expanded,
 * renewed, downgraded or upgraded, its validity days and end time, usage figures with preformatted
 * usage text, and a PackagePrice. It only stores values. The flags stay raw ints, and nothing
 * derives process, usageRate or the info strings from used, so each must be set from its source.
 */
package com.my.data.bean;

public class TeamExpansion {

    private String equityCode;          //equity id
    private String equityName;          //equity字符串
    /**
     * isDilata counts as allowed only at 1, while the other three flags treat any non-zero value
     * as allowed. Tests therefore differ: isDilata == 1 versus isRenew != 0. All four read 0,
     * meaning not allowed, until set.
     */
    private int isDilata;               //是否能扩展授权1可以，0不可以
    private int isRenew;                //是否可以续费：0不可以，其他可以
    private int isDowngrade;            //是否降级：0不可以，其他可以
    private int isUpgrade;              //是否升级：0不可以，其他可以
    /**
     * equityId is a primitive long, so a missing id reads as 0 rather than null.
     */
    private long equityId;              //表id
    private String parentEquityCode;
    private int equityEffectiveDay;
    /**
     * The end time is a String, so no date parsing or comparison happens here.
     */
    private String equityEffectiveEndTime; //到期时间
    private int dilatationValue;        //变成详情给的值
    /**
     * available defaults to 0, which under the noted codes reads as expired until set.
     */
    private int available;              //已过期 0已过期，1可用
    private int used;                   //已使用
    /**
     * process and usageRate are separate fields with no link between them, so setting one leaves
     * the other unchanged; keep them consistent at the source.
     */
    private int process;                //已使用进度%
    private float usageRate;
    /**
     * userRateInfo and userRatePercentageInfo are display strings stored as given, not built from
     * used or process.
     */
    private String userRateInfo;        //已使用xxG/xxG
    private String userRatePercentageInfo;        //已使用%
    /**
     * May be null when no price was set, and the getter returns the same PackagePrice reference
     * that was stored.
     */
    private PackagePrice timelinessEquityPrice;             //价格

    public String getEquityName() {
        return equityName;
    }

    public void setEquityName(String equityName) {
        this.equityName = equityName;
    }

    public int getIsDilata() {
        return isDilata;
    }

    public void setIsDilata(int isDilata) {
        this.isDilata = isDilata;
    }

    public int getIsRenew() {
        return isRenew;
    }

    public void setIsRenew(int isRenew) {
        this.isRenew = isRenew;
    }

    public int getIsDowngrade() {
        return isDowngrade;
    }

    public void setIsDowngrade(int isDowngrade) {
        this.isDowngrade = isDowngrade;
    }

    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public String getEquityCode() {
        return equityCode;
    }

    public void setEquityCode(String equityCode) {
        this.equityCode = equityCode;
    }

    public String getEquityEffectiveEndTime() {
        return equityEffectiveEndTime;
    }

    public void setEquityEffectiveEndTime(String equityEffectiveEndTime) {
        this.equityEffectiveEndTime = equityEffectiveEndTime;
    }

    public long getEquityId() {
        return equityId;
    }

    public void setEquityId(long equityId) {
        this.equityId = equityId;
    }

    public String getParentEquityCode() {
        return parentEquityCode;
    }

    public void setParentEquityCode(String parentEquityCode) {
        this.parentEquityCode = parentEquityCode;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public float getUsageRate() {
        return usageRate;
    }

    public void setUsageRate(float usageRate) {
        this.usageRate = usageRate;
    }

    public PackagePrice getTimelinessEquityPrice() {
        return timelinessEquityPrice;
    }

    public void setTimelinessEquityPrice(PackagePrice timelinessEquityPrice) {
        this.timelinessEquityPrice = timelinessEquityPrice;
    }

    public String getUserRatePercentageInfo() {
        return userRatePercentageInfo;
    }

    public void setUserRatePercentageInfo(String userRatePercentageInfo) {
        this.userRatePercentageInfo = userRatePercentageInfo;
    }

    public int getDilatationValue() {
        return dilatationValue;
    }

    public void setDilatationValue(int dilatationValue) {
        this.dilatationValue = dilatationValue;
    }

    public int getEquityEffectiveDay() {
        return equityEffectiveDay;
    }

    public void setEquityEffectiveDay(int equityEffectiveDay) {
        this.equityEffectiveDay = equityEffectiveDay;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getUserRateInfo() {
        return userRateInfo;
    }

    public void setUserRateInfo(String userRateInfo) {
        this.userRateInfo = userRateInfo;
    }
}
