/*
 * Resolves a local copy of the file at url for preview: the path joins the temporary directory
 * with the URL's last path segment, and a cached file whose MD5 matches the one stored under that
 * path is posted at once. Otherwise any stale copy is deleted and a download is started, which
 * DownloadPreviewFileAction finishes.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import android.net.Uri

import com.valvatro.intelligentplatform.base.CustomConfig
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.utils.FileUtils
import com.valvatro.minisolibrary.utils.SharedPreferUtil

import kotlinx.coroutines.CoroutineScope

internal class DownloadPreviewFileBlock(
    private val url: String,
    private val vm: StoreLossReportDetailVM
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fileName =
            FileUtils.getSavePath(CustomConfig.TEMPORARY_DIR_PATH) +
                    Uri.parse(url).lastPathSegment
        val md5 = SharedPreferUtil.getString(
            "SP_MINISO",
            fileName
        )
        // Reuse the cached file only when its MD5 matches the stored one
        if (com.blankj.utilcode.util.FileUtils.isFileExists(fileName)) {
            val fileMD5ToString =
                com.blankj.utilcode.util.FileUtils.getFileMD5ToString(fileName)
            if (fileMD5ToString == md5) {
                vm.previewFileData.postValue(fileName)
                return
            }
            com.blankj.utilcode.util.FileUtils.delete(fileName)
        }
        // Reached when no cached file exists or when its MD5 did not match the stored one.
        vm.downloadFileAndSaveFlow(true, url, fileName)
            .next(DownloadPreviewFileAction(vm, fileName))
    }
}
