/*
 * Listener for a tips popup that, on both cancel and confirm, dismisses the popup and passes the
 * dismissal a step that scrolls the detail activity's list to the position fixed at construction.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin

internal class CheckFailedListener(
    private val dialog: TipsCenterPopwin,
    private val activity: StoreLossReportDetailActivity,
    private val scrollPosition: Int
) : PopwinHandlerListener {
    override fun onCancel() {
        hide()
    }

    override fun onConfirm() {
        hide()
    }

    fun hide() {
        dialog.dismissWith {
            activity.scrollToPosition(scrollPosition)
        }
    }
}
