/*
 * Groups inventoryCode, inventoryGoodsRangeCode and organizeId with a mutable list of product
 * details.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

import java.util.ArrayList

data class OfflineDataBean(val inventoryCode:String,val inventoryGoodsRangeCode:String,val organizeId:String,val productList:ArrayList<TemplateTypeDetailBean.Detail>)
