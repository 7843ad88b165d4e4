/*
 * Wraps the detail-download request for map in a flow via flowRequest.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

private suspend fun StoreLossReportDetailVM.downloadDetailFlow(
        argument: String,
        map: HashMap<String, Any>
) = flowRequest(false, { downloadDetailRequest(map) })
