/*
 * Builds the reauthorization request by sending the current transfer order's id to the view
 * model's renewedAuthority API.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import com.valvatro.intelligentplatform.base.http.APIkt
import com.valvatro.intelligentplatform.bean.BaseResponse

/**
 * @see StoreTransferDetailVM.renewedAuthority 发起请求嘞
 */
@Suppress("RedundantSuspendModifier")
internal class RenewAuthorityRequest(private val vm: StoreTransferDetailVM) : suspend (APIkt) -> BaseResponse<Any> {
    /**
     * Throws if transferOrderData holds no order or its orderId is null.
     */
    override suspend fun invoke(ikt: APIkt): BaseResponse<Any> =
        vm.mApi.renewedAuthority(vm.transferOrderData.value!!.orderId!!)
}
