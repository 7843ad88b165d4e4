/*
 * Carries four mutable Int fields, compared by value as a data class.
 */
package com.valvatro.intelligentplatform.mainpage.bean

data class AppYjSelectedDataResp(
    var mon_amt: Int,
    var mon_return: Int,
    var year_amt: Int,
    var year_return: Int
)
