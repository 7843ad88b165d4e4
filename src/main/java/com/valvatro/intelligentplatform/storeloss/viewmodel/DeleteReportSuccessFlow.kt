/*
 * Runs after a report has been deleted. It shows a short toast naming the deleted bill, then
 * returns the flow that reloads the list.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.CustomApplication
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.PageBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

import kotlinx.coroutines.flow.Flow

suspend fun deleteReportSuccessFlow(
    vm: StoreLossReportListVM,
    bean: StoreLossReportBean,
    type: Int,
    sortType: Int?, sortField: String?, status: String?, billId: String?
): Flow<BaseResponse<PageBean<StoreLossReportBean>>> {
    // The toast appears as soon as this function runs, before anyone collects the returned flow.
    // The bill id joined with the localized detail title fills the message's format argument.
    ToastUtils.showShort(
        R.string.store_loss_report_delete_finish,
        bean.billId + CustomApplication.mApplication.getString(R.string.store_loss_report_detail_title)
    )
    // Reload the list from the first page after deletion
    return vm.queryReportListFlow(
        type,
        true,
        sortType,
        sortField,
        status,
        billId
    )
}
