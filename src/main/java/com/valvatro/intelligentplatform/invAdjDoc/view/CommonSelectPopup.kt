/*
 * Shows a bottom popup that lists strings for single or multiple choice, with an optional
 * case-insensitive search box. The init block builds an XPopup builder around this view. onCreate
 * then binds the views, fills the adapter and wires search, clear, row clicks and confirm.
 * Selection is kept in the adapter's set as indices into the full items list, so it survives
 * filtering, and confirm passes a copy of that set to the listener. search relies on mAdapter,
 * which exists only after onCreate has run.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemCommonSelectBinding
import com.valvatro.intelligentplatform.databinding.ViewStoreLossReportReasonSelectPopupBinding
import java.util.Locale

class CommonSelectPopup(
    context: Context,
    val title: String,
    val needSearch: Boolean = false,
    val items: List<String>,
    val multipleSelect: Boolean = false,
    val lastSelectPositions: List<Int>? = null
) : BottomPopupView(context) {

    lateinit var viewBinding: ViewStoreLossReportReasonSelectPopupBinding
    lateinit var mAdapter: SelectAdapter
    /**
     * Holds the configured builder, on which this popup is registered in init.
     */
    lateinit var builder: XPopup.Builder
    var mSelectCallBackListener: SelectCallBackListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_store_loss_report_reason_select_popup
    }

    init {
        builder = XPopup.Builder(context)
        builder.enableDrag(false)
            .maxHeight(ScreenUtils.getScreenHeight() / 3 * 2)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
        builder.asCustom(this)
    }

    /**
     * Matching lowercases both sides with the default locale, so "Box" matches the query "bo". An
     * empty query restores the full list.
     */
    fun search(string: String) {
        if (TextUtils.isEmpty(string)) {
            mAdapter.setNewData(items)
        } else {
            val curList = arrayListOf<String>()
            for (dataItem in items) {
                if (dataItem.lowercase(Locale.getDefault()).contains(string.lowercase(Locale.getDefault()))) {
                    curList.add(dataItem)
                }
            }
            // Filtering changes the row order, so selected positions index items, not the shown
            // list.
            mAdapter.setNewData(curList)
        }
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = ViewStoreLossReportReasonSelectPopupBinding.bind(popupImplView)
        viewBinding.tvTitle.text = title
        viewBinding.tvConfirm.setOnClickListener {
            if (mSelectCallBackListener != null) {
                // The set is copied to a list, so its order follows HashSet iteration, not item
                // order or click order.
                mSelectCallBackListener?.confirm(mAdapter.selectItemPositionSet.toMutableList())
            }
        }
        viewBinding.layerSearch.visibility = if (needSearch) View.VISIBLE else View.GONE
        if (needSearch) {
            viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewBinding.ivClear.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Any editor action runs the trimmed query and is reported as handled.
            viewBinding.etSearch.setOnEditorActionListener { _, _, _ ->
                search(viewBinding.etSearch.text.toString().trim())
                return@setOnEditorActionListener true
            }
            viewBinding.ivClear.setOnClickListener {
                // search is called directly because changing the text only toggles the clear icon
                // and does not filter.
                viewBinding.etSearch.setText("")
                search("")
            }
        }
        mAdapter = SelectAdapter()
        mAdapter.fullItems = items
        viewBinding.rv.layoutManager = LinearLayoutManager(context)
        viewBinding.rv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val index = items.indexOf(mAdapter.data[position])
            if (multipleSelect) {
                if (mAdapter.selectItemPositionSet.contains(index)) {
                    mAdapter.selectItemPositionSet.remove(index)
                    mAdapter.notifyItemChanged(position)
                } else {
                    mAdapter.selectItemPositionSet.add(index)
                    mAdapter.notifyItemChanged(position)
                }
            } else {
                if (mAdapter.selectItemPositionSet.contains(index)) {
                    // In single mode, tapping the selected row keeps it selected rather than
                    // clearing it.
                    return@setOnItemClickListener
                }
                // Refresh both the previously selected rows and the newly selected one
                val withList: MutableList<Int> = mAdapter.selectItemPositionSet.toMutableList()
                mAdapter.selectItemPositionSet.clear()
                mAdapter.selectItemPositionSet.add(index)
                withList.add(index)
                withList.forEach {
                    val shown = mAdapter.data.indexOf(items[it])
                    // Rows hidden by the current filter have no shown position (-1) and are
                    // skipped.
                    if (shown >= 0) mAdapter.notifyItemChanged(shown)
                }
            }
        }
        if (!lastSelectPositions.isNullOrEmpty()) {
            // These are restored before addData, so the first bind already marks these rows.
            mAdapter.selectItemPositionSet.addAll(lastSelectPositions)
        }
        mAdapter.addData(items)
    }

    class SelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_select) {

        val selectItemPositionSet = HashSet<Int>()
        /**
         * Defaults to centred text. False aligns text to the start.
         */
        var needCenter = true
        /**
         * When null, convert looks items up in the shown data, whose indices shift after
         * filtering.
         */
        var fullItems: List<String>? = null

        override fun convert(helper: BaseViewHolder, item: String) {
            val binding = ItemCommonSelectBinding.bind(helper.itemView)
            binding.tvText.text = item
            binding.tvText.isSelected = selectItemPositionSet.contains((fullItems ?: data).indexOf(item))
            if (needCenter) {
                binding.tvText.gravity = Gravity.CENTER_HORIZONTAL
            } else {
                binding.tvText.gravity = Gravity.START
            }
        }
    }

    interface SelectCallBackListener {
        fun confirm(position: List<Int>)
    }

    interface SingleSelectCallBackListener {
        fun confirm(position: Int)
    }

}
