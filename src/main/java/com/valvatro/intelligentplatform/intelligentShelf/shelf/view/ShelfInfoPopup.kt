/*
 * Shows a shelf's calibration rows in a centred popup as two RecyclerViews side by side: a
 * subclass column and an info grid, both filled from shelfInfoBean.calibrationList. onCreate binds
 * the layout, gives both lists one shared scroll listener, fills them and builds eight header
 * cells, four of which sort when tapped. Each sort method walks the header cells, resets the other
 * sortable indicators and toggles its own cell's selected flag to pick ascending or descending. It
 * then sorts the shared list in place and refreshes both lists so their rows stay aligned.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewShelfInfoBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.intelligentplatform.view.CustomUpDownFilterView

class ShelfInfoPopup(context: Context, val shelfInfoBean: ShelfInfoBean) :
    CenterPopupView(context) {
    /**
     * Bound in onCreate from popupImplView; the sort methods and the scroll listener all read it,
     * so none of them may run before onCreate.
     */
    lateinit var mBinding: ViewShelfInfoBinding

    // Header columns that have no sort action
    val noSortIndex = arrayOf(0, 5, 6, 7)

    /**
     * CenterPopupView inflates this layout into popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.view_shelf_info
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = ViewShelfInfoBinding.bind(popupImplView)
        mBinding.listSubclass.addOnScrollListener(mOnScrollListener)
        mBinding.listInfo.addOnScrollListener(mOnScrollListener)

        // Both lists get the same list object; the sort methods sort it in place and pass it to
        // both again, so row i on the left keeps matching row i on the right.
        mBinding.listSubclass.refreshData(shelfInfoBean.calibrationList)
        mBinding.listInfo.refreshData(shelfInfoBean.calibrationList)
        mBinding.tvTime.text = "数据更新时间：${shelfInfoBean.calibrationDate}"

        mBinding.lyHeader.setIsHideArrow(true)
        mBinding.lyHeader.setTxt("细类")

        // Clears the header so it holds only the eight cells built below; their child positions
        // are the indexes the sort methods check.
        mBinding.llInfoHeader.removeAllViews()
        val list = ArrayList<String>()
        list.add("细类定标\nSKU")
        list.add("细类定标\n数量")

        list.add("可用\n库存")
        list.add("近7天\n到货量")
        list.add("近14天\n销量")
        list.add("14天\n周转")
        list.add("每米\n陈列量")
        list.add("饱和度")
        list.forEach {
            val view = View.inflate(context, R.layout.item_shelf_info_header, null)
            view.findViewById<TextView>(R.id.tv_txt).text = it
            val filter =
                view.findViewById<CustomUpDownFilterView>(R.id.filter_num).apply {
                    // -1 is the state the sort methods also give an inactive column.
                    setUpOrDown(-1)
                }
            mBinding.llInfoHeader.addView(view)
            // Inflating with a null parent leaves the cell without layout params, so width and
            // height are set only after addView has supplied them.
            view.layoutParams.height = SizeUtils.dp2px(60F)
            view.layoutParams.width = SizeUtils.dp2px(80F)
            // The labels are all distinct, so indexOf gives the cell's position: cells 1 to 4 get
            // a sort handler, and cells 0, 5, 6 and 7 have their indicator hidden, matching
            // noSortIndex.
            when (list.indexOf(it)) {
                1 -> {
                    view.setOnClickListener { sortQuantity() }
                }
                2 -> {
                    view.setOnClickListener { sortUnResInventory() }
                }
                3 -> {
                    view.setOnClickListener { sort7dArrivalQuantity() }
                }
                4 -> {
                    view.setOnClickListener { sortPastSaleNum() }
                }
                else -> filter.visibility = View.GONE
            }
        }
    }

    /**
     * Sorts from header cell 3 by the value of getNotNullArrivalQuantity7d, comparing with
     * compareTo rather than subtraction.
     */
    private fun sort7dArrivalQuantity() {
        val count = mBinding.llInfoHeader.childCount
        for (index in 0 until count) {
            if (noSortIndex.contains(index)) {
                continue
            }
            val view = mBinding.llInfoHeader.getChildAt(index)
                .findViewById<CustomUpDownFilterView>(R.id.filter_num)
            // Every other sortable column loses its indicator, so only one column shows a
            // direction at a time.
            if (index != 3) {
                view.setUpOrDown(-1)
                continue
            }
            // The selected flag keeps the direction between taps: the first tap sets it true and
            // sorts ascending, the next sets it false and sorts descending.
            view.isSelected = !view.isSelected

            shelfInfoBean?.calibrationList?.sortWith { b1: CalibrationBean, b2: CalibrationBean ->
                if (view.isSelected) {
                    b1.getNotNullArrivalQuantity7d()
                        .compareTo(b2.getNotNullArrivalQuantity7d())
                } else {
                    b2.getNotNullArrivalQuantity7d()
                        .compareTo(b1.getNotNullArrivalQuantity7d())
                }
            }
            mBinding.listSubclass.refreshData(shelfInfoBean?.calibrationList)
            mBinding.listInfo.refreshData(shelfInfoBean?.calibrationList)
            // The indicator becomes 0 after an ascending sort and 1 after a descending one.
            view.setUpOrDown(if (!view.isSelected) 1 else 0)
        }
    }

    /**
     * Same toggle for header cell 4, ordering by intSalesNumberPastMonth by subtraction; values 30
     * and 12 give 18, so 12 comes first when ascending.
     */
    private fun sortPastSaleNum() {
        val count = mBinding.llInfoHeader.childCount
        for (index in 0 until count) {
            if (noSortIndex.contains(index)) {
                continue
            }
            val view = mBinding.llInfoHeader.getChildAt(index)
                .findViewById<CustomUpDownFilterView>(R.id.filter_num)
            if (index != 4) {
                view.setUpOrDown(-1)
                continue
            }
            view.isSelected = !view.isSelected

            shelfInfoBean.calibrationList.sortWith { b1: CalibrationBean, b2: CalibrationBean ->
                if (view.isSelected) {
                    b1.intSalesNumberPastMonth - b2.intSalesNumberPastMonth
                } else {
                    b2.intSalesNumberPastMonth - b1.intSalesNumberPastMonth
                }
            }
            mBinding.listSubclass.refreshData(shelfInfoBean?.calibrationList)
            mBinding.listInfo.refreshData(shelfInfoBean?.calibrationList)

            view.setUpOrDown(if (!view.isSelected) 1 else 0)
        }
    }

    /**
     * Same toggle for header cell 2, ordering by intUnResInventory.
     */
    private fun sortUnResInventory() {
        val count = mBinding.llInfoHeader.childCount
        for (index in 0 until count) {
            if (noSortIndex.contains(index)) {
                continue
            }
            val view = mBinding.llInfoHeader.getChildAt(index)
                .findViewById<CustomUpDownFilterView>(R.id.filter_num)
            if (index != 2) {
                view.setUpOrDown(-1)
                continue
            }
            view.isSelected = !view.isSelected

            shelfInfoBean.calibrationList.sortWith { b1: CalibrationBean, b2: CalibrationBean ->
                if (view.isSelected) {
                    b1.intUnResInventory - b2.intUnResInventory
                } else {
                    b2.intUnResInventory - b1.intUnResInventory
                }
            }
            mBinding.listSubclass.refreshData(shelfInfoBean?.calibrationList)
            mBinding.listInfo.refreshData(shelfInfoBean?.calibrationList)

            view.setUpOrDown(if (!view.isSelected) 1 else 0)
        }
    }

    /**
     * Same toggle for header cell 1, ordering by quantity: [5, 2, 9] becomes [2, 5, 9] on the
     * first tap and [9, 5, 2] on the second.
     */
    private fun sortQuantity() {
        val count = mBinding.llInfoHeader.childCount
        for (index in 0 until count) {
            if (noSortIndex.contains(index)) {
                continue
            }
            val view = mBinding.llInfoHeader.getChildAt(index)
                .findViewById<CustomUpDownFilterView>(R.id.filter_num)
            if (index != 1) {
                view.setUpOrDown(-1)
                continue
            }
            view.isSelected = !view.isSelected

            shelfInfoBean.calibrationList.sortWith { b1: CalibrationBean, b2: CalibrationBean ->
                if (view.isSelected) {
                    b1.quantity - b2.quantity
                } else {
                    b2.quantity - b1.quantity
                }
            }
            mBinding.listSubclass.refreshData(shelfInfoBean?.calibrationList)
            mBinding.listInfo.refreshData(shelfInfoBean?.calibrationList)

            // The same mapping as the other sorts, written the other way round: selected gives 0,
            // unselected gives 1.
            view.setUpOrDown(if (view.isSelected) 0 else 1)
        }
    }

    // Keeps the subclass list and the info list scrolling together
    private val mOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // When one list starts being dragged, touch on the other is blocked and any fling it
            // still has is stopped, so two gestures can't move the lists apart; touch comes back
            // once the dragged list goes idle.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (recyclerView is ShelfInfoSubclassListView) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mBinding.listInfo.setReceiveTouch(false)
                        if (mBinding.listInfo.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                            mBinding.listInfo.stopScroll()
                        }
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mBinding.listInfo.setReceiveTouch(true)
                    }
                }
                if (recyclerView is ShelfInfoListView) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mBinding.listSubclass.setReceiveTouch(false)
                        if (mBinding.listSubclass.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                            mBinding.listSubclass.stopScroll()
                        }
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mBinding.listSubclass.setReceiveTouch(true)
                    }
                }
            }

            // Copies each delta to the other list only while this list is being dragged or is
            // settling. scrollBy leaves the other list's scroll state unchanged, so its own
            // onScrolled sees it idle and does not send the delta back.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING || recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (recyclerView is ShelfInfoSubclassListView) {
                        mBinding.listInfo.scrollBy(dx, dy)
                    }
                    if (recyclerView is ShelfInfoListView) {
                        mBinding.listSubclass.scrollBy(dx, dy)
                    }
                }
            }
        }
}
