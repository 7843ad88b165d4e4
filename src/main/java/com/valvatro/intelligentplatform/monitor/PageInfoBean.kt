/*
 * Lists the app's screens as enum constants, each pairing a display name with a route path string.
 * Many screens share one route, so the constant itself is the identity rather than the path.
 */
package com.valvatro.intelligentplatform.monitor

enum class PageInfoBean(val pageName: String, val routePath: String) {
    Guide("全名KOC", "/app/guide"),
    Grand("全渠道战报", "/app/grand"),
    /**
     * ManagerAssistant, AreaAssistant, ExecutiveAssistant and several later entries all use
     * /app/web. A search by routePath alone cannot tell them apart, and the first match in
     * declaration order would win.
     */
    ManagerAssistant("店长助手", "/app/web"),
    AreaAssistant("区经助手", "/app/web"),
    ExecutiveAssistant("高管助手", "/app/web"),
    Visualization("货架可视化", "/app/visualization"),
    StoreVisualization("店长货架可视化", "/app/storeVisualization"),
    Requirements("细类需求", "/app/requirements"),
    Inventory("库存调整单", "/app/inventory"),
    ReportedLoss("门店报损", "/app/reportedLoss"),

    Miniso("miniso单品查询", "/app/web"),
    Toptoy("toptoy单品查询", "/app/web"),
    InformationQuery("单品扫描", "/app/informationQuery"),
    Attendance("考勤审批", "/app/web"),
    ShopGather("信息采集", "/app/shopGather"),
    InfoCollectDetail("信息采集详情", "/app/infoCollectDetail"),

    //门店抽检事件：
    CheckEven("门店抽检事件", "/app/web"),
    //资质台账查询：
    Qualification("资质台账查询", "/app/web"),
    //智能排班：
    IntelligentSetting("智能排班", "/app/web"),
    //自助开票：
    SelfBilling("自助开票", "/app/selfBilling"),
    //私域分享：
    PrivateShare("私域分享", "/app/web"),

    //门店调拨：
    Alloction("门店调拨", "/app/alloction"),

    /**
     * Login and Main are ordinary constants, so iterating over values() includes them along with
     * the feature screens.
     */
    Login("登录页", "/app/login"),
    Main("主页", "/app/main"),
    //人脸打卡
    FaceRecognitionAttendance("人脸打卡", "/app/web")
}
