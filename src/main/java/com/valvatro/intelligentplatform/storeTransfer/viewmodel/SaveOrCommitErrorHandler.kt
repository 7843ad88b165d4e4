/*
 * Handles a failed save or submit by reporting false to the optional afterRequest callback, if one
 * is given.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

/**
 * @see StoreTransferDetailVM.saveOrCommit
 * 请求错误处理
 */
@Suppress("RedundantSuspendModifier")
internal class SaveOrCommitErrorHandler(private val afterRequest: ((success: Boolean) -> Unit)?) : Function1<Throwable, Unit> {
    override fun invoke(catchError: Throwable) {
        afterRequest?.invoke(false)
    }
}
