/*
 * Emits the offline category to the given collector.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun InventoryAdjustGoodsListActivityVM.emitOffLineCategory(collector: FlowCollector<CategoryBean>) {
    getOffLineCategory()
    // getOffLineCategory must run first to fill mOffLineCategoryBean; if it is still null here,
    // the !! throws.
    collector.emit(mOffLineCategoryBean!!)
}
