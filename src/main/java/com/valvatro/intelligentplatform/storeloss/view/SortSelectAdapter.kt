/*
 * Binds each sort option string to item_sort's text view and marks it selected when its adapter
 * position equals selectPosition, which starts at the first row; changing selectPosition shows
 * only after the rows are rebound.
 */
package com.valvatro.intelligentplatform.storeloss.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemSortBinding

class SortSelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sort) {

    var selectPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        val binding = ItemSortBinding.bind(helper.itemView)
        binding.tvContent.text = item
        binding.tvContent.isSelected = helper.bindingAdapterPosition == selectPosition
    }
}
