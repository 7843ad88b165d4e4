/*
 * Handles the two buttons of an approval tip popup on the report detail screen: cancel rejects the
 * bill at once, while confirm first saves the report.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin

class ApprovalPopwinListener(
    private val dialog: TipsCenterPopwin,
    private val activity: StoreLossReportDetailActivity
) : PopwinHandlerListener {

    override fun onCancel() {
        dialog.dismiss()
        activity.viewModel.approval(activity.oldReportBean?.billId!!, false)
    }

    override fun onConfirm() {
        dialog.dismiss()
        // Approval runs only as the callback of this forced save.
        activity.commitOrSave("save", {
            activity.viewModel.approval(activity.oldReportBean?.billId!!, true)
        }, isForceCommit = true)
    }

}
