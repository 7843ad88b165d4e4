/*
 * Binds uploaded attachment records into rows that show the file name, with a delete icon only
 * while editMode is true. Taps on the icon, the name and the delete button are registered as child
 * clicks, so the host can react according to which view id was tapped. editMode is read only
 * during binding, so changing it needs a refresh before shown rows follow.
 */
package com.valvatro.intelligentplatform.storeloss.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemStoreLossReportDetailFileBinding
import com.valvatro.intelligentplatform.storeloss.bean.StoreReportedFileReq

/**
 * Describe：上传附件
 */
class StoreLossReportFileAdapter : BaseQuickAdapter<StoreReportedFileReq, BaseViewHolder>(
    R.layout.item_store_loss_report_detail_file
) {
    /**
     * Defaults to true, so the delete icon shows unless the host turns editing off.
     */
    var editMode = true//编辑模式，可以删除

    override fun convert(helper: BaseViewHolder, item: StoreReportedFileReq) {
        val binding = ItemStoreLossReportDetailFileBinding.bind(
            helper.itemView
        )
        binding.tvName.text = item.fileName
        binding.ivDelete.visibility = if (editMode) View.VISIBLE else View.GONE
        helper.addOnClickListener(binding.ivIcon.id)
        helper.addOnClickListener(binding.tvName.id)
        helper.addOnClickListener(binding.ivDelete.id)
    }
}
