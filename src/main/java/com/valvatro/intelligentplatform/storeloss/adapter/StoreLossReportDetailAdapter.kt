/*
 * Renders a store loss report as a list with one header row (TYPE_TOP) for report-wide fields,
 * followed by goods rows (TYPE_GOODS), each mapped to its own layout. The header writes typed
 * remark and platform order text straight back into the report bean and hosts a nested list of
 * attached files. Goods rows show prices, stock figures and a quantity editor, and forward every
 * quantity change to CallBack. selectMode, editMode, hidePlatform and the highlight sets are read
 * only while a row binds, so callers change them and then refresh the rows. addFile expects the
 * report to sit in the first data item.
 */
package com.valvatro.intelligentplatform.storeloss.adapter

import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemStoreLossReportDetailGoodsBinding
import com.valvatro.intelligentplatform.databinding.ItemStoreLossReportDetailTopBinding
import com.valvatro.intelligentplatform.invAdjDoc.adapter.InventoryGoodsAdapter
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportDetailDataBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreReportedFileReq
import com.valvatro.intelligentplatform.storeloss.view.GoodsNumberEditView
import com.valvatro.intelligentplatform.utils.RichTextUtils
import com.valvatro.minisolibrary.utils.DisplayUtils
import com.valvatro.minisolibrary.utils.GlideUtils

/**
 * Starts with an empty list; rows arrive later through the base adapter's data-setting calls.
 */
class StoreLossReportDetailAdapter :
    BaseMultiItemQuickAdapter<StoreLossReportDetailDataBean, BaseViewHolder>(
        ArrayList()
    ) {

    companion object {
        /**
         * Matched against item.itemType in convert, and registered with a layout in init.
         */
        const val TYPE_GOODS = 1
        const val TYPE_TOP = 2
    }

    /**
     * When true, goods rows show the select checkbox, their quantity editor becomes read-only and
     * swipe-to-delete is off, whatever editMode says.
     */
    var selectMode = false
    /**
     * Enables the remark and platform order fields, the upload button, file deletion, quantity
     * editing and swipe-to-delete.
     */
    var editMode = false
    var mCallBack: CallBack? = null

    /**
     * Holds data indexes, not adapter positions, of goods rows that should flash once; a goods row
     * removes its own index when it binds, so the flash plays a single time.
     */
    var highLightPositions = HashSet<Int>()
    /**
     * Used up by the first highlighted goods row that binds, which opens the keyboard on its
     * quantity editor and then clears the flag.
     */
    var showKeyBoard: Boolean = false

    /**
     * Built on the first title render, then reused for every goods row marked high value.
     */
    val mHighValueBitmap: BitmapDrawable by lazy { InventoryGoodsAdapter.getHighValueBitmap(mContext) }

    init {
        addItemType(TYPE_GOODS, R.layout.item_store_loss_report_detail_goods)
        addItemType(TYPE_TOP, R.layout.item_store_loss_report_detail_top)
    }

    /**
     * An item type other than the two constants leaves the row unbound.
     */
    override fun convert(helper: BaseViewHolder, item: StoreLossReportDetailDataBean) {
        when (item.itemType) {
            TYPE_GOODS -> initGoods(helper, item)
            TYPE_TOP -> initTopView(helper, item)
        }
    }

    /**
     * Holds goods codes (bean.code) whose big-category line is drawn in the highlight color.
     */
    val highLightBigCategorySkuMap = HashSet<String>()

    /**
     * True by default, which keeps the platform and platform-number rows hidden in the header.
     */
    var hidePlatform = true

    /**
     * 顶部view
     */
    private fun initTopView(
        helper: BaseViewHolder,
        item: StoreLossReportDetailDataBean
    ) {
        // Without a report the header keeps whatever a recycled view last showed.
        val bean: StoreLossReportBean = item.report ?: return
        val viewBinding = ItemStoreLossReportDetailTopBinding.bind(helper.itemView)

        // Each keystroke is copied into the bean, so the report always holds the current text
        // without a separate save step.
        viewBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                bean.remark = s.toString()
            }
        })
        viewBinding.tvPlatformNumberContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                bean.platformOrder = s.toString()
            }
        })

        // Called after the watchers are attached, so they fire and write the same text back; a
        // null remark is stored as an empty string after this.
        viewBinding.etRemark.setText(bean.remark)
        // A null selection shows empty text.
        viewBinding.tvReasonContent.text = item.mStoreLossReason?.desc
        viewBinding.tvTypeContent.text = item.mCompensateType?.desc
        viewBinding.tvIsCompensationContent.text = item.mCompensate?.desc
        viewBinding.tvPlatformContent.text = item.mPlatform?.desc
        viewBinding.tvPlatformNumberContent.setText(bean.platformOrder)

        if (hidePlatform) {
            viewBinding.layerPlatform.visibility = View.GONE
            viewBinding.layerPlatformNumber.visibility = View.GONE
        } else {
            viewBinding.layerPlatform.visibility = View.VISIBLE
            viewBinding.layerPlatformNumber.visibility = View.VISIBLE
        }

        // Makes these taps reach the host's item child click listener, which decides what each one
        // opens.
        helper.addOnClickListener(viewBinding.layerReason.id)
        helper.addOnClickListener(viewBinding.layerIsCompensation.id)
        helper.addOnClickListener(viewBinding.layerType.id)
        helper.addOnClickListener(viewBinding.tvUpload.id)
        helper.addOnClickListener(viewBinding.layerPlatform.id)

        // This is the report's own list, so deletions in the nested adapter change the report
        // directly.
        val fileList: MutableList<StoreReportedFileReq>? = item.report?.storeReportedFileReqs
        viewBinding.rvUpload.layoutManager = LinearLayoutManager(mContext)
        // A new file adapter is created on every bind so it picks up the current editMode.
        val fileAdapter = StoreLossReportFileAdapter()
        fileAdapter.editMode = editMode
        viewBinding.rvUpload.adapter = fileAdapter
        fileAdapter.setNewData(fileList)
        fileAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_name, R.id.iv_icon -> {
                    val fileBean = fileAdapter.data.get(position)
                    mCallBack?.openFile(fileBean)
                }
                // Deletes are ignored outside edit mode; otherwise the entry is removed from the
                // report's list and the nested list redraws.
                R.id.iv_delete -> {
                    if (!editMode) return@setOnItemChildClickListener
                    fileList?.removeAt(position)
                    fileAdapter.setNewData(fileList)
                }
            }
        }

        if (editMode) {
            viewBinding.etRemark.isEnabled = true
            viewBinding.tvUpload.visibility = View.VISIBLE
            viewBinding.etRemark.setHint(R.string.remark_hint)

            viewBinding.tvPlatformNumberContent.isEnabled = true
            viewBinding.tvPlatformNumberContent.setHint(R.string.remark_hint)
            // Losing focus copies the platform order into the report again, in addition to the
            // text watcher.
            viewBinding.tvPlatformNumberContent.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        item.report?.platformOrder = viewBinding.tvPlatformNumberContent.text.toString()
                    }
                }
        } else {
            viewBinding.etRemark.isEnabled = false
            // INVISIBLE rather than GONE, so the upload button keeps its space in read-only mode.
            viewBinding.tvUpload.visibility = View.INVISIBLE
            viewBinding.etRemark.setHint("")

            viewBinding.tvPlatformNumberContent.isEnabled = false
            viewBinding.tvPlatformNumberContent.setHint("")
            viewBinding.tvPlatformNumberContent.onFocusChangeListener = null
        }
    }

    /**
     * 商品view
     */
    private fun initGoods(
        helper: BaseViewHolder,
        item: StoreLossReportDetailDataBean
    ) {
        val viewBinding = ItemStoreLossReportDetailGoodsBinding.bind(helper.itemView)
        // indexOf returns the first equal element, so two equal items share one index for margin
        // and highlight checks.
        val index = data.indexOf(item)
        // Only the last row gets a 10dp bottom margin; the else branch resets it to 0 so a
        // recycled view doesn't carry it over.
        if (index == (data.size - 1)) {
            if (helper.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginLayoutParams: ViewGroup.MarginLayoutParams =
                    helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = DisplayUtils.dp2px(10f)
            }
        } else {
            if (helper.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginLayoutParams: ViewGroup.MarginLayoutParams =
                    helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = DisplayUtils.dp2px(0f)
            }
        }
        // The margin is set before this return, so a row without goods data still gets correct
        // spacing.
        val bean: GoodsInfoBean = item.goodsBean ?: return

        // The gray overlay fades its alpha from 1 to 0 over 2000 ms. It stays VISIBLE at alpha 0
        // until a later bind without a highlight sets it to GONE.
        if (highLightPositions.contains(index)) {
            viewBinding.viewGrayBg.visibility = View.VISIBLE
            val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
            valueAnimator.repeatCount = 0
            valueAnimator.duration = 2000
            valueAnimator.addUpdateListener {
                val curValue = it.animatedValue as Float
                viewBinding.viewGrayBg.alpha = curValue
            }
            valueAnimator.start()
            highLightPositions.remove(index)
            if (showKeyBoard) {
                showKeyBoard = false
                viewBinding.gnev.showKeyBoard()
            }
        } else {
            viewBinding.viewGrayBg.visibility = View.GONE
        }

        if (selectMode) {
            viewBinding.ivSelect.visibility = View.VISIBLE
            viewBinding.gnev.editMode = false
        } else {
            viewBinding.ivSelect.visibility = View.GONE
            viewBinding.gnev.editMode = editMode
        }

        // Swipe is allowed only in edit mode and outside select mode.
        viewBinding.esml.canLeftSwipe = !selectMode && editMode
        viewBinding.ivSelect.isSelected = bean.selected
        helper.addOnClickListener(viewBinding.clDelete.id)
        helper.addOnClickListener(viewBinding.ivSelect.id)
        helper.addOnClickListener(viewBinding.tvReason.id)
        helper.addOnClickListener(viewBinding.ivGoods.id)
        helper.addOnClickListener(viewBinding.clContent.id)

        GlideUtils.Builder(mContext).url(bean.pic).initImg(viewBinding.ivGoods)
        viewBinding.tvTitle.text = InventoryGoodsAdapter.getTitleRichText(
            bean.name ?: "",
            data.indexOf(item),
            mContext,
            mHighValueBitmap,
            bean.highValue == 1
        )
        viewBinding.tvNumber.text = mContext.getString(
            R.string.store_loss_report_goods_number,
            bean.barCode
        )
        viewBinding.tvSku.text = mContext.getString(R.string.store_loss_report_goods_sku, bean.code)

        // tagValue is parsed to an int; e.g. tagPrice "10" with tagValue "3" shows "10/3", while
        // tagValue "1", null or "abc" shows just "10".
        if (!TextUtils.isEmpty(bean.tagPrice)) {
            var tagValueInt = 0
            try {
                tagValueInt = bean.tagValue!!.toInt()
            } catch (e: Exception) {
                // a missing or non-numeric tag value keeps 0
            }
            viewBinding.tvCombinePrice.visibility = View.VISIBLE
            RichTextUtils.setStoreLossReportGoodsPrice(
                mContext.getString(R.string.store_report_loss_combine_price),
                if (tagValueInt > 1) "${bean.tagPrice}/${bean.tagValue}" else bean.tagPrice,
                viewBinding.tvCombinePrice
            )

        } else {
            viewBinding.tvCombinePrice.visibility = View.GONE
        }
        RichTextUtils.setStoreLossReportGoodsPrice(
            mContext.getString(R.string.store_loss_report_goods_price),
            bean.retailPrice,
            viewBinding.tvPrice
        )
        // Each empty stock figure is shown as "0".
        viewBinding.tvStockAll.text = mContext.getString(
            R.string.store_loss_report_goods_total_stock, if (TextUtils.isEmpty(
                bean.totalInvent
            )
        ) "0" else bean.totalInvent
        )
        viewBinding.tvStockOnWay.text = mContext.getString(
            R.string.store_loss_report_goods_on_way_stock,
            if (TextUtils.isEmpty(bean.inTransitInvent)) "0" else bean.inTransitInvent
        )
        viewBinding.tvStockAvailable.text =
            mContext.getString(
                R.string.store_loss_report_goods_available_stock,
                if (TextUtils.isEmpty(bean.availableInvent)) "0" else bean.availableInvent
            )
        viewBinding.tvSampleStore.text = mContext.getString(
            R.string.store_loss_report_goods_sample_store,
            if (TextUtils.isEmpty(bean.trialInvent)) "0" else bean.trialInvent
        )
        viewBinding.tvSampleOther.text =
            mContext.getString(
                R.string.store_loss_report_goods_sample_other,
                if (TextUtils.isEmpty(bean.hqInvent)) "0" else bean.hqInvent
            )
        // The report-level reason, when chosen, replaces the goods' own reported reason.
        viewBinding.tvReason.text =
            if (item.mStoreLossReason == null) bean.reportedReason else item.mStoreLossReason!!.desc
        // goodReportedLossQty must be set; the !! throws NullPointerException when it is null.
        viewBinding.gnev.setNum(bean.goodReportedLossQty!!.toInt())
        viewBinding.tv7DayReportNum.text =
            mContext.getString(
                R.string.store_loss_report_7_day_report_num,
                bean.reportedLossDays ?: "0",
                bean.nearlyDaysLossQty ?: "0",
            )
        // Each quantity event goes to the host together with the row item and the editor, so the
        // host can check the change and set the number itself.
        viewBinding.gnev.setMOnTextUpdateListener(object :
            GoodsNumberEditView.OnNumEditListener {
            override fun add(currentNum: Int) {
                mCallBack?.addGoodsNum(item, currentNum, viewBinding.gnev)
            }

            override fun sub(currentNum: Int) {
                mCallBack?.subGoodsNum(item, currentNum, viewBinding.gnev)
            }

            override fun onEdit(newNum: Int, oldNum: Int) {
                mCallBack?.editGoodsNum(item, newNum, oldNum, viewBinding.gnev)
            }

            // Highlights a count at or above alarmNum, or equal to checkNearlyLossNum; e.g. with
            // alarmNum 5 and checkNearlyLossNum 3, counts 3, 5 and 6 are highlighted and 4 is not.
            override fun getTextColor(currentNum: Int): Int {
                if (bean.alarmNum != null) {
                    if (currentNum >= bean.alarmNum!!) {
                        return mContext.resources.getColor(R.color.text_color_high_light)
                    }
                }

                if (bean.checkNearlyLossNum != null) {
                    if (bean.checkNearlyLossNum != null && currentNum == bean.checkNearlyLossNum) {
                        return mContext.resources.getColor(R.color.text_color_high_light)
                    }
                }
                return mContext.resources.getColor(R.color.cl_333333)
            }
        })
        // Shows "Name(Code)", or an empty string when there is no category name.
        val bigCategoryNameCode = if (!TextUtils.isEmpty(bean.bigCategoryName)) {
            "${bean.bigCategoryName}(${bean.bigCategoryCode})"
        } else {
            ""
        }
        viewBinding.tvGoodsBigCategory.text = mContext.getString(
            R.string.store_loss_report_goods_big_category,
            bigCategoryNameCode
        )
        // The else branch resets the color so recycled rows don't keep the highlight.
        if (highLightBigCategorySkuMap.contains(bean.code)) {
            viewBinding.tvGoodsBigCategory.setTextColor(
                mContext.resources.getColor(
                    R.color.text_color_high_light
                )
            )
        } else {
            viewBinding.tvGoodsBigCategory.setTextColor(mContext.resources.getColor(R.color.cl_333333))
        }
    }

    /**
     * Needs a non-empty data list with the report in the first item; an empty file list is
     * replaced by a new list that is attached to the report.
     */
    fun addFile(fileBean: StoreReportedFileReq) {
        var fileList = data[0].report?.storeReportedFileReqs
        if (fileList == null || fileList.isEmpty()) {
            fileList = ArrayList()
            data[0].report?.storeReportedFileReqs = fileList
        }
        fileList.add(fileBean)
        // Rebinds the header, which rebuilds the nested file adapter from the updated list.
        notifyItemChanged(0)
    }

    /**
     * Implemented by the host. The quantity callbacks receive the editor view so the host can
     * update the number shown, and openFile runs when a file's name or icon is tapped.
     */
    interface CallBack {
        fun subGoodsNum(
            bean: StoreLossReportDetailDataBean,
            number: Int,
            gnev: GoodsNumberEditView
        )

        fun addGoodsNum(
            bean: StoreLossReportDetailDataBean,
            number: Int,
            gnev: GoodsNumberEditView
        )

        fun editGoodsNum(
            bean: StoreLossReportDetailDataBean,
            newNum: Int,
            oldNum: Int,
            gnev: GoodsNumberEditView
        )

        fun openFile(fileBean: StoreReportedFileReq)
    }
}
