/*
 * Saves the file whose URL a detail response carries into the loss-report info folder, named by
 * name plus the URL's extension.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import android.net.Uri
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.utils.FileUtils

/**
 * For data ending in files/report.xlsx and name Loss, the suffix is .xlsx, giving Loss.xlsx; a
 * last segment with no dot adds nothing.
 */
internal fun StoreLossReportDetailVM.downloadDetailFile(
        response: BaseResponse<String>,
        name: String
) =
        downloadFileAndSaveFlow(
                false,
                response.data,
                // file name plus the extension taken from the URL's last path segment
                "${FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/lossReport/info/")}$name${
                    Uri.parse(response.data).lastPathSegment?.let { it.substring(it.lastIndexOf(".").takeIf { i -> i >= 0 } ?: it.length) }
                }"
        )
