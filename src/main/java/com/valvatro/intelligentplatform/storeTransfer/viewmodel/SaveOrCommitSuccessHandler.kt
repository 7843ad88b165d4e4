/*
 * Handles a successful save or submit by copying the current order's transferStoreType onto the
 * returned order. It then publishes that order and the action code, shows a toast and reports
 * true.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderBean

/**
 * @see StoreTransferDetailVM.saveOrCommit
 * 请求成功处理
 */
@Suppress("RedundantSuspendModifier")
internal class SaveOrCommitSuccessHandler(
        private val vm: StoreTransferDetailVM,
        private val action: Int,
        private val afterRequest: ((success: Boolean) -> Unit)?
) : suspend (BaseResponse<TransferOrderBean>) -> Unit {
    override suspend fun invoke(result: BaseResponse<TransferOrderBean>) {
        // The returned order takes the locally held transferStoreType before it is published, and
        // this throws if no order or type is held.
        result.data.transferStoreType = vm.transferOrderData.value?.transferStoreType!!
        vm.transferOrderData.postValue(result.data)
        vm.actionResultData.postValue(action)
        // 3 为保存操作，其余为提交
        ToastUtils.showShort(if (action == 3) R.string.save_success else R.string.transfer_order_commit_finish)
        // The callback runs last, after both LiveData posts are queued and the toast is shown.
        afterRequest?.invoke(true)
    }
}
