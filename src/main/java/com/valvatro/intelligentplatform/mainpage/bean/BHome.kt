package com.valvatro.intelligentplatform.mainpage.bean

/**
 * 首页判断返回
 */
data class BHome(
        var appYjActimeReportResp: AppYjActimeReportResp,
        var appYjSelectedDataResp: AppYjSelectedDataResp,
        var appZtActimeReportResp: AppZtActimeReportResp,
        var appZtSelectedDataResp: AppZtSelectedDataResp,
        var roleId: Int,
        var sumDayCommision: String,
        var sumMonthCommision: String,
        var username: String,
        var yesterday: String,
        var monthRange: String,
        var latestHour: String,
        var headUrl: String,
        var yjDayCommision: String,
        var yjMonthCommision: String,
        var ztDayCommision: String,
        var ztMonthCommision: String
)
