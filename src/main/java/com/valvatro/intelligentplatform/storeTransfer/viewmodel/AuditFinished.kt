/*
 * Ends an audit action by publishing its code to observers and showing a toast that matches that
 * code.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.bean.BaseResponse

fun StoreTransferDetailVM.auditFinished(action: Int, response: BaseResponse<Any>) {
    // postValue lets this run off the main thread.
    actionResultData.postValue(action)
    // 6 为审核通过，其余为拒绝
    ToastUtils.showShort(
        if (action == 6) R.string.audit_finish
        else R.string.refuse_finish
    )
}
