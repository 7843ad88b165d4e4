/*
 * Groups three mutable Int fields; two instances are equal when all fields match.
 */
package com.valvatro.intelligentplatform.mainpage.bean

data class AppZtActimeReportResp(
    var lxzr: Int,
    var rank_num: Int,
    var ztzs: Int
)
