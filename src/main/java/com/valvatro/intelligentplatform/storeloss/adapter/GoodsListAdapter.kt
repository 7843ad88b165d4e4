/*
 * Binds each goods record into a list row for the loss-report screens, filling the image, title,
 * codes, prices, stock counts, category and recent loss quantity from a GoodsInfoBean. Two mutable
 * flags steer the binding: selectMode shows the selection icon and pagetType decides whether the
 * recent-loss line appears. Both flags are read only inside convert, so rows already on screen
 * keep the old state until the list is refreshed. Taps on the select icon and the goods image are
 * registered as child clicks for the host to handle. The high-value badge drawable is built once,
 * lazily, and shared by every row.
 */
package com.valvatro.intelligentplatform.storeloss.adapter

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemGoodsInfoBinding
import com.valvatro.intelligentplatform.invAdjDoc.adapter.InventoryGoodsAdapter
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean
import com.valvatro.intelligentplatform.storeloss.handle.LossReasonHandle
import com.valvatro.intelligentplatform.utils.RichTextUtils
import com.valvatro.minisolibrary.utils.DisplayUtils
import com.valvatro.minisolibrary.utils.GlideUtils

/**
 * Describe：商品列表适配器
 */
class GoodsListAdapter : BaseQuickAdapter<GoodsInfoBean, BaseViewHolder>(R.layout.item_goods_info) {
    /**
     * When true, every row shows the selection icon, and its selected state mirrors the item's
     * selected flag.
     */
    var selectMode = false//是否是可选择状态

    /**
     * Any value other than 1 hides the recent-loss line.
     */
    var pagetType = 1 // 页面类型，为 1 时显示近期报损数量

    override fun convert(helper: BaseViewHolder, goodsInfoBean: GoodsInfoBean) {
        val binding = ItemGoodsInfoBinding.bind(
            helper.itemView
        )
        // Only the last item gets a 10dp bottom margin, and every other row is reset to 0 because
        // a recycled view keeps the margin of its previous item. indexOf returns the first equal
        // element, so if the last item equals an earlier one, the last row does not get the
        // margin.
        if (data.indexOf(goodsInfoBean) == data.size - 1) {
            // The cast is guarded because layout params of another type have no margin to set.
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

        binding.ivSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
        binding.ivSelect.isSelected = goodsInfoBean.selected

        // Registering these ids routes taps on the select icon and the image to the adapter's
        // child-click listener.
        helper.addOnClickListener(binding.ivSelect.id)
        helper.addOnClickListener(binding.ivGoods.id)

        GlideUtils.Builder(mContext)
            .url(goodsInfoBean.pic)
            .initImg(binding.ivGoods as ImageView)

        // The title is rich text from the shared helper, which gets the lazily built badge and
        // whether highValue equals 1.
        binding.tvTitle.text = InventoryGoodsAdapter.getTitleRichText(
            goodsInfoBean.name ?: "", mContext, mHighValueBitmap, goodsInfoBean.highValue == 1
        )

        binding.tvNumber.text =
            mContext.getString(R.string.store_loss_report_goods_number, goodsInfoBean.barCode)
        binding.tvSku.text = mContext.getString(R.string.store_loss_report_goods_sku, goodsInfoBean.code)

        val discount = goodsInfoBean.tagPrice
        // The combined price row is shown when a tag price exists and hidden otherwise, so a
        // recycled row matches the current item.
        if (discount.isNullOrEmpty().not()) {
            binding.tvCombinePrice.visibility = View.VISIBLE
            var tagValue = 0
            // A null or non-numeric tagValue makes !! or toInt throw, and the catch leaves
            // tagValue at 0, which is then treated the same as 1.
            try {
                tagValue = goodsInfoBean.tagValue!!.toInt()
            } catch (e: java.lang.Exception) {
            }
            // With tagValue 0 or 1, only the tag price is shown. With tagPrice "99" and tagValue
            // "3", the text becomes "99/3".
            RichTextUtils.setStoreLossReportGoodsPrice(
                mContext.getString(R.string.store_report_loss_combine_price),
                if (tagValue <= 1) goodsInfoBean.tagPrice else (goodsInfoBean.tagPrice + "/" + goodsInfoBean.tagValue),
                binding.tvCombinePrice
            )
        } else {
            binding.tvCombinePrice.visibility = View.GONE
        }

        RichTextUtils.setStoreLossReportGoodsPrice(
            mContext.getString(R.string.store_loss_report_goods_price),
            goodsInfoBean.retailPrice,
            binding.tvPrice
        )

        // Each stock figure falls back to "0" when its field is null or empty, so the label never
        // shows a blank count.
        binding.tvStockAll.text = mContext.getString(
            R.string.store_loss_report_goods_total_stock,
            if (TextUtils.isEmpty(goodsInfoBean.totalInvent)) "0" else goodsInfoBean.totalInvent
        )
        binding.tvStockOnWay.text = mContext.getString(
            R.string.store_loss_report_goods_on_way_stock,
            if (TextUtils.isEmpty(goodsInfoBean.inTransitInvent)) "0" else goodsInfoBean.inTransitInvent
        )
        binding.tvStockAvailable.text = mContext.getString(
            R.string.store_loss_report_goods_available_stock,
            if (TextUtils.isEmpty(goodsInfoBean.availableInvent)) "0" else goodsInfoBean.availableInvent
        )
        binding.tvSampleStore.text = mContext.getString(
            R.string.store_loss_report_goods_sample_store,
            if (TextUtils.isEmpty(goodsInfoBean.trialInvent)) "0" else goodsInfoBean.trialInvent
        )
        binding.tvSampleOther.text = mContext.getString(
            R.string.store_loss_report_goods_sample_other,
            if (!TextUtils.isEmpty(goodsInfoBean.hqInvent)) goodsInfoBean.hqInvent else "0"
        )
        // An empty category name gives empty text. Otherwise the name and code are joined, so name
        // "Food" and code "01" give "Food(01)".
        val bigCategory = if (TextUtils.isEmpty(goodsInfoBean.bigCategoryName)) "" else goodsInfoBean.bigCategoryName + "(" + goodsInfoBean.bigCategoryCode + ")"

        binding.tvGoodsBigCategory.text =
            mContext.getString(R.string.store_loss_report_goods_big_category, bigCategory)


        // Page type 1 shows the recent-loss quantity for the number of days in
        // LossReasonHandle.REASON_DAYS. On other pages the line is hidden, so a recycled row does
        // not keep it.
        if (pagetType == 1) {
            binding.tv7DayReportNum.visibility = View.VISIBLE
            binding.tv7DayReportNum.text =
                mContext.getString(R.string.store_loss_report_7_day_report_num, LossReasonHandle.REASON_DAYS.toString(), goodsInfoBean.nearlyDaysLossQty.toString())
        } else {
            binding.tv7DayReportNum.visibility = View.GONE
        }

    }

    /***
     * 高价值商品 logo
     */
    val mHighValueBitmap: BitmapDrawable by lazy {
        // 高价值图标
        InventoryGoodsAdapter.getHighValueBitmap(
            mContext
        )
    }

}
