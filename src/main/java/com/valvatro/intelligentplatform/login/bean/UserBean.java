/*
 * Holds one logged-in user's session data: the request and single sign-on tokens, the display and
 * login names, the client IP and the location, plus a set of int feature flags. Most of those
 * flags are documented as 0 for hidden and 1 for shown. Being Serializable, the object can be
 * written out as a unit through Java serialization. The role is kept twice: roleType as it was
 * set, and userRoleEnum, which getUserRoleEnum recomputes from roleType whenever roleType is
 * non-null. LoginPresenter receives an instance in the login response and hands it to
 * ConfigComponent.loginSucc.
 */
package com.valvatro.intelligentplatform.login.bean;

import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String token;
    //sso获取的token
    private String ssoToken;
    private String displayName;
    private String clientIP;//ip地址
    private String loginName;
    private String locationName;
    /**
     * This field is public but is also wrapped by getAppHeadUrl and setAppHeadUrl, so callers may
     * use the field directly or go through the accessors with the same effect.
     */
    public String appHeadUrl;
    /**
     * These four public fields (shopPicked, shopFaulty, intelligentTypesetting, stoerCode) have no
     * accessors and are read and written directly; the int ones stay 0 until assigned.
     */
    public int shopPicked; //进店户外广告拍照
    public int shopFaulty;//设备故障
    public int intelligentTypesetting;//智陈
    public String stoerCode;
    /**
     * Like the other int flags, these start at 0, which the flag comments in this class treat as
     * hidden, until a setter assigns them.
     */
    private int seniorManagerAssistant;
    private int regionalManagerAssistant;
    private int channelWarReport;
    private int channelGuide;
    /**
     * 库存调拨
     * 0：不显示 1:显示
     */
    private int showInventAdjustFunction;
    /**
     * 卖的好助手
     * 0：不显示 1:显示
     */
    private int showSellWellFunction;
    /**
     * 门店盘点
     * 0：不显示 1:显示
     */
    private int showStoreCheckEventFunction;
    /**
     * 舆情消息
     * 0：不显示 1:显示
     */
    private int showSentimentFunction;

    /**
     * 门店数据采集
     */
    private int storeDataCollection;
    /**
     * 数据采集
     * 0：不显示 1:显示
     */
    private int showShelfFunction;

    /**
     * 配货
     * 0：不显示 1:显示
     */
    private int showGoodsQueryFunction;

    /**
     * 小助手
     * 0：不显示 1:显示
     */
    private int showAssistantFunction;
    /**
     * 客诉反馈
     * 0：不显示 1:显示
     */
    private int showScFeedbackFunction;

    /**
     * 考勤模块
     * 0：不显示 1:显示
     */
    private int showAttendanceFunction;
    /**
     * This takes precedence over userRoleEnum: when it is non-null, getUserRoleEnum replaces
     * userRoleEnum with UserRoleEnum.getBySequence(roleType.getSequence()).
     */
    private UserRoleType roleType;//取 userRoleEnum

    /**
     * The value set here is returned unchanged only while roleType is null; otherwise the getter
     * overwrites it.
     */
    private UserRoleEnum userRoleEnum;

    private int showCommissionHome;//提成
    private int minisoGoodsQueryFunction; //新零售门店拥有全局商品查询能力
    private int toptoyGoodsQueryFunction;//是否飞天语店铺

    /**
     * 账户资质查询功能
     */
    private int qualificationAccountQuery;//资质账户查询

    /**
     * The accessors below store and return fields as given, with no range, null or 0/1 check, so a
     * flag of 2 or -1 is kept unchanged.
     */
    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getStoreDataCollection() {
        return storeDataCollection;
    }

    public void setStoreDataCollection(int storeDataCollection) {
        this.storeDataCollection = storeDataCollection;
    }

    public int getChannelGuide() {
        return channelGuide;
    }

    public void setChannelGuide(int channelGuide) {
        this.channelGuide = channelGuide;
    }

    public int getChannelWarReport() {
        return channelWarReport;
    }

    public void setChannelWarReport(int channelWarReport) {
        this.channelWarReport = channelWarReport;
    }

    public int getShowInventAdjustFunction() {
        return showInventAdjustFunction;
    }

    public void setShowInventAdjustFunction(int showInventAdjustFunction) {
        this.showInventAdjustFunction = showInventAdjustFunction;
    }

    public int getShowSellWellFunction() {
        return showSellWellFunction;
    }

    public void setShowSellWellFunction(int showSellWellFunction) {
        this.showSellWellFunction = showSellWellFunction;
    }

    public int getShowStoreCheckEventFunction() {
        return showStoreCheckEventFunction;
    }

    public void setShowStoreCheckEventFunction(int showStoreCheckEventFunction) {
        this.showStoreCheckEventFunction = showStoreCheckEventFunction;
    }

    public int getShowSentimentFunction() {
        return showSentimentFunction;
    }

    public void setShowSentimentFunction(int showSentimentFunction) {
        this.showSentimentFunction = showSentimentFunction;
    }

    public int getRegionalManagerAssistant() {
        return regionalManagerAssistant;
    }

    public void setRegionalManagerAssistant(int regionalManagerAssistant) {
        this.regionalManagerAssistant = regionalManagerAssistant;
    }

    public int getSeniorManagerAssistant() {
        return seniorManagerAssistant;
    }

    public void setSeniorManagerAssistant(int seniorManagerAssistant) {
        this.seniorManagerAssistant = seniorManagerAssistant;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getToken() {
        return token;
    }

    /**
     * token and ssoToken are separate fields; setting one leaves the other as it was.
     */
    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * The stored value survives only while roleType is null; once roleType is set, the next
     * getUserRoleEnum call replaces it.
     */
    public void setUserRoleEnum(UserRoleEnum userRoleEnum) {
        this.userRoleEnum = userRoleEnum;
    }

    public UserRoleType getRoleType() {
        return roleType;
    }

    public void setRoleType(UserRoleType roleType) {
        this.roleType = roleType;
    }

    public void setShowShelfFunction(int showShelfFunction) {
        this.showShelfFunction = showShelfFunction;
    }

    public int getShowShelfFunction() {
        return showShelfFunction;
    }

    public int getShowGoodsQueryFunction() {
        return showGoodsQueryFunction;
    }

    public void setShowGoodsQueryFunction(int showGoodsQueryFunction) {
        this.showGoodsQueryFunction = showGoodsQueryFunction;
    }

    public int getShowAssistantFunction() {
        return showAssistantFunction;
    }

    public void setShowAssistantFunction(int showAssistantFunction) {
        this.showAssistantFunction = showAssistantFunction;
    }

    public int getShowAttendanceFunction() {
        return showAttendanceFunction;
    }

    public void setShowAttendanceFunction(int showAttendanceFunction) {
        this.showAttendanceFunction = showAttendanceFunction;
    }

    public int getShowScFeedbackFunction() {
        return showScFeedbackFunction;
    }

    public void setShowScFeedbackFunction(int showScFeedbackFunction) {
        this.showScFeedbackFunction = showScFeedbackFunction;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }


    /**
     * Derives the role on read. For a roleType whose getSequence() gives 3, it looks up
     * UserRoleEnum.getBySequence(3), stores that in userRoleEnum and returns it. With roleType
     * null, it returns whatever was last set, or null if nothing was.
     */
    public UserRoleEnum getUserRoleEnum() {
        if (roleType != null) {
            // The result is written into the field, so calling the getter changes state, and a
            // later serialized copy carries the value derived from roleType.
            userRoleEnum = UserRoleEnum.getBySequence(roleType.getSequence());
        }
        return userRoleEnum;
    }

    public int getQualificationAccountQuery() {
        return qualificationAccountQuery;
    }

    public String getAppHeadUrl() {
        return appHeadUrl;
    }

    public int getMinisoGoodsQueryFunction() {
        return minisoGoodsQueryFunction;
    }

    /**
     * Writes the same public field that callers may also assign directly.
     */
    public void setAppHeadUrl(String appHeadUrl) {
        this.appHeadUrl = appHeadUrl;
    }

    public void setMinisoGoodsQueryFunction(int minisoGoodsQueryFunction) {
        this.minisoGoodsQueryFunction = minisoGoodsQueryFunction;
    }

    public int getShowCommissionHome() {
        return showCommissionHome;
    }

    public void setShowCommissionHome(int showCommissionHome) {
        this.showCommissionHome = showCommissionHome;
    }

    /**
     * Like the other flag setters, this accepts any int and never clamps it to 0 or 1.
     */
    public void setQualificationAccountQuery(int qualificationAccountQuery) {
        this.qualificationAccountQuery = qualificationAccountQuery;
    }

    public int getToptoyGoodsQueryFunction() {
        return toptoyGoodsQueryFunction;
    }

    public void setToptoyGoodsQueryFunction(int toptoyGoodsQueryFunction) {
        this.toptoyGoodsQueryFunction = toptoyGoodsQueryFunction;
    }
}
