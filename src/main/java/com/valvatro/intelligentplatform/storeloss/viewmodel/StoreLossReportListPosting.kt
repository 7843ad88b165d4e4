/*
 * Plain-function form of the same routing: posts the response's data, possibly null, to the to-do
 * list for type 1 or the total list otherwise.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.PageBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

internal fun postReportListData(
    type: Int,
    vm: StoreLossReportListVM,
    it: BaseResponse<PageBean<StoreLossReportBean>>,
) {
    if (type == 1) {
        vm.toDoListData.postValue(it.data)
    } else {
        vm.totalListData.postValue(it.data)
    }
}
