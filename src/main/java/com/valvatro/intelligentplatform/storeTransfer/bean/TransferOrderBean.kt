/*
 * Holds one store transfer order with its stores, counts, status, source and audit fields. It is
 * Serializable and a MultiItemEntity that always reports item type 0. String constants in the
 * companion define the allowed transfer types and sources, and the two annotations mark the fields
 * that should take them.
 */
package com.valvatro.intelligentplatform.storeTransfer.bean

import androidx.annotation.StringDef
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.math.BigDecimal

class TransferOrderBean : Serializable, MultiItemEntity {
    /**
     * Defaults to 1; the list adapter compares it with TYPE_TRANSFER_IN and TYPE_TRANSFER_OUT.
     */
    var transferStoreType: Int = 1
    var itemList: MutableList<TransferOrderGoodsBean>? = null

    @TransferType
    // 默认正常调拨
    var transferType: String = TRANSFER_TYPE_NORMAL
    var transferReason: String? = null
    var transferReasonDes: String? = null
    var createBy: String? = null
    val creatorNo: String? = null
    var createTime: String? = null
    var updateBy: String? = null
    val updaterNo: String? = null
    var updateTime: String? = null
    var remark: String? = null
    var retailPrice: BigDecimal? = null

    /**
     * Defaults to 1 and is matched against TransferOrderStatus codes.
     */
    var status: Int = 1
    var transferOrderNo: String? = null
    var transferInStore: String? = null
    var transferInStoreCode: String? = null
    var transferOutStore: String? = null

    var transferOutStoreCode: String? = null
    var transferOrderTitle: String? = null
    var posTransferOrderNo: String? = null
    var shipTime: String? = null
    var skuEstimateCount: Int? = null
    var estimateCount: Int? = null
    var skuActualCount: Int? = null
    var actualCount: Int? = null
    val orderId: String? = null

    @TransferSource
    var source: String? = null
    val auth: TransferOrderAuth? = null

    /**
     * StringDef with SOURCE retention is checked by lint only and is gone at runtime, so it does
     * not stop other strings from being assigned.
     */
    @StringDef(
        TRANSFER_TYPE_NORMAL,
        TRANSFER_TYPE_OTHER
    )
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TransferType {}

    @StringDef(
        SOURCE_APP,
        SOURCE_SAP
    )
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TransferSource {}

    companion object {
        const val TRANSFER_TYPE_NORMAL = "01"
        const val TRANSFER_TYPE_OTHER = "02"

        const val SOURCE_APP = "app"
        const val SOURCE_SAP = "sap"
    }


    /**
     * One constant type means a multi-item adapter gives every order the same layout.
     */
    override fun getItemType(): Int {
        return 0
    }

}
