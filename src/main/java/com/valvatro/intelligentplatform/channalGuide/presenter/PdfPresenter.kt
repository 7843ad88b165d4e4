/*
 * Downloads a PDF into a local cache folder, reusing a cached copy when its MD5 matches the hash
 * stored in SharedPreferences under the file's path, and trimming the folder before each new
 * download.
 */
package com.valvatro.intelligentplatform.channalGuide.presenter

import android.content.Context
import android.net.Uri
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.component.FileUDComponent
import com.valvatro.intelligentplatform.utils.FileUtils
import com.valvatro.minisolibrary.bean.DownloadListener
import com.valvatro.minisolibrary.utils.SharedPreferUtil

class PdfPresenter : SPBasePresenter() {

    fun downLoad(
        context: Context,
        url: String,
        type: Int,
        downloadListener: DownloadListener?
    ) {
        val savePath =
            FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/pdf/") + Uri.parse(url).lastPathSegment
        // The hash is keyed by the full save path, so two URLs ending in the same file name share
        // one cache file and one hash.
        val oldMd5 = SharedPreferUtil.getString("SP_MINISO", savePath)

        if (com.blankj.utilcode.util.FileUtils.isFileExists(savePath)) {
            val newMd5 = com.blankj.utilcode.util.FileUtils.getFileMD5ToString(savePath)
            if (newMd5 == oldMd5) {
                downloadListener?.onFinish(savePath)
                return
            }else{
                com.blankj.utilcode.util.FileUtils.delete(savePath)
            }
        }
        //缓存文件超过30个时，删除多余的文件
        val allFile = com.blankj.utilcode.util.FileUtils.listFilesInDir(FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/pdf/"))
        if (allFile.size > 30) {
            for (s in allFile) {
                s.delete()
                // Files are deleted in listing order until fewer than 30 remain: with 35 files,
                // the check after index 5 gives 35 - 6 = 29, so six files go.
                if (allFile.size - (allFile.indexOf(s) + 1) < 30)
                    break
            }
        }

        FileUDComponent(context).enqueueDownload(url, savePath, downloadListener)

    }
}
