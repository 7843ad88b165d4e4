/*
 * Lays out a form's entries one per row, choosing a holder class per entry from the entry's
 * viewType. The Adapter owns the entry list, and onBindViewHolder gives each holder its adapter,
 * position and entry before calling the holder's bind. VH gives every holder subclass helpers that
 * reach the hosting InfoCollectDetailActivity and its activity-scoped view model. Through these
 * helpers, holders check editability and fixed fields, and they share the fixed-field check
 * result. When the view is not inside that activity, the helpers fall back to null, false, a
 * no-op, or true for checkEditable.
 */
package com.valvatro.intelligentplatform.infocollect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectCheckboxBinding
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectHeaderBinding
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectMediaBinding
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectSelectMatrixBinding
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectTextBinding
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectUrlBinding
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectDetailActivity
import com.valvatro.intelligentplatform.infocollect.bean.FixedFieldCheckResult
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.view.viewholder.CheckboxVH
import com.valvatro.intelligentplatform.infocollect.view.viewholder.HeaderVH
import com.valvatro.intelligentplatform.infocollect.view.viewholder.MediaVH
import com.valvatro.intelligentplatform.infocollect.view.viewholder.SelectMatrixVH
import com.valvatro.intelligentplatform.infocollect.view.viewholder.TextVH
import com.valvatro.intelligentplatform.infocollect.view.viewholder.UrlVH
import com.valvatro.intelligentplatform.infocollect.viewmodel.InfoCollectDetailViewModel

class InfoCollectDetailList : RecyclerView {
    /**
     * Created once with the view; callers fill it through addAll or setData.
     */
    val adapter = Adapter()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // A one-span grid, so every entry takes a full row.
        layoutManager = GridLayoutManager(context, 1)
        setAdapter(adapter)
    }

    abstract class VH(val view: View) : ViewHolder(view) {
        /**
         * Assigned in onBindViewHolder just before bind, so reading it on a holder that was never
         * bound throws UninitializedPropertyAccessException.
         */
        lateinit var data: InfoCollectDetail.TempBean
        lateinit var adapter: RecyclerView.Adapter<VH>
        /**
         * Stays -1 until the first bind. After that, it is the position at the last bind and is
         * not updated if items move without a rebind.
         */
        var pos: Int = -1

        abstract fun bind(data: InfoCollectDetail.TempBean, position: Int)

        /**
         * Null when the view's context is not the activity itself, for example a wrapped context.
         */
        fun getInfoCollectDetailActivity(): InfoCollectDetailActivity? {
            return if (view.context is InfoCollectDetailActivity) view.context as InfoCollectDetailActivity else null
        }

        /**
         * ViewModelProvider on the activity returns the same instance the activity and the other
         * holders use, so state set here is shared.
         */
        fun getActivityViewModel(): InfoCollectDetailViewModel? {
            return if (view.context is InfoCollectDetailActivity) {
                ViewModelProvider(view.context as InfoCollectDetailActivity).get(InfoCollectDetailViewModel::class.java)
            } else {
                null
            }
        }

        /**
         * Uses the same rules as the checkbox list: an edit toast for non-editable or expired
         * forms, then a read-file tip when allReadData is false, and true outside the activity.
         */
        fun checkEditable(): Boolean {
            if (view.context is InfoCollectDetailActivity) {
                val model = ViewModelProvider(view.context as InfoCollectDetailActivity).get(InfoCollectDetailViewModel::class.java)
                if (!model.editable() || model.isExpire()) {
                    model.showEditToast()
                    return false
                }
                if (model.allReadData.value == false) {
                    (view.context as InfoCollectDetailActivity).showReadFileTip()
                    return false
                }
            }
            return true
        }

        /**
         * False when no view model is reachable.
         */
        fun isFixedField(fieldName: String): Boolean {
            return getActivityViewModel()?.isFixedField(fieldName) ?: false
        }

        fun isAssociateStoreNameFixedField(fieldName: String): Boolean {
            return getActivityViewModel()?.isAssociateStoreNameFixedField(fieldName) ?: false
        }

        /**
         * Null outside the activity; otherwise, holders can observe the shared LiveData that holds
         * fixed-field check results.
         */
        fun getCheckResultLiveData(): MutableLiveData<FixedFieldCheckResult?>? {
            return getActivityViewModel()?.fixedFileCheckResultData
        }

        /**
         * Does nothing when no view model is reachable; any result arrives through the LiveData
         * above.
         */
        fun checkFixedField(name: String, value: String) {
            getActivityViewModel()?.checkFixedField(name, value)
        }
    }

    class Adapter : RecyclerView.Adapter<VH>() {
        var dataList = arrayListOf<InfoCollectDetail.TempBean>()

        /**
         * Each entry's own viewType is handed to onCreateViewHolder to choose the holder.
         */
        override fun getItemViewType(position: Int): Int {
            return dataList[position].viewType
        }

        /**
         * Appends the given entries to the current list and redraws everything.
         */
        fun addAll(dataList: ArrayList<InfoCollectDetail.TempBean>) {
            this.dataList.addAll(dataList)
            notifyDataSetChanged()
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to it become
         * visible after the next notify.
         */
        fun setData(dataList: ArrayList<InfoCollectDetail.TempBean>) {
            this.dataList = dataList
            notifyDataSetChanged()
        }

        /**
         * Both text and unknown view types get a TextVH. Checkbox and matrix entries each share
         * one holder class for their single and multiple variants.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return when (viewType) {
                InfoCollectDetail.TYPE_HEADER -> {
                    HeaderVH(ItemInfoCollectHeaderBinding.inflate(LayoutInflater.from(parent.context)))
                }
                InfoCollectDetail.TYPE_TEXT_TXT,
                InfoCollectDetail.TYPE_TEXT_NUMBER,
                InfoCollectDetail.TYPE_TEXT_AMOUNTS,
                InfoCollectDetail.TYPE_TEXT_Y,
                InfoCollectDetail.TYPE_TEXT_YM,
                InfoCollectDetail.TYPE_TEXT_YMD,
                InfoCollectDetail.TYPE_TEXT_HMS,
                -> {
                    TextVH(ItemInfoCollectTextBinding.inflate(LayoutInflater.from(parent.context)))
                }
                InfoCollectDetail.TYPE_MEDIA_IMAGE,
                InfoCollectDetail.TYPE_MEDIA_VIDEO -> {
                    MediaVH(ItemInfoCollectMediaBinding.inflate(LayoutInflater.from(parent.context)))
                }
                InfoCollectDetail.TYPE_CHECKBOX_SINGLE,
                InfoCollectDetail.TYPE_CHECKBOX_MULTIPLE,
                -> {
                    CheckboxVH(ItemInfoCollectCheckboxBinding.inflate(LayoutInflater.from(parent.context)))
                }
                InfoCollectDetail.TYPE_SELECT_MATRIX_SINGLE,
                InfoCollectDetail.TYPE_SELECT_MATRIX_MULTIPLE,
                -> {
                    SelectMatrixVH(ItemInfoCollectSelectMatrixBinding.inflate(LayoutInflater.from(parent.context)))
                }
                InfoCollectDetail.TYPE_URL -> {
                    UrlVH(ItemInfoCollectUrlBinding.inflate(LayoutInflater.from(parent.context)))
                }
                else -> {
                    TextVH(ItemInfoCollectTextBinding.inflate(LayoutInflater.from(parent.context)))
                }
            }
        }

        /**
         * The fields are set before bind so that bind, and any listeners it installs, can use
         * adapter, pos and data.
         */
        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.adapter = this
            holder.pos = position
            holder.data = dataList[position]
            holder.bind(dataList[position], position)
        }

        override fun getItemCount() = dataList.size
    }
}
