/*
 * Bottom popup that shows or collects invoice purchaser details for one or more self-billing
 * records, and hands a filled SelfBillingBean back through CallBack.confirm. Construction sets up
 * the XPopup builder and registers this view with it. onCreate binds the layout and sizes it, and
 * it locks the inputs when editMode is false. It then either prefills from a single record or
 * totals several, and wires the buttons. Confirm checks the name, the tax ID for the enterprise
 * type and at least one valid contact, then calls back and dismisses.
 */
package com.valvatro.intelligentplatform.selfbilling.view

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.PopwinSelfBillingBinding
import com.valvatro.intelligentplatform.selfbilling.bean.SelfBillingBean
import com.valvatro.minisolibrary.utils.DisplayUtils
import java.math.BigDecimal

/**
 * @des :自助开票弹出框
 */
class SelfBillingDialog(
    context: Context,
    val datas: List<SelfBillingBean>,
    val editMode: Boolean = false,
    val mCallBack: CallBack?
) : BottomPopupView(
    context
) {
    /**
     * Codes written to invoiceType and compared as strings; on prefill, any value other than "0"
     * selects the enterprise label.
     */
    val TYPE_ENTERPRISE: String = "1" //企业
    val TYPE_PERSONAL: String = "0" //个人

    /**
     * Eighty percent of the real screen height, used both as the builder's max height and, with
     * dp675, as the cap in onCreate.
     */
    val dialogMaxHeight = (DisplayUtils.getScreenRealHeight(context) * 0.8F).toInt()
    val dp675 = DisplayUtils.dp2px(675F)
    lateinit var builder: XPopup.Builder

    /**
     * Runs at construction, so asCustom registers this view before any show. Drag, auto keyboard,
     * auto focus and moving up with the keyboard are all off, so the popup stays put while typing.
     */
    init {
        builder = XPopup.Builder(context)
            .maxHeight(dialogMaxHeight)
            .enableDrag(false)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
        builder.asCustom(this)
    }

    lateinit var viewBinding: PopwinSelfBillingBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popwin_self_billing
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = PopwinSelfBillingBinding.bind(popupImplView)
        // Height is the smaller of the two. Example: a 2400 px screen gives 1920, and 675 dp at
        // density 3 is 2025, so 1920 is used.
        if (dialogMaxHeight >= dp675) {
            viewBinding.root.layoutParams.height = dp675
        } else {
            viewBinding.root.layoutParams.height = dialogMaxHeight
        }

        if (editMode) {
            viewBinding.tvConfirm.visibility = View.VISIBLE
            viewBinding.tvCancel.visibility = View.VISIBLE
        } else {
            // View mode: each field takes no keyboard input, no touch focus and no cursor.
            // INVISIBLE hides the buttons but keeps their space in the layout.
            viewBinding.etCustomerName.inputType = InputType.TYPE_NULL
            viewBinding.etCustomerName.isFocusableInTouchMode = false
            viewBinding.etCustomerName.isCursorVisible = false


            viewBinding.etPurchaserMail.inputType = InputType.TYPE_NULL
            viewBinding.etPurchaserMail.isFocusableInTouchMode = false
            viewBinding.etPurchaserMail.isCursorVisible = false

            viewBinding.etPurchaserTaxId.inputType = InputType.TYPE_NULL
            viewBinding.etPurchaserTaxId.isFocusableInTouchMode = false
            viewBinding.etPurchaserTaxId.isCursorVisible = false

            viewBinding.etPurchaserPhone.inputType = InputType.TYPE_NULL
            viewBinding.etPurchaserPhone.isFocusableInTouchMode = false
            viewBinding.etPurchaserPhone.isCursorVisible = false

            viewBinding.tvConfirm.visibility = View.INVISIBLE
            viewBinding.tvCancel.visibility = View.INVISIBLE
        }

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        viewBinding.tvCompany.setOnClickListener {
            // The type toggles only in editMode, and tapping the label already selected does
            // nothing, so the two labels switch as a pair.
            if (!viewBinding.tvCompany.isSelected && editMode) {
                viewBinding.tvCompany.isSelected = true
                viewBinding.tvPerson.isSelected = false
            }
        }

        viewBinding.tvPerson.setOnClickListener {
            if (!viewBinding.tvPerson.isSelected && editMode) {
                viewBinding.tvCompany.isSelected = false
                viewBinding.tvPerson.isSelected = true
            }
        }

        // Only a single record prefills the fields and the type; with several, the fields stay
        // empty and enterprise is preselected.
        if (datas.size == 1) {
            val selfBillingBean = datas[0]
            viewBinding.etPurchaserMail.setText(selfBillingBean.purchaserEmail)
            viewBinding.etPurchaserPhone.setText(selfBillingBean.purchaserPhone)
            viewBinding.etCustomerName.setText(selfBillingBean.purchaserName)
            viewBinding.etPurchaserTaxId.setText(selfBillingBean.purchaserTaxId)
            if (selfBillingBean.invoiceType == TYPE_PERSONAL) {
                viewBinding.tvCompany.isSelected = false
                viewBinding.tvPerson.isSelected = true
            } else {
                viewBinding.tvCompany.isSelected = true
                viewBinding.tvPerson.isSelected = false
            }
            viewBinding.tvTotalInfo.text =
                context.getString(R.string.self_billing_total, selfBillingBean.actualSalesPrice)
        } else {
            // BigDecimal keeps decimal strings exact, for example "10.50" plus "3.20" gives
            // "13.70"; an empty list shows "0", and a non-numeric string makes the constructor
            // throw.
            var totalActualSalesPrice: BigDecimal = BigDecimal.ZERO
            var totalTaxAmount: BigDecimal = BigDecimal.ZERO
            if (datas.isNotEmpty()) {
                datas.forEach {
                    totalActualSalesPrice =
                        totalActualSalesPrice.add(BigDecimal(it.actualSalesPrice))
                    totalTaxAmount =
                        totalTaxAmount.add(BigDecimal(it.taxAmount))
                }
            }
            viewBinding.tvCompany.isSelected = true
            viewBinding.tvTotalInfo.text =
                context.getString(R.string.self_billing_total, totalActualSalesPrice.toString())
        }

        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        viewBinding.tvConfirm.setOnClickListener {
            // The type comes from whichever label is selected, not from the record.
            val invoiceType = if (viewBinding.tvCompany.isSelected) {
                TYPE_ENTERPRISE
            } else {
                TYPE_PERSONAL
            }
            val customerName = viewBinding.etCustomerName.text.toString()
            if (TextUtils.isEmpty(customerName)) {
                ToastUtils.showShort(R.string.self_billing_input_name_tip)
                return@setOnClickListener
            }
            val purchaserTaxId = viewBinding.etPurchaserTaxId.text.toString()
            val purchaserMail = viewBinding.etPurchaserMail.text.toString()
            val purchaserPhone = viewBinding.etPurchaserPhone.text.toString()

            // Only the enterprise type needs a tax ID.
            if ((TYPE_ENTERPRISE == invoiceType && TextUtils.isEmpty(purchaserTaxId))) {
                ToastUtils.showShort(R.string.self_billing_tax_id_tip)
                return@setOnClickListener
            }

            // At least one contact is needed; each one that is filled must then pass its own
            // format check, with phone checked before mail.
            if (TextUtils.isEmpty(purchaserMail) && TextUtils.isEmpty(purchaserPhone)) {
                ToastUtils.showShort(R.string.self_billing_mail_tip)
                return@setOnClickListener
            }

            if (!TextUtils.isEmpty(purchaserPhone) && !RegexUtils.isMobileSimple(purchaserPhone)) {
                ToastUtils.showShort(R.string.phone_error)
                return@setOnClickListener
            }

            if (!TextUtils.isEmpty(purchaserMail) && !RegexUtils.isEmail(purchaserMail)) {
                ToastUtils.showShort(R.string.mail_error)
                return@setOnClickListener
            }

            // A fresh bean carries only the purchaser fields and the type; the popup closes after
            // the callback, even when none is set.
            val selfBillingBean = SelfBillingBean()
            selfBillingBean.purchaserEmail = purchaserMail
            selfBillingBean.purchaserPhone = purchaserPhone
            selfBillingBean.purchaserName = customerName
            selfBillingBean.invoiceType = invoiceType
            selfBillingBean.purchaserTaxId = purchaserTaxId
            mCallBack?.confirm(selfBillingBean)
            dismiss()
        }
    }

    /**
     * Receives the validated purchaser data once confirm passes every check.
     */
    interface CallBack {
        fun confirm(result: SelfBillingBean)
    }
}
