/*
 * Gives a flow that emits the single string "1" once collected, ignoring the report response
 * passed in.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import kotlinx.coroutines.flow.flow

private fun StoreLossReportDetailVM.oneValueFlow(response: BaseResponse<StoreLossReportBean>) =
    flow { emit("1") }
