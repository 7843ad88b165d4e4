/*
 * Refreshed stock figures for one goods code, named as in GoodsInfoBean, all strings.
 */
package com.valvatro.intelligentplatform.storeloss.bean

data class RefreshGoodsStockBean(
    val availableInvent: String,
    val code: String,
    val hqInvent: String,
    val inTransitInvent: String,
    val totalInvent: String,
    val trialInvent: String
)
