package com.valvatro.intelligentplatform.storeloss.bean

/**
 *
 * <p>
 * 原因
 */
class Reason(
    code: String,
    desc: String,

    val id: String,

    val alarmNum: Int,// 排除损耗数
    val reportedLossDays: Int// 已报损天数
) : StoreLossReasonBaseBean(code, desc)
