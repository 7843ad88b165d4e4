/*
 * Error callback that ignores the throwable and only hides the view model's loading indicator.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

internal class HideLoadingOnError(
    private val viewModel: InventoryAdjustGoodsListActivityVM
) : Function1<Throwable, Unit> {
    override fun invoke(catchError: Throwable) {
        viewModel.hideLoading()
    }
}
