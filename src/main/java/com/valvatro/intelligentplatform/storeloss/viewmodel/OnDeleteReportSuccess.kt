/*
 * After a successful delete, shows a confirmation toast and posts true to finishData; the response
 * itself is ignored.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.bean.BaseResponse

internal suspend fun StoreLossReportDetailVM.onDeleteReportSuccess(response: BaseResponse<Any>) {
    ToastUtils.showShort(R.string.store_loss_report_detail_delete_success)
    finishData.postValue(true)
}
