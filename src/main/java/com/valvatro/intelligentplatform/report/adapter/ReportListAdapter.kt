/*
 * Binds each ReportListBean to an item_report_list row. The image view is loaded from
 * battleLogImageUrl through GlideUtils. The main title, subtitle and creation time are set as text
 * through chained setText calls on the holder.
 */
package com.valvatro.intelligentplatform.report.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.report.bean.ReportListBean
import com.valvatro.minisolibrary.utils.GlideUtils

class ReportListAdapter :
    BaseQuickAdapter<ReportListBean, BaseViewHolder>(R.layout.item_report_list) {
    override fun convert(helper: BaseViewHolder, item: ReportListBean) {
        val icon: ImageView = helper.getView(R.id.iv_image)
        GlideUtils.builder(mContext).url(item.battleLogImageUrl).initImg(icon)

        helper.setText(R.id.tv_main_title, item.mainTitle)
            .setText(R.id.tv_sub_title, item.subTitle)
            .setText(R.id.tv_time, item.createTime)
    }

}
