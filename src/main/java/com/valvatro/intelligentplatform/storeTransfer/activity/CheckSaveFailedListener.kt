/*
 * Handles a popup whose cancel and confirm both only close it, so neither choice starts any
 * further work.
 */
package com.valvatro.intelligentplatform.storeTransfer.activity

import com.lxj.xpopup.core.BasePopupView
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2

class CheckSaveFailedListener : PopwinHandlerListener2 {
    override fun onCancel(popupView: BasePopupView) {
        popupView.dismiss()
    }

    override fun onConfirm(popupView: BasePopupView) {
        popupView.dismiss()
    }
}
