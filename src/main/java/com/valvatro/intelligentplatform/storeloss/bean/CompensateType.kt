package com.valvatro.intelligentplatform.storeloss.bean

/**
 *
 * <p>
 * Compensate type, holding its list of loss reasons
 */
class CompensateType(
    val children: MutableList<Reason>,
    code: String,
    desc: String,
) : StoreLossReasonBaseBean(code, desc)
