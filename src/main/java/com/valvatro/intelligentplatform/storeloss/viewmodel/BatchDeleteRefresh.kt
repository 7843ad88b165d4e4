/*
 * Turns a finished batch delete into a list reload: shows a toast, then returns the list-query
 * flow built from the filter and sort values given at construction.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.PageBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import kotlinx.coroutines.flow.Flow

/**
 * 删除完成后刷新列表
 */
class BatchDeleteRefresh(
    val vm: StoreLossReportListVM,
    val type: Int,
    val sortType: Int?,
    val sortField: String?,
    val status: String?,
    val billId: String?,
) {
    /**
     * The response argument is never read; its arrival alone triggers the toast and the reload.
     */
    suspend operator fun invoke(response: BaseResponse<Any>): Flow<BaseResponse<PageBean<StoreLossReportBean>>> {
        ToastUtils.showShort(R.string.store_loss_report_batch_delete_finish)
        return vm.queryReportListFlow(type, true, sortType, sortField,status, billId)
    }
}
