/*
 * Hands the data list from a refresh response to observers of the view model.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.RefreshLossNumBean

/**
 * @description： 刷新盘亏数量
 */
internal fun StoreLossReportDetailVM.postRefreshLossNum(response: BaseResponse<List<RefreshLossNumBean>>) {
    // postValue lets this be called from a background thread.
    mRefreshLossNumData.postValue(response.data)
}
