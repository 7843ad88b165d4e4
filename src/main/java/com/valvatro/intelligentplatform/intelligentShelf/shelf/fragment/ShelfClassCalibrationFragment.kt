/*
 * Shows shelf calibration rows as two side-by-side RecyclerViews: a subclass column and an info
 * table, both rendering the same calibrationList from ShelfInfoBean. Callers must call
 * setUpdateTime and refreshData before the view is created, because onViewCreated reads
 * update_time and shelfInfoBean only once. onViewCreated builds eight header cells, and four of
 * them sort the shared list in place on click, then re-render both views. One scroll listener
 * serves both lists: it mirrors scroll offsets from one list to the other and stops touch on the
 * other list while one is being dragged.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment
import com.valvatro.intelligentplatform.databinding.ViewShelfInfoBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ShelfDetailPagePresenter
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoListView
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoSubclassListView
import com.valvatro.intelligentplatform.view.CustomUpDownFilterView
import com.valvatro.minisolibrary.utils.ListUtils

class ShelfClassCalibrationFragment : SPLazyBaseFragment<ShelfDetailPagePresenter>() {

    lateinit var viewBinding: ViewShelfInfoBinding
    private var update_time: String? = null

    private val dataList = arrayListOf<CalibrationBean?>()
    private var shelfInfoBean: ShelfInfoBean? = null

    //不需要排序的item索引
    val noSortIndex = arrayOf(0, 5, 6, 7)

    override fun getPresenter() =ShelfDetailPagePresenter()


    override fun onFragmentCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) {

    }

    override fun getResLayout(): Int {
        return R.layout.view_shelf_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = ViewShelfInfoBinding.bind(rootView)
        viewBinding.listSubclass.addOnScrollListener(mOnScrollListener)
        viewBinding.listInfo.addOnScrollListener(mOnScrollListener)
        // Both lists get the same list instance, so row N of the subclass column lines up with row
        // N of the info table, and an in-place sort reorders both.
        viewBinding.listSubclass.refreshData(shelfInfoBean?.calibrationList)
        viewBinding.listInfo.refreshData(shelfInfoBean?.calibrationList)
        viewBinding.tvTime.text = "数据更新时间：${update_time}"
        viewBinding.lyHeader.setIsHideArrow(true)
        viewBinding.lyHeader.setTxt("细类")

        // Clearing first keeps header cells from piling up if the view is created again for the
        // same fragment instance.
        viewBinding.llInfoHeader.removeAllViews()
        val list = arrayListOf(
            "细类定标\nSKU",
            "细类定标\n数量",
            "可用\n库存",
            "近7天\n到货量",
            "近14天\n销量",
            "14天\n周转",
            "每米\n陈列量",
            "饱和度"
        )
        // The column position comes from list.indexOf(it), which is right only because all eight
        // labels differ; a repeated label would get the first matching index.
        list.forEach {
            val view = View.inflate(context, R.layout.item_shelf_info_header, null)
            view.findViewById<TextView>(R.id.tv_txt).text = it
            val custom = view.findViewById<CustomUpDownFilterView>(R.id.filter_num)
            // -1 is the neutral arrow state; the sort methods set 0 after an ascending sort and 1
            // after a descending one.
            custom.setUpOrDown(-1)
            viewBinding.llInfoHeader.addView(view)
            // The size is set after addView because View.inflate with a null parent leaves
            // layoutParams unset, and the parent supplies default params when the child is added.
            view.layoutParams.height = SizeUtils.dp2px(60f)
            view.layoutParams.width = SizeUtils.dp2px(80f)
            when (list.indexOf(it)) {
                1 -> {
                    view.setOnClickListener {
                        sortQuantity()
                    }
                }
                2 -> {
                    view.setOnClickListener {
                        sortUnResInventory()
                    }
                }
                3 -> {
                    view.setOnClickListener {
                        sort7dArrivalQuantity()
                    }
                }
                4 -> {
                    view.setOnClickListener {
                        sortPastSaleNum()
                    }
                }
                // These four positions are also listed in noSortIndex, so they hide the arrow, get
                // no click listener and are skipped by every sort method.
                0, 5, 6, 7 -> {
                    custom.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Sorts by 7-day arrivals (header cell 3) and clears the arrows on the other sortable cells.
     * isSelected toggles on each click: the first click sets it true and sorts ascending with
     * arrow 0, and the second click sets it false and sorts descending with arrow 1. Other cells
     * keep their own isSelected, so going back to a column continues from that column's last
     * direction.
     */
    private fun sort7dArrivalQuantity() {
        val count = viewBinding.llInfoHeader.childCount
        for (i in 0 until count) {
            if (i in noSortIndex) continue
            val view = viewBinding.llInfoHeader.getChildAt(i)
            val custom = view.findViewById<CustomUpDownFilterView>(R.id.filter_num)
            if (i != 3) {
                custom.setUpOrDown(-1)
                continue
            }

            custom.isSelected = !custom.isSelected
            // sortWith reorders calibrationList in place, and that list is the one both
            // RecyclerViews hold; refreshData is then called on each so they redraw in the new
            // order.
            shelfInfoBean?.calibrationList?.sortWith { o1, o2 ->
                val f =
                    if (custom.isSelected) o1.notNullArrivalQuantity7d.compareTo(o2.notNullArrivalQuantity7d) else o2.notNullArrivalQuantity7d.compareTo(
                        o1.notNullArrivalQuantity7d
                    )
                f
            }
            viewBinding.listSubclass.refreshData(shelfInfoBean?.calibrationList)
            viewBinding.listInfo.refreshData(shelfInfoBean?.calibrationList)
            custom.setUpOrDown(if (!custom.isSelected) 1 else 0)
        }
    }

    /**
     * Same toggle pattern as sort7dArrivalQuantity, applied to header cell 4 and ordered by
     * notNullSaleAmt14d.
     */
    private fun sortPastSaleNum() {
        val count = viewBinding.llInfoHeader.childCount
        for (i in 0 until count) {
            if (i in noSortIndex) continue
            val view = viewBinding.llInfoHeader.getChildAt(i)
            val custom = view.findViewById<CustomUpDownFilterView>(R.id.filter_num)

            if (i != 4) {
                custom.setUpOrDown(-1)
                continue
            }
            custom.isSelected = !custom.isSelected
            shelfInfoBean?.calibrationList?.sortWith { o1, o2 ->
                val f = if (custom.isSelected) o1.notNullSaleAmt14d.compareTo(o2.notNullSaleAmt14d)
                else o2.notNullSaleAmt14d.compareTo(o1.notNullSaleAmt14d)
                f
            }
            viewBinding.listSubclass.refreshData(shelfInfoBean?.calibrationList)
            viewBinding.listInfo.refreshData(shelfInfoBean?.calibrationList)
            custom.setUpOrDown(if (!custom.isSelected) 1 else 0)

        }
    }

    /**
     * Same toggle pattern, applied to header cell 2. It orders by intUnResInventory using a
     * subtraction comparator, where a negative result puts o1 first; for example, 3 - 8 = -5, so
     * in ascending order 3 comes before 8.
     */
    private fun sortUnResInventory() {
        val count = viewBinding.llInfoHeader.childCount
        for (i in 0 until count) {
            if (i in noSortIndex) continue
            val view = viewBinding.llInfoHeader.getChildAt(i)
            val custom = view.findViewById<CustomUpDownFilterView>(R.id.filter_num)
            if (i != 2) {
                custom.setUpOrDown(-1)
                continue
            }
            custom.isSelected = !custom.isSelected
            shelfInfoBean?.calibrationList?.sortWith { o1, o2 ->
                val f =
                    if (custom.isSelected) o1.intUnResInventory - o2.intUnResInventory else o2.intUnResInventory - o1.intUnResInventory
                f
            }
            viewBinding.listSubclass.refreshData(shelfInfoBean?.calibrationList)
            viewBinding.listInfo.refreshData(shelfInfoBean?.calibrationList)
            custom.setUpOrDown(if (!custom.isSelected) 1 else 0)

        }
    }

    /**
     * Same toggle pattern, applied to header cell 1 and ordered by quantity.
     */
    private fun sortQuantity() {
        val count = viewBinding.llInfoHeader.childCount
        for (i in 0 until count) {
            if (i in noSortIndex) continue
            val view = viewBinding.llInfoHeader.getChildAt(i)
            val custom = view.findViewById<CustomUpDownFilterView>(R.id.filter_num)
            if (i != 1) {
                custom.setUpOrDown(-1)
                continue
            }
            custom.isSelected = !custom.isSelected
            shelfInfoBean?.calibrationList?.sortWith { o1, o2 ->
                val f =
                    if (custom.isSelected) o1.quantity - o2.quantity else o2.quantity - o1.quantity
                f
            }
            viewBinding.listSubclass.refreshData(shelfInfoBean?.calibrationList)
            viewBinding.listInfo.refreshData(shelfInfoBean?.calibrationList)
            custom.setUpOrDown(if (!custom.isSelected) 1 else 0)
        }
    }

    /**
     * Left empty; data arrives only through refreshData.
     */
    override fun lazyLoad() {

    }

    /**
     * A single instance is attached to both lists, so each callback uses the runtime type of
     * recyclerView to decide which list is the other one.
     */
    private val mOnScrollListener: RecyclerView.OnScrollListener =
            object : RecyclerView.OnScrollListener() {
                // Only a list the user is dragging or flinging passes its offset on. The partner
                // moved by scrollBy stays idle, so its own onScrolled does not send the offset
                // back and start a loop.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    //处理两个RecyclerView的联动
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING || recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                        viewBinding.apply {
                            if (recyclerView is ShelfInfoSubclassListView) {
                                listInfo.scrollBy(dx, dy)
                            }
                            if (recyclerView is ShelfInfoListView) {
                                listSubclass.scrollBy(dx, dy)
                            }
                        }
                    }
                }

                // When one list starts a drag, the other list stops taking touch, and its fling is
                // stopped if it is settling; both lists are then driven only by the dragged one.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    viewBinding.apply {
                        if (recyclerView is ShelfInfoSubclassListView) {
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                //false为该RecyclerView处于拖拽状态，禁止另一个RecyclerView接口OnTouch事件
                                listInfo.setReceiveTouch(false)
                                if (listInfo.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                                    //禁止俩个列表继续滚动
                                    listInfo.stopScroll()
                                }
                            }
                            // Touch is given back to the partner only when this list comes to
                            // rest, not when the drag ends and a fling begins.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                listInfo.setReceiveTouch(true)
                            }
                        }
                        if (recyclerView is ShelfInfoListView) {
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                //false为该RecyclerView处于拖拽状态，禁止另一个RecyclerView接口OnTouch事件
                                listSubclass.setReceiveTouch(false)
                                if (listSubclass.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                                    //禁止俩个列表继续滚动
                                    listSubclass.stopScroll()
                                }
                            }
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                listSubclass.setReceiveTouch(true)
                            }
                        }
                    }
                }

            }

    /**
     * Stored for the time label, which onViewCreated writes once; calling this later does not
     * update the shown text.
     */
    fun setUpdateTime(update_time: String?) {
        this.update_time = update_time
    }

    /**
     * Keeps the bean whose calibrationList the header sorts reorder, and copies the rows into
     * dataList. It does not touch any view, so data set after onViewCreated is not shown until the
     * view is created again.
     */
    fun refreshData(shelfInfoBean: ShelfInfoBean) {
        this.shelfInfoBean = shelfInfoBean
        dataList.clear()
        // The ListUtils check keeps addAll from running when calibrationList is empty or missing,
        // and leaves dataList empty after the clear.
        if (!ListUtils.isEmptyList(shelfInfoBean.calibrationList)) {
            dataList.addAll(shelfInfoBean.calibrationList)
        }
    }
}
