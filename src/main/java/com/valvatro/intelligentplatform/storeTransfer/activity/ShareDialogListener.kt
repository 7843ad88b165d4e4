/*
 * Handles the share tips dialog. It keeps the dialog itself because these callbacks receive no
 * popup argument. Confirm shares the file by its absolute path once the dialog is gone, and cancel
 * only closes it.
 */
package com.valvatro.intelligentplatform.storeTransfer.activity

import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin
import java.io.File

class ShareDialogListener(
    private val dialog: TipsCenterPopwin,
    private val activity: StoreTransferDetailActivity,
    private val file: File
) : PopwinHandlerListener {
    override fun onCancel() {
        dialog.dismiss()
    }

    override fun onConfirm() {
        dialog.dismissWith {
            NavigationComponent.shareFile(activity, file.absolutePath)
        }
    }
}
