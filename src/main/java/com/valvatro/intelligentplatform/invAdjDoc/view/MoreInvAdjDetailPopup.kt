/*
 * Shows a bottom sheet popup built from view_more_inv_adj_detail and exposes its view binding so
 * callers can fill it.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewMoreInvAdjDetailBinding

class MoreInvAdjDetailPopup(context: Context) : BottomPopupView(context) {
    /**
     * Assigned only in onCreate; reading it before the popup is created throws.
     */
    lateinit var mBinding: ViewMoreInvAdjDetailBinding
    override fun getImplLayoutId(): Int {
        return R.layout.view_more_inv_adj_detail
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = ViewMoreInvAdjDetailBinding.bind(popupImplView)
    }
}
