/*
 * Callback through which the report presenter hands one page's result to its view.
 */
package com.valvatro.intelligentplatform.report.iview

import com.valvatro.intelligentplatform.report.bean.ReportListBean

interface IReportView {
    fun getReport(isSuccess: Boolean, lastPage: Boolean, list: MutableList<ReportListBean>?)
}
