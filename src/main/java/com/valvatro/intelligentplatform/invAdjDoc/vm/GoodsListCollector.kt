/*
 * Collects goods lists from a flow into the view model: offline lists are marked unsynced, then
 * posted before loading is hidden.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import kotlinx.coroutines.flow.FlowCollector

inline class GoodsListCollector constructor(private val vm: InventoryAdjustGoodsListActivityVM) :
    FlowCollector<List<TemplateTypeDetailBean.Detail>?> {
    override suspend fun emit(value: List<TemplateTypeDetailBean.Detail>?) {
        // In offline mode the goods are not considered synced.
        if (vm.mOffLineMode && value != null) value.forEach {
            it.isSynced = false
        }
        // A null list skips the loop but is still posted.
        vm.mGoodsData.postValue(value)
        vm.hideLoading()
    }
}
