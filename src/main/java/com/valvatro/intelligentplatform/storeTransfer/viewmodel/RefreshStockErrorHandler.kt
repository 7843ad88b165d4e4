/*
 * Handles a failed stock refresh by posting null to the view model's stockData, clearing any shown
 * stock.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

/**
 * @see StoreTransferDetailVM.refreshStock 请求错误处理嘞
 */
@Suppress("RedundantSuspendModifier")
internal class RefreshStockErrorHandler(private val vm: StoreTransferDetailVM) : Function1<Throwable, Unit> {
    override fun invoke(catchError: Throwable) {
        vm.stockData.postValue(null)
    }
}
