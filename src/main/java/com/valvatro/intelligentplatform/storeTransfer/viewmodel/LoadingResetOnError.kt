/*
 * Returns an error handler that ignores the throwable and only clears the loading flag.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

fun StoreTransferDetailVM.loadingResetOnError() = { _: Throwable ->
    isLoading.postValue(false)
}
