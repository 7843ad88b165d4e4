/*
 * Bottom sheet of icon-and-label actions laid out as swipeable pages, which reports each tap with
 * the item's index in the full list. onCreate splits items into pages of up to eight, each a
 * four-column grid RecyclerView with its own adapter, and hands the page views to a ViewPager. The
 * page indicator is shown only when there is more than one page.
 */
package com.valvatro.intelligentplatform.storeTransfer.view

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

class TransferMorePopup(context: Context, val items: List<MoreItemBean>) :
    BottomPopupView(context) {

    interface OnItemClickListener{
        fun onClick(position: Int, item:MoreItemBean, dialog:TransferMorePopup)
    }

    var mOnItemClickListener:OnItemClickListener? = null

    lateinit var viewBinding: PopwinMoreBinding

    init {
        XPopup.Builder(context)
            .asCustom(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popwin_more
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = PopwinMoreBinding.bind(popupImplView)

        // One grid page per 8 items
        val views: MutableList<View> = ArrayList()
        // Working copy that is emptied page by page, while the items property stays intact for
        // index lookups.
        var items: ArrayList<MoreItemBean> = ArrayList(this.items)
        var index = 0
        while (items.isNotEmpty()){
            var itemStamp = ArrayList<MoreItemBean>()
            for(i in 0 until minOf(items.size, 8)){
                itemStamp.add(items[i])
            }
            val view = RecyclerView(context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.layoutManager = GridLayoutManager(context, 4)
            val adapter = MoreItemAdapter()
            view.adapter = adapter

            // Captured per page so a tap can be mapped back: with 11 items, the second page holds
            // items 8 to 10, and tapping its position 1 gives realPosition 9.
            val offset = (index++) * 8
            adapter.setOnItemClickListener { adapter, view, position ->
                val realPosition = offset + position
                mOnItemClickListener?.onClick(realPosition, this@TransferMorePopup.items[realPosition], this)
            }

            itemStamp.forEach{
                items.remove(it)
            }
            adapter.setNewData(itemStamp)
            views.add(view)
        }

        viewBinding.vp.adapter = ViewPagerAdapter(views as ArrayList<View>, context)

        // Eight or fewer items fit on one page, including an empty list, which builds no pages.
        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        if(this.items.size < 9){
            viewBinding.indicatorView.visibility = View.INVISIBLE
        }else{
            viewBinding.indicatorView.visibility = View.VISIBLE
            viewBinding.indicatorView.setColor(Color.parseColor("#909090"))
            viewBinding.indicatorView.setSelectColor(Color.parseColor("#666666"))
            viewBinding.indicatorView.setSizeDp(DisplayUtils.dp2px(2.5F))
            viewBinding.indicatorView.bindViewPager(viewBinding.vp)
        }

    }

    /**
     * Serves a fixed list of prebuilt page views, so the same view objects are added and removed
     * as pages come and go.
     */
    class ViewPagerAdapter(
        val viewList: ArrayList<View>,
        val context: Context
    ) : PagerAdapter() {
        override fun getCount(): Int {
            return viewList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position])
            return viewList[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) { //销毁页面，同时内存释放掉
            container.removeView(viewList[position])
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself, so equality identifies it.
            return view == obj
        }
    }

    class MoreItemAdapter : BaseQuickAdapter<MoreItemBean, BaseViewHolder>(R.layout.item_more_dialog){
        override fun convert(helper: BaseViewHolder, item: MoreItemBean) {
            // Binds the row view on every convert call and shows the item's icon and text by
            // resource id.
            val viewBinding = ItemMoreDialogBinding.bind(helper.itemView)
            viewBinding.ivIcon.setImageResource(item.iconId)
            viewBinding.tvText.setText(item.textId)
        }

    }
}
