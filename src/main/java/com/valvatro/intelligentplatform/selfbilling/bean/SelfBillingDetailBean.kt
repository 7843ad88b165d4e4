package com.valvatro.intelligentplatform.selfbilling.bean

import java.io.Serializable

/**
 * @des :发票详情数据
 */

data class SelfBillingDetailBean(
    val actualSalesPrice: String,
    val cashRegisterNo: String,
    val invoiceInfos: List<InvoiceInfo>,
    val invoiceNo: String,
    val skuCount: String,
    val skuSalesVolume: String,
    val taxAmount: String
) : Serializable
