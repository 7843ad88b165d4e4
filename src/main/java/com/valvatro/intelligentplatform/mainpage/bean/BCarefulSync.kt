/*
 * Holds eight non-null String fields, amounts and rank included, so any numeric use needs
 * conversion first.
 */
package com.valvatro.intelligentplatform.mainpage.bean

data class BCarefulSync(
    var create_time: String,
    var output_name: String,
    var rank: String,
    var yearReturnRatio: String,
    var year_amt: String,
    var card_sum: String,
    var mon_amt: String,
    var year_return: String
)
