/*
 * A centred dialog inflated from view_examine_and_approve whose only behaviour is closing when the
 * close icon is tapped. The binding is set in onCreate, so it is not available before the popup is
 * created.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewExamineAndApproveBinding

class ExamineAndApprovePopup(context:Context): CenterPopupView(context) {

    lateinit var mBinding: ViewExamineAndApproveBinding
    override fun onCreate() {
        super.onCreate()
        mBinding = ViewExamineAndApproveBinding.bind(popupImplView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_examine_and_approve
    }
}
