/*
 * Describes the signed-in user: identity, session token name and value, service URLs, profile
 * fields, a few flags and a nested PersonalUrlBean. Equality and hashing use userId alone, so two
 * instances with the same userId but different tokens or emails are equal and collide in hash sets
 * and maps. The full constructor fills every field except personal, which stays null until
 * setPersonal is called. The id field is a separate Long key that may be null and plays no part in
 * equals.
 */
package com.my.data.bean;

public class CurrentUserBean {


    private String teamUrl;
    private long userId;
    private String tokenValue;
    private String tokenName;
    private String wsUrl;
    private String deviceId;
    private String nickName;
    private String email;
    private String transPwd;
    private String profilePhoto;
    private boolean isBandGoogle;                //true 绑定了 false 没绑定
    private Long id;                            //入库id，跟userid 业务没什么关联 ,页面不需要传值


    //个人中心跳转使用
    private PersonalUrlBean personal;


    public PersonalUrlBean getPersonal() {
        return personal;
    }

    public void setPersonal(PersonalUrlBean personal) {
        this.personal = personal;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
     * CurrentUserBean, even with the same userId.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CurrentUserBean bean = (CurrentUserBean) o;
        return userId == bean.userId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32, giving the same result as Long.hashCode(userId).
        // For userId 4294967301 (2^32 + 5) the high half is 1, 5 ^ 1 gives 4, and the hash is 4.
        // This must stay in step with equals.
        return (int) (userId ^ (userId >>> 32));
    }

    private String displayEmail;                    //显示用的邮箱地址
    /**
     * Defaults to false, but the full constructor and setTradeFilter accept null, which overwrites
     * that default.
     */
    private Boolean tradeFilter = false;

    public CurrentUserBean() {
    }

    /**
     * Argument order does not follow field declaration order: id comes first and tokenName comes
     * before tokenValue, so positional callers must match this list exactly.
     */
    public CurrentUserBean(Long id, long userId, String nickName, String email, String tokenName, String tokenValue, String deviceId,
                           String teamUrl, String wsUrl, String transPwd, String profilePhoto,
                           boolean isBandGoogle, String displayEmail, Boolean tradeFilter) {
        this.id = id;
        this.userId = userId;
        this.nickName = nickName;
        this.email = email;
        this.tokenName = tokenName;
        this.tokenValue = tokenValue;
        this.deviceId = deviceId;
        this.teamUrl = teamUrl;
        this.wsUrl = wsUrl;
        this.transPwd = transPwd;
        this.profilePhoto = profilePhoto;
        this.isBandGoogle = isBandGoogle;
        this.displayEmail = displayEmail;
        this.tradeFilter = tradeFilter;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTeamUrl() {
        return teamUrl;
    }

    public void setTeamUrl(String teamUrl) {
        this.teamUrl = teamUrl;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public String getTransPwd() {
        return transPwd;
    }

    public void setTransPwd(String transPwd) {
        this.transPwd = transPwd;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    /**
     * Returns the primitive flag directly, and it is false until set.
     */
    public boolean getIsBandGoogle() {
        return isBandGoogle;
    }

    public void setIsBandGoogle(boolean bandGoogle) {
        isBandGoogle = bandGoogle;
    }

    public String getDisplayEmail() {
        return displayEmail;
    }

    public void setDisplayEmail(String displayEmail) {
        this.displayEmail = displayEmail;
    }

    public boolean getTradeFilter() {
        // Maps a null tradeFilter to false, so callers get a primitive without an unboxing
        // NullPointerException.
        return tradeFilter == null ? false : tradeFilter;
    }

    public void setTradeFilter(Boolean tradeFilter) {
        this.tradeFilter = tradeFilter;
    }
}
