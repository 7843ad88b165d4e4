/*
 * Turns the detail query map into a request body and fetches the report detail.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import java.util.HashMap

@Suppress("SpellCheckingInspection")

suspend fun getDetailApi(vm: StoreLossReportListVM, map: HashMap<String, Any?>) =
    vm.mApi.reportLossDetail(vm.makeRequestBody(map))
