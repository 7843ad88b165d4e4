/*
 * Carries only per-module switch flags, with no identity or token fields; each flag is an int,
 * documented where commented as 0 for off or hidden and 1 for on or shown. Most names match
 * UserBean's flag fields, and this class adds privDomainRebate, showSelfServiceInvoicing,
 * showStoreCheckIn and showStoreTransfer. Private flags go through plain getters and setters,
 * while the public ones are read and written directly. An unset flag reads as 0.
 */
package com.valvatro.intelligentplatform.login.bean;

import java.io.Serializable;

/**
 * Every field here is a primitive int, so Java serialization writes the whole instance without
 * needing other types to be Serializable.
 */
public class UserModularBean implements Serializable {
    //店长智能巡店助手：0:关闭 1:开启
    private int seniorManagerAssistant;
    /**
     * regionalManagerAssistant and channelGuide have no 0/1 note; their accessors store whatever
     * int they are given.
     */
    private int regionalManagerAssistant;
    //渠道作战报表,：0:关闭 1:开启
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
     * 智陈
     */
    public int intelligentTypesetting;
    /**
     * 门店故障
     */
    public int shopFaulty;
    /**
     * 进店户外广告
     */
    public int shopPicked;

    /**
     * 私域
     */
    public int privDomainRebate;
    /**
     * This one is private with accessors, unlike the three public flags declared after it.
     */
    private int showCommissionHome;//提成
    /**
     * Public with no accessor and absent from UserBean, so it is read and written only through
     * this field.
     */
    public int showSelfServiceInvoicing;//美妆新零售的自助开票展示
    public int showStoreCheckIn;//门店签到
    public int showStoreTransfer;//门店调拨
    /**
     * These three also exist in UserBean with the same names and int type.
     */
    private int minisoGoodsQueryFunction; //新零售门店拥有全局商品查询能力
    private int toptoyGoodsQueryFunction;//是否飞天语店铺
    private int qualificationAccountQuery;//资质账户查询

    /**
     * Every accessor here is a plain field read or write with no validation, so a value outside 0
     * and 1 is stored and returned as given.
     */
    public int getShowCommissionHome() {
        return showCommissionHome;
    }

    public void setShowCommissionHome(int showCommissionHome) {
        this.showCommissionHome = showCommissionHome;
    }

    public int getStoreDataCollection() {
        return storeDataCollection;
    }

    /**
     * storeDataCollection has no 0/1 note in its field comment; like the others, it defaults to 0.
     */
    public void setStoreDataCollection(int storeDataCollection) {
        this.storeDataCollection = storeDataCollection;
    }

    public int getShowShelfFunction() {
        return showShelfFunction;
    }

    public void setShowShelfFunction(int showShelfFunction) {
        this.showShelfFunction = showShelfFunction;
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

    public int getQualificationAccountQuery() {
        return qualificationAccountQuery;
    }

    public void setQualificationAccountQuery(int qualificationAccountQuery) {
        this.qualificationAccountQuery = qualificationAccountQuery;
    }

    public int getMinisoGoodsQueryFunction() {
        return minisoGoodsQueryFunction;
    }

    public void setMinisoGoodsQueryFunction(int minisoGoodsQueryFunction) {
        this.minisoGoodsQueryFunction = minisoGoodsQueryFunction;
    }

    public int getToptoyGoodsQueryFunction() {
        return toptoyGoodsQueryFunction;
    }

    /**
     * As with every setter here, the value is not checked against 0 or 1.
     */
    public void setToptoyGoodsQueryFunction(int toptoyGoodsQueryFunction) {
        this.toptoyGoodsQueryFunction = toptoyGoodsQueryFunction;
    }
}
