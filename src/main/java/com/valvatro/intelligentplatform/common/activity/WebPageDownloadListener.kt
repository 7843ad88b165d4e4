/*
 * Handles downloads started by a page in the WebView. The permission interceptor is asked first,
 * and the method returns at once if it intercepts. After that the URL scheme decides the path:
 * data: URLs go to the activity, and all other URLs are queued through FileUDComponent with a
 * toast on start, finish and failure.
 */
package com.valvatro.intelligentplatform.common.activity

import android.Manifest
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebView
import com.blankj.utilcode.util.ToastUtils
import com.just.agentweb.PermissionInterceptor
import com.valvatro.intelligentplatform.base.CustomConfig
import com.valvatro.intelligentplatform.component.FileUDComponent
import com.valvatro.intelligentplatform.utils.FileUtils

/**
 * Downloads started by a page: a "data:" URL is decoded into Downloads by the page itself; any other
 * URL is fetched into the app's web download folder. The permission interceptor may stop either.
 */
class WebPageDownloadListener(
    val activity: WebPageActivity,
    val webView: WebView?,
    val permissionInterceptor: PermissionInterceptor
) : DownloadListener {

    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // A true result ends the call here; this method does not start the download later on its
        // own.
        if (permissionInterceptor.intercept(url, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), "download")) {
            return
        }
        // A data: URL carries its content inline, so there is nothing to fetch over HTTP.
        if (url.startsWith("data:")) {
            activity.createAndSaveFileFromBase64Url(url)
            return
        }
        // The file name comes from URLUtil.guessFileName, using the URL, Content-Disposition and
        // MIME type; for example, a URL ending in report.pdf gives report.pdf. It is appended to
        // the web download folder path.
        val savePath = FileUtils.getSavePath(CustomConfig.WEB_DOWNLOAD) + URLUtil.guessFileName(url, contentDisposition, mimetype)
        FileUDComponent(activity).enqueueDownloadByHttpUrl(url, savePath, object : com.valvatro.minisolibrary.bean.DownloadListener {
            override fun onStart() {
                ToastUtils.showShort("开始下载")
            }

            // Progress updates are ignored, so the user sees only the start, finish and failure
            // toasts.
            override fun onProgress(progress: Int) {
            }

            override fun onFinish(path: String) {
                ToastUtils.showShort("文件已保存")
            }

            override fun onFail(errorInfo: String) {
                ToastUtils.showShort("文件保存失败")
            }
        })
    }
}
