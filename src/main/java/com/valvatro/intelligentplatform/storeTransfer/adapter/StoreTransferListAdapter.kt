/*
 * Binds each transfer order to one row of a swipeable list and sends taps on that row back to the
 * host screen. convert fills the row from a TransferOrderBean and picks the visibility of the red
 * dot, copy button, POS number and left swipe from the order's direction, status and source and
 * from the user role in ConfigComponent. Child clicks registered in convert reach the listener set
 * in init, which forwards them to mCallBack; while mCallBack is null, taps do nothing.
 */
package com.valvatro.intelligentplatform.storeTransfer.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemStoreTransferBinding
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderStatus
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferListVM.Companion.TYPE_TRANSFER_IN
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferListVM.Companion.TYPE_TRANSFER_OUT
import com.valvatro.intelligentplatform.storeloss.view.EasySwipeMenuLayout

class StoreTransferListAdapter :
    BaseQuickAdapter<TransferOrderBean, BaseViewHolder>(R.layout.item_store_transfer) {

    /**
     * Receives delete, copy and detail actions; every call goes through ?., so taps are dropped
     * until the host assigns it.
     */
    var mCallBack: CallBack? = null

    override fun convert(helper: BaseViewHolder, item: TransferOrderBean) {
        val binding = ItemStoreTransferBinding.bind(helper.itemView)
        binding.apply {
            tvTitle.text = item.transferOrderTitle
            // Because && binds tighter than ||, the dot shows only for outgoing orders that are
            // SHIPPING, or SAVE with source SOURCE_SAP; an outgoing SAVE order from the app gets
            // no dot.
            ivRedPoint.visibility =
                if (item.transferStoreType == TYPE_TRANSFER_OUT && (item.status == TransferOrderStatus.SHIPPING.code || item.status == TransferOrderStatus.SAVE.code && item.source == TransferOrderBean.SOURCE_SAP)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Name and number are joined with no separator, e.g. createBy "X" and creatorNo "12"
            // give "X12".
            val creatorName = item.createBy + item.creatorNo
            val updaterName = item.updateBy + item.updaterNo
            tvCreateName.text = mContext.getString(R.string.creator_and_updater, creatorName, updaterName)
            // TextUtils.isEmpty is true for null as well as "", so a missing store name is passed
            // as an empty string.
            tvOut.text = mContext.getString(
                R.string.transfer_out_store,
                if (TextUtils.isEmpty(item.transferOutStore)) "" else item.transferOutStore
            )
            tvIn.text = mContext.getString(
                R.string.transfer_in_store,
                if (TextUtils.isEmpty(item.transferInStore)) "" else item.transferInStore
            )
            // Fills transfer_order_info with, in order, the SKU actual count, estimated count,
            // actual count and retail price.
            tvSku.text = mContext.getString(
                R.string.transfer_order_info,
                item.skuActualCount.toString(),
                item.estimateCount.toString(),
                item.actualCount.toString(),
                item.retailPrice?.toString()
            )
            tvSku.textSize = 13f

            // getStatus takes the transfer direction as well as the code, so the same status code
            // can get a different label for incoming and outgoing orders.
            setStatusUi(item.status, tvStatus)
            tvStatus.text = TransferOrderStatus.getStatus(item.status, item.transferStoreType)?.des

            // Copy is offered only to shop assistants and shop managers.
            tvCopy.visibility =
                if (ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_ASSISTANT || ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Incoming orders show the POS transfer number and the ship time; any other type hides
            // the POS row and shows the update time.
            if (item.transferStoreType == TYPE_TRANSFER_IN) {
                tvPosNum.visibility = View.VISIBLE
                tvPosNum.text = mContext.getString(R.string.store_transfer_order_pos_num) + (item.posTransferOrderNo ?: "")
                tvDate.text = mContext.getString(R.string.ship_time, item.shipTime)
            } else {
                tvPosNum.visibility = View.GONE
                tvDate.text = mContext.getString(R.string.template_list_update_time, item.updateTime)
            }

            // Swipe is enabled only when the user is a shop assistant or manager, the order is
            // SAVE, transferStoreType is 0 and source is SOURCE_APP; every other row cannot be
            // swiped.
            esml.flagConsumeTouchEventWhenClose = true
            // 是否可以侧滑删除
            esml.setCanLeftSwipe(
                (ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_ASSISTANT ||
                        ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER)
                        && item.status == TransferOrderStatus.SAVE.code
                        && item.transferStoreType == 0
                        && item.source == TransferOrderBean.SOURCE_APP
            )
            // Only clicks on these four registered ids reach onItemChildClickListener in init.
            helper.addOnClickListener(tvCopy.id)
            helper.addOnClickListener(tvWatch.id)
            helper.addOnClickListener(clMain.id)
            helper.addOnClickListener(clDelete.id)
        }

    }

    init {
        // i is the adapter position, so bean is the order bound to the tapped row.
        onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, i ->
            val bean = data[i]
            when (view.id) {
                R.id.cl_main,
                R.id.tv_watch -> {
                    // While EasySwipeMenuLayout holds a cached view, a tap on the row or the watch
                    // button only calls resetStatus on it, and detail is not called.
                    if (EasySwipeMenuLayout.getViewCache() != null) {
                        EasySwipeMenuLayout.getViewCache()?.resetStatus()
                    } else {
                        mCallBack?.detail(bean)
                    }
                }
                R.id.tv_copy -> run {
                    if (EasySwipeMenuLayout.getViewCache() != null) {
                        EasySwipeMenuLayout.getViewCache()?.resetStatus()
                    } else {
                        mCallBack?.copy(bean)
                    }
                }
                // Delete skips the cached-view check and passes the row position together with the
                // bean.
                R.id.cl_delete -> {
                    mCallBack?.delete(i, bean)
                }
                else -> {}
            }
        }
    }

    /**
     * Maps a status code to a background drawable and a text color; codes in the same branch share
     * one style. A code not listed leaves the view's current background and color unchanged.
     */
    fun setStatusUi(status: Int, textView: TextView) {

        when (status) {
            TransferOrderStatus.SAVE.code -> {
                //待提交
                textView.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_1)
                textView.setTextColor(Color.parseColor("#F07320"))
            }
            TransferOrderStatus.STORE_MANAGER_APPROVAL.code, TransferOrderStatus.OA_APPROVAL.code -> {
                //审批中
                textView.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_356)
                textView.setTextColor(Color.parseColor("#5DAA28"))
            }
            TransferOrderStatus.OA_REJECT.code, TransferOrderStatus.STORE_MANAGER_REJECT.code -> {
                //审批拒绝
                textView.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_47)
                textView.setTextColor(Color.parseColor("#CC2821"))
            }
            TransferOrderStatus.SHIPPING.code, TransferOrderStatus.SHIPPED.code -> {
                //待发货，待收货
                textView.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_8)
                textView.setTextColor(Color.parseColor("#2078F0"))
            }
            TransferOrderStatus.CANCEL.code -> {
                //已取消
                textView.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_2)
                textView.setTextColor(Color.parseColor("#999999"))
            }
            TransferOrderStatus.FINISH.code -> {
                //已完成
                textView.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_2)
                textView.setTextColor(Color.parseColor("#333333"))
            }
            TransferOrderStatus.EXPIRED.code -> {
                //已过期
                textView.setBackgroundResource(R.drawable.shape_store_transfer_status_bg_9)
                textView.setTextColor(Color.parseColor("#CCCCCC"))
            }
        }
    }

    /**
     * Implemented by the host to act on row taps; only delete receives the row position.
     */
    interface CallBack {
        fun delete(position: Int, bean: TransferOrderBean)
        fun copy(bean: TransferOrderBean)
        fun detail(bean: TransferOrderBean)
    }
}
