/*
 * Handles the popup shown after a submit fails with a StoreLossException. Cancel submits again
 * with force and passes on the error's own follow-up action. Confirm resets each flagged goods row
 * so its checkNearlyLossNum equals its reported loss quantity, converted to Int, then brings the
 * first flagged row into view.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.base.exception.StoreLossException
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TitleTipsCenterPopwin

class CommitErrorPopwinListener(
    private val dialog: TitleTipsCenterPopwin,
    private val activity: StoreLossReportDetailActivity,
    private val error: StoreLossException,
    private val goodsPosition: ArrayList<Int>,
) : PopwinHandlerListener {

    override fun onCancel() {
        dialog.dismissWith {
            activity.commitOrSave("submit", error.afterSaveOrCommit,isForceCommit = true)
        }
    }

    override fun onConfirm() {
        dialog.dismissWith {
            // With one row it scrolls first and then fixes the row; with several it fixes them all
            // and then scrolls to the first listed position. An empty list does nothing.
            if (goodsPosition.size == 1) {
                activity.scrollToPosition(goodsPosition[0])
                activity.adapter.data[goodsPosition[0]].goodsBean!!.checkNearlyLossNum = activity.adapter.data[goodsPosition[0]]!!.goodsBean!!.goodReportedLossQty.toInt()
                activity.adapter.notifyItemChanged(goodsPosition[0])
            } else if (goodsPosition.size > 1) {
                for (i in goodsPosition) {
                    activity.adapter.data[i].goodsBean!!.checkNearlyLossNum = activity.adapter.data[i]!!.goodsBean!!.goodReportedLossQty.toInt()
                    activity.adapter.notifyItemChanged(i)
                }
                activity.scrollToPosition(goodsPosition[0])
            }
        }
    }

}
