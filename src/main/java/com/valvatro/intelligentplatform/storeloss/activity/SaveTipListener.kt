/*
 * Handles the popup offering to save before leaving. Cancel closes the popup and the screen
 * without saving. Confirm starts a "save" through commitOrSave, whose callback finishes the
 * activity, and then closes the popup.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin

class SaveTipListener(
    private val popwin: TipsCenterPopwin,
    private val activity: StoreLossReportDetailActivity
) :
    PopwinHandlerListener {
    override fun onCancel() {
        popwin.dismiss()
        activity.finish()
    }

    override fun onConfirm() {
        activity.commitOrSave("save", {
            activity.finish()
        })
        popwin.dismiss()
    }

}
