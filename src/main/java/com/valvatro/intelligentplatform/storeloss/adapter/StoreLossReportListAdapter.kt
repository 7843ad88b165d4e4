/*
 * Binds store loss report rows and an empty placeholder row in a multi-type list. convert
 * dispatches on each item's itemType, and report rows go through initData. initData fills the text
 * views from the report bean, prepends a select or unselect icon when selectMode is on, and passes
 * the status code to setStatusUi for its label, background and text color. Taps on the registered
 * child views reach the adapter's item child click listener. selectMode and each item's
 * selectStatus are read only during a bind, so a change shows after the rows are rebound.
 */
package com.valvatro.intelligentplatform.storeloss.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemStoreLossReportBinding
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportListBean
import com.valvatro.intelligentplatform.utils.CenterAlignImageSpan
import com.valvatro.intelligentplatform.utils.RichTextUtils

class StoreLossReportListAdapter : BaseMultiItemQuickAdapter<StoreLossReportListBean, BaseViewHolder>(ArrayList()) {
    /**
     * Read on every bind: when true, titles get a leading icon span and left swipe is turned off.
     */
    var selectMode = false
    var selectToDownload = false
    /**
     * Evaluated once, when the adapter is constructed, from the current user role, and true only
     * for SHOP_ASSISTANT or SHOP_MANAGER. Otherwise the copy button is INVISIBLE, so it still
     * takes up its layout space.
     */
    var showCopyButton =
        ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_ASSISTANT || ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER

    /**
     * Built lazily on first use during a bind, then shared by every row. setBounds gives it its
     * minimum size, because a drawable loaded from resources has empty bounds until they are set.
     */
    val selectDrawable: Drawable by lazy {
        mContext.resources.getDrawable(R.drawable.ic_store_loss_report_select).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    val unselectDrawable: Drawable by lazy {
        mContext.resources.getDrawable(R.drawable.ic_store_loss_report_unselect).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    init {
        // item type 2: report entry, item type 1: empty placeholder
        addItemType(2, R.layout.item_store_loss_report)
        addItemType(1, R.layout.item_store_loss_report_list_empty)
    }

    /**
     * A type 1 row needs no binding because the placeholder layout is static. A type 2 row whose
     * data is null is not bound at all.
     */
    override fun convert(helper: BaseViewHolder, bean: StoreLossReportListBean) {
        bean.apply {
            when (itemType) {
                1 -> {
                }
                2 -> {
                    data?.apply {
                        initData(helper, this)
                    }
                }
            }
        }
    }


    private fun initData(helper: BaseViewHolder, item: StoreLossReportBean) {
        val viewBinding = ItemStoreLossReportBinding.bind(helper.itemView)
        viewBinding.tvCopy.visibility = if (showCopyButton) View.VISIBLE else View.INVISIBLE
        // Joins four values with two spaces between each. A null or empty count or price becomes
        // "0", and non-empty prices go through RichTextUtils.getStringA. For example, totalSkuQty
        // null and totalQty "5" format the SKU string with "0" and the quantity string with "5".
        val skuStr =
            (mContext.getString(R.string.store_report_loss_sku,
                (if (TextUtils.isEmpty(item.totalSkuQty)) "0" else item.totalSkuQty))
                    + "  "
                    + mContext.getString(R.string.store_report_loss_num, (if (TextUtils.isEmpty(item.totalQty)) "0" else item.totalQty))
                    + "  "
                    + mContext.getString(R.string.store_report_loss_single_price)
                    + (if (TextUtils.isEmpty(item.totalRetailPrice)) "0" else RichTextUtils.getStringA(item.totalRetailPrice!!))
                    + "  "
                    + mContext.getString(R.string.store_report_loss_combine_price)
                    + (if (TextUtils.isEmpty(item.totalTagValue)) "0" else RichTextUtils.getStringA(item.totalTagValue!!)))
        viewBinding.tvSku.text = skuStr
        // Concatenates billId, the report label and storeName with no separators. A null part
        // prints as "null" through Kotlin string concatenation.
        val titleStr = item.billId +
                mContext.getString(R.string.store_loss_report) +
                item.storeName
        if (selectMode) {
            // leading spaces leave room for the selection icon span
            SpannableString("  $titleStr").apply {
                // The span covers index 0, the first of the two added spaces, so the icon takes
                // its place and the second space separates it from the title.
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at
                // its edges.
                setSpan(
                    CenterAlignImageSpan(
                        if (item.selectStatus) selectDrawable else unselectDrawable
                    ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.apply {
                viewBinding.tvTitle.text = this
            }
        } else {
            viewBinding.tvTitle.text = titleStr
        }
        // The name and the number are joined with one space, and a null part prints as "null".
        viewBinding.tvCreateName.text = mContext.getString(
            R.string.store_loss_report_create_user,
            item.employeeName + " " + item.employeeNo
        )
        viewBinding.tvUpdate.text = mContext.getString(
            R.string.store_loss_report_update_user,
            item.modifierName + " " + item.updatedBy
        )
        viewBinding.tvDate.text = item.updatedDate

        setStatusUi(item.status, viewBinding)
        // These are re-registered on every bind, so each child tap reports the current adapter
        // position.
        helper.addOnClickListener(R.id.tv_copy)
        helper.addOnClickListener(R.id.tv_watch)
        helper.addOnClickListener(R.id.iv_select)
        helper.addOnClickListener(R.id.cl_delete)
        helper.addOnClickListener(R.id.cl_main)
        // Left swipe is allowed only outside select mode and only for status "01".
        viewBinding.esml.setCanLeftSwipe(!selectMode && item.status == "01")
    }


    /**
     * Status codes that share a branch share one background and color, but getStringIdByStatus
     * still gives each code its own label. A code outside these branches changes nothing, so a
     * recycled view keeps the previous row's status look.
     */
    fun setStatusUi(status: String, viewBinding: ItemStoreLossReportBinding) {
        when (status) {
            "01" -> {
                viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_1)

                viewBinding.tvStatus.setText(getStringIdByStatus(status))
                viewBinding.tvStatus.setTextColor(Color.parseColor("#F07320"))
            }
            "09" -> {
                viewBinding.tvStatus.setText(getStringIdByStatus(status))

                viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_2)
                viewBinding.tvStatus.setTextColor(Color.parseColor("#999999"))
            }
            "02", "04", "06", "10" -> {
                viewBinding.tvStatus.setText(getStringIdByStatus(status))

                viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_356)
                viewBinding.tvStatus.setTextColor(Color.parseColor("#5DAA28"))
            }
            "03", "05" -> {
                viewBinding.tvStatus.setText(getStringIdByStatus(status))

                viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_47)
                viewBinding.tvStatus.setTextColor(Color.parseColor("#CC2821"))
            }
            "07" -> {
                viewBinding.tvStatus.setText(getStringIdByStatus(status))

                viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_8)
                viewBinding.tvStatus.setTextColor(Color.parseColor("#2078F0"))
            }
            "08" -> {
                viewBinding.tvStatus.setText(getStringIdByStatus(status))

                viewBinding.tvStatus.setBackgroundResource(R.drawable.shape_store_loss_report_status_bg_9)
                viewBinding.tvStatus.setTextColor(Color.parseColor("#333333"))
            }
        }
    }

    companion object {
        /**
         * null maps to R.string.all and any unlisted code maps to the unknown-status string. The
         * resource suffixes do not follow the codes: "04" gives status_5 and "03" gives status_4,
         * so match by code, not by suffix.
         */
        fun getStringIdByStatus(status: String?): Int {
            return when (status) {
                "01" -> R.string.store_report_loss_status_1
                "09" -> R.string.store_report_loss_status_2
                "02" -> R.string.store_report_loss_status_3
                "04" -> R.string.store_report_loss_status_5
                "06" -> R.string.store_report_loss_status_6
                "03" -> R.string.store_report_loss_status_4
                "05" -> R.string.store_report_loss_status_7
                "07" -> R.string.store_report_loss_status_8
                "08" -> R.string.store_report_loss_status_9
                "10" -> R.string.store_report_loss_status_10
                null -> R.string.all
                else -> R.string.store_report_loss_status_unknown
            }
        }
    }
}
