/*
 * Binds a checkbox question: it passes the item's view type and options to the checkbox list,
 * turns off that list's item animations and renders the title with a required marker when
 * isRequired is 1.
 */
package com.valvatro.intelligentplatform.infocollect.view.viewholder

import com.valvatro.intelligentplatform.databinding.ItemInfoCollectCheckboxBinding
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectDetailList
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils
import com.valvatro.intelligentplatform.utils.RichTextUtils

class CheckboxVH(val binding:ItemInfoCollectCheckboxBinding): InfoCollectDetailList.VH(binding.root) {
    override fun bind(data: InfoCollectDetail.TempBean,position:Int) {
        binding.checkboxList.type = data.viewType
        binding.checkboxList.setData(data.option)
        RecyclerViewUtils.closeAnimate(binding.checkboxList)

        RichTextUtils.setInfoCollectRichTitle(data.name,data.isRequired==1,"",binding.tvTitle)
    }


}
