/*
 * Lists CalibrationBean rows for the subclass column of ShelfInfoPopup. Each row is an
 * ItemShelfInfoSubclassBinding whose data is set to the bean at its position; the overload that
 * takes a parent builds the holders, and the no-argument overload returns null.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import com.valvatro.intelligentplatform.databinding.ItemShelfInfoSubclassBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean
import com.valvatro.intelligentplatform.view.CustomRecycleView

class ShelfInfoSubclassListView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CustomRecycleView<CalibrationBean>(context, attrs) {
    // The row is inflated with no parent, so its root carries no layout params from this list when
    // it is inflated.
    override fun getViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder? {
        val binding = ItemShelfInfoSubclassBinding.inflate(LayoutInflater.from(parent.context))
        return VHolder(binding)
    }

    override fun getViewHolder(): CustomViewHolder? {
        return null
    }

    inner class VHolder(private val binding: ItemShelfInfoSubclassBinding) :
        CustomViewHolder(binding.root) {
        override fun setValue(position: Int) {
            // Reads dataList by adapter position, so the position must be within the current data.
            binding.data = dataList[position] as CalibrationBean?
        }
    }
}
