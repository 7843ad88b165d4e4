/*
 * Flow collector that hides the view model's loading indicator for each category value, then
 * publishes it through categoryData with postValue, which works from a background thread.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryCollector(
    private val viewModel: InventoryAdjustGoodsListActivityVM
) : FlowCollector<CategoryBean> {
    override suspend fun emit(value: CategoryBean) {
        viewModel.hideLoading()
        viewModel.categoryData.postValue(value)
    }
}
