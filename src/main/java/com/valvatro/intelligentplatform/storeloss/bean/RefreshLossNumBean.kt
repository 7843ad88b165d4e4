/*
 * Goods identifiers with non-null reported-loss days and recent loss quantity.
 */
package com.valvatro.intelligentplatform.storeloss.bean

class RefreshLossNumBean(
    val code: String,
    val name: String,
    val barCode: String,
    val reportedLossDays:Int,
    val nearlyDaysLossQty:Int
){
}
