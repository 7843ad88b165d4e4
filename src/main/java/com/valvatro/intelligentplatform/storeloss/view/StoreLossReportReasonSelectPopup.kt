/*
 * Shows a bottom sheet of StoreLossReasonBaseBean rows under a title, optionally with a search
 * box, and passes the chosen row to callBack when confirm is tapped. The adapter's selectPosition
 * holds the chosen index into the adapter's current data, with -1 meaning none. Item clicks move
 * it and redraw the old and new rows, and search swaps the adapter data and resets it to -1.
 * Confirm then reads the chosen row from that current data. mAdapter is created only in onCreate,
 * so search must not run before then.
 */
package com.valvatro.intelligentplatform.storeloss.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewStoreLossReportReasonSelectPopupBinding
import com.valvatro.intelligentplatform.storeloss.adapter.StoreLossReportReasonSelectAdapter
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReasonBaseBean

@SuppressLint("ViewConstructor")
class StoreLossReportReasonSelectPopup(
    context: Context,
    val title: String,
    val needSearch: Boolean = false,
    val items: List<StoreLossReasonBaseBean>,
    val callBack: OnCallBackListener?
) :
    BottomPopupView(context) {

    lateinit var builder: XPopup.Builder

    lateinit var viewBinding: ViewStoreLossReportReasonSelectPopupBinding
    lateinit var mAdapter: StoreLossReportReasonSelectAdapter

    init {
        builder = XPopup.Builder(context)
            .enableDrag(false)
            .maxHeight(ScreenUtils.getScreenHeight() / 3 * 2)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
        builder.asCustom(this)
    }

    /**
     * Keeps the items whose desc contains the query, in their original order. The match is
     * case-sensitive, so "box" matches "Broken box" but not "Box". An empty query brings back the
     * full list.
     */
    fun search(string: String) {
        mAdapter.selectPosition = -1
        if (TextUtils.isEmpty(string)) {
            mAdapter.setNewData(items)
            return
        }
        val tempData = mutableListOf<StoreLossReasonBaseBean>()
        items.forEach {
            if (it.desc.contains(string)) {
                tempData.add(it)
            }
        }
        // The selection was cleared above, since positions differ between the full and the
        // filtered rows.
        mAdapter.setNewData(tempData)
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = ViewStoreLossReportReasonSelectPopupBinding.bind(popupImplView)

        viewBinding.tvTitle.text = title
        viewBinding.tvConfirm.setOnClickListener {
            // The range check covers a selection of -1, as after a search; it shows a toast and
            // the popup stays open.
            if (mAdapter.selectPosition in 0 until mAdapter.data.size) {
                callBack?.confirm(mAdapter.data[mAdapter.selectPosition])
                dismiss()
            } else ToastUtils.showShort("请选择")
        }

        // Without search the row is hidden and none of its listeners are set.
        viewBinding.layerSearch.isVisible = needSearch
        if (needSearch) {
            viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewBinding.ivClear.isVisible = !s.isNullOrEmpty()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Filtering runs only on a keyboard action, not on each keystroke. The text is
            // trimmed, so a query of spaces only shows the full list again.
            viewBinding.etSearch.setOnEditorActionListener { _, _, _ ->
                search(viewBinding.etSearch.text.toString().trim())
                true
            }
            viewBinding.ivClear.setOnClickListener {
                // Clearing the text also fires onTextChanged, which hides the clear icon again.
                viewBinding.etSearch.setText("")
                search("")
            }
        }

        mAdapter = StoreLossReportReasonSelectAdapter()
        mAdapter.needCenter = !needSearch
        viewBinding.rv.layoutManager = LinearLayoutManager(context)
        viewBinding.rv.adapter = mAdapter
        mAdapter.addData(items)
        // The position indexes the current, possibly filtered, data, the same list confirm reads
        // from. For example, moving from row 5 to row 2 redraws rows 2 and 5.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val oldPosition = mAdapter.selectPosition
            mAdapter.selectPosition = position
            adapter.notifyItemChanged(position)
            if (oldPosition > -1) {
                adapter.notifyItemChanged(oldPosition)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_store_loss_report_reason_select_popup
    }


    /**
     * confirm receives the selected bean and is called just before the sheet dismisses itself.
     */
    interface OnCallBackListener {
        fun confirm(item: StoreLossReasonBaseBean)
    }
}
