package com.valvatro.intelligentplatform.invAdjDoc.vm

/**
 * Used as a catch handler: any error only hides loading, and the throwable is ignored.
 */
class HideLoadingOnError(private val vm: InventoryAdjustGoodsListActivityVM) :
    (Throwable) -> Unit {
    override fun invoke(catchError: Throwable) {
        vm.hideLoading()
    }

}
