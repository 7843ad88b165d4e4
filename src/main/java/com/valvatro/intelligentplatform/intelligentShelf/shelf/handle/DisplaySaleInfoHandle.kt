/*
 * Keeps each store's list of per-display 14-day sales and 7-day arrivals in one process-wide map,
 * and copies those numbers onto stock comparison beans. saveSaleInfo must run for a store before
 * setSaleInfo; otherwise setSaleInfo returns without touching the beans.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle

import android.util.ArrayMap
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySaleInfoDTO
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean
import com.valvatro.minisolibrary.utils.ListUtils
import java.math.BigDecimal

object DisplaySaleInfoHandle {

    /*
    * 每个款14天总销量和7天到货数
    * key storeCode
    * */
    var saleInfoMap = ArrayMap<String, List<DisplaySaleInfoDTO>>()

    @JvmStatic
    fun hasData(storeCode: String): Boolean {
        return !ListUtils.isEmptyList(saleInfoMap.get(storeCode))
    }

    @JvmStatic
    fun saveSaleInfo(storeCode: String, data: List<DisplaySaleInfoDTO>) {
        // Saving again for the same storeCode replaces the whole earlier list.
        saleInfoMap.put(storeCode, data)
    }

    @JvmStatic
    fun setSaleInfo(storeCode: String, stockCompareBeans: List<StockCompareBean>) {
        val data = saleInfoMap.get(storeCode)
        if (ListUtils.isEmptyList(data)) {
            return
        }
        // Each bean takes the first DTO with the same displayCode. When none matches, both fields
        // are set to ZERO, which overwrites any earlier values. The whole list is scanned once per
        // bean.
        for (dto in stockCompareBeans) {
            val listData = data!!.filter {
                it.displayCode == dto.displayCode
            }
            val item = if (listData.isEmpty()) null else listData.first()
            dto.saleAmt14d = item?.saleAmt14d ?: BigDecimal.ZERO
            dto.arrivalQuantity7d = item?.arrivalQuantity7d ?: BigDecimal.ZERO
        }
    }

    @JvmStatic
    fun clear() {
        saleInfoMap.clear()
    }

}
