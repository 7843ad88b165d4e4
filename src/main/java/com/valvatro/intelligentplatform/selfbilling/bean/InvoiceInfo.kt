package com.valvatro.intelligentplatform.selfbilling.bean

import java.io.Serializable

/**
 * @des :发票中的一行商品
 */
data class InvoiceInfo(
    val productSkuName: String,
    val productSkuCode: String,
    val productSkuBarCode: String,
    val sellingPrice: String,
    val actualSalesPrice: String,
    val skuSalesVolume: String
) : Serializable
