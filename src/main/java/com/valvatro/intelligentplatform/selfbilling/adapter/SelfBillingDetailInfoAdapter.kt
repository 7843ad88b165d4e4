/*
 * Binds InvoiceInfo records into item_self_billing_detail rows. Each row shows a numbered SKU name
 * as its title and one formatted text built from the item's codes, prices and sales volume.
 */
package com.valvatro.intelligentplatform.selfbilling.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemSelfBillingDetailBinding
import com.valvatro.intelligentplatform.selfbilling.bean.InvoiceInfo

class SelfBillingDetailInfoAdapter :
    BaseQuickAdapter<InvoiceInfo, BaseViewHolder>(R.layout.item_self_billing_detail) {

    override fun convert(helper: BaseViewHolder, item: InvoiceInfo) {
        val viewBinding = ItemSelfBillingDetailBinding.bind(helper.itemView)
        val indexOf = data.indexOf(item)
        viewBinding.apply {
            // The number is the 1-based index of the first element equal to item, so a title at
            // index 2 with name "X" reads "3.X".
            tvTitle.text = "${indexOf + 1}.${item.productSkuName}"
            tvInfo.text = mContext.getString(
                R.string.self_billing_detail_info,
                item.productSkuCode,
                item.productSkuBarCode,
                item.sellingPrice,
                item.actualSalesPrice,
                item.skuSalesVolume,
            )
        }
    }
}
