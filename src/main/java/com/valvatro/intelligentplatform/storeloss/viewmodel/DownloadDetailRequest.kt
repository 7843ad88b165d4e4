/*
 * Posts map as a request body to the API's Excel-page download.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

internal suspend fun StoreLossReportDetailVM.downloadDetailRequest(map: HashMap<String, Any>) =
        mApi.downloadExcelPage(makeRequestBody(map))
