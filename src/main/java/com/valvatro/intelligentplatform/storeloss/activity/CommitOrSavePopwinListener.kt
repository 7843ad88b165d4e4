/*
 * Handles the popup warning that some goods rows have alarm number errors before a save or submit.
 * Cancel puts each flagged row's alarmNum back to the alarm number of that row's loss reason and
 * goes no further. Confirm sets ignoreAlarmNum and repeats the same save or submit with the same
 * callback.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TitleTipsCenterPopwin

class CommitOrSavePopwinListener(
    private val dialog: TitleTipsCenterPopwin,
    private val alarmNumErrorGoodsPositions: ArrayList<Int>,
    private val activity: StoreLossReportDetailActivity,
    private val type: String,
    private val afterSaveOrCommit: () -> Unit
) : PopwinHandlerListener {

    override fun onCancel() {
        dialog.dismissWith {
            // 取消，把商品的预警数重置为报损原因的预警数
            if (alarmNumErrorGoodsPositions.size == 1) {
                activity.scrollToPosition(alarmNumErrorGoodsPositions[0])
                // A row with no loss reason gets a null alarmNum.
                activity.adapter.data[alarmNumErrorGoodsPositions[0]].goodsBean!!.alarmNum = activity.adapter.data[alarmNumErrorGoodsPositions[0]]?.mStoreLossReason?.alarmNum
                activity.adapter.notifyItemChanged(alarmNumErrorGoodsPositions[0])
            } else if (alarmNumErrorGoodsPositions.size > 1) {
                for (i in alarmNumErrorGoodsPositions) {
                    activity.adapter.data[i].goodsBean!!.alarmNum = activity.adapter.data[i]?.mStoreLossReason?.alarmNum
                    activity.adapter.notifyItemChanged(i)
                }
                activity.scrollToPosition(alarmNumErrorGoodsPositions[0])
            }
        }
    }

    override fun onConfirm() {
        dialog.dismissWith {
            // The flag is set before commitOrSave runs, so the repeated call sees it.
            activity.ignoreAlarmNum = true
            activity.commitOrSave(type,afterSaveOrCommit)
        }
    }

}
