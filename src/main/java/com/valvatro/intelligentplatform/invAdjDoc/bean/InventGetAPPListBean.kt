/*
 * Models a list of inventory adjustment records as one bean extending BaseBean, with each record
 * held in the nested Data class. Every property has a default, so both classes can be built with
 * no arguments and start from empty strings, zeros and an empty list.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

import com.valvatro.minisolibrary.base.BaseBean

/**
 * data starts as an empty ArrayList rather than null, so callers can iterate it before anything is
 * added.
 */
data class InventGetAPPListBean(var data: ArrayList<Data> = ArrayList()) : BaseBean() {
    /**
     * Prices, counts and adjustmentValue are kept as Strings; editStatus and isDelete are the only
     * Int fields, and editStatus is an Int of the kind getStatus accepts.
     */
    data class Data(var adjustName: String = "",
                    var adjustReason: String = "",
                    var adjustType: String = "",
                    var createdDate: String = "",
                    var editStatus: Int = 0,
                    var editStatusDesc: String = "",
                    var id: String = "",
                    var isDelete: Int = 0,
                    var organizeOrderId: String = "",
                    var remark: String = "",
                    var reportedOrderNo: String = "",
                    var storeCode: String = "",
                    var searchName: String = "",
                    var updatedDate: String = "",
                    var inventoryCode: String = "",
                    var inventoryName: String = "",
                    var adjustmentValue: String = "",
                    var skuCount: String = "",
                    var retailPrice: String = "",
                    var tagPrice: String = "",
                    var totalTagPrice: String = "")
}
