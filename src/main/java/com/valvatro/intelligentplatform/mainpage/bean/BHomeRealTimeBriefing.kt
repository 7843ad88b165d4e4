/*
 * Four integer figures with no defaults, so all must be supplied.
 */
package com.valvatro.intelligentplatform.mainpage.bean

data class BHomeRealTimeBriefing(
    var card_rank: Int,
    var mon_amt: Int,
    var total_amt: Int,
    var year_amt: Int
)
