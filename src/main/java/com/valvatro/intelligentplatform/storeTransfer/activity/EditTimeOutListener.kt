/*
 * Handles the edit timeout popup. Cancel closes the screen, and confirm runs the activity's
 * timeout check again. Both actions wait until the popup has been dismissed.
 */
package com.valvatro.intelligentplatform.storeTransfer.activity

import com.lxj.xpopup.core.BasePopupView
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2

class EditTimeOutListener(private val activity: StoreTransferDetailActivity) :
    PopwinHandlerListener2 {
    override fun onCancel(popupView: BasePopupView) {
        popupView.dismissWith {
            activity.finish()
        }
    }

    override fun onConfirm(popupView: BasePopupView) {
        popupView.dismissWith {
            activity.taskCheckEditTimeOutDialog()
        }
    }
}
