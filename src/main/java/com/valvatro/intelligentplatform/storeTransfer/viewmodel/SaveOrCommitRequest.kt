/*
 * Builds the save-or-submit request by turning the given field map into a body with
 * makeRequestBody and sending it to transferOrderSaveOrSubmit.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import com.valvatro.intelligentplatform.base.http.APIkt
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderBean

/**
 * @see StoreTransferDetailVM.saveOrCommit 发起请求
 */
@Suppress("RedundantSuspendModifier")
internal class SaveOrCommitRequest(
        private val vm: StoreTransferDetailVM,
        private val map: HashMap<String, Any>
) : suspend (APIkt) -> BaseResponse<TransferOrderBean> {
    /**
     * The map is read only when this runs, so changes made to it beforehand are sent.
     */
    override suspend fun invoke(ikt: APIkt): BaseResponse<TransferOrderBean> =
            vm.mApi.transferOrderSaveOrSubmit(vm.makeRequestBody(map))
}
