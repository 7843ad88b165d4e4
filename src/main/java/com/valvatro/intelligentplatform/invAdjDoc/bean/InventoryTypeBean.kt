/*
 * Value pair of an inventory code and its display name.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

data class InventoryTypeBean(val inventoryCode:String,val inventoryName:String)
