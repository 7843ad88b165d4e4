/*
 * Turns the upload response for a chosen file into an attachment entry in the adapter. When the
 * response carries a non-empty displayPicUrl, the URL is cut at its first "?" and added together
 * with the file's name, the file itself and its size from FileUtils.fileSize. A missing or empty
 * URL adds nothing.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import android.text.TextUtils
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.bean.response.SetShelfInfoUpdatePicRes
import com.valvatro.intelligentplatform.storeloss.bean.StoreReportedFileReq
import com.valvatro.intelligentplatform.utils.FileUtils
import java.io.File

class UploadResultHandler(private val activity: StoreLossReportDetailActivity, private val file: File) {

    fun handle(it: BaseResponse<SetShelfInfoUpdatePicRes>) {
        var displayPicUrl = it.data?.displayPicUrl
        if (!TextUtils.isEmpty(displayPicUrl)) {
            // drop the query part of the returned url
            if (displayPicUrl!!.contains("?")) {
                // For example, "a/b.jpg?x=1" becomes "a/b.jpg".
                displayPicUrl = displayPicUrl.substring(0, displayPicUrl.indexOf("?"))
            }
            activity.adapter.addFile(
                StoreReportedFileReq(
                    file.name,
                    displayPicUrl,
                    file,
                    FileUtils.fileSize(file, 1).toLong()
                )
            )
        }
    }

}
