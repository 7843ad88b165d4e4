package com.valvatro.intelligentplatform.selfbilling.bean

import java.io.Serializable

/**
 * One goods line of an invoice.
 */
data class InvoiceInfo(
    val productSkuName: String,
    val productSkuCode: String,
    val productSkuBarCode: String,
    val sellingPrice: String,
    val actualSalesPrice: String,
    val skuSalesVolume: String
) : Serializable
