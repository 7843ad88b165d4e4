/*
 * Flow collector that forwards each emitted page response's data into one of the view model's two
 * list LiveData, chosen by the type given at construction.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.PageBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import kotlinx.coroutines.flow.FlowCollector

internal class StoreLossReportListCollector(
    private val type: Int,
    private val vm: StoreLossReportListVM,
) : FlowCollector<BaseResponse<PageBean<StoreLossReportBean>>> {
    override suspend fun emit(value: BaseResponse<PageBean<StoreLossReportBean>>) {
        // Only 1 selects the to-do list, and every other value goes to the total list; postValue
        // lets emit run off the main thread.
        if (type == 1) {
            vm.toDoListData.postValue(value.data)
        } else {
            vm.totalListData.postValue(value.data)
        }
    }
}
