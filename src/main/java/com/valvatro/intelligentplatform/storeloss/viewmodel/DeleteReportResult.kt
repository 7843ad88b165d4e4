/*
 * Ends a list reload by clearing the loading flag and posting the page to one of two list LiveData
 * fields.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.PageBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

fun deleteReportResult(
    vm: StoreLossReportListVM,
    type: Int,
    response: BaseResponse<PageBean<StoreLossReportBean>>
) {
    vm.isLoading.postValue(false)
    if (type == 1) {
        (vm.toDoListData as MutableLiveData).postValue(response.data)
    } else {
        (vm.totalListData as MutableLiveData).postValue(response.data)
    }
}
