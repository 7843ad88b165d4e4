/*
 * Combines the report-detail response with the loss-reason response.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReasonRes
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import com.valvatro.intelligentplatform.storeloss.handle.LossReasonHandle

fun mergeDetailWithReason(
    bean: BaseResponse<StoreLossReportBean>,
    reason: BaseResponse<StoreLossReasonRes>
): BaseResponse<StoreLossReportBean> {
    // Stores the reason data in the shared LossReasonHandle instance as a side effect. The detail
    // response is then returned unchanged, so the reasons are stored before the detail moves on.
    LossReasonHandle.instance.setReasonData(reason.data)
    return bean
}
