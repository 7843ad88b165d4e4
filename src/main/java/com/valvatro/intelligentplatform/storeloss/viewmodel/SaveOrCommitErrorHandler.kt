/*
 * Routes a save or commit failure: store-loss exceptions go to observers with the callback
 * attached, and other errors only show a short toast.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.base.exception.StoreLossException

/**
 * @description： 暂存与提交异常处理
 */
fun StoreLossReportDetailVM.handleSaveOrCommitError(throwable: Throwable, afterSaveOrCommit: () -> Unit) {
    when (throwable) {
        is StoreLossException -> {
            // Set before posting, so the observer gets the exception with the follow-up step
            // already attached.
            throwable.afterSaveOrCommit = afterSaveOrCommit
            mCommitErrorData.postValue(throwable)
        }
        else -> ToastUtils.showShort(throwable.message)
    }
}
