/*
 * Five supported inventory kinds, each pairing a code with a display name.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

enum class SupportInventoryType(val inventoryCode: String, val inventoryName: String){
    NormalType("M01", "常规摸盘"),
    HighValueType("M02", "高值摸盘"),
    SimpleSackType("M03", "试用装摸盘"),
    MinusStockType("M04", "负库存摸盘"),
    ShoppingBagType("M05", "购物袋摸盘")
}
