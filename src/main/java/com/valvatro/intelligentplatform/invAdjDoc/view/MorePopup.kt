/*
 * Shows a bottom popup that splits a list of action items into pages of at most eight, laid out in
 * four-column grids and swiped through a ViewPager. onCreate builds one RecyclerView page per
 * chunk, each with its own adapter. It maps a tap back to the item's index in items before calling
 * mOnItemClickListener with the popup. The page indicator appears only when there is more than one
 * page.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemMoreDialogBinding
import com.valvatro.intelligentplatform.databinding.PopwinMoreBinding
import com.valvatro.intelligentplatform.invAdjDoc.bean.MoreItemBean
import com.valvatro.minisolibrary.utils.DisplayUtils
import kotlin.math.min

/**
 * minHeight is in pixels; the default converts 270dp.
 */
class MorePopup(context: Context, val items: List<MoreItemBean>, val minHeight: Int= DisplayUtils.dp2px(270f)) : BottomPopupView(context) {
    interface OnItemClickListener {
        fun onClick(position: Int, item: MoreItemBean, dialog: MorePopup)
    }

    class MoreItemAdapter : BaseQuickAdapter<MoreItemBean, BaseViewHolder>(R.layout.item_more_dialog) {
        override fun convert(helper: BaseViewHolder, item: MoreItemBean) {
            val binding = ItemMoreDialogBinding.bind(helper.itemView)
            binding.ivIcon.setImageResource(item.iconId)
            binding.tvText.setText(item.textId)
        }

    }

    lateinit var viewBinding: PopwinMoreBinding
    var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Passes this popup to an XPopup builder at construction, so callers do not wrap it in a
     * builder themselves.
     */
    init {
        XPopup.Builder(context).asCustom(this)

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popwin_more
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = PopwinMoreBinding.bind(popupImplView)

        viewBinding.clParent.setMinHeight(minHeight)
        //只用一个viewpager实现
        val views = ArrayList<View>()
        // Paging removes entries from this copy, so items stays whole for the index lookup in the
        // click handler.
        val cloneItemList: ArrayList<MoreItemBean> = ArrayList<MoreItemBean>(items)
        var page = 0
        // With an empty list no page is built and the pager stays empty.
        while (cloneItemList.isNotEmpty()) {
            val currPageItemList = ArrayList<MoreItemBean>()
            // Takes up to eight items from the front, so 19 items give pages of 8, 8 and 3.
            for (i in 0.until(min(cloneItemList.size,8))) {
                currPageItemList.add(cloneItemList[i])
            }
            val view = RecyclerView(context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.layoutManager = GridLayoutManager(context, 4)
            val adapter = MoreItemAdapter()
            view.adapter = adapter

            // Captured per page so a tap maps back to items: on the third page (page 2), position
            // 1 gives 2 * 8 + 1 = 17.
            val currPositionOffset = page * 8
            adapter.setOnItemClickListener { _, _, position ->
                val realPosition = currPositionOffset + position
                mOnItemClickListener?.onClick(realPosition, items[realPosition], this)
            }

            // Each remove drops the first equal element, which is at the front, so the next pass
            // starts with the next eight.
            currPageItemList.forEach {
                cloneItemList.remove(it)
            }
            adapter.setNewData(currPageItemList)
            views.add(view)
            page += 1
        }
        val adapter = ViewPagerAdapter(views, context)
        viewBinding.vp.adapter = adapter
        // Only nine or more items need a second page, so only then is the indicator shown and
        // bound to the pager.
        if (items.size < 9) {
            viewBinding.indicatorView.visibility = View.INVISIBLE
        } else {
            viewBinding.indicatorView.visibility = View.VISIBLE
            viewBinding.indicatorView.setColor(Color.parseColor("#909090"))
            viewBinding.indicatorView.setSelectColor(Color.parseColor("#666666"))
            viewBinding.indicatorView.setSizeDp(DisplayUtils.dp2px(2.5f))
            viewBinding.indicatorView.bindViewPager(viewBinding.vp)
        }
    }

    class ViewPagerAdapter(val viewList: ArrayList<View>, val context: Context) : PagerAdapter() {
        override fun getCount(): Int {
            return viewList.size
        }

        /**
         * Each page view is its own key object, which isViewFromObject matches.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position])
            return viewList[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewList[position])
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }

}
