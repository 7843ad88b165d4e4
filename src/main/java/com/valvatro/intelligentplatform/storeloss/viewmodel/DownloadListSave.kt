package com.valvatro.intelligentplatform.storeloss.viewmodel

import android.net.Uri

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.utils.FileUtils

import java.io.File

import kotlinx.coroutines.flow.Flow

/**
 * The saved name is the given name plus the URL's extension; for example "report" with
 * ".../a.xlsx" gives "report.xlsx".
 */
fun downloadListSave(vm: StoreLossReportListVM, name: String, response: BaseResponse<String>):
        Flow<File?> {
    val urlStr = response.data
    val fileName = Uri.parse(urlStr).lastPathSegment
    // Saved file is named after the given name with the extension taken from the download URL
    return vm.downloadFileAndSaveFlow(
        false,
        urlStr,
        FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/lossReport/info/") +
                name + fileName?.substring(fileName.lastIndexOf(".").takeIf { it >= 0 } ?: fileName.length)
    )
}
