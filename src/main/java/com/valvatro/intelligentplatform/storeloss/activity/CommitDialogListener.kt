/*
 * Answers the popup asking whether to submit the store loss report. Cancel only closes it. Confirm
 * clears the activity's ignoreAlarmNum flag and, once the popup is gone, submits through
 * commitOrSave with a callback that shows a toast and closes the screen.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin

/**
 * 门店报损 确定是否上报 弹窗回调
 */
class CommitDialogListener(
    private val popwin: TipsCenterPopwin, private val activity: StoreLossReportDetailActivity
) :
    PopwinHandlerListener {
    override fun onCancel() {
        popwin.dismiss()
    }

    override fun onConfirm() {
        activity.ignoreAlarmNum = false
        popwin.dismissWith {
            activity.commitOrSave("submit", {
                ToastUtils.showShort(R.string.commit_finish)
                activity.finish()
            })
        }
    }

}
