/*
 * Maps any detail response, whatever it contains, to a new cold flow that emits the fixed string
 * "1" once each time it is collected.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class RefreshResponseMapper : suspend (BaseResponse<StoreLossReportBean>) -> Flow<String> {
    override suspend fun invoke(bean: BaseResponse<StoreLossReportBean>): Flow<String> {
        val responseFlow = flow {
            emit("1")
        }
        return responseFlow
    }
}
