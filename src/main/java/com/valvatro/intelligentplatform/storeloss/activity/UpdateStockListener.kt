/*
 * Listener for the popup asking whether stock should also be changed. Both cancel and confirm only
 * dismiss the popup, with no further action.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin

/**
 * 是否同步修改库存控制器
 */
class UpdateStockListener(private val popwin: TipsCenterPopwin) : PopwinHandlerListener {
    override fun onCancel() {
        popwin.dismiss()
    }

    override fun onConfirm() {
        popwin.dismiss()
    }

}
