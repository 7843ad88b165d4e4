/*
 * Mutable, serializable record of one goods item on a loss report, mostly nullable strings for
 * prices and stock; goodReportedLossQty starts at "1" and selected starts at false.
 */
package com.valvatro.intelligentplatform.storeloss.bean

import java.io.Serializable

open class GoodsInfoBean : Serializable {
    var code: String? = null
    var barCode: String? = null
    var name: String? = null
    var pic: String? = null
    var bigCategoryCode: String? = null
    var bigCategoryName: String? = null
    var tagValue: String? = null
    var retailPrice: String? = null
    var highValue: Int? = null
    var availableInvent: String? = null
    var inTransitInvent: String? = null
    var hqInvent: String? = null
    var trialInvent: String? = null
    var totalInvent: String? = null
    // 报损数量
    var goodReportedLossQty: String = "1"
    var reportedLossDays: Int? = null// 已报损天数
    var nearlyDaysLossQty: Int? = null// 近期报损数量
    var tagPrice: String? = null
    var alarmNum: Int? = null // 排除损耗数
    var checkNearlyLossNum: Int? = null// 近天数损耗报警数
    /**
     * changeReason in StoreLossReportDetailDataBean writes the chosen reason's desc here, or an
     * empty string when the reason is null.
     */
    var reportedReason: String?= null // 报损原因
    var selected: Boolean = false
}
