/*
 * Shows poster files as a one-column list in which each row names the file, labels its type and
 * offers view and download actions. PosterList is a RecyclerView that sets up its own layout
 * manager and adapter, and callers reach the adapter through getMAdapter to feed it items. For
 * each item the adapter derives a local path under the poster directory and picks a PDF or image
 * layout by extension. It marks the row as downloaded when that local file already exists. Clicks
 * hand the remote URL and the local path to FileViewHelper, or open an in-app preview for images
 * not stored locally.
 */
package com.valvatro.intelligentplatform.mainpage.view.list

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.CustomConfig
import com.valvatro.intelligentplatform.mainpage.bean.BFunAreaConfig
import com.valvatro.intelligentplatform.utils.FileViewHelper
import com.valvatro.intelligentplatform.utils.GlideEngine
import java.io.File
import java.text.DecimalFormat

class PosterList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private val mAdapter = Adapter()

    init {
        // A span count of 1 makes the grid behave as a single-column list.
        layoutManager = GridLayoutManager(context, 1)
        adapter = mAdapter
    }

    class Adapter : BaseQuickAdapter<BFunAreaConfig.FunAreaPosterOBjList, BaseViewHolder>(
        R.layout.item_poster
    ) {

        /**
         * Picks the largest unit the size reaches by integer division, then formats with two
         * decimals; e.g. 1572864 bytes gives 1572864 / 1048576 = 1, so the result is "1.50M",
         * while anything under 1024, including negative values, is printed as plain bytes.
         */
        fun convertSize(size: Int): String {
            val decimalFormat = DecimalFormat("0.00")
            return if (size / (1024 * 1024 * 1024) >= 1) {
                "${decimalFormat.format(1f * size / (1024 * 1024 * 1024))}G"
            } else if (size / (1024 * 1024) >= 1) {
                "${decimalFormat.format(1f * size / (1024 * 1024))}M"
            } else if (size / (1024) >= 1) {
                "${decimalFormat.format(1f * size / (1024))}k"
            } else {
                "${size}B"
            }
        }

        /**
         * Returns null unless the name is one plain path element: "a/b.pdf" fails because
         * File("a/b.pdf").name is "b.pdf".
         */
        private fun posterPath(fileName: String?): String? {
            if (fileName.isNullOrEmpty() || fileName == "." || fileName == ".."
                || File(fileName).name != fileName
            ) {
                return null
            }
            return CustomConfig.POSTER_DIR_PATH + fileName
        }

        override fun convert(helper: BaseViewHolder, item: BFunAreaConfig.FunAreaPosterOBjList) {
            val localPath = posterPath(item.fileName)
            helper.setText(R.id.tv_name, item.fileName)
            // The preview image is hidden on every bind, so a recycled row shows it again only
            // when the image branch below runs.
            helper.getView<ImageView>(R.id.iv_image).visibility = View.GONE
            // The branches below match case-sensitively on the listed spellings, so an extension
            // such as "Pdf" or "gif" matches neither and this bind sets no type icon or download
            // label for it.
            val suffix = FileUtils.getFileExtension(item.fileName)
            helper.setText(R.id.tv_type_name, "${suffix}文件")
            when (suffix) {
                "pdf", "PDF" -> {
                    helper.setText(R.id.tv_download, "下载文件(${convertSize(item.size)})")
                    helper.setImageResource(R.id.iv_image_type, R.drawable.ic_poster_pdf)
                }
                "JPG", "PNG", "jpg", "png", "JPEG", "jpeg" -> {
                    helper.setText(R.id.tv_download, "下载原图(${convertSize(item.size)})")
                    helper.setImageResource(R.id.iv_image_type, R.drawable.ic_poster_img)
                    helper.getView<ImageView>(R.id.iv_image).apply {
                        visibility = View.VISIBLE
                        // The thumbnail query asks for a 500-pixel-wide version for the row, while
                        // the full-screen preview below requests 1000.
                        Glide.with(this).load("${item.tempFullPicUrl}?imageMogr2/thumbnail/500x")
                            .centerCrop().into(this)
                    }
                }
            }
            // This check runs after the type branches, so an existing local copy replaces the size
            // label.
            if (localPath != null && FileUtils.isFileExists(localPath)) {
                helper.setText(R.id.tv_download, "已下载")
            }
            helper.getView<TextView>(R.id.tv_look).setOnClickListener {
                when (suffix) {
                    "pdf", "PDF" -> {
                        if (localPath != null) {
                            // The poster directory is created before the helper receives a path
                            // inside it.
                            FileUtils.createOrExistsDir(CustomConfig.POSTER_DIR_PATH)
                            FileViewHelper.newInstance(mContext)
                                .go(item.tempFullPicUrl, localPath)
                        }
                    }
                    "JPG", "PNG", "jpg", "png", "JPEG", "jpeg" -> {
                        if (localPath != null && FileUtils.isFileExists(localPath)) {
                            FileViewHelper.newInstance(mContext)
                                .go(item.tempFullPicUrl, localPath)
                        }else{
                            val selectList = ArrayList<LocalMedia>()
                            selectList.add(
                                LocalMedia.parseLocalMedia(
                                    "${item.tempFullPicUrl}?imageMogr2/thumbnail/1000x",
                                    0, PictureMimeType.ofImage()
                                )
                            )
                            PictureSelector.create(it.context as Activity)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine())
                                .openExternalPreview(0, selectList)
                        }
                    }
                    else -> {
                    }
                }
            }
            helper.getView<TextView>(R.id.tv_download).setOnClickListener {
                // Rows whose file name failed the path check get no download action.
                if (localPath == null) {
                    return@setOnClickListener
                }
                FileUtils.createOrExistsDir(CustomConfig.POSTER_DIR_PATH)
                FileViewHelper.newInstance(mContext)
                    .go(item.tempFullPicUrl, localPath)
            }
        }
    }

    fun getMAdapter(): Adapter {
        return mAdapter
    }
}
