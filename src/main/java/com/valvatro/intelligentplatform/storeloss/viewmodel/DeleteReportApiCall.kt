/*
 * Calls the report-deletion endpoint with the bean's id, throwing NullPointerException when the id
 * is null.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean

@Suppress("SpellCheckingInspection")
suspend fun deleteReportApi(
    vm: StoreLossReportListVM,
    bean: StoreLossReportBean
) = vm.mApi.reportLossDelete(bean.id!!)
