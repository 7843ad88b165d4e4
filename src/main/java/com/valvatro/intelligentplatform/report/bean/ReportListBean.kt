package com.valvatro.intelligentplatform.report.bean

/**
 * {
 *         "id": 4,
 *         "battleLogId": "s",
 *         "mainTitle": "s",
 *         "subTitle": "s",
 *         "battleLogUrl": "s",
 *         "battleLogUrlFormat": "s",
 *         "battleLogType": null,
 *         "status": null,
 *         "updateBy": "s",
 *         "createTime": "s",
 *         "updateTime": "s",
 *         "battleLogImageUrl": "s"
 *     }
 */
data class ReportListBean(
    var id: Int = 0,
    var battleLogId: String? = null,
    var mainTitle: String? = null,
    var subTitle: String? = null,
    var battleLogUrl: String? = null,
    var battleLogUrlFormat: String? = null,
    var battleLogType: Int = 0,
    var status: Int = 0,
    var updateBy: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var battleLogImageUrl: String? = null
)
