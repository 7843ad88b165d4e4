/*
 * Handles the download prompt. Cancel only closes it, and confirm starts the view model's order
 * download after the dismissal finishes.
 */
package com.valvatro.intelligentplatform.storeTransfer.activity

import com.lxj.xpopup.core.BasePopupView
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2

class DownloadOrderListener(private val activity: StoreTransferDetailActivity) :
    PopwinHandlerListener2 {
    override fun onCancel(popupView: BasePopupView) {
        popupView.dismiss()
    }

    override fun onConfirm(popupView: BasePopupView) {
        popupView.dismissWith {
            activity.viewModel.downLoadOrder()
        }
    }
}
