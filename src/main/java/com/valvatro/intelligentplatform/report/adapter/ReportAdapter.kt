package com.valvatro.intelligentplatform.report.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.report.bean.ReportBean

/**
 * The report cards of ReportActivity: each row shows a ReportBean's picture and title.
 */
class ReportAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_report_list) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Only ReportBean items are bound; any other item leaves the row as it was last drawn.
        if (item is ReportBean) {
            helper.getView<ImageView>(R.id.iv_image).setImageDrawable(item.drawable)
            helper.setText(R.id.tv_main_title, item.title)
            // A card has no subtitle or time; those views belong to the rows of ReportListActivity.
            helper.setGone(R.id.tv_sub_title, false)
            helper.setGone(R.id.tv_time, false)
        }
    }
}
