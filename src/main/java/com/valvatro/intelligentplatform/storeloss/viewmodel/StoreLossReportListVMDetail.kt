/*
 * Requests one report's detail by id, and after both it and the loss-reason flow emit, merges them
 * and posts the result.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.base.next
import kotlinx.coroutines.flow.combine

suspend fun StoreLossReportListVM.loadDetail(id: String) {
    val map = HashMap<String, Any?>()
    map["id"] = id
    val flow = flowRequest { getDetailApi(this@loadDetail, map) }
    flow.combine(getStoreLossReasonFlow(), ::mergeDetailWithReason).next { postReportDetail(this, it) }
}
