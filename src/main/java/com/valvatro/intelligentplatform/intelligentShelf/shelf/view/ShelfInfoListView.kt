/*
 * A CustomRecycleView of CalibrationBean rows. Each row inflates ItemShelfInfoBinding and passes
 * the bean at its position to the binding's data variable.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import com.valvatro.intelligentplatform.databinding.ItemShelfInfoBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean
import com.valvatro.intelligentplatform.view.CustomRecycleView

/**
 * 类描述：【货架信息】 货架信息列表控件。
 */
class ShelfInfoListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CustomRecycleView<CalibrationBean>(context, attrs) {
    /**
     * Supplies no holder; rows are built by the parent-aware overload below.
     */
    override fun getViewHolder(): CustomViewHolder? {
        return null
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return VHolder(
            ItemShelfInfoBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    inner class VHolder(private val binding: ItemShelfInfoBinding) : CustomViewHolder(binding.root) {

        override fun setValue(position: Int) {
            // Expects position to be a valid index into dataList.
            binding.data = dataList[position]
        }
    }
}
