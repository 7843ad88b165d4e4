/*
 * Saves the given report by having the view model wrap it into a request body and sending that to
 * the save endpoint.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

/**
 * 保存报损报溢单
 */
class CreateReportRequest(val vm: StoreLossReportListVM, val data: StoreLossReportBean) {
    suspend operator fun invoke(): BaseResponse<StoreLossReportBean> = vm.mApi.saveReportLoss(vm.makeRequestBody(data))
}
