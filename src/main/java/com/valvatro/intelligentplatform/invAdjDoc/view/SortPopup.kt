/*
 * Shows a bottom popup where the user picks one sort type and one sort sequence, then reports the
 * pair to a listener. Each option is a TextView whose click handler stores a constant in
 * selectType or selectSequence and restyles its group so only the clicked view looks selected.
 * Type and sequence are separate groups: clicking in one never changes the styling of the other.
 * The OK button reports only once both fields hold a real choice. Reset reports DEFAULT for both
 * at once, and Cancel closes the popup without reporting anything.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewGoodsSortBinding

/**
 * needCategory is read only in onCreate, where it shows or hides the category row. When that row
 * is hidden, the four category types cannot be chosen from the UI.
 */
class SortPopup(
    context: Context,
    val needCategory: Boolean = false
) : BottomPopupView(context) {
    /**
     * selectType holds UNKNOWN, DEFAULT or one of the eight TYPE values (1–8). selectSequence
     * holds UNKNOWN, DEFAULT, SEQUENCE_AES or SEQUENCE_DES. Some numbers repeat across the two
     * groups (TYPE_CATEGORY_BIG and SEQUENCE_AES are both 5), so a value only has meaning next to
     * the field it came from.
     */
    companion object {
        const val UNKNOWN = -1
        const val DEFAULT = 0
        const val TYPE_SPU = 1
        const val TYPE_PRICE = 2
        const val TYPE_ADJUSTMENTS = 3
        const val TYPE_NUMBER_OF_DISCS = 4
        const val TYPE_CATEGORY_BIG = 5
        const val TYPE_CATEGORY_MIDDLE = 6
        const val TYPE_CATEGORY_SMALL = 7
        const val TYPE_CATEGORY_THIN = 8
        const val SEQUENCE_AES = 5
        const val SEQUENCE_DES = 6
    }

    /**
     * This is assigned in onCreate after the popup's layout is inflated. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ViewGoodsSortBinding

    /**
     * If this is null, Reset and OK still dismiss the popup, but the choice is not delivered
     * anywhere.
     */
    var onResultListener: OnResultListener? = null

    /**
     * UNKNOWN means nothing has been picked yet, and the OK handler refuses to continue while
     * either field is UNKNOWN. Reset sets both fields to DEFAULT instead.
     */
    var selectType = UNKNOWN
    var selectSequence = UNKNOWN

    /**
     * Both style helpers set the text colour and the background together. A view's look therefore
     * depends only on which helper ran on it last.
     */
    private fun selectStyle(view: TextView) {
        view.setTextColor(ColorUtils.getColor(R.color.colorAccent))
        view.setBackgroundResource(R.drawable.drab_9)
    }

    private fun notSelectStyle(view: TextView) {
        view.setTextColor(ColorUtils.getColor(R.color.cl_666666))
        view.setBackgroundResource(R.drawable.drab_5)
    }

    /**
     * The layout returned here is inflated into popupImplView, and onCreate binds to that view.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.view_goods_sort
    }

    override fun onCreate() {
        super.onCreate()
        // Binding must come after super.onCreate(), because popupImplView is the inflated layout.
        viewBinding = ViewGoodsSortBinding.bind(popupImplView)
        viewBinding.llCategory.visibility = if (needCategory) View.VISIBLE else View.GONE

        // All ten options start unselected, which matches the starting UNKNOWN values of both
        // fields.
        notSelectStyle(viewBinding.tvSpu)
        notSelectStyle(viewBinding.tvPrice)
        notSelectStyle(viewBinding.tvAdjustments)
        notSelectStyle(viewBinding.tvNumberOfDiscs)
        notSelectStyle(viewBinding.tvCategoryBig)
        notSelectStyle(viewBinding.tvCategoryMiddle)
        notSelectStyle(viewBinding.tvCategorySmall)
        notSelectStyle(viewBinding.tvCategoryThin)
        notSelectStyle(viewBinding.tvDes)
        notSelectStyle(viewBinding.tvAse)

        // Each type handler records its constant and then restyles all eight type views, so
        // exactly one of them appears selected. The sequence views are not touched, so a sequence
        // chosen earlier stays highlighted.
        viewBinding.tvSpu.setOnClickListener {
            selectType = TYPE_SPU

            selectStyle(viewBinding.tvSpu)
            notSelectStyle(viewBinding.tvPrice)
            notSelectStyle(viewBinding.tvAdjustments)
            notSelectStyle(viewBinding.tvNumberOfDiscs)
            notSelectStyle(viewBinding.tvCategoryBig)
            notSelectStyle(viewBinding.tvCategoryMiddle)
            notSelectStyle(viewBinding.tvCategorySmall)
            notSelectStyle(viewBinding.tvCategoryThin)
        }
        viewBinding.tvPrice.setOnClickListener {
            selectType = TYPE_PRICE

            notSelectStyle(viewBinding.tvSpu)
            selectStyle(viewBinding.tvPrice)
            notSelectStyle(viewBinding.tvAdjustments)
            notSelectStyle(viewBinding.tvNumberOfDiscs)
            notSelectStyle(viewBinding.tvCategoryBig)
            notSelectStyle(viewBinding.tvCategoryMiddle)
            notSelectStyle(viewBinding.tvCategorySmall)
            notSelectStyle(viewBinding.tvCategoryThin)
        }
        viewBinding.tvAdjustments.setOnClickListener {
            selectType = TYPE_ADJUSTMENTS

            notSelectStyle(viewBinding.tvSpu)
            notSelectStyle(viewBinding.tvPrice)
            selectStyle(viewBinding.tvAdjustments)
            notSelectStyle(viewBinding.tvNumberOfDiscs)
            notSelectStyle(viewBinding.tvCategoryBig)
            notSelectStyle(viewBinding.tvCategoryMiddle)
            notSelectStyle(viewBinding.tvCategorySmall)
            notSelectStyle(viewBinding.tvCategoryThin)
        }
        viewBinding.tvNumberOfDiscs.setOnClickListener {
            selectType = TYPE_NUMBER_OF_DISCS

            notSelectStyle(viewBinding.tvSpu)
            notSelectStyle(viewBinding.tvPrice)
            notSelectStyle(viewBinding.tvAdjustments)
            selectStyle(viewBinding.tvNumberOfDiscs)
            notSelectStyle(viewBinding.tvCategoryBig)
            notSelectStyle(viewBinding.tvCategoryMiddle)
            notSelectStyle(viewBinding.tvCategorySmall)
            notSelectStyle(viewBinding.tvCategoryThin)
        }
        // The category handlers select their own view last rather than in list order. The result
        // is the same, because each call touches a different view.
        viewBinding.tvCategoryBig.setOnClickListener {
            selectType = TYPE_CATEGORY_BIG

            notSelectStyle(viewBinding.tvSpu)
            notSelectStyle(viewBinding.tvPrice)
            notSelectStyle(viewBinding.tvAdjustments)
            notSelectStyle(viewBinding.tvNumberOfDiscs)
            notSelectStyle(viewBinding.tvCategoryMiddle)
            notSelectStyle(viewBinding.tvCategorySmall)
            notSelectStyle(viewBinding.tvCategoryThin)
            selectStyle(viewBinding.tvCategoryBig)
        }
        viewBinding.tvCategoryMiddle.setOnClickListener {
            selectType = TYPE_CATEGORY_MIDDLE

            notSelectStyle(viewBinding.tvSpu)
            notSelectStyle(viewBinding.tvPrice)
            notSelectStyle(viewBinding.tvAdjustments)
            notSelectStyle(viewBinding.tvNumberOfDiscs)
            notSelectStyle(viewBinding.tvCategoryBig)
            notSelectStyle(viewBinding.tvCategorySmall)
            notSelectStyle(viewBinding.tvCategoryThin)
            selectStyle(viewBinding.tvCategoryMiddle)
        }
        viewBinding.tvCategorySmall.setOnClickListener {
            selectType = TYPE_CATEGORY_SMALL

            notSelectStyle(viewBinding.tvSpu)
            notSelectStyle(viewBinding.tvPrice)
            notSelectStyle(viewBinding.tvAdjustments)
            notSelectStyle(viewBinding.tvNumberOfDiscs)
            notSelectStyle(viewBinding.tvCategoryBig)
            notSelectStyle(viewBinding.tvCategoryMiddle)
            notSelectStyle(viewBinding.tvCategoryThin)
            selectStyle(viewBinding.tvCategorySmall)
        }
        viewBinding.tvCategoryThin.setOnClickListener {
            selectType = TYPE_CATEGORY_THIN

            notSelectStyle(viewBinding.tvSpu)
            notSelectStyle(viewBinding.tvPrice)
            notSelectStyle(viewBinding.tvAdjustments)
            notSelectStyle(viewBinding.tvNumberOfDiscs)
            notSelectStyle(viewBinding.tvCategoryBig)
            notSelectStyle(viewBinding.tvCategoryMiddle)
            notSelectStyle(viewBinding.tvCategorySmall)
            selectStyle(viewBinding.tvCategoryThin)
        }

        // The two sequence views act as a pair: choosing one unselects the other, and the type
        // group is left alone.
        viewBinding.tvAse.setOnClickListener {
            selectSequence = SEQUENCE_AES

            notSelectStyle(viewBinding.tvDes)
            selectStyle(viewBinding.tvAse)
        }
        viewBinding.tvDes.setOnClickListener {
            selectSequence = SEQUENCE_DES

            selectStyle(viewBinding.tvDes)
            notSelectStyle(viewBinding.tvAse)
        }
        // Reset clears every selection and reports the default sort right away
        viewBinding.llReset.setOnClickListener {
            // Reset uses DEFAULT rather than UNKNOWN, so the listener receives (0, 0), which no
            // real choice can produce. Reset also clears the styling of both groups.
            selectSequence = DEFAULT
            selectType = DEFAULT
            notSelectStyle(viewBinding.tvSpu)
            notSelectStyle(viewBinding.tvPrice)
            notSelectStyle(viewBinding.tvAdjustments)
            notSelectStyle(viewBinding.tvNumberOfDiscs)
            notSelectStyle(viewBinding.tvDes)
            notSelectStyle(viewBinding.tvAse)
            notSelectStyle(viewBinding.tvCategoryBig)
            notSelectStyle(viewBinding.tvCategoryMiddle)
            notSelectStyle(viewBinding.tvCategorySmall)
            notSelectStyle(viewBinding.tvCategoryThin)

            // The popup is dismissed first and the listener is called second. Both happen in the
            // same click, with no check on the current selection.
            dismiss()
            onResultListener?.onResult(selectType, selectSequence)
        }
        // Cancel calls no listener. The chosen values stay in selectType and selectSequence.
        viewBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.btnOk.setOnClickListener {
            // For example, if the type is TYPE_PRICE (2) and the sequence is still UNKNOWN (−1),
            // the first check passes and the second shows a toast. The popup stays open so the
            // user can finish choosing.
            if (selectType == UNKNOWN) {
                ToastUtils.showShort("请选择排序类型")
                return@setOnClickListener
            }
            if (selectSequence == UNKNOWN) {
                ToastUtils.showShort("请选择排序顺序")
                return@setOnClickListener
            }
            // Control only reaches this point when both fields differ from UNKNOWN. It can pass on
            // DEFAULT values, but the click handlers shown never set DEFAULT.
            dismiss()
            onResultListener?.onResult(selectType, selectSequence)
        }
    }

    override fun show(): BasePopupView {
        return super.show()
    }

    /**
     * sortType is DEFAULT or a TYPE constant. sortSequence is DEFAULT, SEQUENCE_AES or
     * SEQUENCE_DES. When the call comes from Reset, both are DEFAULT.
     */
    interface OnResultListener {
        fun onResult(sortType: Int, sortSequence: Int)
    }
}
