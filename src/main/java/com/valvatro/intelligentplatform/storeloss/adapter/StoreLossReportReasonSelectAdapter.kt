/*
 * Lists loss reasons as text items and marks the one at selectPosition as selected, so its look
 * comes from the view's selected state. The caller must refresh rows after changing
 * selectPosition.
 */
package com.valvatro.intelligentplatform.storeloss.adapter

import android.view.Gravity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemStoreLossReportReasonSelectBinding
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReasonBaseBean

class StoreLossReportReasonSelectAdapter : BaseQuickAdapter<StoreLossReasonBaseBean, BaseViewHolder>(R.layout.item_store_loss_report_reason_select) {

    /**
     * -1 selects nothing, since no index equals it.
     */
    var selectPosition: Int = -1
    var needCenter = true

    override fun convert(helper: BaseViewHolder, item: StoreLossReasonBaseBean) {
        val viewBinding = ItemStoreLossReportReasonSelectBinding.bind(helper.itemView)
        viewBinding.tvText.text = item.desc
        // indexOf returns the first equal item, so equal duplicates all compare against the first
        // one's index.
        viewBinding.tvText.isSelected = selectPosition == data.indexOf(item)
        if (needCenter) {
            viewBinding.tvText.gravity = Gravity.CENTER_HORIZONTAL
        }
    }

}
