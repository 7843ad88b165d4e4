/*
 * Handles the two buttons of a centre tips popup for removing several chosen goods at once from
 * the report detail screen. Cancel only closes the popup. Confirm waits for the popup to close,
 * then shows a toast, removes every item of goodsList from the adapter data, redraws the list and
 * leaves select mode.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportDetailDataBean
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin

class BatchDeleteGoodsListener(
    private val popwin: TipsCenterPopwin, private val activity: StoreLossReportDetailActivity,
    private val goodsList: ArrayList<StoreLossReportDetailDataBean>
) : PopwinHandlerListener {
    override fun onCancel() {
        popwin.dismiss()
    }

    override fun onConfirm() {
        popwin.dismissWith {
            ToastUtils.showShort(R.string.store_loss_report_detail_goods_delete_success)
            activity.adapter.data.removeAll(goodsList)
            activity.adapter.notifyDataSetChanged()
            activity.switchSelectMode()
        }
    }

}
