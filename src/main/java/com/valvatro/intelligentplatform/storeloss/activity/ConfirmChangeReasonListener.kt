/*
 * Confirms changing the report's reason. Cancel just closes the popup. Confirm waits for the popup
 * to close, then hands the Reason given at construction to the activity's changeReportReason.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.storeloss.bean.Reason
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin

class ConfirmChangeReasonListener(
    private val popwin: TipsCenterPopwin, private val activity: StoreLossReportDetailActivity,
    private val reason: Reason
) : PopwinHandlerListener {
    override fun onCancel() {
        popwin.dismiss()
    }

    override fun onConfirm() {
        popwin.dismissWith {
            activity.changeReportReason(reason)
        }
    }

}
