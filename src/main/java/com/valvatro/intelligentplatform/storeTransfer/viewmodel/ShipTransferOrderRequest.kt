/*
 * Builds the ship request by turning the given field map into a body with makeRequestBody and
 * sending it to the view model's shipTransferOrder API.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import com.valvatro.intelligentplatform.base.http.APIkt
import com.valvatro.intelligentplatform.bean.BaseResponse

/**
 * @see StoreTransferDetailVM.shipTransferOrder 发起请求嘞
 */
@Suppress("RedundantSuspendModifier")
internal class ShipTransferOrderRequest(
        private val vm: StoreTransferDetailVM, private val map: HashMap<String, Any>
) : suspend (APIkt) -> BaseResponse<Any> {
    override suspend fun invoke(ikt: APIkt): BaseResponse<Any> =
            vm.mApi.shipTransferOrder(vm.makeRequestBody(map))
}
