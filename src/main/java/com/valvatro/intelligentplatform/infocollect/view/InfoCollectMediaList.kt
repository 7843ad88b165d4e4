/*
 * Shows the images or videos of one form field in a four-column grid of square thumbnails. A null
 * entry in the list is the add tile, which appears only when the list is empty or when multiple
 * selection is on. Tapping the add tile opens a gallery whose results are inserted in front of
 * that tile. Tapping a thumbnail previews the images or opens the video, and the delete button
 * removes that entry. When the host is InfoCollectDetailActivity, its view model decides whether
 * adding or deleting is allowed.
 */
package com.valvatro.intelligentplatform.infocollect.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.DoubleUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectMediaItemBinding
import com.valvatro.intelligentplatform.infocollect.activity.CusPictureSelectorActivity
import com.valvatro.intelligentplatform.infocollect.activity.CustomPicturePreviewActivity
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectDetailActivity
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.viewmodel.InfoCollectDetailViewModel
import com.valvatro.intelligentplatform.utils.FileViewHelper
import com.valvatro.intelligentplatform.utils.GlideEngine
import com.valvatro.intelligentplatform.view.CustomRecycleView
import com.valvatro.minisolibrary.utils.ListUtils
import java.lang.ref.WeakReference

class InfoCollectMediaList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CustomRecycleView<InfoCollectDetail.OptionBean>(context, attrs) {

    /**
     * Chooses the behaviour of every tile: TYPE_MEDIA_IMAGE and TYPE_MEDIA_VIDEO pick the gallery
     * mode and what a thumbnail tap does, and TYPE_NULL makes the add tile do nothing.
     */
    var type: Int = InfoCollectDetail.TYPE_NULL

    /**
     * When false, the list holds at most one picked item and no add tile sits beside it; when
     * true, an add tile stays at the end.
     */
    var isMultiple = false

    override fun initView() {
        super.initView()
        addItemDecoration(ItemInterval())
    }


    /**
     * Binds one grid cell, either a media thumbnail or, for a null entry, the add tile.
     */
    inner class VHolder(val binding: ItemInfoCollectMediaItemBinding) : CustomViewHolder(binding.root) {

        var fileViewHelper: FileViewHelper = FileViewHelper.newInstance(binding.flContent.context)

        /**
         * Four equal columns after reserving 60dp of the screen width; for example, a 1080px
         * screen at density 3 gives (1080 - 180) / 4 = 225px per side.
         */
        val width: Int = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(60f)) / 4

        override fun setValue(position: Int, data: InfoCollectDetail.OptionBean?, adapter: CustomAdapter) {
            // Applied on every bind so that each cell is a width-by-width square.
            itemView.findViewById<View>(R.id.fl_content).layoutParams = ViewGroup.LayoutParams(width, width)
            if (data != null) {
                val requestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(5f)))
                Glide.with(binding.ivCover)
                        .load(data.value)
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.image_holder)
                        .into(binding.ivCover)

                // The this@ qualifier is needed because the holder has no type of its own.
                binding.isVideo = this@InfoCollectMediaList.type == InfoCollectDetail.TYPE_MEDIA_VIDEO

                binding.clickDelete = View.OnClickListener {
                    if (!checkEditable()) {
                        return@OnClickListener
                    }
                    // The index must be read before removal, because indexOf returns -1 once the
                    // entry is gone.
                    this@InfoCollectMediaList.adapter?.notifyItemRemoved(dataList.indexOf(data))
                    dataList.remove(data)
                    // Deleting the only item leaves an empty list, for example when a single pick
                    // has replaced the add tile, so the add tile is put back to allow a new pick.
                    if (ListUtils.isEmptyList(dataList)) {
                        dataList.add(null)
                        this@InfoCollectMediaList.adapter?.notifyDataSetChanged()
                    }
                }
                binding.clickImage = View.OnClickListener {
                    if (this@InfoCollectMediaList.type == InfoCollectDetail.TYPE_MEDIA_VIDEO) {
                        openVideo(data)
                    } else {
                        // Matches by identity, so two entries with the same path still resolve to
                        // the tapped one.
                        val currentPosition = dataList.indexOfFirst { it === data }
                        val selectedList = ArrayList<LocalMedia>()
                        for (optionBean in dataList) {
                            if (optionBean != null) {
                                selectedList.add(LocalMedia.parseLocalMedia(optionBean.value, currentPosition, PictureMimeType.ofImage()))
                            }
                        }
                        // Only sets up the selector configuration; the preview itself is started
                        // by the explicit intent below.
                        PictureSelector.create(context as Activity).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).imageEngine(GlideEngine())
                        val naviIntent = Intent(context, CustomPicturePreviewActivity::class.java)
                        naviIntent.putParcelableArrayListExtra("previewSelectList", selectedList)
                        naviIntent.putExtra("position", currentPosition)
                        context.startActivity(naviIntent)
                        if (context is Activity) {
                            (context as Activity).overridePendingTransition(R.anim.picture_anim_enter, R.anim.picture_anim_fade_in)
                        }
                    }
                }
            } else {
                // Holders are recycled, so values left from a thumbnail bind must be cleared here.
                binding.clickDelete = null
                binding.isVideo = false

                binding.ivCover.setBackgroundResource(R.drawable.bg_add_image)
                binding.ivCover.setImageResource(R.drawable.ic_add_img)
                binding.clickImage = View.OnClickListener {
                    // With no media type set, the add tile has no gallery to open.
                    if (this@InfoCollectMediaList.type == InfoCollectDetail.TYPE_NULL) {
                        return@OnClickListener
                    }
                    if (!checkEditable()) {
                        return@OnClickListener
                    }
                    val pictureSelector = PictureSelector.create(context as Activity)
                    val resultCallbackListener: OnResultCallbackListener<LocalMedia> = object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>) {
                            // new items go in front of the trailing add slot
                            for (localMedia in result) {
                                val optionBean: InfoCollectDetail.OptionBean = InfoCollectDetail.OptionBean()
                                optionBean.value = localMedia.realPath
                                // Each pick is inserted at size - 1, just before the trailing add
                                // tile; for example, [a, null] with two picks becomes [a, b, c,
                                // null].
                                this@InfoCollectMediaList.dataList.add(this@InfoCollectMediaList.dataList.size - 1, optionBean)
                            }
                            // In single mode the add tile is dropped after a pick, so [null] with
                            // one pick ends as [img] with no way to add more until it is deleted.
                            if (this@InfoCollectMediaList.dataList[this@InfoCollectMediaList.dataList.size - 1] == null && !isMultiple) {
                                this@InfoCollectMediaList.dataList.removeAt(this@InfoCollectMediaList.dataList.size - 1)
                            }
                            this@InfoCollectMediaList.adapter?.notifyDataSetChanged()
                        }

                        override fun onCancel() {}
                    }

                    // Makes the selector deliver results through the listener that goGallery
                    // stores in the shared config.
                    PictureSelectionConfig.getInstance().isCallbackMode = true
                    // Read into a local so the branches compare one value.
                    val type = this@InfoCollectMediaList.type
                    if (type == InfoCollectDetail.TYPE_MEDIA_IMAGE) {
                        pictureSelector
                                .openGallery(PictureMimeType.ofImage())
                                .filterMaxFileSize(50000L)
                                .imageEngine(GlideEngine())
                                .maxSelectNum(if(!isMultiple) 1 else 999)
                                .isWeChatStyle(true)
                        goGallery(resultCallbackListener)
                    } else if (type == InfoCollectDetail.TYPE_MEDIA_VIDEO) {
                        pictureSelector
                                .openGallery(PictureMimeType.ofVideo())
                                .filterMaxFileSize(50000L)
                                .maxSelectNum(if(isMultiple) 999 else 1)
                                .maxVideoSelectNum(if(!isMultiple) 1 else 999)
                                .isWeChatStyle(true)
                                .imageEngine(GlideEngine())
                        goGallery(resultCallbackListener)
                    }
                }
            }
        }

        override fun setValue(position: Int) {

        }

        /**
         * Remote files are downloaded into a folder for this record before viewing, while local
         * paths are opened directly.
         */
        private fun openVideo(data: InfoCollectDetail.OptionBean) {
            if (data.value?.startsWith("http")!!) {
                val dir = PathUtils.getExternalStoragePath() + "/Miniso/infoCollect/"
                FileUtils.createOrExistsDir(dir)
                val fileList = FileUtils.listFilesInDir(dir)
                // Once the cache folder holds more than 100 entries, one file, the last in the
                // listing, is removed before the next download.
                if (!ListUtils.isEmptyList(fileList) && fileList.size > 100) {
                    fileList[fileList.size - 1].delete()
                }
                var id: String = ""
                // The record id comes from the host activity's "id" extra and is empty for any
                // other host, so the file then goes straight into the infoCollect folder.
                if (context is InfoCollectDetailActivity) {
                    id = (context as InfoCollectDetailActivity).intent.getStringExtra("id") ?: ""
                }
                val target: String = com.valvatro.intelligentplatform.utils.FileUtils.getSavePath("/Miniso/infoCollect/$id") + FileUtils.getFileName(data.value)
                fileViewHelper.go("" + data.value, target)
            } else {
                fileViewHelper.open("" + data.value)
            }
        }
    }

    /**
     * Normalises the list so the add tile rule holds before the adapter sees it. A null list is
     * ignored, and an empty list becomes [null]. In multiple mode a list ending in an item gains a
     * trailing null, so [a, b] becomes [a, b, null]. In single mode a non-empty list is left
     * without an add tile. The list passed in is changed in place.
     */
    override fun setData(list: MutableList<InfoCollectDetail.OptionBean?>?) {
        if (list == null) {
            return
        }
        // a null entry stands for the add button
        if (ListUtils.isEmptyList(list)) {
            list.add(null)
        }
        if (list[list.size - 1] != null && isMultiple) {
            list.add(null)
        }
        super.setData(list)
    }

    override fun getViewHolder(): CustomViewHolder {

        // Inflated with no parent; the cell size is set later in setValue.
        val binding = ItemInfoCollectMediaItemBinding.inflate(LayoutInflater.from(context), null, false)

        return VHolder(binding)
    }

    /**
     * Ignores the manager passed in and always installs a four-column grid, which ItemInterval's
     * cast and span logic depend on.
     */
    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        super.setLayoutManager(GridLayoutManager(context, 4))
    }

    /**
     * Spaces grid cells by column so that every cell gets 7.5dp of horizontal offset in total:
     * column 0 gets 0 + 7.5, column 1 gets 2.5 + 5, column 2 gets 5 + 2.5 and column 3 gets 7.5 +
     * 0. Every cell gets 10dp on top.
     */
    class ItemInterval() : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val layoutManager: GridLayoutManager = parent.layoutManager as GridLayoutManager
            // The column of this child comes from the span lookup; with the default lookup and
            // four spans it is the adapter position modulo 4.
            val index = layoutManager.spanSizeLookup.getSpanIndex(parent.getChildAdapterPosition(view), layoutManager.spanCount)
            outRect.top = SizeUtils.dp2px(10f)
            when (index) {
                0 -> {
                    outRect.right = SizeUtils.dp2px(7.5f)
                }
                1 -> {
                    outRect.right = SizeUtils.dp2px(5f)
                    outRect.left = SizeUtils.dp2px(2.5f)
                }
                2 -> {
                    outRect.right = SizeUtils.dp2px(2.5f)
                    outRect.left = SizeUtils.dp2px(5f)
                }
                3 -> {
                    outRect.left = SizeUtils.dp2px(7.5f)
                }
            }
        }
    }

    /**
     * Allows the edit only when the host is not InfoCollectDetailActivity or when its view model
     * permits it. A record that is not editable or has expired shows the edit toast. If
     * allReadData is false, the read-file tip is shown instead. A null allReadData does not block
     * the edit.
     */
    private fun checkEditable(): Boolean {
        if (context is InfoCollectDetailActivity) {
            val infoCollectDetailViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(InfoCollectDetailViewModel::class.java)
            if (!infoCollectDetailViewModel.editable() || infoCollectDetailViewModel.isExpire()) {
                infoCollectDetailViewModel.showEditToast()
                return false
            }
            if (infoCollectDetailViewModel.allReadData.value == false) {
                (context as InfoCollectDetailActivity).showReadFileTip()
                return false
            }
        }
        return true
    }

    /**
     * Launches the custom selector screen with the given listener stored in the shared
     * PictureSelectionConfig for the result. Both callers run a builder chain that sets an image
     * engine first. The call throws if no engine is set.
     */
    fun goGallery(listener: OnResultCallbackListener<LocalMedia>) {
        // A quick second tap is ignored, so the gallery is not opened twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        if (null == PictureSelectionConfig.imageEngine) {
            throw NullPointerException("api imageEngine is null,Please implement ImageEngine")
        }
        PictureSelectionConfig.listener = WeakReference(listener).get()
        val naviIntent = Intent(context, CusPictureSelectorActivity::class.java)
        context.startActivity(naviIntent)
        // Enter animation comes from the shared config and the exit uses the fade used elsewhere
        // in this list.
        val windowAnimationStyle = PictureSelectionConfig.windowAnimationStyle
        (context as Activity).overridePendingTransition(windowAnimationStyle.activityEnterAnimation, R.anim.picture_anim_fade_in)
    }
}
