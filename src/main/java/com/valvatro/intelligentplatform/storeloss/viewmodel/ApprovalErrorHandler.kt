/*
 * Turns an approval failure into feedback: store-loss exceptions go to the view model's
 * commit-error data, and any other throwable becomes a toast of its message.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.base.exception.StoreLossException

private class ApprovalErrorHandler(
        private val afterApproval: () -> Unit,
        private val vm: StoreLossReportDetailVM
) : (Throwable) -> Unit {

    override fun invoke(catchError: Throwable) {
        if (catchError is StoreLossException) {
            // Attach the callback before posting so the error arrives carrying it.
            catchError.setAfterSaveOrCommit(afterApproval)
            (vm.mCommitErrorData as MutableLiveData<StoreLossException>).postValue(catchError)
        } else {
            ToastUtils.showShort(catchError.message)
        }
    }

}
