/*
 * Sends the query map, turned into a request body by the view model, to downloadExcelPage.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import java.util.HashMap

@Suppress("SpellCheckingInspection")

suspend fun downloadListApi(
    vm: StoreLossReportListVM,
    map: HashMap<String, Any?>
) = vm.mApi.downloadExcelPage(vm.makeRequestBody(map))
