/*
 * Shows inventory adjustment documents in a custom RecyclerView, in one of two row styles chosen
 * by the inherited styleMode: style 0 is a full document card with a swipe-to-delete layout, and
 * style 1 is a search-history row. setAdapter always installs the inner MAdapter, which pulls rows
 * from the inherited dataList and builds holders through getViewHolder. ViewHolder.setValue fills
 * each row and picks its status styling. Whether the delete swipe is enabled comes from the list
 * type, the user role from ConfigComponent and the document status. Swipe listeners on the holder
 * block item clicks while a row is dragged, and keep one row open at a time.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemFragmentInventoryAdjustmentDocumentBinding
import com.valvatro.intelligentplatform.databinding.ItemSearchApprovalBinding
import com.valvatro.intelligentplatform.invAdjDoc.activity.InventoryAdjustmentDocumentDetailsActivity
import com.valvatro.intelligentplatform.invAdjDoc.activity.SearchInventoryAdjustmentDocumentListActivity
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventGetAPPListBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventoryAdjustmentDocumentStatus
import com.valvatro.intelligentplatform.invAdjDoc.fragment.InventoryAdjustmentDocumentListFragment
import com.valvatro.intelligentplatform.utils.RichTextUtils
import com.valvatro.intelligentplatform.view.CustomRecycleView
import com.valvatro.minisolibrary.utils.ListUtils

/**
 * Description: 库存调整单列表
 */
class InventoryAdjustmentDocumentList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomRecycleView<InventGetAPPListBean.Data>(context, attrs, defStyleAttr) {

    /**
     * Chooses the swipe rules in setValue: All uses allListItem, and every other value uses
     * waitProcessItem.
     */
    var type = InventoryAdjustmentDocumentListFragment.Type.All

    /**
     * Assigned only in setAdapter; until then the mAdapter?. calls in the holder do nothing.
     */
    var mAdapter: MAdapter? = null

    /**
     * Called from a row's delete button after that row's swipe layout is closed; the list does not
     * remove the item itself.
     */
    var onItemChildClickListener: OnItemChildClickListener? = null

    /**
     * Reached through onCreateViewHolder. Each call inflates a new row view for the current
     * styleMode.
     */
    override fun getViewHolder(): CustomViewHolder {
        return when (styleMode) {
            0 -> ViewHolder(
                View.inflate(
                    context,
                    R.layout.item_fragment_inventory_adjustment_document,
                    null
                )
            )
            // Inflating with a null parent gives the view no layout params, so explicit
            // MATCH_PARENT width and WRAP_CONTENT height are set so the history row spans the
            // list.
            1 -> {
                val view = View.inflate(context, R.layout.item_search_approval, null)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                ViewHolder(view)
            }
            else -> {
                // Any styleMode other than 0 or 1 falls back to the style 0 layout.
                ViewHolder(
                    View.inflate(
                        context,
                        R.layout.item_fragment_inventory_adjustment_document,
                        null
                    )
                )
            }
        }
    }

    /**
     * The argument is ignored. A new MAdapter is always created, stored in mAdapter and passed to
     * the superclass, so callers cannot supply their own adapter.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        super.setAdapter(MAdapter().also { mAdapter = it })
    }

    /**
     * After the superclass stores the list, the stored MAdapter is told that the whole data set
     * changed, so every visible row is rebound.
     */
    override fun refreshData(list: MutableList<InventGetAPPListBean.Data>?) {
        super.refreshData(list)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Adapter that reads the enclosing view's dataList and styleMode. It forwards every
     * swipe-manager call to mItemManger, which tracks which row positions are open.
     */
    inner class MAdapter : RecyclerView.Adapter<CustomRecycleView<InventGetAPPListBean.Data>.CustomViewHolder>(), SwipeItemMangerInterface,
        SwipeAdapterInterface {

        private val mItemManger = SwipeItemRecyclerMangerImpl(this)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomRecycleView<InventGetAPPListBean.Data>.CustomViewHolder {
            // Uses the getViewHolder override, so each call inflates a fresh row; parent and
            // viewType are not used.
            return viewHolder
        }

        override fun getItemCount(): Int {
            // Returns the list size only when ListUtils reports a non-empty list, and 0 otherwise.
            return if (!ListUtils.isEmptyList(dataList)) dataList.size else 0
        }

        override fun onBindViewHolder(holder: CustomRecycleView<InventGetAPPListBean.Data>.CustomViewHolder, position: Int) {
            holder.setValue(position)
        }

        override fun getItemViewType(position: Int): Int {
            // Every row gets the same view type, so all holders in the pool share the current
            // styleMode layout.
            return styleMode
        }

        override fun getSwipeLayoutResourceId(position: Int): Int {
            // The same id is returned for every position; the swipe manager uses it to find each
            // row's SwipeLayout.
            return R.id.swipe_layout
        }

        /**
         * 绑定View
         */
        fun bindView(view: View?, position: Int) {
            // Called from setValue on every bind, so the swipe manager follows the recycled row to
            // its new position.
            mItemManger.bindView(view, position)
        }

        /**
         * 打开Item
         */
        override fun openItem(position: Int) {
            mItemManger.openItem(position)
        }

        /**
         * 关闭Item
         */
        override fun closeItem(position: Int) {
            mItemManger.closeItem(position)
        }

        /**
         * 关闭除指定外的所有Item
         */
        override fun closeAllExcept(layout: SwipeLayout) {
            mItemManger.closeAllExcept(layout)
        }

        /**
         * 关闭所有Item
         */
        override fun closeAllItems() {
            mItemManger.closeAllItems()
        }

        /**
         * 获取展开的Item
         */
        override fun getOpenItems(): List<Int> {
            return mItemManger.openItems
        }

        /**
         * 获取展开的LayOuts
         */
        override fun getOpenLayouts(): List<SwipeLayout> {
            return mItemManger.openLayouts
        }

        /**
         * 移除可见的SwipeLayOut
         */
        override fun removeShownLayouts(layout: SwipeLayout) {
            mItemManger.removeShownLayouts(layout)
        }

        /**
         * 是否是展开状态
         */
        override fun isOpen(position: Int): Boolean {
            return mItemManger.isOpen(position)
        }

        override fun getMode(): Attributes.Mode {
            // Attributes.Mode decides whether the manager allows one or several rows to be open at
            // once.
            return mItemManger.mode
        }

        override fun setMode(mode: Attributes.Mode) {
            mItemManger.mode = mode
        }
    }

    /**
     * One holder class serves both styles, and setValue branches on styleMode. isCanClick is false
     * while a swipe is in progress, so a drag does not open the details screen.
     */
    inner class ViewHolder(itemView: View) : CustomViewHolder(itemView), SwipeLayout.SwipeListener {

        var isCanClick = true

        override fun setValue(position: Int) {
            // Position indexes the inherited dataList directly, so it must be in range of that
            // list.
            val item = dataList[position]
            when (styleMode) {
                0 -> {
                    val viewBinding = ItemFragmentInventoryAdjustmentDocumentBinding.bind(itemView)
                    viewBinding.tvName.text = item.adjustName
                    viewBinding.tvTime.text =
                        context.getString(R.string.template_list_update_time, item.updatedDate)
                    viewBinding.tvType.text =
                        context.getString(R.string.template_list_type, item.inventoryName)
                    // This is the default status text. REPORTED, and UNDER_APPROVAL for a shop
                    // manager, replace it below.
                    viewBinding.tvStatus.text = item.editStatusDesc
                    //绑定View
                    mAdapter?.bindView(itemView, position)
                    // Removing this holder before adding it again stops repeated binds of a
                    // recycled row from stacking duplicate listeners.
                    viewBinding.swipeLayout.run {
                        //移除监听
                        this.removeSwipeListener(this@ViewHolder)
                        //添加监听
                        this.addSwipeListener(this@ViewHolder)
                    }
                    viewBinding.flDelete.setOnClickListener {
                        // The row is closed with animation before the listener hears of the
                        // delete.
                        viewBinding.swipeLayout.close(true)
                        onItemChildClickListener?.onDelete(item)
                    }
                    itemView.setOnClickListener {
                        if (isCanClick) {
                            // The view's context is cast to Activity, so the list must sit in an
                            // Activity context or the cast throws.
                            InventoryAdjustmentDocumentDetailsActivity.open(context as Activity, item.id)
                        }
                    }
                    // Builds one summary line, and each empty field shows "0". For example,
                    // skuCount "3" with an empty adjustmentValue yields the sku text, two spaces,
                    // the change-number label, ":0", then the two price labels, each followed by
                    // its value from RichTextUtils.getStringA.
                    val sb = StringBuilder()
                    sb.append(
                        context.getString(
                            R.string.store_report_loss_sku,
                            if (TextUtils.isEmpty(item.skuCount)) "0" else item.skuCount
                        )
                    )
                        .append("  ")
                        .append(context.getString(R.string.change_number))
                        .append(":")
                        .append(if (TextUtils.isEmpty(item.adjustmentValue)) "0" else item.adjustmentValue)
                        .append("  ")
                        .append(context.getString(R.string.store_report_loss_single_price))
                        .append(if (TextUtils.isEmpty(item.retailPrice)) "0" else RichTextUtils.getStringA(item.retailPrice))
                        .append("  ")
                        .append(context.getString(R.string.store_report_loss_combine_price))
                        .append(if (TextUtils.isEmpty(item.totalTagPrice)) "0" else RichTextUtils.getStringA(item.totalTagPrice))
                    viewBinding.tvInfo.text = sb.toString()

                    // Sets the status badge background and text colour. Statuses not listed fall
                    // to the empty else branch and get no styling here.
                    when (InventoryAdjustmentDocumentStatus.getStatus(item.editStatus)) {
                        InventoryAdjustmentDocumentStatus.SAVED -> {
                            viewBinding.tvStatus.setBackgroundResource(R.drawable.drab_6)
                            viewBinding.tvStatus.setTextColor(Color.parseColor("#F07320"))
                        }
                        InventoryAdjustmentDocumentStatus.REPORTED -> {
                            viewBinding.tvStatus.text = "已提交"
                            viewBinding.tvStatus.setBackgroundResource(R.drawable.drab_10)
                            viewBinding.tvStatus.setTextColor(Color.parseColor("#2078F0"))
                        }
                        InventoryAdjustmentDocumentStatus.LOSE_EFFECT -> {
                            viewBinding.tvStatus.setBackgroundResource(R.drawable.drab_11)
                            viewBinding.tvStatus.setTextColor(Color.parseColor("#979797"))
                        }
                        InventoryAdjustmentDocumentStatus.FINISHED -> {
                            viewBinding.tvStatus.setBackgroundResource(R.drawable.drab_11)
                            viewBinding.tvStatus.setTextColor(Color.parseColor("#333333"))
                        }
                        InventoryAdjustmentDocumentStatus.UNDER_APPROVAL -> {
                            // Only a shop manager gets a different badge and text here; every
                            // other role keeps editStatusDesc.
                            when (ConfigComponent.getInstance().userRole) {
                                UserRoleEnum.SHOP_MANAGER -> {
                                    viewBinding.tvStatus.setBackgroundResource(R.drawable.drab_13)
                                    viewBinding.tvStatus.setTextColor(Color.parseColor("#2047E1"))
                                    viewBinding.tvStatus.text = "待审批"
                                }
                                else -> {
                                    viewBinding.tvStatus.setBackgroundResource(R.drawable.drab_12)
                                    viewBinding.tvStatus.setTextColor(Color.parseColor("#5DAA28"))
                                }
                            }
                        }
                        InventoryAdjustmentDocumentStatus.FAIL -> {
                            viewBinding.tvStatus.setBackgroundResource(R.drawable.drab_14)
                            viewBinding.tvStatus.setTextColor(Color.parseColor("#CC2821"))
                        }
                        else -> {
                        }
                    }
                    // Swipe is turned off on every bind before the rules below. A recycled holder
                    // would otherwise keep the enabled swipe of the row it showed before.
                    viewBinding.swipeLayout.isSwipeEnabled = false
                    if (type == InventoryAdjustmentDocumentListFragment.Type.All) {
                        allListItem(item, viewBinding)
                    } else {
                        waitProcessItem(item, viewBinding)
                    }
                }
                1 -> {
                    // Style 1 row: clicking the text runs a search for it, and the delete icon
                    // removes that history entry.
                    var viewBinding = ItemSearchApprovalBinding.bind(itemView)
                    viewBinding.tvwCon.text = item.searchName
                    viewBinding.ivwDelete.setOnClickListener {
                        // The host must be a SearchInventoryAdjustmentDocumentListActivity; in any
                        // other context the click does nothing. The position is the one captured
                        // at bind time.
                        if (context is SearchInventoryAdjustmentDocumentListActivity) {
                            (context as SearchInventoryAdjustmentDocumentListActivity).removeHistory(position)
                        }
                    }
                    viewBinding.tvwCon.setOnClickListener {
                        if (context is SearchInventoryAdjustmentDocumentListActivity) {
                            (context as SearchInventoryAdjustmentDocumentListActivity).search(item.searchName)
                        }
                    }
                }
            }
        }


        /**
         * 待处理页面的Item设置
         */
        private fun waitProcessItem(
            item: InventGetAPPListBean.Data,
            viewBinding: ItemFragmentInventoryAdjustmentDocumentBinding
        ) {
            // Rules for the pending list. A shop manager may swipe SAVED and LOSE_EFFECT
            // documents. A shop assistant may swipe SAVED, LOSE_EFFECT and FAIL documents. Every
            // other role, and every other status, stays without swipe as set in setValue.
            when (ConfigComponent.getInstance().userRole) {
                UserRoleEnum.SHOP_MANAGER -> {
                    when (InventoryAdjustmentDocumentStatus.getStatus(item.editStatus)) {
                        InventoryAdjustmentDocumentStatus.SAVED -> viewBinding.swipeLayout.isSwipeEnabled =
                            true
                        InventoryAdjustmentDocumentStatus.LOSE_EFFECT -> viewBinding.swipeLayout.isSwipeEnabled =
                            true
                        InventoryAdjustmentDocumentStatus.UNDER_APPROVAL -> viewBinding.swipeLayout.isSwipeEnabled =
                            false
                        else -> {
                        }
                    }
                }
                UserRoleEnum.SHOP_ASSISTANT -> {
                    when (InventoryAdjustmentDocumentStatus.getStatus(item.editStatus)) {
                        InventoryAdjustmentDocumentStatus.SAVED -> viewBinding.swipeLayout.isSwipeEnabled =
                            true
                        InventoryAdjustmentDocumentStatus.LOSE_EFFECT -> viewBinding.swipeLayout.isSwipeEnabled =
                            true
                        InventoryAdjustmentDocumentStatus.FAIL -> viewBinding.swipeLayout.isSwipeEnabled =
                            true
                        else -> {
                        }
                    }
                }
                else -> viewBinding.swipeLayout.isSwipeEnabled = false
            }
        }


        /**
         * 全部页面的Item设置
         */
        private fun allListItem(
            item: InventGetAPPListBean.Data,
            viewBinding: ItemFragmentInventoryAdjustmentDocumentBinding
        ) {
            // Rules for the All list. Every shop-manager branch is empty, so managers keep swipe
            // off from setValue. Only role OTHER may swipe SAVED, LOSE_EFFECT and FAIL documents;
            // every other role, SHOP_ASSISTANT included, is off.
            when (ConfigComponent.getInstance().userRole) {
                UserRoleEnum.SHOP_MANAGER -> {
                    when (InventoryAdjustmentDocumentStatus.getStatus(item.editStatus)) {
                        //已保存
                        InventoryAdjustmentDocumentStatus.SAVED -> {
                        }
                        //待审批
                        InventoryAdjustmentDocumentStatus.UNDER_APPROVAL -> {
                        }
                        //已提交
                        InventoryAdjustmentDocumentStatus.REPORTED -> {
                        }
                        //失效
                        InventoryAdjustmentDocumentStatus.LOSE_EFFECT -> {
                        }
                        //已完成
                        InventoryAdjustmentDocumentStatus.FINISHED -> {
                        }
                        //审批失败
                        InventoryAdjustmentDocumentStatus.FAIL -> {
                        }
                        else -> {
                        }
                    }
                }
                UserRoleEnum.OTHER -> {
                    when (InventoryAdjustmentDocumentStatus.getStatus(item.editStatus)) {
                        //已保存
                        InventoryAdjustmentDocumentStatus.SAVED -> viewBinding.swipeLayout.isSwipeEnabled =
                            true
                        //失效
                        InventoryAdjustmentDocumentStatus.LOSE_EFFECT -> viewBinding.swipeLayout.isSwipeEnabled =
                            true
                        //审批失败
                        InventoryAdjustmentDocumentStatus.FAIL -> viewBinding.swipeLayout.isSwipeEnabled =
                            true
                        else -> {
                        }
                    }
                }
                else -> viewBinding.swipeLayout.isSwipeEnabled = false
            }
        }

        //region SwipeItem
        override fun onOpen(layout: SwipeLayout?) {
            // Closes every other open row, so only this one shows its delete action. The !! throws
            // if the library passes null.
            mAdapter?.closeAllExcept(layout!!)
        }

        override fun onStartOpen(layout: SwipeLayout?) {
            // Clicks are blocked from the start of an open or close drag until onHandRelease turns
            // them back on.
            isCanClick = false
        }

        override fun onStartClose(layout: SwipeLayout?) {
            isCanClick = false
        }

        override fun onHandRelease(layout: SwipeLayout?, x: Float, y: Float) {
            // Clicks come back 100 ms after the finger lifts, so the tap that ends a drag does not
            // open the details screen. postDelayed runs on the enclosing list view.
            postDelayed({ isCanClick = true }, 100)
        }

        /**
         * No action is needed on full close or on drag updates; isCanClick is handled at start and
         * release.
         */
        override fun onClose(layout: SwipeLayout?) {
        }

        override fun onUpdate(layout: SwipeLayout?, x: Int, y: Int) {
        }
        //endregion
    }

    /**
     * Implemented by the host to delete the document on the server or in the data list, then
     * refresh the list.
     */
    interface OnItemChildClickListener {
        /**
         * 删除事件
         *
         * @param itemData
         */
        fun onDelete(itemData: InventGetAPPListBean.Data)
    }
}
