/*
 * Models an inventory adjustment template response: an optional Data payload with organization
 * fields and a list of Detail rows, each holding stock figures as strings. Each Detail stores its
 * adjustments value rather than computing it on read, so countAdjustments must be called again
 * whenever enterNum or availableInvent changes.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

import android.text.TextUtils
import com.valvatro.intelligentplatform.utils.StringUtil
import com.valvatro.minisolibrary.base.BaseBean
import java.io.Serializable
import java.math.BigDecimal

class TemplateTypeDetailBean : BaseBean() {
    /**
     * Stays null until set, so readers must null-check it before reaching detailList.
     */
    var data: Data? = null

    data class Data(
        var detailList: ArrayList<Detail>,
        var organizeId: String,
        var organizeName: String,
        var tinyCtgCount: Int,
        var tinyCtgList: List<Any>,
        var inventoryGoodsRangeCode: String,
        var inventoryCode: String,
    )

    /**
     * Quantities are kept as decimal strings. enterNum and adjustments default to empty, meaning
     * nothing has been entered and no difference has been computed.
     */
    data class Detail(
        var checked: Boolean,
        var isSynced: Boolean = true,
        var designNum: String,
        var enterNum: String = "",
        var inTransitInvent: String,
        var inventoryNum: String,
        var isEdit: Int,
        var isHighLight: Int,
        var isHighValue: Int,
        var orderNum: Int,
        var organizeDetailId: String,
        var productSkuBarCode: String,
        var productSkuCode: String,
        var productSkuName: String,
        var retailPrice: String,
        var scName: String,
        var trialInvent: String,
        var adjustments: String = "",
        var isOpenMore: Boolean,
        var invAdjType: InventDetailBean.AdjustTypeSelect?,
        var basicUnit: String,
        var inventDetailId: String,
        var materialType: String,
        var smallCategoryCode: String,
        var adjustReason: String,
        var unitCode: String,
        var picUrlList: List<String>?,
        var availableInvent: String,
        var hqInvent: String,
        var tagPrice: String,
        var tagValue: String,
        var barCodes: String,
        var tinyClassCode: String,
        var bigCategoryCode: String,
        var mediumCategoryCode: String,
        var leastCategoryCode: String,
        var sapSmallCategoryCode: String,
        var bigCategoryName: String,
        var mediumCategoryName: String,
        var leastCategoryName: String,
        var sapSmallCategoryName: String,
        ) : Serializable {
        // 调整数量
        fun countAdjustments() {
            // Starts empty, so a blank enterNum or any failure below clears adjustments instead of
            // keeping an old value.
            var adjustments = ""
            // A non-numeric enterNum or availableInvent makes the BigDecimal constructor throw
            // NumberFormatException, which is swallowed here.
            try {
                if (!TextUtils.isEmpty(enterNum)) {
                    val enterNumDecimal = BigDecimal(enterNum)
                    // The difference is taken against availableInvent, not inventoryNum, and a
                    // blank available stock counts as zero. For example, enterNum "12" with
                    // availableInvent "" gives 12, and "5" against "8.5" gives -3.5.
                    val inventoryNumDecimal = BigDecimal(if (TextUtils.isEmpty(availableInvent)) "0" else availableInvent)
                    val adjustmentsDecimal = enterNumDecimal.subtract(inventoryNumDecimal)

                    adjustments = adjustmentsDecimal.toString()
                    adjustments = StringUtil.transformationDoubleValue(adjustments)
                }
            } catch (ex: Exception) {
            }

            this.adjustments = adjustments
        }
    }
}
