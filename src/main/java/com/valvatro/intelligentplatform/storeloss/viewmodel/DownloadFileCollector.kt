/*
 * Receives the result of a file download, hides the loading indicator, then posts the file,
 * possibly null, to downloadFileData.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

class DownloadFileCollector(private val vm: StoreLossReportListVM) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        vm.hideLoading()
        vm.downloadFileData.postValue(value)
    }
}
