/*
 * Handles a successful ship or cancel request by publishing the action code to actionResultData
 * and showing a toast chosen by that code.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.bean.BaseResponse

/**
 * @see StoreTransferDetailVM.shipTransferOrder 请求成功处理
 */
@Suppress("RedundantSuspendModifier")
internal class ShipTransferOrderSuccessHandler(private val vm: StoreTransferDetailVM, private val action: Int) :
        suspend (BaseResponse<Any>) -> Unit {
    override suspend fun invoke(result: BaseResponse<Any>) {
        // Unlike the save handler, this does not republish the order and has no completion
        // callback.
        vm.actionResultData.postValue(action)
        // 8 为发货操作，其余为取消
        ToastUtils.showShort(if (action == 8) R.string.send_goods_finish else R.string.cancel_finish)
    }
}
