/*
 * Shows a non-cancellable loading indicator, walks the files in list order through the view
 * model's upload flow, hands each result with its file to UploadResultHandler, then hides the
 * indicator.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.blankj.utilcode.util.LogUtils
import com.valvatro.intelligentplatform.base.next
import java.io.File

internal suspend fun StoreLossReportDetailActivity.uploadFiles(files: List<File>) {
    showLoading("正在上传", false)
    for (file in files) {
        viewModel.uploadFileFlow(file, false).next {
            UploadResultHandler(this, file).handle(it)
        }
    }
    LogUtils.d("----上传完毕")
    hideLoading()
}
