/*
 * Handles a successful stock refresh by publishing the response's goods list to the view model's
 * stockData.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderGoodsBean

/**
 * @see StoreTransferDetailVM.refreshStock 请求成功处理嘞
 */
@Suppress("RedundantSuspendModifier")
internal class RefreshStockResponseHandler(private val vm: StoreTransferDetailVM) :
    suspend (BaseResponse<List<TransferOrderGoodsBean>>) -> Unit {
    override suspend fun invoke(goodsList: BaseResponse<List<TransferOrderGoodsBean>>) {
        // postValue can be called off the main thread, and if several posts land before dispatch,
        // observers see only the latest list.
        vm.stockData.postValue(goodsList.data)
    }
}
