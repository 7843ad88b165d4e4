/*
 * Shows one transfer order as a list with a header row for the order and one row per goods item,
 * choosing the layout by item type. convert sends each entity to initTopView or initGoods. Both
 * read shared state that the owner sets on the adapter: pageStatus, selectMode, transferStoreType,
 * highLightPosition, showKeyBoard and selectList. Every child click and quantity change is passed
 * to mCallBack, and the adapter never edits data itself. A pageStatus in 1..3 turns on editing,
 * and setPageStatus redraws every row so the new state shows.
 */
package com.valvatro.intelligentplatform.storeTransfer.adapter

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemStoreTransferDetailGoodsBinding
import com.valvatro.intelligentplatform.databinding.ItemStoreTransferDetailTopBinding
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderGoodsBean
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferDetailVM.Companion.PAGE_STATUS_APP_ORDER_SAVE_OR_COMMIT
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferDetailVM.Companion.PAGE_STATUS_ONLY_READ
import com.valvatro.intelligentplatform.storeTransfer.viewmodel.StoreTransferListVM.Companion.TYPE_TRANSFER_IN
import com.valvatro.intelligentplatform.storeloss.view.GoodsNumberEditView
import com.valvatro.intelligentplatform.utils.RichTextUtils
import com.valvatro.minisolibrary.utils.DisplayUtils
import com.valvatro.minisolibrary.utils.GlideUtils
import java.math.BigDecimal
import java.math.RoundingMode

class StoreTransferDetailAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
    companion object {

        /**
         * These item types are linked to layouts in init; an entity whose item type matches one of
         * them is drawn with that layout.
         */
        const val TYPE_TOP = 0
        const val TYPE_GOODS = 1
    }

    /**
     * When this is null, clicks and quantity edits are dropped silently through the safe calls.
     */
    var mCallBack: CallBack? = null
    /**
     * Select mode shows the checkboxes and turns off quantity editing and swipe-to-delete on goods
     * rows.
     */
    var selectMode: Boolean = false
    /**
     * Works only once: initGoods clears it when it opens the keyboard on the highlighted row.
     */
    var showKeyBoard: Boolean = false
    /**
     * Only goods rows read this, to decide whether stock lines show; the header uses the bean's
     * own transferStoreType instead.
     */
    var transferStoreType: Int = 0
    /**
     * Kept private so that changes go through setPageStatus, which also redraws the list.
     */
    private var pageStatus: Int = 0
    /**
     * A data index, with -1 meaning none; initGoods resets it after running the fade, so the
     * highlight plays only once.
     */
    var highLightPosition = -1
    /**
     * Holds indices into data, not beans, so removing rows moves later rows onto indices that may
     * still be listed here.
     */
    val selectList = HashSet<Int>()

    init {
        addItemType(TYPE_GOODS, R.layout.item_store_transfer_detail_goods)
        addItemType(TYPE_TOP, R.layout.item_store_transfer_detail_top)
        transferStoreType = TYPE_TRANSFER_IN
        pageStatus = PAGE_STATUS_ONLY_READ
        highLightPosition = -1
        // The position is used directly as an index into data, so it must match the data list.
        setOnItemChildClickListener { _, view, position ->
            val any = data[position]
            when (view.id) {
                // These ids exist only on goods rows, so the cast holds there; tapping the
                // checkbox or the row body gives the same selectItem call.
                R.id.iv_select, R.id.cl_content -> {
                    mCallBack?.selectItem(position, any as TransferOrderGoodsBean)
                }

                R.id.cl_delete -> {
                    mCallBack?.deleteGoods(position)
                }

                // Goods with no picture send no preview callback.
                R.id.iv_goods -> {
                    (any as TransferOrderGoodsBean).pic?.let {
                        mCallBack?.showBigImage(it, view as ImageView)
                    }
                }

                // The header reason row only reacts while pageStatus is in 1..3.
                R.id.layer_reason -> {
                    if (pageStatus in 1..3) {
                        mCallBack?.selectReason()
                    }
                }

                R.id.layer_store -> {
                    if (pageStatus in 1..3) {
                        // Choosing a store also requires the order's source to be "app"; orders
                        // from other sources keep a fixed store.
                        if ((any as TransferOrderBean).source == "app") {
                            mCallBack?.selectStore()
                        }
                    }
                }
            }
        }
    }

    /**
     * Entities of any other type are left unbound.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        if (item is TransferOrderGoodsBean) {
            initGoods(helper, item)
        } else if (item is TransferOrderBean) {
            initTopView(helper, item)
        }
    }

    private fun initTopView(helper: BaseViewHolder, item: TransferOrderBean) {
        val viewBinding = ItemStoreTransferDetailTopBinding.bind(helper.itemView)
        // Listeners are added on every bind, even for rows hidden below; the guards in the click
        // listener decide whether anything happens.
        helper.addOnClickListener(viewBinding.layerStore.id)
        helper.addOnClickListener(viewBinding.layerReason.id)

        // For "app" orders the header shows type, reason and store, with selection arrows only
        // when editable. Other sources show a read-only store plus the remark, and hide type and
        // reason.
        if (item.source == "app") {
            viewBinding.layerReason.visibility = View.VISIBLE
            viewBinding.layerStore.visibility = View.VISIBLE
            viewBinding.layerType.visibility = View.VISIBLE
            if (pageStatus in 1..3) {
                viewBinding.ivStore.visibility = View.VISIBLE
                viewBinding.ivReasonMore.visibility = View.VISIBLE
            } else {
                viewBinding.ivStore.visibility = View.INVISIBLE
                viewBinding.ivReasonMore.visibility = View.INVISIBLE
            }
            viewBinding.layerRemark.visibility = View.GONE
            viewBinding.tvReasonContent.setText(item.transferReasonDes)
        } else {
            viewBinding.layerType.visibility = View.GONE
            viewBinding.layerReason.visibility = View.GONE
            viewBinding.layerStore.visibility = View.VISIBLE
            viewBinding.ivStore.visibility = View.INVISIBLE
            viewBinding.ivReasonMore.visibility = View.GONE
            viewBinding.layerRemark.visibility = View.VISIBLE
            viewBinding.etRemark.setText(item.remark)
        }
        // Only "01" counts as normal goods; any other value, null included, shows the other label.
        if (item.transferType == "01") {
            viewBinding.tvTypeContent.setText(R.string.normal_goods)
        } else {
            viewBinding.tvTypeContent.setText(R.string.not_normal_goods)
        }
        // Transfer-in orders show the other store, the out store; otherwise the in store is shown.
        // Code and name are joined with no separator, and an empty name gives empty text even when
        // a code exists.
        if (item.transferStoreType == TYPE_TRANSFER_IN) {
            viewBinding.tvStoreContent.setText(
                if (!TextUtils.isEmpty(item.transferOutStore)) {
                    "${item.transferOutStoreCode}${item.transferOutStore}"
                } else {
                    ""
                }
            )
            viewBinding.tvStore.setText(R.string.store_transfer_out_store2)
        } else {
            viewBinding.tvStoreContent.setText(
                if (!TextUtils.isEmpty(item.transferInStore)) {
                    "${item.transferInStoreCode}${item.transferInStore}"
                } else {
                    ""
                }
            )
            viewBinding.tvStore.setText(R.string.store_transfer_in_store2)
        }
    }

    private fun initGoods(helper: BaseViewHolder, item: TransferOrderGoodsBean) {
        val viewBinding = ItemStoreTransferDetailGoodsBinding.bind(helper.itemView)

        // indexOf matches by equals and counts the header too. Two equal beans get the first
        // index, and with the header at index 0 the first goods row is numbered 1 in the title.
        val indexOf = data.indexOf(item)

        // The margin is reset on every bind because views are recycled; only the last row keeps
        // 10dp of bottom space.
        if (indexOf == data.size - 1) {
            if (helper.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams =
                    helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = DisplayUtils.dp2px( 10f)
            }
        } else {
            if (helper.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams =
                    helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = DisplayUtils.dp2px( 0f)
            }
        }

        // The gray overlay fades from alpha 1 to 0 over 3000 ms. The keyboard opens only on this
        // highlighted row, and only when showKeyBoard was set.
        if (highLightPosition == indexOf) {
            viewBinding.viewGrayBg.visibility = View.VISIBLE
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.repeatCount = 0
            animator.duration = 3000L
            animator.addUpdateListener {
                val value = it.animatedValue as Float
                viewBinding.viewGrayBg.alpha = value
            }
            animator.start()
            highLightPosition = -1
            if (showKeyBoard) {
                showKeyBoard = false
                viewBinding.gnev.showKeyBoard()
            }
        } else {
            viewBinding.viewGrayBg.visibility = View.GONE
        }

        // Select mode always locks the quantity. Outside it, editing depends only on pageStatus.
        if (selectMode) {
            viewBinding.ivSelect.visibility = View.VISIBLE
            viewBinding.gnev.isEditMode = false
        } else {
            viewBinding.ivSelect.visibility = View.GONE
            viewBinding.gnev.isEditMode = pageStatus in 1..3
        }

        // Swipe-to-delete needs both: select mode off, and pageStatus equal to the save-or-commit
        // status.
        viewBinding.esml.isCanLeftSwipe = !selectMode && pageStatus == PAGE_STATUS_APP_ORDER_SAVE_OR_COMMIT

        viewBinding.ivSelect.isSelected = selectList.contains(indexOf)

        helper.addOnClickListener(viewBinding.clDelete.id)
        helper.addOnClickListener(viewBinding.ivSelect.id)
        helper.addOnClickListener(viewBinding.ivGoods.id)
        helper.addOnClickListener(viewBinding.clContent.id)

        GlideUtils.Builder(mContext)
            .url(item.pic)
            .initImg(viewBinding.ivGoods)

        viewBinding.tvTitle.setText("${data.indexOf(item)}.${item.name}")
        viewBinding.tvNumber.setText(
            mContext.getString(R.string.store_loss_report_goods_number, item.barCode)
        )
        viewBinding.tvSku.setText(
            mContext.getString(R.string.store_loss_report_goods_sku, item.code)
        )

        // The shown combined price is tagPrice divided by tagValue, to 2 places with HALF_UP, when
        // tagValue is above 1; "10" over "3" gives 3.33. A null or non-integer tagValue, such as
        // "2.5", becomes 0, so the raw tagPrice is shown.
        if (item.tagPrice != null) {
            var tagValue = 0
            try {
                tagValue = item.tagValue!!.toInt()
            } catch (e: Exception) {
                // missing or non-numeric tag value counts as 0
            }
            viewBinding.tvCombinePrice.visibility = View.VISIBLE
            RichTextUtils.setStoreLossReportGoodsPrice(
                mContext.getString(R.string.store_report_loss_combine_price),
                if (tagValue > 1) {
                    BigDecimal(item.tagPrice).divide(
                        BigDecimal(item.tagValue!!),
                        2,
                        RoundingMode.HALF_UP
                    )
                } else {
                    item.tagPrice
                }.toString(),
                viewBinding.tvCombinePrice
            )
        } else {
            viewBinding.tvCombinePrice.visibility = View.GONE
        }

        // A missing retail price is passed on as empty text, while the missing stock counts below
        // show "0".
        RichTextUtils.setStoreLossReportGoodsPrice(
            mContext.getString(R.string.store_loss_report_goods_price),
            item.retailPrice ?: "",
            viewBinding.tvPrice
        )
        viewBinding.tvStockAll.setText(
            mContext.getString(
                R.string.store_loss_report_goods_total_stock,
                item.totalInvent ?: "0"
            )
        )
        viewBinding.tvStockOnWay.setText(
            mContext.getString(
                R.string.store_loss_report_goods_on_way_stock,
                item.inTransitInvent ?: "0"
            )
        )
        viewBinding.tvStockAvailable.setText(
            mContext.getString(
                R.string.store_loss_report_goods_available_stock,
                item.availableInvent ?: "0"
            )
        )

        viewBinding.tvPlanTransferNum.setText(
            mContext.getString(
                R.string.store_transfer_count,
                item.planTransferNum?.toString() ?: "0"
            )
        )
        // The listener is replaced on every bind, so a recycled view always reports the item it
        // now shows; a null transferNum starts at 0.
        viewBinding.gnev.minNum = 0
        viewBinding.gnev.num = item.transferNum?.toInt() ?: 0
        viewBinding.gnev.mOnTextUpdateListener = object : GoodsNumberEditView.OnNumEditListener {
            override fun add(currentNum: Int) {
                mCallBack?.addGoodsNum(item, currentNum, viewBinding.gnev)
            }

            override fun sub(currentNum: Int) {
                mCallBack?.subGoodsNum(item, currentNum, viewBinding.gnev)
            }

            override fun onEdit(newNum: Int, oldNum: Int) {
                mCallBack?.editGoodsNum(item, newNum, oldNum, viewBinding.gnev)
            }

            // The number color stays the same whatever the count.
            override fun getTextColor(currentNum: Int): Int {
                return mContext.resources.getColor(R.color.cl_333333)
            }
        }
        // Transfer-in rows hide all three stock lines; other types show them.
        if (transferStoreType == TYPE_TRANSFER_IN) {
            viewBinding.tvStockAll.visibility = View.GONE
            viewBinding.tvStockAvailable.visibility = View.GONE
            viewBinding.tvStockOnWay.visibility = View.GONE
        } else {
            viewBinding.tvStockAll.visibility = View.VISIBLE
            viewBinding.tvStockAvailable.visibility = View.VISIBLE
            viewBinding.tvStockOnWay.visibility = View.VISIBLE

        }
    }

    /**
     * Rebinds every row, because editability, arrows and swipe all depend on this value.
     */
    fun setPageStatus(pageStatus: Int) {
        this.pageStatus = pageStatus
        notifyDataSetChanged()
    }

    /**
     * The implementer does the real work, such as changing data and refreshing the adapter; the
     * adapter only reports what the user did and passes the row's item and number view.
     */
    interface CallBack {
        fun selectStore()
        fun selectReason()
        fun selectItem(position: Int, item: TransferOrderGoodsBean)
        fun deleteGoods(position: Int)
        fun showBigImage(pic: String, imageView: ImageView)
        fun addGoodsNum(item: TransferOrderGoodsBean, newNum: Int, gnev: GoodsNumberEditView)
        fun subGoodsNum(item: TransferOrderGoodsBean, newNum: Int, gnev: GoodsNumberEditView)
        fun editGoodsNum(
            item: TransferOrderGoodsBean,
            newNum: Int,
            oldNum: Int,
            gnev: GoodsNumberEditView
        )
    }
}
