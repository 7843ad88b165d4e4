/*
 * Sends the given record ids to the batch-delete endpoint, after the view model wraps them into a
 * request body.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse

/**
 * 批量删除请求
 */
class BatchDeleteRequest(val vm: StoreLossReportListVM, val ids: ArrayList<Long>) {
    suspend operator fun invoke(): BaseResponse<Any> = vm.mApi.storeReportLossBatchDel(vm.makeRequestBody(ids))
}
