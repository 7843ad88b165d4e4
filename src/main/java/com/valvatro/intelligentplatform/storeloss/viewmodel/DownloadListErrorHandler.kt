/*
 * Hides the loading indicator when the list download fails; the error is ignored.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

class DownloadListErrorHandler(private val vm: StoreLossReportListVM) : (Throwable) -> Unit {
    override fun invoke(catchError: Throwable) {
        vm.hideLoading()
    }
}
