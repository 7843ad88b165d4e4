/*
 * Immutable record of four strings whose equality and hashing compare all four fields.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

data class GoodsRange(
    val inventoryCode: String,
    val inventoryGoodsRangeCode: String,
    val inventoryGoodsRangeName: String,
    val inventoryName: String
)
