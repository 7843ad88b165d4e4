/*
 * Lays out a matrix question as a vertical list of rows, each a horizontal RecyclerView inside a
 * horizontal scroll view: item rows show column labels, check-box rows show a title plus a per-row
 * selection adapter. measureItemWidth fills itemWidthList, which every inner adapter is given, so
 * it should run before rows bind. Each row's scroll view is kept in itemRvScrollListeners, and
 * scrolling one scrolls all the others to the same offset. Selections go through CallBack:
 * checkEditable gates each click, onSelect reports every select or cancel with the row position
 * minus one, and onScroll reports reaching the right end.
 */
package com.valvatro.intelligentplatform.infocollect.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.ArrayMap
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.view.ScrollListenerHorizontalScrollView
import com.valvatro.minisolibrary.utils.DisplayUtils

class SelectMatrixAdapter(context: Context) : BaseQuickAdapter<SelectMatrixBean, BaseViewHolder>(R.layout.item_info_collect_select_matrix_rv) {
    /**
     * Top padding given only to the title of the row at position 1.
     */
    val dp18: Int by lazy { DisplayUtils.dp2px(18f) }
    /**
     * Width forced onto each check-box row title: screen width minus 56dp.
     */
    val titleWidth by lazy { DisplayUtils.getScreenRealWidth(context) - DisplayUtils.dp2px(56f) }
    /**
     * Target width that the columns are stretched to fill when their content is narrower.
     */
    val recyclerViewWidth by lazy { DisplayUtils.getScreenRealWidth(context) - DisplayUtils.dp2px(31f) }
    val itemWidthList = ArrayList<Int>()
    val itemRvScrollListeners = ArrayMap<ScrollListenerHorizontalScrollView, ScrollListenerHorizontalScrollView.ScrollChangeListener>()

    /**
     * Each column gets at least 68dp, or its label width at 12sp plus 18dp plus 10px; example:
     * width 1000, three columns of 200 total 600, so each gains 133 and becomes 333, total 999.
     */
    fun measureItemWidth(data: List<String>): Int {
        itemWidthList.clear()
        var recyclerViewContentWidth = 0
        val defaultItemWidthPx = DisplayUtils.dp2px(68f)
        val textPaint = Paint()
        textPaint.textSize = SizeUtils.sp2px(12f).toFloat()
        for (title in data) {
            val titleWidth = textPaint.measureText(title)
            val itemWidth = Math.max(defaultItemWidthPx, titleWidth.toInt() + DisplayUtils.dp2px(18f) + 10)
            itemWidthList.add(itemWidth)
            recyclerViewContentWidth += itemWidth
        }
        // contentWidth不足recyclerViewWidth 的内容宽度，均分
        if (recyclerViewContentWidth < recyclerViewWidth) {
            // Integer division, so any remainder pixels stay unassigned.
            val avgWidth = (recyclerViewWidth - recyclerViewContentWidth) / itemWidthList.size
            for (i in itemWidthList.indices) {
                itemWidthList[i] = itemWidthList[i] + avgWidth
                recyclerViewContentWidth += avgWidth
            }
        }
        return recyclerViewContentWidth
    }

    override fun convert(helper: BaseViewHolder, item: SelectMatrixBean) {
        val type = item.type
        if (type == SelectMatrixBean.TYPE_ITEM) {
            initItem(helper, item)
        } else if (type == SelectMatrixBean.TYPE_CHECK_BOX) {
            initCheckBox(helper, item)
        }
    }

    /**
     * Item rows get the first background, check-box rows the second.
     */
    val color_f5f5f5 = Color.parseColor("#F5F5F5")
    val color_ffffff = Color.parseColor("#ffffff")

    private fun initItem(helper: BaseViewHolder, item: SelectMatrixBean) {
        // This position keys both the scroll view tag and mAdapterArray.
        val rvPosition = helper.bindingAdapterPosition
        val rv = helper.getView<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv.setBackgroundColor(color_f5f5f5)
        // Item rows get a new adapter on every bind; only check-box rows keep theirs.
        val adapter = SelectMatrixItemAdapter()
        adapter.itemWidthList = itemWidthList
        rv.adapter = adapter
        adapter.setNewData(item.data)
        // Item rows hide the title; check-box rows show it.
        helper.setGone(R.id.tv_title, false)

        val nsl = helper.getView<ScrollListenerHorizontalScrollView>(R.id.nsl)
        nsl.tag = rvPosition
        val listener = ScrollListenerHorizontalScrollView.ScrollChangeListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            doScroll(scrollX, scrollY, nsl)
        }
        // Keyed by the scroll view, so a recycled view replaces its own entry rather than adding
        // one.
        itemRvScrollListeners[nsl] = listener
        nsl.setListener(listener)
    }

    public var callBack: CallBack? = null

    /**
     * Keeps selection state per row across rebinds, keyed by adapter position.
     */
    val mAdapterArray           //每行选择题对应的适配器
            = SparseArray<SelectMatrixCheckBoxAdapter>()

    /**
     * 子条目为选择题
     */
    private fun initCheckBox(helper: BaseViewHolder, item: SelectMatrixBean) {
        val rvPosition = helper.bindingAdapterPosition
        val rv = helper.getView<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv.setBackgroundColor(color_ffffff)
        // Rows bound without the setNewData overload get their adapter created here, on first
        // bind, using that row's isSingle.
        if (mAdapterArray.get(rvPosition) == null) {
            mAdapterArray.put(rvPosition, SelectMatrixCheckBoxAdapter(mContext, data[rvPosition].isSingle))
        }
        val adapter = mAdapterArray.get(rvPosition)
        adapter.itemWidthList = itemWidthList
        rv.adapter = adapter

        // The listener is replaced on each bind, so it always captures the current item and
        // position.
        adapter.setOnItemClickListener { _, _, position ->
            callBack?.checkEditable()?.let {
                if (it) {
                    // Example: previous 2, click 4: report 4 selected, redraw 2 and report it
                    // cancelled, then redraw 4; clicking the current choice again only re-reports
                    // it as selected.
                    if (item.isSingle) {
                        //单选
                        val oldSelectPosition = adapter.selectPosition
                        adapter.selectPosition = position
                        callBack?.onSelect(rvPosition - 1, position, 1)
                        // A different previous single selection, if any (index > -1), is redrawn
                        // and reported as cancelled after the new one is reported.
                        if (oldSelectPosition > -1 && oldSelectPosition != position) {
                            adapter.notifyItemChanged(oldSelectPosition)
                            callBack?.onSelect(rvPosition - 1, oldSelectPosition, 0)
                        }

                    } else {
                        // Multi-choice toggles the position and reports 0 or 1 accordingly.
                        if (adapter.selectPositionSet.contains(position)) {
                            adapter.selectPositionSet.remove(position)
                            callBack?.onSelect(rvPosition - 1, position, 0)
                        } else {
                            adapter.selectPositionSet.add(position)
                            callBack?.onSelect(rvPosition - 1, position, 1)
                        }
                    }
                    adapter.notifyItemChanged(position)
                }
            }
        }

        adapter.setNewData(item.data)

        helper.setGone(R.id.tv_title, true)
        helper.getView<TextView>(R.id.tv_title).layoutParams.width = titleWidth
        helper.setText(R.id.tv_title, item.title)
        // Padding is reset on other rows because recycled views may carry it from row 1.
        if (helper.bindingAdapterPosition == 1) {
            helper.getView<View>(R.id.tv_title).setPadding(0, dp18, 0, 0)
        } else {
            helper.getView<View>(R.id.tv_title).setPadding(0, 0, 0, 0)
        }

        val nsl = helper.getView<ScrollListenerHorizontalScrollView>(R.id.nsl)
        nsl.tag = rvPosition
        val listener = ScrollListenerHorizontalScrollView.ScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            doScroll(scrollX, scrollY, nsl)
        }
        itemRvScrollListeners[nsl] = listener
        nsl.setListener(listener)
    }

    /**
     * Other views have their listener removed around scrollTo so the sync does not call doScroll
     * again; the source view reports the end when child width equals its width plus scrollX, e.g.
     * 1500 = 1000 + 500.
     */
    private fun doScroll(scrollX: Int, scrollY: Int, svCur: ScrollListenerHorizontalScrollView) {
        val rvWidth = (svCur.getChildAt(0)).measuredWidth
        val nslWidth = svCur.measuredWidth
        for (item in itemRvScrollListeners.entries) {
            if (item.key != svCur) {
                item.key.setListener(null)
                item.key.scrollTo(scrollX, scrollY)
                item.key.setListener(item.value)
            } else {
                callBack?.onScroll(rvWidth == nslWidth + scrollX)
            }
        }
    }

    /**
     * Drops all previous selection state and creates one check-box adapter per index before
     * handing the data to the base adapter.
     */
    public fun setNewData(data: List<SelectMatrixBean>?,context: Context) {
        // 清空选中集合
        mAdapterArray.clear()
        if (data != null) {
            for (i in 0 until data.size) {
                mAdapterArray.put(i, SelectMatrixCheckBoxAdapter(context, data[i].isSingle))
            }
        }
        setNewData(data)
    }

    interface CallBack {
        /**
         * title   id  1：选中；0：取消
         */
        fun onSelect(titleSort: Int, valueSort: Int, choose: Int)

        /**
         * Returning true lets a selection click proceed.
         */
        fun checkEditable(): Boolean
        /**
         * isBottom is true when the scrolled row has reached its right end.
         */
        fun onScroll(isBottom: Boolean)
    }
}
