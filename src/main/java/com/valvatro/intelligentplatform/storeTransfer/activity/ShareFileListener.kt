/*
 * Handles the same share choice, but the popup is passed into each callback. Confirm starts
 * sharing right after asking the popup to close, without waiting for the dismissal to finish.
 */
package com.valvatro.intelligentplatform.storeTransfer.activity

import com.lxj.xpopup.core.BasePopupView
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2
import java.io.File

class ShareFileListener(
    private val activity: StoreTransferDetailActivity,
    private val file: File
) : PopwinHandlerListener2 {
    override fun onCancel(popupView: BasePopupView) {
        popupView.dismiss()
    }

    override fun onConfirm(popupView: BasePopupView) {
        popupView.dismiss()
        NavigationComponent.shareFile(activity, file.absolutePath)
    }
}
