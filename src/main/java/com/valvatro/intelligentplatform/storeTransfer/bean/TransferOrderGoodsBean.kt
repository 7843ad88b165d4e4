/*
 * Extends GoodsInfoBean with the codes, quantities, SKU id, delivery time and order number of one
 * transfer-order goods line. It is Serializable and gives multi-type list adapters a fixed item
 * type.
 */
package com.valvatro.intelligentplatform.storeTransfer.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean
import java.io.Serializable

/**
 * @description 转店入库 出库 详情
 */
class TransferOrderGoodsBean : GoodsInfoBean(), MultiItemEntity, Serializable {
    /** id */
    var id: String? = null

    /** 产品大码 */
    var productBigCode: String? = null

    /** 产品中码 */
    var productMiddleCode: String? = null

    /** 产品小码 */
    var productSmallCode: String? = null

    /** 转店单产品类目 */
    var productCategoryCode: String? = null

    /** 申请数量 */
    var planTransferNum: Int? = null

    /** 调拨数量 */
    var transferNum: Int? = null

    /** sku编码 */
    var sapId: Int? = null

    /** 预计发货时间 */
    var planDeliveryTime: String? = null

    var transferOrderNo:String?=null
    /**
     * Every instance returns 1, so a multi-item adapter always routes these beans to the layout
     * registered for type 1.
     */
    override fun getItemType(): Int = 1
}
