/*
 * Shows a URL question in the info-collect detail list: a title and a nested list of links. Each
 * link can be passed to NavigationComponent.openSysWeb or marked completed or refused. Marks are
 * written into the option bean and that row is redrawn, but only while checkEditable allows it.
 */
package com.valvatro.intelligentplatform.infocollect.view.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectUrlBinding
import com.valvatro.intelligentplatform.infocollect.adapter.InfoCollectUrlAdapter
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectDetailList
import com.valvatro.intelligentplatform.utils.RichTextUtils

class UrlVH(val binding: ItemInfoCollectUrlBinding) : InfoCollectDetailList.VH(binding.root) {
    private val urlAdapter = InfoCollectUrlAdapter()

    init {
        binding.rv.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rv.adapter = urlAdapter
        urlAdapter.setOnItemChildClickListener { _, view, position ->
            val item = urlAdapter.data[position]
            when (view.id) {
                R.id.tv_url_detail -> NavigationComponent.openSysWeb(binding.root.context, item.url)
                R.id.layer_completed -> if (checkEditable()) {
                    // Completed stores 1 and refused stores 0 in the option shown on the clicked
                    // row.
                    item.isFilled = 1
                    urlAdapter.notifyItemChanged(position)
                }
                R.id.layer_refuse -> if (checkEditable()) {
                    item.isFilled = 0
                    urlAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun bind(data: InfoCollectDetail.TempBean, position: Int) {
        RichTextUtils.setInfoCollectRichTitle(data.name, data.isRequired == 1, "", binding.tvTitle)
        // The holder is reused across items, so each bind replaces all URL rows with this item's
        // options.
        urlAdapter.setNewData(data.option)
    }
}
