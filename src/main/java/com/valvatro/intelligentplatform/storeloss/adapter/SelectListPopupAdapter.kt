/*
 * Binds plain strings into a popup list, highlighting the row that equals currentSelectItem and
 * hiding the divider on the last row. currentSelectItem is read only during binding, so the list
 * must be refreshed after it changes.
 */
package com.valvatro.intelligentplatform.storeloss.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemSelectListPopupBinding

/**
 * Describe：列表弹窗
 */
class SelectListPopupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_list_popup) {
    var currentSelectItem: String? = null //当前选中项

    override fun convert(helper: BaseViewHolder, item: String) {
        val binding = ItemSelectListPopupBinding.bind(helper.itemView)
        binding.tvContent.text = item
        binding.tvContent.setTextColor(
            mContext.resources.getColor(
                if (item == currentSelectItem) R.color.text_color_high_light else R.color.text_color_default
            )
        )
        // indexOf returns the first equal string, so if the last value also appears earlier in the
        // list, the last row keeps its divider.
        binding.viewLine.visibility =
            if (data.indexOf(item) == data.size - 1) View.GONE else View.VISIBLE
    }
}
