/*
 * Collects approval responses and runs afterApproval once for each emitted response, ignoring what
 * the response contains.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private class ApprovalFlowCollector(private val afterApproval: () -> Unit) :
        FlowCollector<BaseResponse<Any>> {

    override suspend fun emit(value: BaseResponse<Any>) {
        afterApproval.invoke()
    }

}
