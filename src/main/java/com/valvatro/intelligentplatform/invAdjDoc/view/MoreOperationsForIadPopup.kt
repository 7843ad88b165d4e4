/*
 * Shows a bottom sheet popup built from view_more_operations_for_iad and exposes its view binding
 * so callers can reach its views.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewMoreOperationsForIadBinding

class MoreOperationsForIadPopup(context: Context) : BottomPopupView(context) {
    /**
     * Assigned only in onCreate, so it is unset until the popup has been created.
     */
    lateinit var viewBinding: ViewMoreOperationsForIadBinding
    override fun getImplLayoutId(): Int {
        return R.layout.view_more_operations_for_iad
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = ViewMoreOperationsForIadBinding.bind(popupImplView)
    }
}
