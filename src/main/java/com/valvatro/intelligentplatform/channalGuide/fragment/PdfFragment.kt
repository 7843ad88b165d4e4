/*
 * Displays a remote PDF or image file by downloading it into a local "/pdf/" cache folder, reusing
 * a cached copy when its MD5 matches the one recorded in shared preferences. getInstance stores
 * the arguments, onFragmentCreateView reads them and passes them through setData, and the download
 * itself runs from lazyLoad or from a later setData once the view is initiated. downloadRec builds
 * a Flow of the local File, either straight from the cache or from FileVM, then records the file's
 * MD5 and shows it in the PDF view or the image view according to type. Any failure shows a toast
 * and finishes a hosting GuideDetailActivity.
 */
package com.valvatro.intelligentplatform.channalGuide.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.channalGuide.activity.GuideDetailActivity
import com.valvatro.intelligentplatform.channalGuide.presenter.PdfPresenter
import com.valvatro.intelligentplatform.databinding.FragmentPdfBinding
import com.valvatro.intelligentplatform.storeloss.viewmodel.FileVM
import com.valvatro.intelligentplatform.utils.FileUtils
import com.valvatro.minisolibrary.utils.SharedPreferUtil
import com.davemorrissey.labs.subscaleview.ImageSource
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import java.io.File

class PdfFragment : SPLazyBaseFragment<PdfPresenter>() {
    val pPDF = ".pdf"
    lateinit var viewBinding: FragmentPdfBinding
    var speechArtUrlFormat: String? = ""
    var url: String? = ""
    var isLoad = false
    var type = 0    //0 PDF  1图片资源展示
    var fileName: String? = null

    val DOWNLOAD_FAILED = "下载失败"

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        viewBinding = FragmentPdfBinding.bind(rootView)
        fileViewModel = ViewModelProvider(this).get(FileVM::class.java)
        arguments?.let {
            url = it.getString(KEY_URL)
            speechArtUrlFormat = it.getString(KEY_FORMAT)
            fileName = it.getString(KEY_FILE_NAME)
            // url and format were just assigned these same values, so this call only sets type and
            // leaves the download to lazyLoad.
            setData(url, speechArtUrlFormat)
        }

    }

    fun setData(
        dataUrl: String?,
        format: String?
    ) {
        // The comparison is exact and case-sensitive, so a null or ".PDF" format selects the image
        // display.
        type = if (pPDF == format) 0 else 1
        // type is recomputed on every call, but a reload happens only when url or format changed.
        // Before the view is initiated, the new values are just stored for lazyLoad.
        if (url != dataUrl || format != speechArtUrlFormat) {
            speechArtUrlFormat = format
            url = dataUrl
            if (isViewInitiated) {
                downloadRec()
            }
        }
    }

    override fun lazyLoad() {
        downloadRec()
    }

    override fun getResLayout(): Int {
        return R.layout.fragment_pdf
    }

    override fun getPresenter(): PdfPresenter {
        return PdfPresenter()
    }

    /**
     * 文件获取失败，跳转出当前指引页
     */
    fun handleLoadFailed() {
        // When hosted by any other activity, a failure leaves the screen open.
        when (activity) {
            is GuideDetailActivity -> (activity as GuideDetailActivity).finish()
        }
    }


    lateinit var fileViewModel: FileVM

    // 获取文件路径
    fun getPdfFilePath(): String {
        // With no fileName and a url ending in "/a/b.pdf", the result is the save folder path
        // followed by "b.pdf".
        return StringBuilder().apply {
            append(FileUtils.getSavePath(requireContext(), "/pdf/"))
                .append(if (fileName.isNullOrEmpty()) Uri.parse(url).lastPathSegment else fileName)
        }.toString()
    }

    // 判断文件是否已存在
    fun getFileDownloadFinish(): Boolean {
        val key = getPdfFilePath()
        SharedPreferUtil.getString("SP_MINISO", key)
        // Only checks that the file exists, without the MD5 comparison that downloadRec makes.
        return com.blankj.utilcode.util.FileUtils.isFileExists(key)
    }

    private fun downloadRec() {
        // A null or empty url does nothing, with no toast and no close.
        if (TextUtils.isEmpty(url)) return
        lifecycleScope.launch {
            val key = getPdfFilePath()
            // The recorded MD5 is stored under file.absolutePath in collect, so a cache hit needs
            // this path string to equal that absolute path.
            val value = SharedPreferUtil.getString("SP_MINISO", key)
            // 本地文件存在且MD5与记录一致时直接使用，否则重新下载
            val getFileFlow: Flow<File> = if (com.blankj.utilcode.util.FileUtils.isFileExists(key)
                && com.blankj.utilcode.util.FileUtils.getFileMD5ToString(key) == value
            ) {
                flow { emit(File(key)) }
            } else {
                if (com.blankj.utilcode.util.FileUtils.isFileExists(key)) {
                    // A file whose MD5 does not match is deleted before it is downloaded again.
                    com.blankj.utilcode.util.FileUtils.delete(key)
                }
                // 缓存文件超过30个时清理，只保留列表末尾的部分
                val list = com.blankj.utilcode.util.FileUtils.listFilesInDir(FileUtils.getSavePath(requireContext(), "/pdf/"))
                // Trimming walks the list in listFilesInDir order and stops once fewer than 30
                // entries follow. With 35 files, indices 0 to 5 are deleted and 29 remain, making
                // room for the new download.
                if (list.size > 30) {
                    for (file in list) {
                        file.delete()
                        if (list.size - (list.indexOf(file) + 1) < 30) break
                    }
                }
                fileViewModel.downloadFileAndSaveFlow(true, url!!, key)
            }
            getFileFlow
                .catchError {
                    hideLoading()
                    it.printStackTrace()
                    ToastUtils.showShort(DOWNLOAD_FAILED)
                    handleLoadFailed()
                }.collect { file ->
                    if (file.exists()) {
                        val md5ToString = com.blankj.utilcode.util.FileUtils.getFileMD5ToString(file)
                        // The MD5 is recomputed and stored on cache hits too, keeping the record
                        // in step with the file on disk.
                        SharedPreferUtil.setString(
                            "SP_MINISO",
                            file.absolutePath,
                            md5ToString
                        )
                        // type picks which of the two views is visible, and the other one is
                        // hidden.
                        if (type == 0) {
                            viewBinding.pdf.visibility = View.VISIBLE
                            viewBinding.imageView.visibility = View.GONE
                            viewBinding.pdf.fromFile(file)
                                .enableSwipe(true) // allows to block changing pages using swipe
                                .swipeHorizontal(false)
                                .enableDoubletap(true)
                                .defaultPage(0)
                                .load()
                        } else {
                            viewBinding.pdf.visibility = View.GONE
                            viewBinding.imageView.visibility = View.VISIBLE
                            // The path is turned into a Uri through FileUtils.file2Uri for the
                            // scaling image view.
                            viewBinding.imageView.setImage(
                                ImageSource.uri(
                                    FileUtils.file2Uri(context, file.absolutePath)
                                )
                            )

                        }
                    } else {
                        // A flow that ends with a missing file takes the same failure path as an
                        // error.
                        ToastUtils.showShort(DOWNLOAD_FAILED)
                        handleLoadFailed()
                    }
                }
        }
    }

    companion object {
        val KEY_URL = "KEY_URL"
        val KEY_FORMAT = "KEY_FORMAT"
        val KEY_FILE_NAME = "KEY_FILE_NAME"
        /**
         * The three strings go into the arguments that onFragmentCreateView reads back. fileName
         * defaults to null, so the cached name then comes from the url's last path segment.
         */
        fun getInstance(
            speechArtUrl: String?,
            speechArtUrlFormat: String?,
            fileName: String? = null
        ): PdfFragment {
            val bundle = Bundle()
            bundle.putString(KEY_FORMAT, speechArtUrlFormat)
            bundle.putString(KEY_URL, speechArtUrl)
            bundle.putString(KEY_FILE_NAME, fileName)
            val pdfFragment = PdfFragment()
            pdfFragment.arguments = bundle
            return pdfFragment
        }
    }
}
