/*
 * Ignores its incoming string and returns the view model's detail flow for the bean's id; the id
 * must be non-null, because the !! throws otherwise.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

import kotlinx.coroutines.flow.Flow

internal class RefreshDetailFetcher(
    private val vm: StoreLossReportDetailVM,
    private val bean: StoreLossReportBean
) : suspend (String) -> Flow<BaseResponse<StoreLossReportBean>> {
    override suspend fun invoke(value: String): Flow<BaseResponse<StoreLossReportBean>> {
        return vm.getDetailFlow(true, bean.id!!)
    }
}
