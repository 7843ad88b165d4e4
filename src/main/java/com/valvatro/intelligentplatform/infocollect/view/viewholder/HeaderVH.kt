/*
 * Fills the header card of an info-collect detail with the task's HTML content, title, time range,
 * attachments and optional link. The attachment and link rows are shown or hidden according to the
 * data.
 */
package com.valvatro.intelligentplatform.infocollect.view.viewholder

import android.text.TextUtils
import android.view.View
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectHeaderBinding
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectDetailList
import com.valvatro.minisolibrary.utils.ListUtils
import com.zzhoujay.html.Html

class HeaderVH(val binding: ItemInfoCollectHeaderBinding):
    InfoCollectDetailList.VH(binding.root) {
    override fun bind(data: InfoCollectDetail.TempBean, position: Int) {
        binding.tvText.text= Html.fromHtml(data.taskContent)
        binding.tvTitle.text= data.title
        // Start and end times are joined with "至", giving text of the form "start 至 end".
        binding.tvTime2.text= data.taskStartTime+" 至 "+data.taskEndTime
        binding.liveFile.refreshData(data.enclosurePaths)

        // The attachment list is refreshed first and then hidden when the path list is empty.
        if(ListUtils.isEmptyList(data.enclosurePaths)){
            binding.liveFile.visibility=View.GONE
        }else{
            binding.liveFile.visibility=View.VISIBLE
        }

        // The link text and its companion view show only for a non-empty linkUrl; otherwise both
        // are hidden, so a reused holder does not keep a previous link visible.
        if(!TextUtils.isEmpty(data.linkUrl)){
            binding.tvUrl.visibility=View.VISIBLE
            binding.viewUrl.visibility=View.VISIBLE

            binding.tvUrl.text= data.linkUrl
            binding.tvUrl.setOnClickListener {
                NavigationComponent.openSysWeb(
                    binding.root.context,
                    data.linkUrl
                )
            }
        }else {
            binding.tvUrl.visibility=View.GONE
            binding.viewUrl.visibility=View.GONE

        }

    }
}
