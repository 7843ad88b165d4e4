/*
 * Data holder for a default name, goods ranges, an edit flag and an inventory code.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

data class TemplateCreateDefaultNameBean(
    val defaultName: String,
    val goodsRangeList: List<GoodsRange>,
    val nameEditEnable: Int,
    var inventoryCode: String,
)
