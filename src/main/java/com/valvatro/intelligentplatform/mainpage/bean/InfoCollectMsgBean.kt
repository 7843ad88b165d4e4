/*
 * Holds two required Int values with no defaults, so callers must supply both.
 */
package com.valvatro.intelligentplatform.mainpage.bean

data class InfoCollectMsgBean(
    val redDot: Int, // 小红点
    val redDotCount: Int, // 小红点（数量 ）
)
