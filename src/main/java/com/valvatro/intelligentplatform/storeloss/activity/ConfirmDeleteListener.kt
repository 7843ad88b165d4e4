/*
 * Confirms deleting the single goods row at position. When the adapter holds exactly two entries,
 * the whole report is deleted through the view model by the old report's id instead. Otherwise the
 * row is removed after the popup closes, a toast is shown and the totals are recomputed.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin

class ConfirmDeleteListener(
    private val popwin: TipsCenterPopwin, private val activity: StoreLossReportDetailActivity,
    private val position: Int
) : PopwinHandlerListener {
    override fun onCancel() {
        popwin.dismiss()
    }

    override fun onConfirm() {
        if (activity.adapter.data.size == 2) {
            // Nothing happens here when oldReportBean or its id is null.
            activity.oldReportBean?.id?.let {
                activity.viewModel.deleteReport(it)
                activity.updateTotalGoodsInfo()
            }
        } else {
            popwin.dismissWith {
                ToastUtils.showShort(R.string.store_loss_report_detail_goods_delete_success)
                activity.adapter.data.removeAt(position)
                activity.adapter.notifyDataSetChanged()
                activity.updateTotalGoodsInfo()
            }
        }
    }

}
