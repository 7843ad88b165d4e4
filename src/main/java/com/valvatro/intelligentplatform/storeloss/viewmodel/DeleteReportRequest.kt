/*
 * Asks the view model's API to delete the report with this id.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

internal suspend fun StoreLossReportDetailVM.deleteReportRequest(id: String) =
        mApi.reportLossDelete(id)
