package com.valvatro.intelligentplatform.storeloss.viewmodel

import com.blankj.utilcode.util.FileUtils
import com.valvatro.minisolibrary.utils.SharedPreferUtil

import java.io.File

internal class DownloadPreviewFileAction(
    private val vm: StoreLossReportDetailVM,
    private val fileName: String
) : suspend (File) -> Unit {
    /**
     * A missing file posts nothing, so no preview opens and no MD5 is stored.
     */
    override suspend fun invoke(file: File) {
        if (file.exists()) {
            // Remember the MD5 of the downloaded file so later previews can reuse it
            val fileMD5ToString = FileUtils.getFileMD5ToString(file)
            // The key is the file path, the same key the cache check reads before downloading
            // again.
            SharedPreferUtil.setString("SP_MINISO", file.path, fileMD5ToString)
            vm.previewFileData.postValue(fileName)
        }
    }
}
