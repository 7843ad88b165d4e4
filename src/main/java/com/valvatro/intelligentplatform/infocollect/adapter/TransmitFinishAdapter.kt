/*
 * Shows a list of TaskObjectBean rows, each with a title and a nested list of child beans that can
 * be opened or closed through ChildAdapter. Tapping a title flips the row's isExpanded flag and
 * rebinds only that row, so the expanded state lives on the bean and survives scrolling. Rows
 * whose show flag is false are shrunk to zero height instead of being removed. Children whose show
 * flag is false are filtered out before they are bound.
 */
package com.valvatro.intelligentplatform.infocollect.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemInfoTransmitFinishBinding
import com.valvatro.intelligentplatform.databinding.ItemInfoTransmitFinishChildBinding
import com.valvatro.intelligentplatform.infocollect.bean.TaskObjectBean

/**
 * 下发完成
 */
class TransmitFinishAdapter : BaseQuickAdapter<TaskObjectBean, BaseViewHolder>(R.layout.item_info_transmit_finish) {

    init {
        setOnItemChildClickListener { adapter, view, position ->
            val item = data[position]
            if (view.id == R.id.tv_title) {
                // A row with null or empty subItems has nothing to open, so a tap on its title is
                // ignored.
                if (item.subItems.isNullOrEmpty()) {
                    return@setOnItemChildClickListener
                }
                item.isExpanded = !item.isExpanded
                notifyItemChanged(position)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: TaskObjectBean) {
        val binding = ItemInfoTransmitFinishBinding.bind(helper.itemView)
        helper.itemView.visibility = if (item.show) View.VISIBLE else View.GONE
        // Setting the height to zero as well as GONE keeps a hidden row from taking up space in
        // the list.
        helper.itemView.layoutParams.height = if (item.show) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        if (!item.show) {
            return
        }
        binding.tvTitle.text = StringBuilder().apply {
            // orgType "2" titles join label and id directly; other titles show the count in
            // brackets, so label "A" with count 3 becomes "A(3)".
            if (item.orgType == "2") {
                append(item.label)
                append(item.id)
            } else {
                append(item.label)
                append("(")
                append(item.count)
                append(")")
            }
        }.toString()

        val list = item.subItems?.filter { it.show }?.toMutableList()
        if (list.isNullOrEmpty()) {
            binding.ivArrow.visibility = View.GONE
        } else {
            binding.ivArrow.visibility = View.VISIBLE
            binding.ivArrow.rotation = if (item.isExpanded) 180f else 0f
        }
        // This registers the title as a child-click view, which is what lets the listener in init
        // receive taps on it.
        helper.addOnClickListener(binding.tvTitle.id)

        if (item.isExpanded) {
            binding.rvContent.visibility = View.VISIBLE
            // A new ChildAdapter is built each time an expanded row is bound.
            val adapter = ChildAdapter()
            binding.rvContent.adapter = adapter
            adapter.setNewData(list)
        } else {
            binding.rvContent.visibility = View.GONE
        }
    }

    class ChildAdapter : BaseQuickAdapter<TaskObjectBean, BaseViewHolder>(R.layout.item_info_transmit_finish_child) {

        override fun convert(helper: BaseViewHolder, item: TaskObjectBean) {
            val binding = ItemInfoTransmitFinishChildBinding.bind(helper.itemView)
            binding.tvName.text = if (item.orgType == "2") item.label + item.id else item.label
        }
    }
}
