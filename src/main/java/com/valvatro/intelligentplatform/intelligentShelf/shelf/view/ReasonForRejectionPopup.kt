package com.valvatro.intelligentplatform.intelligentShelf.shelf.view

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewReasonForRejectionBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean

/**
 * 类描述：【拒绝原因】
 */
class ReasonForRejectionPopup(context: Context, var reason: Int, var des: String = "") : CenterPopupView(context) {
    /**
     * Bound in onCreate; switchSelect and dismiss use it directly, so they assume onCreate has
     * already run.
     */
    lateinit var viewBinding: ViewReasonForRejectionBinding

    /**
     * Wires the three option rows to positions 1 to 3, prefills the description and shows the
     * initial selection.
     */
    override fun onCreate() {
        super.onCreate()
        viewBinding = ViewReasonForRejectionBinding.bind(this)
        viewBinding.llContraryToMarketPlan.setOnClickListener {
            switchSelect(1)
        }

        viewBinding.llItmdtCategoryIsNotAdjacent.setOnClickListener {
            switchSelect(2)
        }

        viewBinding.llOther.setOnClickListener {
            switchSelect(3)
        }

        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        viewBinding.etDes.setText(des)
        // Places the cursor after the prefilled text.
        viewBinding.etDes.setSelection(des.length)

        // The constructor reason is treated as a position here. A value other than 1, 2 or 3
        // leaves every row unselected and the description hidden, and reason keeps its original
        // value.
        switchSelect(reason)
    }

    fun getDesString(): String {
        // Returns an empty string if the popup was never created.
        if (this::viewBinding.isInitialized) {
            return viewBinding.etDes.text.toString()
        }
        return ""
    }

    override fun dismiss() {
        // Closes the soft keyboard opened for the description before the popup goes away.
        KeyboardUtils.hideSoftInput(viewBinding.etDes)
        super.dismiss()
    }

    /**
     * Resets all three icons and hides the description, then marks one row, so at most one reason
     * appears selected. It also stores that reason's ReasonRejection code in reason.
     */
    private fun switchSelect(position: Int) {
        viewBinding.ivContraryToMarketPlan.setImageResource(R.drawable.ic_unselect)
        viewBinding.ivItmdtCategoryIsNotAdjacent.setImageResource(R.drawable.ic_unselect)
        viewBinding.ivOther.setImageResource(R.drawable.ic_unselect)
        viewBinding.etDes.visibility = View.GONE

        when (position) {
            1 -> {
                viewBinding.ivContraryToMarketPlan.setImageResource(R.drawable.ic_selelct)
                reason = DisplaySuggestionDetailBean.ReasonRejection.TYPE_1.code
            }
            2 -> {
                viewBinding.ivItmdtCategoryIsNotAdjacent.setImageResource(R.drawable.ic_selelct)
                reason = DisplaySuggestionDetailBean.ReasonRejection.TYPE_2.code
            }
            3 -> {
                // Only the third option shows the description box. Switching away hides it but
                // keeps its text, so getDesString still returns that text.
                viewBinding.etDes.visibility = View.VISIBLE
                viewBinding.ivOther.setImageResource(R.drawable.ic_selelct)
                reason = DisplaySuggestionDetailBean.ReasonRejection.TYPE_3.code
            }
            else -> Unit
        }
    }

    /**
     * CenterPopupView inflates this layout, which the bind call in onCreate attaches to.
     */
    override fun getImplLayoutId(): Int = R.layout.view_reason_for_rejection
}
