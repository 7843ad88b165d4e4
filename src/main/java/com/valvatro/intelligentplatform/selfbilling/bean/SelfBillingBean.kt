/*
 * Holds one self-billing record as mutable string properties, so prices, counts, dates and codes
 * are kept as unparsed text.
 */
package com.valvatro.intelligentplatform.selfbilling.bean

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments. The
 * data-class equals, hashCode and copy cover every property, and since all are var, changing one
 * alters the hash.
 */
data class SelfBillingBean(
    var actualSalesPrice: String = "",
    var applyNum: String = "",
    var cashRegisterNo: String = "",
    var drawBillTime: String = "",
    var eInvoice: String = "",
    var failReason: String = "",
    var invoiceNo: String = "",
    var invoiceType: String = "",
    var purchaserEmail: String = "",
    var purchaserName: String = "",
    var purchaserPhone: String = "",
    var purchaserTaxId: String = "",
    var retailChannels: String = "",
    var salesDate: String = "",
    var salesType: String = "",
    var sellingPrice: String = "",
    var skuCount: String = "",
    var skuSalesVolume: String = "",
    var state: String = "",
    var storeCode: String = "",
    var taxAmount: String = "",
    var updateTime: String = "",
    var runsNum:String = "",
    var retailChannelCode: String = "",
    var salesTypeCode: String = "",
)
