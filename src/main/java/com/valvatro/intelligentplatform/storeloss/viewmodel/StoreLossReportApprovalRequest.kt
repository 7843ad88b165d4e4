/*
 * Submits map as the request body for store-loss manager approval.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

internal suspend fun StoreLossReportDetailVM.storeLossReportApprovalRequest(
    map: HashMap<String, Any>
) = mApi.storeLossReportManagerApproval(makeRequestBody(map))
