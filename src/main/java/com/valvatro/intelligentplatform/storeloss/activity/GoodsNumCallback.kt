/*
 * Adapter callback for the detail list that opens attached files and changes a goods row's
 * reported loss quantity. Each quantity change writes the new count as text to the row's goods
 * bean, shows it in the edit view and has the activity recompute its totals.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.storeloss.adapter.StoreLossReportDetailAdapter
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportDetailDataBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreReportedFileReq
import com.valvatro.intelligentplatform.storeloss.view.GoodsNumberEditView
import com.valvatro.intelligentplatform.utils.FileViewHelper

internal class GoodsNumCallback(
    private val activity: StoreLossReportDetailActivity
) : StoreLossReportDetailAdapter.CallBack {
    override fun openFile(fileBean: StoreReportedFileReq) {
        // A file with a local path is opened from disk. Otherwise the activity downloads it from
        // fileUrl, which may be null.
        if (fileBean?.file?.path != null) {
            fileBean.file?.path?.let {
                FileViewHelper.newInstance(activity).open(it)
            }
        } else {
            activity.downloadFile(fileBean?.fileUrl)
        }
    }

    override fun addGoodsNum(
        bean: StoreLossReportDetailDataBean,
        number: Int,
        gnev: GoodsNumberEditView
    ) {
        // Counts from the number passed in, not from the bean. For example, 3 becomes 4, and the
        // bean stores the string "4".
        val change = number + 1
        bean.goodsBean?.goodReportedLossQty = change.toString()
        gnev.setNum(change)
        activity.updateTotalGoodsInfo()
    }

    override fun subGoodsNum(
        bean: StoreLossReportDetailDataBean,
        number: Int,
        gnev: GoodsNumberEditView
    ) {
        // The count never goes below 1. At 1, a tip toast is shown and nothing changes.
        if (number > 1) {
            val change = number - 1
            bean.goodsBean?.goodReportedLossQty = change.toString()
            gnev.setNum(change)
            activity.updateTotalGoodsInfo()
        } else {
            ToastUtils.showShort(R.string.store_loss_report_goods_count_error_tip)
        }
    }

    override fun editGoodsNum(
        bean: StoreLossReportDetailDataBean,
        newNum: Int,
        oldNum: Int,
        gnev: GoodsNumberEditView
    ) {
        bean.goodsBean?.goodReportedLossQty = newNum.toString()
        gnev.setNum(newNum)
        activity.updateTotalGoodsInfo()
    }
}
