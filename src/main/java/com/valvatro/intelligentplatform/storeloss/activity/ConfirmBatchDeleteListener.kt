/*
 * Confirms deleting a whole report. Confirming closes the popup and asks the view model to delete
 * the report whose id is read from the first adapter item.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin

class ConfirmBatchDeleteListener(
    private val popwin: TipsCenterPopwin, private val activity: StoreLossReportDetailActivity
) : PopwinHandlerListener {
    override fun onCancel() {
        popwin.dismiss()
    }

    override fun onConfirm() {
        popwin.dismiss()
        // This needs a non-empty list whose first item has a report id, or it throws.
        activity.viewModel.deleteReport(activity.adapter.data[0].report?.id!!)
    }

}
