/*
 * Handles a failed reauthorization by reporting false to the optional afterRequest callback, and
 * does nothing when it is null.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

/**
 * @see StoreTransferDetailVM.renewedAuthority 请求错误处理
 */
@Suppress("RedundantSuspendModifier")
internal class RenewAuthorityErrorHandler(private val afterRequest: ((success: Boolean) -> Unit)?) : Function1<Throwable, Unit> {
    override fun invoke(catchError: Throwable) {
        afterRequest?.invoke(false)
    }
}
