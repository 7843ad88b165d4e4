/*
 * Handles a successful reauthorization by reporting true to the optional afterRequest callback,
 * without reading the response.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse

/**
 * @see StoreTransferDetailVM.renewedAuthority
 * 重新授权成功处理
 */
@Suppress("RedundantSuspendModifier")
internal class RenewAuthoritySuccessHandler(private val afterRequest: ((success: Boolean) -> Unit)?) :
    suspend (BaseResponse<Any>) -> Unit {
    override suspend fun invoke(result: BaseResponse<Any>) {
        afterRequest?.invoke(true)
    }
}
