/*
 * A loss reason code and description carrying its CompensateType children.
 */
package com.valvatro.intelligentplatform.storeloss.bean

class StoreLossType  (
     val children: List<CompensateType>,
     code :String,
     desc:String,
) : StoreLossReasonBaseBean(code,desc)
