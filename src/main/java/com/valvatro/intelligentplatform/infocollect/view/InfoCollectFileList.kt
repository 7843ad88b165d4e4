/*
 * Shows file locations as single-column rows labelled with each file's name, and opens a file when
 * its row is tapped. A tap trims the cache folder, builds a save path from the detail screen's
 * "id" extra, passes source and save path to FileViewHelper, then records the item as read. Every
 * row adds to one shared read set, and when its size matches the item count the detail view model
 * is told all files were read.
 */
package com.valvatro.intelligentplatform.infocollect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectFileBinding
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectDetailActivity
import com.valvatro.intelligentplatform.infocollect.viewmodel.InfoCollectDetailViewModel
import com.valvatro.intelligentplatform.utils.FileViewHelper
import com.valvatro.intelligentplatform.view.CustomRecycleView
import com.valvatro.minisolibrary.utils.ListUtils

class InfoCollectFileList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CustomRecycleView<String>(context, attrs) {

    /**
     * Distinct entries opened so far, shared by all holders, so it counts across rows.
     */
    var mReadItemSet=HashSet<String>();
   override fun initView() {
        super.initView()
    }

    /**
     * Ignores the passed manager and always installs a one-span grid, so rows stack in one column.
     */
    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        val layout = GridLayoutManager(context, 1)
        super.setLayoutManager(layout)
    }

    override fun getViewHolder(): CustomViewHolder {

        var binding = ItemInfoCollectFileBinding.inflate(LayoutInflater.from(context))
        return VHolder(binding);
    }

    inner class VHolder(val binding: ItemInfoCollectFileBinding) : CustomViewHolder(binding.root) {

        var fileViewHelper = FileViewHelper.newInstance(binding.root.context)

        override fun setValue(posiiton: Int) {

        }

        override fun setValue(posiiton: Int, data: String, adapter: CustomAdapter?) {
            binding.setName(FileUtils.getFileName(data))
            itemView.setOnClickListener {
                //删除超过限制的缓存文件，防止文件数过多
                val cuurentPath = PathUtils.getExternalStoragePath() + "/Miniso/infoCollect/"
                FileUtils.createOrExistsDir(cuurentPath);
                val fs = FileUtils.listFilesInDir(cuurentPath)
                if (!ListUtils.isEmptyList(fs)) {
                    // Removes at most one file per tap, the last in listing order, and only when
                    // more than 100 exist.
                    if (fs.size > 100) {
                        fs[fs.size - 1].delete();
                    }

                }

                //先下载文件，然后打开
                var id = ""
                if (context is InfoCollectDetailActivity) {
                    // Stays empty if the host isn't the detail activity or the extra is missing,
                    // so files then save under the bare infoCollect folder.
                    id = (context as InfoCollectDetailActivity).intent.getStringExtra("id") ?: ""
                }


                val path = com.valvatro.intelligentplatform.utils.FileUtils.getSavePath("/Miniso/infoCollect/" + id)
                // Joined without adding a separator, so the save file keeps the source's own name.
                val savePath = path + FileUtils.getFileName(data);


                fileViewHelper.go(data, savePath)

                checkAllFileRead(data);


            }
        }

        fun checkAllFileRead(data: String) {
            var context = binding.root.context
            if (binding.root.context is InfoCollectDetailActivity) {
                if (!mReadItemSet.contains(data)) {
                    var viewModel = ViewModelProvider(context as InfoCollectDetailActivity)
                        .get(InfoCollectDetailViewModel::class.java)

                    // Once the flag is already true, nothing more is recorded.
                    if (viewModel.allReadData.value==true)
                    {

                    }
                    else {

                        mReadItemSet.add(data)

                        // With three items, the third distinct file opened makes the sizes equal
                        // and posts true.
                        if (mReadItemSet.size == dataList.size) {

                            viewModel.allReadData.postValue(true)
                        }
                    }
                }
            }
        }
    }
}
