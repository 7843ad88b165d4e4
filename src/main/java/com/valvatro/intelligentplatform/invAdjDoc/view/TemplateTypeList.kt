/*
 * Shows template-type rows in a recycler list and, in style mode 1, search-history rows instead.
 * Any adapter handed to it is replaced by its own MAdapter, which reads the parent's dataList and
 * styleMode. refreshData stores the new list through the parent and then redraws every row.
 * Template rows bind their swipe state through the adapter's SwipeItemRecyclerMangerImpl, open a
 * detail screen on tap and report deletions to onItemChildClickListener. History rows call back
 * into TemplateTypeSearchActivity when the list's context is that activity.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemSearchApprovalBinding
import com.valvatro.intelligentplatform.databinding.ItemTemplateListBinding
import com.valvatro.intelligentplatform.invAdjDoc.activity.TemplateTypeDetailActivity
import com.valvatro.intelligentplatform.invAdjDoc.activity.TemplateTypeSearchActivity
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeBean
import com.valvatro.intelligentplatform.storeloss.view.EasySwipeMenuLayout
import com.valvatro.intelligentplatform.view.CustomRecycleView
import com.valvatro.minisolibrary.utils.ListUtils

/**
 * @Description:模板类型管理列表
 */

class TemplateTypeList : CustomRecycleView<TemplateTypeBean.ListBean> {

    /**
     * Created in setAdapter and null until then, so holder calls that go through it do nothing
     * before an adapter is set.
     */
    var mAdapter: MAdapter? = null
    /**
     * Receives delete taps from template rows; with no listener set, a delete only closes that
     * row's swipe menu.
     */
    var onItemChildClickListener: OnItemChildClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context, attr, defStyleAttr
    )

    /**
     * Picks the row layout from styleMode: 1 gives a history row with full width and wrapped
     * height, while 0 and any other value give a template row. The adapter calls this for each new
     * holder, so a styleMode change affects only holders created afterwards.
     */
    override fun getViewHolder(): CustomViewHolder {
        return when (styleMode) {
            1 -> ItemSearchApprovalViewHolder(
                ItemSearchApprovalBinding.inflate(
                    LayoutInflater.from(context)
                ).apply { root.layoutParams = ViewGroup.LayoutParams(-1, -2) }
            )

            0 -> ViewHolder(ItemTemplateListBinding.inflate(LayoutInflater.from(context)))
            else -> ViewHolder(ItemTemplateListBinding.inflate(LayoutInflater.from(context)))
        }
    }

    /**
     * The argument is ignored: any adapter passed in, including null, is replaced by a fresh
     * MAdapter, which is then installed through the parent.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        mAdapter = MAdapter()
        super.setAdapter(mAdapter)
    }

    override fun refreshData(list: MutableList<TemplateTypeBean.ListBean>?) {
        super.refreshData(list)
        // The parent takes the list first, so getItemCount and setValue read the new data when
        // every row is redrawn.
        mAdapter?.notifyDataSetChanged()
    }

    inner class ViewHolder(val view: ItemTemplateListBinding) : CustomViewHolder(view.root) {
        @SuppressLint("SetTextI18n")
        override fun setValue(position: Int) {
            // Lets the swipe manager track this row's open or closed state; it only has an effect
            // when the row's root view is a SwipeLayout.
            mAdapter?.run {
                bindView(
                    itemView, position
                )
            }
            val bean = dataList[position]
            view.tvName.text = bean.organizeName
            //"" 拼接防止bean.updatedDate为空
            view.tvTime.text = "" + bean.updatedDate
            view.tvType.text = context.getString(R.string.template_list_type, bean.inventoryName)
            view.llContent.setOnClickListener {
                // A tap while a swipe menu is open only closes that cached menu; the detail screen
                // opens only when no menu is open.
                if (!EasySwipeMenuLayout.isClose()) {
                    EasySwipeMenuLayout.getViewCache()?.resetStatus()
                } else {
                    TemplateTypeDetailActivity.open(
                        itemView.context, bean.organizeName, bean.id
                    )
                }
            }
            view.flDelete.setOnClickListener {
                // Closing first leaves the row's swipe menu shut whatever the listener then does
                // to the data.
                view.swipeLayout.resetStatus()
                onItemChildClickListener?.onDelete(bean)
            }
        }
    }

    inner class MAdapter() : RecyclerView.Adapter<CustomRecycleView<TemplateTypeBean.ListBean>.CustomViewHolder>(), SwipeItemMangerInterface,
        SwipeAdapterInterface {
        /**
         * Holds the open and closed state of swipe rows; each SwipeItemMangerInterface method
         * below forwards to it.
         */
        private val mItemManger = SwipeItemRecyclerMangerImpl(this)

        fun bindView(view: View, position: Int) {
            if (view is SwipeLayout) {
                mItemManger.bindView(view, position)
            }
        }

        override fun openItem(position: Int) {
            mItemManger.openItem(position)
        }

        override fun closeItem(position: Int) {
            mItemManger.closeItem(position)
        }

        override fun closeAllExcept(layout: SwipeLayout) {
            mItemManger.closeAllExcept(layout)
        }

        override fun closeAllItems() {
            mItemManger.closeAllItems()
        }

        override fun getOpenItems(): MutableList<Int> {
            return mItemManger.openItems
        }

        override fun getOpenLayouts(): MutableList<SwipeLayout> {
            return mItemManger.openLayouts
        }

        override fun removeShownLayouts(layout: SwipeLayout) {
            mItemManger.removeShownLayouts(layout)
        }

        override fun isOpen(position: Int): Boolean {
            return mItemManger.isOpen(position)
        }

        override fun getMode(): Attributes.Mode {
            return mItemManger.mode
        }

        override fun setMode(mode: Attributes.Mode) {
            mItemManger.mode = mode
        }

        /**
         * viewType is not read; getViewHolder reads styleMode directly, the same value
         * getItemViewType returns.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomRecycleView<TemplateTypeBean.ListBean>.CustomViewHolder {
            return getViewHolder()
        }

        override fun getItemCount(): Int {
            // The size is only read when ListUtils reports the list as not empty; otherwise the
            // list shows no rows.
            return if (ListUtils.isEmptyList(dataList)) 0 else dataList.size
        }

        override fun onBindViewHolder(holder: CustomRecycleView<TemplateTypeBean.ListBean>.CustomViewHolder, position: Int) {
            holder.setValue(position)
        }

        override fun getItemViewType(position: Int): Int {
            return styleMode
        }

        /**
         * Gives the swipe manager the id of the SwipeLayout inside a row, the same for every
         * position.
         */
        override fun getSwipeLayoutResourceId(position: Int): Int {
            return R.id.swipe_layout
        }

    }

    inner class ItemSearchApprovalViewHolder(val view: ItemSearchApprovalBinding) :
        CustomViewHolder(view.root), SwipeLayout.SwipeListener {
        //是否能点击，左右滑动开始后为false
        var isCanClick = true

        override fun setValue(position: Int) {
            val bean = dataList[position]
            view.tvwCon.text = bean.searchName
            view.ivwDelete.setOnClickListener {
                // Both taps act only when the list's context is TemplateTypeSearchActivity and do
                // nothing elsewhere; removeHistory gets the position captured at bind time.
                if (context is TemplateTypeSearchActivity) {
                    ((context) as TemplateTypeSearchActivity).removeHistory(position)
                }
            }
            view.tvwCon.setOnClickListener {
                if (context is TemplateTypeSearchActivity) {
                    ((context) as TemplateTypeSearchActivity).search(bean.searchName ?: "")
                }
            }
        }

        override fun onOpen(layout: SwipeLayout?) {
            // Closes every other swipe layout once this one has finished opening.
            mAdapter?.closeAllExcept(layout!!)
        }

        override fun onStartOpen(layout: SwipeLayout?) {
            // Clicks are blocked as soon as a swipe begins, in either direction.
            isCanClick = false
        }

        override fun onStartClose(layout: SwipeLayout?) {
            isCanClick = false
        }

        override fun onClose(layout: SwipeLayout?) {

        }

        override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {

        }

        /**
         * postDelayed runs on the enclosing list view; the flag turns true 100 ms after release,
         * so a tap arriving within that window still sees false.
         */
        override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
            //松手后延迟恢复可点击
            postDelayed({
                isCanClick = true
            }, 100)
        }

    }

    /**
     * Implemented by whoever hosts the list; it receives the bean of the template row whose delete
     * button was tapped.
     */
    interface OnItemChildClickListener {
        fun onDelete(itemData: TemplateTypeBean.ListBean)
    }
}
