/*
 * Holds two mutable Int fields; the data class gives value equality and copy.
 */
package com.valvatro.intelligentplatform.mainpage.bean

data class AppZtSelectedDataResp(
    var lxzr: Int,
    var ztzs: Int
)
