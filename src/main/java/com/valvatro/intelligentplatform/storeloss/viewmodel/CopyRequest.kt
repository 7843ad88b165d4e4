/*
 * Requests a copy of the report with the given id, passing the id directly rather than as a
 * request body.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

/**
 * 复制报损报溢单
 */
class CopyRequest(val vm: StoreLossReportListVM, val id: String) {
    suspend operator fun invoke(): BaseResponse<StoreLossReportBean> = vm.mApi.storeLossReportCopy(id)
}
