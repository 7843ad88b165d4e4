/*
 * Asks whether to share a produced file. Cancel only closes the popup. Confirm waits until the
 * popup has closed, then passes the file's absolute path to NavigationComponent.shareFile with the
 * activity as context.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin
import java.io.File

class ShareFileListener(
    private val popwin: TipsCenterPopwin, private val activity: StoreLossReportDetailActivity,
    private val file: File
) : PopwinHandlerListener {
    override fun onCancel() {
        popwin.dismiss()
    }

    override fun onConfirm() {
        popwin.dismissWith {
            NavigationComponent.shareFile(activity, file.absolutePath)
        }
    }

}
