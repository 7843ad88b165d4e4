/*
 * Downloads a file to a local path behind a loading popup that back presses and outside touches
 * cannot close, then opens the file with a viewer chosen by its extension. go() records its
 * arguments, then either finishes at once when the file exists or starts a download that reports
 * to this object's own DownloadListener methods. onProgress rewrites the popup title, onFinish and
 * onFail close the popup, and onFinish also forwards to the caller and calls open(). One instance
 * keeps its popup and settings, so each go() overwrites the previous call's state.
 */
package com.valvatro.intelligentplatform.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.FileUDComponent
import com.valvatro.intelligentplatform.infocollect.activity.DocViewActivity
import com.valvatro.minisolibrary.bean.DownloadListener
import com.tencent.smtt.sdk.TbsReaderView

class FileViewHelper private constructor(val context: Context) : DownloadListener {

    private val fileUDComponent: FileUDComponent
    /**
     * Reused by onFinish, which opens this path.
     */
    private var savePath = ""

    private var isOpen = true
    /**
     * Passed only to DocViewActivity, and stays empty unless setTitle was called first.
     */
    private var title = ""

    fun setTitle(title: String): FileViewHelper {
        this.title = title;
        return this
    }

    companion object {


        fun newInstance(context: Context): FileViewHelper {
            return FileViewHelper(context);
        }
    }

    init {
        fileUDComponent = FileUDComponent(context)
    }

    fun go(url: String, savePath: String, isOpen: Boolean = true, downloadListener: DownloadListener? = null) {
        this.downloadListener = downloadListener
        this.savePath = savePath
        this.isOpen = isOpen
        // An existing file skips the popup and the download, but the listener and open() still
        // run. On a first call there is no popup yet for showTip("") to close.
        if (FileUtils.isFileExists(savePath)) {
            onFinish(savePath)
            return
        }
        // The popup is built once per instance and reused by later downloads.
        if (loadingPopupView == null)
            createDialog()
        loadingPopupView?.show()

        showTip("下载中：0%")
        fileUDComponent.enqueueDownload(url, savePath, this)

    }

    private var loadingPopupView: LoadingPopupView? = null;
    private var downloadListener: DownloadListener? = null

    private fun createDialog() {
        loadingPopupView = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading("下载中：0%", R.layout.view_loading, LoadingPopupView.Style.Spinner)

        val cancelButton: TextView? = loadingPopupView?.findViewById(R.id.tv_cancel);

        // The cancel click is wired 200 ms after creation. Cancelling stops the download and
        // closes the popup.
        loadingPopupView?.postDelayed({

            cancelButton?.setOnClickListener {
                fileUDComponent.cancelDown()
                loadingPopupView?.dismiss()
            }
        }, 200)
    }

    private fun showTip(tip: String) {
        // An empty tip means the download is done, so the popup closes after 500 ms instead of
        // showing blank text.
        if (TextUtils.isEmpty(tip)) {
            loadingPopupView?.postDelayed({
                loadingPopupView?.dismiss()
            }, 500)
            return
        }
        loadingPopupView?.setTitle(tip)
    }


    override fun onProgress(progress: Int) {
        showTip("下载中：$progress%")
    }

    override fun onFinish(path: String?) {
        showTip("")
        downloadListener?.onFinish(path);
        if (isOpen) open(savePath)
    }

    fun open(path: String) {
        // Matching is case-exact, so only the listed lower- or upper-case forms are recognised;
        // "Jpg", for example, reaches the unsupported-type toast. The image and video branches
        // cast context to Activity, so they need an Activity context.
        when (FileUtils.getFileExtension(path)) {
            "JPG", "JPEG", "PNG", "jpg", "jpeg", "png" -> {
                val selectList = ArrayList<LocalMedia?>()
                val localMedia = LocalMedia.parseLocalMedia(path, 0, PictureMimeType.ofImage())
                selectList.add(localMedia)
                PictureSelector.create(context as Activity)
                    .themeStyle(R.style.picture_default_style)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngine())
                    .openExternalPreview(0, selectList)
                return
            }
            "MP4", "avi", "wmv", "mp4" -> {
                PictureSelector.create(context as Activity).externalPictureVideo(path)
                return
            }

            "DOC", "PDF", "PPT", "XLS", "doc", "pdf", "ppt", "xls",
            "DOCX", "PPTX", "XLSX", "docx", "pptx", "xlsx" -> {
                val tbsReaderView = TbsReaderView(context, null)
                val canOpen =
                    tbsReaderView.preOpen(FileUtils.getFileExtension(path), false)
                // preOpen reports whether the in-app reader can handle this extension. Otherwise
                // FileViewUtils.openFileByPath is used.
                if (canOpen) {
                    DocViewActivity.launch(context, path, title)
                } else {
                    FileViewUtils.openFileByPath(context, path)
                }
                return
            }

            else -> {
                ToastUtils.showShort("文件类型不支持")
                return
            }
        }
    }

    /**
     * A failure only closes the popup and shows a toast; downloadListener is not called.
     */
    override fun onFail(errorInfo: String?) {
        showTip("")
        ToastUtils.showShort("下载失败")
    }

    override fun onStart() {
    }

}
