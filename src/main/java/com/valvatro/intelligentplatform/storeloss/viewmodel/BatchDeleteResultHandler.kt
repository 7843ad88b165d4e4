/*
 * Delivers a reloaded report page to the view model: clears the loading flag, then posts the page
 * to the to-do list when type is 1 and to the total list for any other type.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.PageBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

/**
 * 最终处理结果
 */
class BatchDeleteResultHandler(val vm: StoreLossReportListVM, val type: Int) {
    operator fun invoke(response: BaseResponse<PageBean<StoreLossReportBean>>) {
        // postValue hands the value to the main thread, so this can run from a background
        // coroutine.
        vm.isLoading.postValue(false)
        if (type == 1) {
            (vm.toDoListData as MutableLiveData<PageBean<StoreLossReportBean>>).postValue(response.data)
        } else {
            (vm.totalListData as MutableLiveData<PageBean<StoreLossReportBean>>).postValue(response.data)
        }
    }
}
