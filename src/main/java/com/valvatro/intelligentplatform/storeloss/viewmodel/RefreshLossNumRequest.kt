/*
 * Builds an OkHttp request body from the given map and sends it to the loss-quantity refresh
 * endpoint through the view model's API.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.base.http.APIkt
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.RefreshLossNumBean

import java.util.HashMap

import okhttp3.RequestBody

/**
 * @description： 刷新盘亏数量
 */
internal suspend fun StoreLossReportDetailVM.refreshLossNumRequest(ikt: APIkt, map: HashMap<String, Any?>): BaseResponse<List<RefreshLossNumBean>> {
    val body: RequestBody = makeRequestBody(map)
    // The response is returned as is, and failures from the call are not caught here.
    return mApi.refreshLossQty(body)
}
