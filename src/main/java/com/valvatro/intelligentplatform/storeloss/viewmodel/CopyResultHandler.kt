/*
 * Posts the copied report from the response to the view model's report-detail LiveData, the same
 * target used after a report is created.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

/**
 * 最终处理结果
 */
class CopyResultHandler(val vm: StoreLossReportListVM) {
    operator fun invoke(response: BaseResponse<StoreLossReportBean>) {
        (vm.reportDetailData as MutableLiveData<StoreLossReportBean>).postValue(response.data)
    }
}
