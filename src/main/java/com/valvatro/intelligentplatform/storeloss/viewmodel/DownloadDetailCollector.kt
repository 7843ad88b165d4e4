/*
 * Receives each downloaded file, hides the view model's loading indicator, then posts the file to
 * its download LiveData.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

internal class DownloadDetailCollector(
    private val vm: StoreLossReportDetailVM
) : FlowCollector<File> {

    override suspend fun emit(file: File) {
        vm.hideLoading()
        vm.downloadFileData.postValue(file)

    }
}
