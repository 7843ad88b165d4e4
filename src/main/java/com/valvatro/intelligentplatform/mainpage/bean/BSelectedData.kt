/*
 * Monthly and yearly integer figures plus two nested responses, which lack defaults and so must be
 * passed.
 */
package com.valvatro.intelligentplatform.mainpage.bean

data class BSelectedData(
    var mon_amt: Int = 0,
    var mon_return: Int = 0,
    var year_amt: Int = 0,
    var year_return: Int = 0,
    var appYjSelectedDataResp: AppYjSelectedDataResp,
    var appZtSelectedDataResp: AppZtSelectedDataResp,
    var lxzr: Int = 0,
    var ztzs: Int = 0
)
