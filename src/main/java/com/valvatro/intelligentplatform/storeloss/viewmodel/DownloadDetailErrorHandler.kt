/*
 * On a failed detail download, hides the loading indicator and otherwise drops the error.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

private class DownloadDetailErrorHandler(
        private val vm: StoreLossReportDetailVM
) : (Throwable) -> Unit {

    override fun invoke(catchError: Throwable) {
        vm.hideLoading()
    }

}
