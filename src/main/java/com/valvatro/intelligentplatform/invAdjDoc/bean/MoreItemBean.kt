/*
 * Fixed menu entries, each pairing a string resource with a drawable resource. Because the
 * constructor is private, the companion's shared instances are the only ones that can exist.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

import com.valvatro.intelligentplatform.R

/**
 * Equality is by identity, which is enough because callers can only hold the companion instances.
 */
class MoreItemBean private constructor(textId: Int,iconId: Int) {
    val textId = textId
    val iconId = iconId
    companion object {
        val download = MoreItemBean(R.string.download,R.drawable.ic_more_dialog_download)
        val sort = MoreItemBean(R.string.sort,R.drawable.ic_more_dialog_sort)
        val batchDeleteTemplate = MoreItemBean(R.string.batch_delete_list,R.drawable.ic_more_dialog_batch_delete)
        val save = MoreItemBean(R.string.save,R.drawable.ic_template_save)
        val refresh = MoreItemBean(R.string.refresh_stock,R.drawable.ic_inventory_refresh)
        /**
         * Reuses the sort icon under its own label.
         */
        val goodsSort = MoreItemBean(R.string.goods_sort,R.drawable.ic_more_dialog_sort)
        val clearAllTemplateNumber= MoreItemBean(R.string.clear_all_template_number,R.drawable.ic_clear_all_template_number)
        val clearAllCommitTemplateNumber= MoreItemBean(R.string.clear_all_commit_template_number,R.drawable.ic_clear_all_commit_template_number)
        /**
         * Shares batchDeleteTemplate's icon under a different label.
         */
        val batchDeleteGoods = MoreItemBean(R.string.delete_goods,R.drawable.ic_more_dialog_batch_delete)
        val syncAllGoods = MoreItemBean(R.string.sync_all_goods,R.drawable.ic_sync_all_goods)
        val goodsFilter = MoreItemBean(R.string.goods_filter,R.drawable.ic_goods_filter)
        val export = MoreItemBean(R.string.export,R.drawable.ic_export)
        /**
         * Uses the same icon as goodsFilter; only the label differs.
         */
        val filter = MoreItemBean(R.string.filter,R.drawable.ic_goods_filter)
        val refuse = MoreItemBean(R.string.refuse,R.drawable.ic_more_refuse)
        val commit = MoreItemBean(R.string.commit,R.drawable.ic_more_commit)
    }
}
