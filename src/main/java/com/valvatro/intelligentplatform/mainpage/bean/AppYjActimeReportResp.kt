/*
 * Holds four mutable Int fields; the data class supplies equals, hashCode and copy.
 */
package com.valvatro.intelligentplatform.mainpage.bean

data class AppYjActimeReportResp(
    var card_rank: Int,
    var mon_amt: Int,
    var total_amt: Int,
    var year_amt: Int
)
