/*
 * Posts the detail response's data to reportDetailData; the cast requires that field to be a
 * MutableLiveData.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

fun postReportDetail(vm: StoreLossReportListVM, t: BaseResponse<StoreLossReportBean>) {
    (vm.reportDetailData as MutableLiveData).postValue(t.data)
}
