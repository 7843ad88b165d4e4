/*
 * Combines a copied-report response with a loss-reason response: the reasons are stored in the
 * shared LossReasonHandle instance as a side effect, and the report response is passed on
 * unchanged.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReasonRes
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import com.valvatro.intelligentplatform.storeloss.handle.LossReasonHandle

/**
 * 融合两个接口的操作
 */
class CopyReasonMerge() {
    operator fun invoke(
        response: BaseResponse<StoreLossReportBean>,
        response2: BaseResponse<StoreLossReasonRes>,
    ): BaseResponse<StoreLossReportBean> {
        LossReasonHandle.instance.setReasonData(response2.data)
        return response
    }
}
