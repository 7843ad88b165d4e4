/*
 * Turns a response holding a file URL into a download-and-save flow that targets the export
 * folder.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import android.net.Uri

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.utils.FileUtils

/**
 * The local file name is the URL's last path segment, so .../x/report.xlsx saves as report.xlsx.
 */
fun StoreTransferDetailVM.downloadOrderFile(response: BaseResponse<String>) = downloadFileAndSaveFlow(
    false,
    response.data,
    FileUtils.getSavePath("/Miniso/export/") + Uri.parse(response.data).lastPathSegment
)
