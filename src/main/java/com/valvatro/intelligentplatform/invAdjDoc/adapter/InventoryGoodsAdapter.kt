/*
 * Binds inventory goods rows in a RecyclerView using one of three layouts, chosen by the
 * constructor's style value, and gives rows with a swipe layout swipe-to-delete through a swipe
 * item manager. convert sends each row to initStyle0, initStyle1 or initStyle2. Each of these
 * binds its own layout and then calls initGoods for the shared goods block: picture, numbered
 * title with an optional high-value badge, prices, stock figures and, for styles 1 and 2, an
 * editable count field. Style 0 keeps selection in selectBeanMap, while the other styles keep it
 * in each Detail's checked flag. Typed counts pass through onFocusChangeListener and
 * onTextChangeListener back into the Detail, and callers hear about selection, edits and deletes
 * through CallBack. Style 2 also reads the adjustment type and reason lists from a hosting
 * InventoryAdjustmentDocumentDetailsActivity.
 */
package com.valvatro.intelligentplatform.invAdjDoc.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.IncludeItemInventoryGoodsBinding
import com.valvatro.intelligentplatform.databinding.ItemInventoryAdjustGoodsBinding
import com.valvatro.intelligentplatform.databinding.ItemInventoryAdjustmentDocumentDetailsBinding
import com.valvatro.intelligentplatform.databinding.ItemTemplateTypeDetailBinding
import com.valvatro.intelligentplatform.invAdjDoc.activity.InventoryAdjustmentDocumentDetailsActivity
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView
import com.valvatro.intelligentplatform.storeloss.view.SelectListPopup
import com.valvatro.intelligentplatform.utils.BigImageUtils
import com.valvatro.intelligentplatform.utils.BoldTextSpan
import com.valvatro.intelligentplatform.utils.CenterAlignImageSpan
import com.valvatro.intelligentplatform.utils.RichTextUtils
import com.valvatro.minisolibrary.utils.DisplayUtils
import com.valvatro.minisolibrary.utils.GlideUtils
import java.math.BigDecimal

/**
 * Style 0 maps to item_inventory_adjust_goods, 1 to item_template_type_detail and 2 to
 * item_inventory_adjustment_document_details. Any other value falls back to the style 0 layout,
 * but convert then binds nothing into it.
 */
class InventoryGoodsAdapter(val style: Int) :
    BaseQuickAdapter<TemplateTypeDetailBean.Detail, BaseViewHolder>(
        when (style) {
            0 -> R.layout.item_inventory_adjust_goods
            1 -> R.layout.item_template_type_detail
            2 -> R.layout.item_inventory_adjustment_document_details
            else -> R.layout.item_inventory_adjust_goods
        }
    ), SwipeItemMangerInterface,
    SwipeAdapterInterface {

    // Kept as a field so the item listener created inside showReasonPopup can dismiss the same
    // popup. Each call to showReasonPopup replaces it.
    private var mSelectListPopup: SelectListPopup? = null

    //列表筛选类型，规则见checkShow
    var filterType: Int = 0
    // onItemClick receives the adapter position after a select toggle and -1 after a count edit.
    // delete is called from the swipe delete button of styles 1 and 2.
    var mCallBack: CallBack? = null
    // Fired only for taps on cl_content, and only initStyle0 registers that view as a child click
    // target.
    var mOnItemClickCallBack: OnItemClickCallBack? = null
    // Built once on first use and shared by every high-value title, so the badge view is measured
    // and drawn to a bitmap only once.
    val mHighValueBitmap: BitmapDrawable by lazy {
        getHighValueBitmap(mContext)
    }

    // Keyed by productSkuBarCode, so rows with the same barcode share one entry. onItemClick
    // toggles it for every style, but only style 0 reads it to draw the select icon.
    var selectBeanMap: ArrayMap<String, TemplateTypeDetailBean.Detail> = ArrayMap()

    // When false, count fields are disabled without a background, swipe delete is turned off in
    // styles 1 and 2, and the reason popup does nothing.
    var isEditableAll = true
    // Hides the select icon in every style. Rows can still be toggled if the click arrives some
    // other way.
    var isShowSelect = true
    // Turns on left swipe for style 0 rows. In checkSelect it skips all validation, so any row can
    // be toggled.
    var isBatchDelete = false
    // Used to defer notifyItemChanged until afterTextChanged has returned, rather than rebinding
    // the row while its EditText is still dispatching the edit.
    var mHandler = Handler()
    // Row index of the count field that last gained focus, read from that EditText's tag. It stays
    // -1 until some field gains focus.
    var currentFocusPosition = -1

    // One handler serves every child view registered with addOnClickListener during binding, and
    // it dispatches on the view id.
    init {
        setOnItemChildClickListener { _, view, position ->
            val detail = data[position]
            when (view.id) {
                R.id.iv_select -> onItemClick(position, detail)
                // The large-image dialog opens only when the row has at least one picture URL.
                // Otherwise the tap is ignored.
                R.id.iv_goods -> if (!detail.picUrlList.isNullOrEmpty()) {
                    BigImageUtils.openBigImageDialog(
                        mContext,
                        detail.picUrlList!!, view as ImageView
                    )
                }
                // Only initStyle2 registers ll_reason, so this branch is reached from style 2 rows
                // alone.
                R.id.ll_reason -> showReasonPopup(detail, position)
                R.id.cl_content -> mOnItemClickCallBack?.click(position, detail)
            }
        }
    }

    // For styles 1 and 2, checkSelect validates the row and flips checked, and a refusal stops
    // here before the map or callback is touched. Style 0 skips validation entirely.
    fun onItemClick(position: Int, bean: TemplateTypeDetailBean.Detail) {
        if (style != 0) {
            if (!checkSelect(position, bean)) {
                return
            }
        }

        // The map entry is a toggle: a present barcode is removed and an absent one is added. Two
        // clicks on the same row therefore return to the starting state.
        if (selectBeanMap[bean.productSkuBarCode] == null) {
            selectBeanMap.put(bean.productSkuBarCode, bean)
        } else {
            selectBeanMap.remove(bean.productSkuBarCode)
        }
        notifyItemChanged(position)
        mCallBack?.onItemClick(this@InventoryGoodsAdapter, bean, position)
    }

    // The shared watcher is attached only while a field has focus, so text set on unfocused fields
    // during binding does not reach it. The tag must already hold an Int row index, which
    // initGoods sets.
    val onFocusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { v, hasFocus ->
            val editText = v as EditText
            if (hasFocus) {
                currentFocusPosition = v.tag as Int
                editText.addTextChangedListener(onTextChangeListener)
            } else {
                editText.removeTextChangedListener(onTextChangeListener)
            }
        }

    // A single watcher shared by all rows. It writes into whichever row currentFocusPosition
    // names, so that index must be updated before text changes arrive.
    val onTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            try {
                // Keeps at most three digits after the first dot. For "12.34567", deleting from
                // index 2+4=6 leaves "12.345". With "1.2", the start 5 is past the length 3, so
                // delete throws and the empty catch leaves the text as it is.
                if (s.contains(".")) {
                    s.delete(s.indexOf(".") + 4, s.length)
                }
            } catch (e: Exception) {
            }
            val toString = s.toString()
            // The row updates only when the text differs from enterNum and the two are not both
            // empty. This stops a rebind that sets the same value from firing another update and
            // callback.
            if (currentFocusPosition < data.size && data[currentFocusPosition].enterNum != toString && (!TextUtils.isEmpty(
                    data[currentFocusPosition].enterNum
                ) || !TextUtils.isEmpty(toString))
            ) {
                data[currentFocusPosition].enterNum = toString
                if (!TextUtils.isEmpty(toString)) {
                    data[currentFocusPosition].countAdjustments()
                } else {
                    // Clearing the count also empties adjustments and unchecks the row, so a blank
                    // row cannot stay selected.
                    data[currentFocusPosition].adjustments = ""
                    data[currentFocusPosition].checked = false
                }
                // The posted lambda reads currentFocusPosition when it runs, not when it is
                // posted.
                mHandler.post { notifyItemChanged(currentFocusPosition) }
                // Position -1 tells the callback that this event came from a count edit, not from
                // a select toggle.
                if (mCallBack != null) mCallBack!!.onItemClick(
                    this@InventoryGoodsAdapter,
                    data[currentFocusPosition],
                    -1
                )
            }
        }
    }


    // Hiding sets both size and visibility, collapsing the view to 0x0 as well as GONE. Showing
    // always restores MATCH_PARENT by WRAP_CONTENT, whatever size the view had before. The view
    // must already have layout params.
    private fun setViewShow(view: View, isShow: Boolean) {
        if (isShow) {
            val layoutParams = view.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = layoutParams
            view.visibility = View.VISIBLE
        } else {
            val layoutParams = view.layoutParams
            layoutParams.width = 0
            layoutParams.height = 0
            view.layoutParams = layoutParams
            view.visibility = View.GONE
        }
    }

    // Style 0 shows the shared block with a larger select icon (45 dp, padded 15 dp on both sides)
    // and no category line. It routes taps on cl_content to mOnItemClickCallBack and allows left
    // swipe only in batch delete mode.
    private fun initStyle0(helper: BaseViewHolder, goodsInfoBean: TemplateTypeDetailBean.Detail) {
        val bind = ItemInventoryAdjustGoodsBinding.bind(helper.itemView)
        val viewBind = IncludeItemInventoryGoodsBinding.bind(bind.root)
        helper.addOnClickListener(bind.clContent.id)
        viewBind.ivSelect.setImageResource(R.drawable.selector_store_loss_report)
        viewBind.ivSelect.layoutParams.width = DisplayUtils.dp2px(45f)
        viewBind.ivSelect.layoutParams.height = DisplayUtils.dp2px(45f)
        viewBind.ivSelect.setPadding(
            DisplayUtils.dp2px(15f),
            0, DisplayUtils.dp2px(15f), 0
        )
        viewBind.tvGoodsCategory.visibility = View.GONE
        bind.esml.setCanLeftSwipe(isBatchDelete)

        //最后一个item底部留出间距
        if (data.indexOf(goodsInfoBean) == data.size - 1) {
            // Both branches set the margin because recycled item views keep whatever bottom margin
            // a previous row gave them.
            if (helper.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = DisplayUtils.dp2px(10f)
            }
        } else {
            if (helper.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = DisplayUtils.dp2px(0f)
            }
        }
        initGoods(helper, goodsInfoBean, viewBind)
        viewBind.llReason.visibility = View.GONE
    }

    // Filter rules. 1 keeps rows whose entered number differs from the available stock, with empty
    // stock read as 0. 2 keeps rows where isEdit() is not 1. 3 keeps only high-value rows and 4
    // drops them. Any other value keeps every row. Under 1 an enterNum that is not a number (such
    // as "." or "-" while typing) counts like an empty one.
    private fun checkShow(goodsInfoBean: TemplateTypeDetailBean.Detail): Boolean {
        //当输入值和可用库存一致时，不显示
        if (filterType == 1) {
            // In this adapter, checkShow is used only by initGoods to number rows, not to remove
            // them from data. The null check keeps the BigDecimal constructor below from throwing
            // on partial input.
            if (TextUtils.isEmpty(goodsInfoBean.enterNum) || goodsInfoBean.enterNum.toBigDecimalOrNull() == null) {
                return false
            }

            // compareTo ignores scale. An enterNum of "5.00" against an available stock of "5"
            // gives 0.00, which compares equal to ZERO, so the row fails. "5.5" against "5"
            // passes.
            if (BigDecimal.ZERO.compareTo(
                    BigDecimal(
                        goodsInfoBean.enterNum
                    ).subtract(
                        BigDecimal(
                            if (TextUtils.isEmpty(goodsInfoBean.availableInvent)) "0" else goodsInfoBean.availableInvent
                        )
                    )
                ) == 0
            ) {
                return false
            }
        }

        // isEdit 1 is the same value that disables the count field in initGoods and blocks new
        // selection in checkSelect.
        if (filterType == 2) {
            if (goodsInfoBean.isEdit == 1) {
                return false
            }
        }

        // isHighValue 1 is the same flag that adds the high-value badge to the title in initGoods.
        if (filterType == 3) {
            if (goodsInfoBean.isHighValue != 1) {
                return false
            }
        }

        if (filterType == 4) {
            if (goodsInfoBean.isHighValue == 1) {
                return false
            }
        }

        return true
    }

    // Style 1 adds the category line, tints checked rows, enables swipe delete through the shared
    // item manager and shows a marker for unsynced rows. The reason row stays hidden.
    private fun initStyle1(helper: BaseViewHolder, goodsInfoBean: TemplateTypeDetailBean.Detail) {
        val bind = ItemTemplateTypeDetailBinding.bind(helper.itemView)
        val viewBind = IncludeItemInventoryGoodsBinding.bind(bind.root)
        viewBind.ivSelect.setImageResource(R.drawable.selector_inventory_adjust_goods)
        viewBind.ivSelect.layoutParams.width = DisplayUtils.dp2px(41f)
        viewBind.ivSelect.layoutParams.height = DisplayUtils.dp2px(41f)
        viewBind.ivSelect.setPadding(DisplayUtils.dp2px(15f), 0, DisplayUtils.dp2px(10f), 0)
        viewBind.tvGoodsCategory.visibility = View.VISIBLE
        viewBind.tvGoodsCategory.text = mContext.getString(
            R.string.inventory_goods_category_text,
            goodsInfoBean.bigCategoryName,
            goodsInfoBean.mediumCategoryName,
            goodsInfoBean.leastCategoryName,
            goodsInfoBean.sapSmallCategoryName
        )
        initGoods(helper, goodsInfoBean, viewBind)
        // Checked rows get a tinted background and all other rows get white. The color is set on
        // every bind because views are recycled.
        bind.llContent.setBackgroundColor(
            Color.parseColor(if (goodsInfoBean.checked) "#FFF9F6" else "#ffffff")
        )
        // Binds the swipe state to this row's index, so mItemManger can restore or close the open
        // state when the view is recycled.
        mItemManger.bindView(bind.root, data.indexOf(goodsInfoBean))
        // Removing before adding keeps a recycled SwipeLayout from collecting the same listener
        // more than once.
        bind.swipeLayout.removeSwipeListener(swipeListener)
        bind.swipeLayout.addSwipeListener(swipeListener)
        bind.swipeLayout.setSwipeEnabled(isEditableAll)
        // The click lambda captures this row's bean and looks up its index only when clicked. The
        // swipe is closed before the delete is reported.
        bind.flDelete.setOnClickListener {
            bind.swipeLayout.close(true)
            mCallBack?.delete(this, goodsInfoBean, data.indexOf(goodsInfoBean))
        }

        // Unsynced rows show the sync status view, and initGoods shows "-" for their stock fields.
        bind.tvSyncStatus.visibility =
            if (goodsInfoBean.isSynced) View.GONE else View.VISIBLE

        viewBind.llReason.visibility = View.GONE
    }

    // Style 2 is laid out like style 1 without the background tint or sync marker. It also shows
    // the reason row and keeps invAdjType consistent with the sign of adjustments.
    private fun initStyle2(helper: BaseViewHolder, goodsInfoBean: TemplateTypeDetailBean.Detail) {
        val bind = ItemInventoryAdjustmentDocumentDetailsBinding.bind(helper.itemView)
        val viewBind = IncludeItemInventoryGoodsBinding.bind(bind.root)

        initGoods(helper, goodsInfoBean, viewBind)

        viewBind.ivSelect.setImageResource(R.drawable.selector_inventory_adjust_goods)
        viewBind.ivSelect.layoutParams.width = DisplayUtils.dp2px(41f)
        viewBind.ivSelect.layoutParams.height = DisplayUtils.dp2px(41f)
        viewBind.ivSelect.setPadding(DisplayUtils.dp2px(15f), 0, DisplayUtils.dp2px(10f), 0)
        viewBind.tvGoodsCategory.visibility = View.VISIBLE
        viewBind.tvGoodsCategory.text = mContext.getString(
            R.string.inventory_goods_category_text,
            goodsInfoBean.bigCategoryName,
            goodsInfoBean.mediumCategoryName,
            goodsInfoBean.leastCategoryName,
            goodsInfoBean.sapSmallCategoryName
        )
        initGoods(helper, goodsInfoBean, viewBind)
        mItemManger.bindView(bind.root, data.indexOf(goodsInfoBean))
        bind.swipeLayout.removeSwipeListener(swipeListener)
        bind.swipeLayout.addSwipeListener(swipeListener)
        bind.swipeLayout.setSwipeEnabled(isEditableAll)
        bind.flDelete.setOnClickListener {
            bind.swipeLayout.close(true)
            mCallBack?.delete(this, goodsInfoBean, data.indexOf(goodsInfoBean))
        }

        viewBind.llReason.visibility = View.VISIBLE

        // A reason with num 1 fits only adjustments >= 0, num 0 only adjustments < 0, and num 2
        // either sign. A stored choice that no longer fits is cleared: num 1 with adjustments "-3"
        // becomes null.
        if (!TextUtils.isEmpty(goodsInfoBean.adjustments)) {
            if (goodsInfoBean.invAdjType != null && goodsInfoBean.invAdjType!!.num == 1 && goodsInfoBean.adjustments.toDouble() < 0) {
                goodsInfoBean.invAdjType = null
            } else if (goodsInfoBean.invAdjType != null && goodsInfoBean.invAdjType!!.num == 0 && goodsInfoBean.adjustments.toDouble() >= 0) {
                goodsInfoBean.invAdjType = null
            }

            if (mContext is InventoryAdjustmentDocumentDetailsActivity) {
                val mActivity = mContext as InventoryAdjustmentDocumentDetailsActivity

                if (mActivity.adjustmentType != null) {
                    val countNum = goodsInfoBean.adjustments.toDouble()

                    // The reason list is keyed by the activity's adjustmentType code and filtered
                    // by sign. For a count of 4 it keeps the num 2 and num 1 entries. If exactly
                    // one remains, it is chosen automatically.
                    val list = mActivity.inventDetailBean?.data?.adjustReasonSelectList?.get(
                        mActivity.adjustmentType!!.code
                    )?.filter {
                        it.num == 2 || it.num == 1 && countNum >= 0 || it.num == 0 && countNum < 0
                    }

                    if (list != null && list.size == 1) {
                        goodsInfoBean.invAdjType = list[0]
                    }
                }
            }
        }

        // adjustReason is copied from the chosen reason's code on every bind, so it follows a
        // choice made in the popup after notifyItemChanged.
        if (goodsInfoBean.invAdjType != null) {
            goodsInfoBean.adjustReason = goodsInfoBean.invAdjType?.code!!
        }

        // A null reason leaves the label empty.
        viewBind.tvReason.text = goodsInfoBean.invAdjType?.desc

        helper.addOnClickListener(viewBind.llReason.id)
    }

    // Fills the shared include block. It must run after convert has given the row a Detail, and it
    // reads data, filterType, style, isShowSelect and isEditableAll as they stand at bind time.
    fun initGoods(
        helper: BaseViewHolder,
        goodsInfoBean: TemplateTypeDetailBean.Detail,
        goodsViewBinding: IncludeItemInventoryGoodsBinding
    ) {
        goodsViewBinding.ivSelect.visibility = if (isShowSelect) View.VISIBLE else View.GONE
        // Style 0 draws selection from selectBeanMap by barcode, and the other styles from the
        // row's checked flag.
        goodsViewBinding.ivSelect.isSelected = if (style == 0) {
            selectBeanMap[goodsInfoBean.productSkuBarCode] != null
        } else {
            goodsInfoBean.checked
        }
        // These ids must be registered so taps on the icon and the picture reach the child click
        // handler in init.
        helper.addOnClickListener(goodsViewBinding.ivSelect.id)
        helper.addOnClickListener(goodsViewBinding.ivGoods.id)
        // Only the first picture URL is loaded. Rows without pictures get the default drawable.
        if (goodsInfoBean.picUrlList.isNullOrEmpty()) {
            GlideUtils.Builder(mContext).resId(R.drawable.ic_default_pic)
                .initImg(goodsViewBinding.ivGoods)
        } else {
            GlideUtils.Builder(mContext).url(goodsInfoBean.picUrlList!![0])
                .initImg(goodsViewBinding.ivGoods)
        }

        // The number is 1 plus the count of earlier rows that pass checkShow, and the loop stops
        // at the first element equal to this row. With filterType 3 and rows high, normal, high,
        // the third row is numbered 2.
        var number = 1
        run {
            data.forEach {
                if (it == goodsInfoBean) {
                    return@run
                }
                if (checkShow(it)) {
                    number++
                }
            }
        }

        // A null SKU name becomes an empty title after the number and any badge.
        goodsViewBinding.tvTitle.text = getTitleRichText(
            goodsInfoBean.productSkuName ?: "",
            number, mContext, mHighValueBitmap, goodsInfoBean.isHighValue == 1
        )

        // An empty retail price shows the label followed by "-" instead of the rich price text.
        if (TextUtils.isEmpty(goodsInfoBean.retailPrice)) {
            goodsViewBinding.tvPrice.text = mContext.getString(R.string.store_loss_report_goods_price) + "-"
        } else {
            RichTextUtils.setStoreLossReportGoodsPrice(
                mContext.getString(R.string.store_loss_report_goods_price),
                goodsInfoBean.retailPrice,
                goodsViewBinding.tvPrice
            )
        }

        if (TextUtils.isEmpty(goodsInfoBean.tagPrice)) {
            goodsViewBinding.tvCombinePrice.visibility = View.GONE
        } else {
            goodsViewBinding.tvCombinePrice.visibility = View.VISIBLE
            // A tagValue above 1 appends the combine_price_tag text to the tag price. "3" gets the
            // suffix, while "1" or empty shows the tag price alone.
            if (!TextUtils.isEmpty(goodsInfoBean.tagValue) && BigDecimal(goodsInfoBean.tagValue).compareTo(
                    BigDecimal.ONE
                ) > 0
            ) {
                RichTextUtils.setStoreLossReportGoodsPrice(
                    mContext.getString(R.string.store_loss_report_goods_combine_price),
                    goodsInfoBean.tagPrice + mContext.getString(
                        R.string.combine_price_tag,
                        goodsInfoBean.tagValue
                    ),
                    goodsViewBinding.tvCombinePrice
                )
            } else {
                RichTextUtils.setStoreLossReportGoodsPrice(
                    mContext.getString(R.string.store_loss_report_goods_combine_price),
                    goodsInfoBean.tagPrice,
                    goodsViewBinding.tvCombinePrice
                )
            }
        }
        goodsViewBinding.tvNumber.text = mContext.getString(
            R.string.store_loss_report_goods_number,
            goodsInfoBean.productSkuBarCode
        )
        // Total, available and in-transit stock each show "-" when the value is empty or the row
        // is not synced.
        goodsViewBinding.tvStockAll.text = mContext.getString(
            R.string.store_loss_report_goods_total_stock,
            if (TextUtils.isEmpty(goodsInfoBean.inventoryNum) || !goodsInfoBean.isSynced) "-" else goodsInfoBean.inventoryNum
        )
        goodsViewBinding.tvStockAvailable.text = mContext.getString(
            R.string.store_loss_report_goods_available_stock,
            if (TextUtils.isEmpty(goodsInfoBean.availableInvent) || !goodsInfoBean.isSynced) "-" else goodsInfoBean.availableInvent
        )
        goodsViewBinding.tvStockOnWay.text = mContext.getString(
            R.string.store_loss_report_goods_on_way_stock,
            if (TextUtils.isEmpty(goodsInfoBean.inTransitInvent) || !goodsInfoBean.isSynced) "-" else goodsInfoBean.inTransitInvent
        )
        // Both sample-stock fields show "-" for unsynced rows. Synced rows show "-" only for an
        // empty value.
        if (goodsInfoBean.isSynced) {
            goodsViewBinding.tvSampleStore.text = mContext.getString(
                R.string.store_loss_report_goods_sample_store,
                if (TextUtils.isEmpty(goodsInfoBean.trialInvent)) "-" else goodsInfoBean.trialInvent
            )
            goodsViewBinding.tvSampleOther.text = mContext.getString(
                R.string.store_loss_report_goods_sample_other,
                if (TextUtils.isEmpty(goodsInfoBean.hqInvent)) "-" else goodsInfoBean.hqInvent
            )
        } else {
            goodsViewBinding.tvSampleStore.text = mContext.getString(
                R.string.store_loss_report_goods_sample_store,
                "-"
            )
            goodsViewBinding.tvSampleOther.text = mContext.getString(
                R.string.store_loss_report_goods_sample_other,
                "-"
            )
        }
        goodsViewBinding.tvSku.text =
            mContext.getString(
                R.string.store_loss_report_goods_sku,
                goodsInfoBean.productSkuCode
            )
        goodsViewBinding.tvSpu.text =
            mContext.getString(R.string.goods_spu, goodsInfoBean.designNum)

        // Only styles 1 and 2 show the count layer. Style 0 rows have no count field and never
        // touch the text watcher.
        if (style == 0) {
            goodsViewBinding.layerNumber.visibility = View.GONE
        } else {
            goodsViewBinding.layerNumber.visibility = View.VISIBLE

            // The tag stores this row's index, which the focus listener copies into
            // currentFocusPosition.
            goodsViewBinding.etTemplateNumber.setText(goodsInfoBean.enterNum)
            goodsViewBinding.etTemplateNumber.onFocusChangeListener = onFocusChangeListener
            goodsViewBinding.etTemplateNumber.tag = data.indexOf(goodsInfoBean)
            if (!TextUtils.isEmpty(goodsInfoBean.enterNum)) {
                // Moves the cursor to the end of an existing count.
                goodsViewBinding.etTemplateNumber.setSelection(goodsInfoBean.enterNum.length)
            }
            // isEdit 0 leaves the field editable with the drab_2 background. Any other value
            // disables it, removes the background and hides the hint when the count is empty.
            if (goodsInfoBean.isEdit == 0) {
                goodsViewBinding.etTemplateNumber.isEnabled = true
                goodsViewBinding.etTemplateNumber.setBackgroundResource(R.drawable.drab_2)
            } else {
                goodsViewBinding.etTemplateNumber.isEnabled = false
                goodsViewBinding.etTemplateNumber.background = null
                if (TextUtils.isEmpty(goodsInfoBean.enterNum)) {
                    goodsViewBinding.etTemplateNumber.setText("")
                    goodsViewBinding.etTemplateNumber.hint = ""
                }
            }
            // isEditableAll false disables every count field, whatever isEdit says.
            if (!isEditableAll) {
                goodsViewBinding.etTemplateNumber.isEnabled = false
                goodsViewBinding.etTemplateNumber.background = null
                if (TextUtils.isEmpty(goodsViewBinding.etTemplateNumber.text.toString())) {
                    goodsViewBinding.etTemplateNumber.hint = ""
                }
            }
            goodsViewBinding.tvAvailableStockNumber.text =
                if (!goodsInfoBean.isSynced || TextUtils.isEmpty(goodsInfoBean.availableInvent)) "-" else goodsInfoBean.availableInvent
            // isHighLight 1 colours the available stock with colorAccent, and other values use
            // cl_333333.
            goodsViewBinding.tvAvailableStockNumber.setTextColor(
                ColorUtils.getColor(if (goodsInfoBean.isHighLight == 1) R.color.colorAccent else R.color.cl_333333)
            )

            // Adjustments are recomputed on every bind, so the change number follows enterNum even
            // when the value was set outside the watcher.
            goodsInfoBean.countAdjustments()

            goodsViewBinding.tvChangeNumber.text =
                if (!TextUtils.isEmpty(goodsInfoBean.adjustments)) goodsInfoBean.adjustments else "-"
        }
    }


    // Styles other than 0, 1 and 2 bind nothing into the inflated layout.
    override fun convert(helper: BaseViewHolder, goodsInfoBean: TemplateTypeDetailBean.Detail) {
        if (style == 0) {
            initStyle0(helper, goodsInfoBean)
        } else if (style == 1) {
            initStyle1(helper, goodsInfoBean)
        } else if (style == 2) {
            initStyle2(helper, goodsInfoBean)
        }
    }

    // Validation runs only when neither isBatchDelete nor isSelectConditionalIgnore is set. Each
    // check refuses only a row that is not yet checked, so unchecking is always allowed. The first
    // failing check shows its toast and returns false.
    private fun checkSelect(position: Int, data: TemplateTypeDetailBean.Detail): Boolean {
        if (!isBatchDelete && !isSelectConditionalIgnore) {
            if (data.isEdit == 1) {
                if (!data.checked) {
                    ToastUtils.showShort("该商品已提交")
                    return false
                }
            }
            if (TextUtils.isEmpty(data.enterNum)) {
                if (!data.checked) {
                    ToastUtils.showShort("请输入摸盘数")
                    return false
                }
            }
            // A string comparison, so only the spellings "0.0" and "0" match here.
            if (data.adjustments == "0.0" || data.adjustments == "0") {
                if (!data.checked) {
                    ToastUtils.showShort("调整数为0不可选择")
                    return false
                }
            }
            if (TextUtils.isEmpty(data.availableInvent) || data.availableInvent == "-") {
                if (!data.checked) {
                    ToastUtils.showShort("库存数为-或为空不可选择")
                    return false
                }
            }
        }
        // Reached only when every applicable check passes, and it flips the flag in both
        // directions.
        data.checked = !data.checked
        return true
    }

    // The keyboard is hidden before any early return. The popup needs the host activity's
    // adjustment type and cause overview, and a count unless the row is already checked.
    private fun showReasonPopup(data: TemplateTypeDetailBean.Detail, position: Int) {
        KeyboardUtils.hideSoftInput(mContext as Activity)
        if (!isEditableAll) {
            return
        }
        if (mContext is InventoryAdjustmentDocumentDetailsActivity) {
            val mActivity = mContext as InventoryAdjustmentDocumentDetailsActivity

            if (mActivity.adjustmentType == null) {
                ToastUtils.showShort("请先选择调整类型")
                return
            }

            if (mActivity.causeOverviewType == null) {
                ToastUtils.showShort("请先选择原因概述")
                return
            }

            if (TextUtils.isEmpty(data.adjustments) && !data.checked) {
                ToastUtils.showShort("请输入摸盘数")
                return
            }

            // Uses the same sign filter as initStyle2, so the popup offers the same reasons that
            // binding would accept.
            val list =
                mActivity.inventDetailBean?.data?.adjustReasonSelectList?.get(mActivity.adjustmentType!!.code)!!.filter {
                    it.num == 2 || it.num == 1 && data.adjustments.toDouble() >= 0 || it.num == 0 && data.adjustments.toDouble() < 0
                }

            // Labels are listed in the same order as list, so the clicked index maps straight back
            // to a reason. It is assigned after the dismiss finishes, and the redraw then copies
            // its code into adjustReason.
            mSelectListPopup = SelectListPopup(mContext, list.map { it.desc }.toMutableList(),
                listener = BaseQuickAdapter.OnItemClickListener { adapter, view, index ->
                    mSelectListPopup?.dismissWith {
                        data.invAdjType = list[index]
                        notifyItemChanged(position)
                    }
                })
            mSelectListPopup?.show()
        }
    }

    // The swipe manager looks for this view id in each row to find its SwipeLayout.
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout
    }

    // Shared by all style 1 and 2 rows. Opening one row closes every other row the manager knows
    // of.
    val swipeListener: SwipeLayout.SwipeListener = object : SwipeLayout.SwipeListener {
        override fun onClose(layout: SwipeLayout) {}
        override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}
        override fun onStartOpen(layout: SwipeLayout) {}
        override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {}
        override fun onOpen(layout: SwipeLayout) {
            closeAllExcept(layout)
        }

        override fun onStartClose(layout: SwipeLayout) {}
    }

    // This and the following overrides forward the swipe interface to mItemManger, which holds the
    // open and closed state.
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

    // Like isBatchDelete, this skips every validation check in checkSelect.
    var isSelectConditionalIgnore = false
    // Tracks open rows by the index passed to bindView in initStyle1 and initStyle2.
    val mItemManger = SwipeItemRecyclerMangerImpl(this)

    // Implemented by the host to react to a tap on a style 0 row's content area.
    interface OnItemClickCallBack {
        fun click(position: Int, bean: TemplateTypeDetailBean.Detail)
    }

    // Implemented by the host to handle swipe deletes and the select or edit events from
    // onItemClick and the text watcher.
    interface CallBack {
        fun delete(
            adapter: InventoryGoodsAdapter,
            bean: TemplateTypeDetailBean.Detail,
            position: Int
        )

        fun onItemClick(
            adapter: InventoryGoodsAdapter,
            bean: TemplateTypeDetailBean.Detail,
            position: Int
        )
    }

    companion object {
        /**
         * UNSPECIFIED measure specs let the view take its natural size. It is then laid out at the
         * origin and its drawing cache is returned, so the bitmap comes from the view's own cache.
         */
        fun convertViewToBitmap(view: View): Bitmap {
            //指定模式 调用测量
            val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(w, h)
            //布局
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            //调用此方法，系统会绘制一份缓存（bitmap）
            view.buildDrawingCache()
            //获取当前缓存
            return view.drawingCache
        }

        /**
         * 获取高值商品标识
         */
        fun getHighValueBitmap(context: Context): BitmapDrawable {
            // The badge is a CommonTextView showing the high_value string at 12 sp, configured
            // with a colour and a 1 dp value, 2 dp of side padding and white text.
            val commonTextView = CommonTextView(context)
            commonTextView.setText(R.string.high_value)
            commonTextView.setColor(
                Color.parseColor("#CC2A22"), DisplayUtils.dp2px(1f).toFloat()
            )
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            commonTextView.setPadding(
                DisplayUtils.dp2px(2f), 0, DisplayUtils.dp2px(2f), 0
            )
            commonTextView.setTextColor(Color.parseColor("#FFFFFF"))

            val bitmap = convertViewToBitmap(commonTextView)

            // The badge is drawn 8 dp from the left of a bitmap that is 11 dp wider than it,
            // leaving space on both sides. At density 2, a 100 px badge gives 100+16+6 = 122 px.
            val offset = DisplayUtils.dp2px(8f)

            val rb =
                Bitmap.createBitmap(
                    bitmap.width + offset + DisplayUtils.dp2px(3f),
                    bitmap.height,
                    bitmap.config
                )
            val canvas = Canvas(rb)
            val paint = Paint()
            paint.isAntiAlias = true
            canvas.drawBitmap(bitmap, offset.toFloat(), 0f, paint)

            // Bounds must be set so the image span knows the drawable's size.
            val bd = BitmapDrawable(rb)
            bd.setBounds(0, 0, rb.width, rb.height)

            return bd
        }

        /**
         * 获取商品信息标题
         */
        fun getTitleRichText(
            name: String,
            index: Int,
            context: Context,
            highValueBitmap: BitmapDrawable,
            isHighValue: Boolean
        ): SpannableString {
            // The title is the index, a dot and the name, so index 3 with "Tee" gives "3.Tee". For
            // high-value rows the high_value text is placed after the dot, covered by the badge
            // image span, and the number and name get bold spans on each side.
            val number = "$index."
            if (!isHighValue) {
                val richText = SpannableString(number + name)

                val labelSizeSpan = BoldTextSpan()
                labelSizeSpan.setBoldSize(1)
                    .setTextSize(DisplayUtils.sp2px(15f))
                    .setTextColor(Color.parseColor("#333333"))
                richText.setSpan(
                    labelSizeSpan,
                    0,
                    richText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return richText
            } else {
                val highValueText = context.getString(R.string.high_value)
                val richText = SpannableString(number + highValueText + name)

                val labelSizeSpan = BoldTextSpan()
                labelSizeSpan.setBoldSize(1)
                    .setTextSize(DisplayUtils.sp2px(15f))
                    .setTextColor(Color.parseColor("#333333"))
                richText.setSpan(
                    labelSizeSpan,
                    0,
                    number.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                richText.setSpan(
                    CenterAlignImageSpan(highValueBitmap),
                    number.length,
                    number.length + highValueText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val labelSizeSpan2 = BoldTextSpan()
                labelSizeSpan2.setBoldSize(1)
                    .setTextSize(DisplayUtils.sp2px(15f))
                    .setTextColor(Color.parseColor("#333333"))
                richText.setSpan(
                    labelSizeSpan2,
                    number.length + highValueText.length,
                    richText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return richText
            }
        }

        /**
         * Same layout without the number prefix. The badge span starts at 0 and the bold span
         * covers the name after the high_value text.
         */
        fun getTitleRichText(
            name: String,
            context: Context,
            highValueBitmap: BitmapDrawable,
            isHighValue: Boolean
        ): SpannableString {
            if (!isHighValue) {
                val richText = SpannableString("" + name)

                val labelSizeSpan = BoldTextSpan()
                labelSizeSpan.setBoldSize(1)
                    .setTextSize(DisplayUtils.sp2px(15f))
                    .setTextColor(Color.parseColor("#333333"))
                richText.setSpan(
                    labelSizeSpan,
                    0,
                    richText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return richText
            } else {
                val highValueText = context.getString(R.string.high_value)
                val richText = SpannableString(highValueText + name)

                val labelSizeSpan = BoldTextSpan()
                labelSizeSpan.setBoldSize(1)
                    .setTextSize(DisplayUtils.sp2px(15f))
                    .setTextColor(Color.parseColor("#333333"))
                richText.setSpan(
                    labelSizeSpan,
                    0,
                    0,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                richText.setSpan(
                    CenterAlignImageSpan(highValueBitmap),
                    0,
                    0 + highValueText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val labelSizeSpan2 = BoldTextSpan()
                labelSizeSpan2.setBoldSize(1)
                    .setTextSize(DisplayUtils.sp2px(15f))
                    .setTextColor(Color.parseColor("#333333"))
                richText.setSpan(
                    labelSizeSpan2,
                    0 + highValueText.length,
                    richText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return richText
            }
        }
    }
}
