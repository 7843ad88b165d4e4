/*
 * Binds SelfBillingBean records into item_self_billing rows and forwards row and child-view taps
 * to an optional CallBack. Rows render in one of two modes chosen by selectMode. Select mode shows
 * a select icon whose state comes from selectItems. Normal mode shows status styling and an info
 * text whose template depends on whether drawBillTime is empty. Selections are stored as list
 * positions, toggled by the iv_select child click. Child clicks only reach the listener in init
 * because convert registers those view ids on every bind.
 */
package com.valvatro.intelligentplatform.selfbilling.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemSelfBillingBinding
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView
import com.valvatro.intelligentplatform.selfbilling.bean.SelfBillingBean

class SelfBillingAdapter :
    BaseQuickAdapter<SelfBillingBean, BaseViewHolder>(R.layout.item_self_billing) {

    /**
     * Each colour is parsed once, on first access, so the colours for a state are only built when
     * setStatus first handles that state.
     */
    val colorStatus1Background: Int by lazy {
        Color.parseColor("#D4ECC4")
    }
    val colorStatus1Text: Int by lazy {
        Color.parseColor("#5DAA28")
    }
    val colorStatus0Background: Int by lazy {
        Color.parseColor("#D6EBFE")
    }
    val colorStatus0Text: Int by lazy {
        Color.parseColor("#2078F0")
    }
    val colorStatus2Background: Int by lazy {
        Color.parseColor("#EFEFEF")
    }
    val colorStatus2Text: Int by lazy {
        Color.parseColor("#999999")
    }
    /**
     * Holds list positions rather than beans; convert checks membership against
     * data.indexOf(item), so an entry marks whatever row sits at that index.
     */
    val selectItems = HashSet<Int>()

    /**
     * Setting this redraws every row because each row switches layout between modes; selectItems
     * is kept as it is across the switch.
     */
    var selectMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * While null, every row and child tap is ignored.
     */
    var mCallBack: CallBack? = null

    interface CallBack {
        fun showFailReason(selfBillingBean: SelfBillingBean)
        fun showEInvoice(selfBillingBean: SelfBillingBean)
        fun showInvoiceHeader(selfBillingBean: SelfBillingBean)
        fun goDetail(selfBillingBean: SelfBillingBean)
        fun onSelect()
    }

    init {
        setOnItemClickListener { _, _, position ->
            val selfBillingBean = data[position]
            mCallBack?.goDetail(selfBillingBean)
        }
        // Only receives clicks from the ids registered with addOnClickListener in convert.
        setOnItemChildClickListener { _, view, position ->
            val selfBillingBean = data[position]
            when (view.id) {
                R.id.tv_failed_reason -> {
                    mCallBack?.showFailReason(selfBillingBean)
                }
                R.id.tv_e_invoice -> {
                    mCallBack?.showEInvoice(selfBillingBean)
                }
                R.id.tv_invoice_header -> {
                    mCallBack?.showInvoiceHeader(selfBillingBean)
                }
                R.id.iv_select -> {
                    // Toggles membership, so tapping the icon on position 3 twice adds 3 and then
                    // removes it.
                    if (selectItems.contains(position)) {
                        selectItems.remove(position)
                    } else {
                        selectItems.add(position)
                    }
                    // Rebinding this row makes convert refresh ivSelect.isSelected, and onSelect
                    // runs after the set is updated so the callback sees the new selection.
                    notifyItemChanged(position)
                    mCallBack?.onSelect()
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: SelfBillingBean) {
        val viewBinding = ItemSelfBillingBinding.bind(helper.itemView)
        // The first element equal to item; this index drives both the title number and the
        // selection lookup.
        val indexOf = data.indexOf(item)
        viewBinding.apply {
            // setStatus is not run in this branch, so both status links are hidden here explicitly
            // for rows recycled from normal mode.
            if (selectMode) {
                ivSelect.visibility = View.VISIBLE
                tvStatus.visibility = View.GONE
                layerBottom.visibility = View.GONE
                tvEInvoice.visibility = View.GONE
                tvFailedReason.visibility = View.GONE
                ivSelect.isSelected = selectItems.contains(indexOf)
                tvInfo.text = mContext.getString(
                    R.string.self_billing_info_not_invoice,
                    item.retailChannels,
                    item.salesType,
                    item.sellingPrice,
                    item.actualSalesPrice,
                    item.skuCount,
                    item.skuSalesVolume
                )
            } else {
                // Visibility of tvEInvoice and tvFailedReason is left to setStatus in this mode.
                ivSelect.visibility = View.GONE
                tvStatus.visibility = View.VISIBLE
                layerBottom.visibility = View.VISIBLE
                // a state that is not an integer, or is other than 0, 1, 2, leaves the recycled
                // row's previous status colours and links.
                item.state.toIntOrNull()?.let { setStatus(it, viewBinding) }
                // TextUtils.isEmpty is true for null or "", which selects the template that has no
                // draw-bill date argument.
                if (TextUtils.isEmpty(item.drawBillTime)) {
                    tvInfo.text = mContext.getString(
                        R.string.self_billing_info_invoice_2,
                        item.retailChannels,
                        item.salesType,
                        item.sellingPrice,
                        item.actualSalesPrice,
                        item.skuCount,
                        item.skuSalesVolume,
                        item.applyNum,
                        item.updateTime
                    )
                } else {
                    // keep only the date part before the first space
                    val date =
                        item.drawBillTime.substringBefore(" ")

                    tvInfo.text = mContext.getString(
                        R.string.self_billing_info_invoice,
                        item.retailChannels,
                        item.salesType,
                        item.sellingPrice,
                        item.actualSalesPrice,
                        item.skuCount,
                        item.skuSalesVolume,
                        item.applyNum,
                        date,
                        item.updateTime
                    )
                }
            }
            // Runs in both modes; for example, state "1" with runsNum "0" shows invoice_header,
            // while state "2" shows retry_apply whatever runsNum is.
            if (item.state == "2" || (item.state == "1" && item.runsNum == "1")) {
                tvInvoiceHeader.setText(R.string.retry_apply)
            } else {
                tvInvoiceHeader.setText(R.string.invoice_header)
            }
            // Registered on every bind, so recycled views keep delivering these child clicks to
            // the listener set in init.
            helper.addOnClickListener(tvFailedReason.id)
            helper.addOnClickListener(tvEInvoice.id)
            helper.addOnClickListener(tvInvoiceHeader.id)
            helper.addOnClickListener(ivSelect.id)

            // Numbering is 1-based; index 0 with invoiceNo "A" shows "1.A".
            tvTitle.text = "${indexOf + 1}.${item.invoiceNo}"
            val date = if (TextUtils.isEmpty(item.salesDate)) {
                ""
            } else {
                // Takes the text before the first space, e.g. "2023-05-01 10:00:00" gives
                // "2023-05-01"; a non-empty value without a space is kept whole.
                item.salesDate.substringBefore(" ")
            }
            tvStoreCodeCashRegisterDate.text = mContext.getString(
                R.string.self_billing_storecode_cashregister_date,
                item.storeCode,
                item.cashRegisterNo,
                date
            )
        }
    }

    /**
     * Maps state 0, 1 or 2 to a colour pair, a status label and which link is shown: 1 shows only
     * the e-invoice link, 2 shows only the fail-reason link, and 0 shows neither; any other value
     * changes nothing.
     */
    private fun setStatus(status: Int, viewBinding: ItemSelfBillingBinding) {
        when (status) {
            0 -> {
                viewBinding.tvStatus.setColor(colorStatus0Background)
                viewBinding.tvStatus.setTextColor(colorStatus0Text)
                viewBinding.tvStatus.text =
                    mContext.getText(R.string.self_billing_status_0)
                viewBinding.tvEInvoice.visibility = View.GONE
                viewBinding.tvFailedReason.visibility = View.GONE
            }
            1 -> {
                viewBinding.tvStatus.setColor(colorStatus1Background)
                viewBinding.tvStatus.setTextColor(colorStatus1Text)
                viewBinding.tvStatus.text =
                    mContext.getText(R.string.self_billing_status_1)
                viewBinding.tvEInvoice.visibility = View.VISIBLE
                viewBinding.tvFailedReason.visibility = View.GONE
            }
            2 -> {
                viewBinding.tvStatus.setColor(colorStatus2Background)
                viewBinding.tvStatus.setTextColor(colorStatus2Text)
                viewBinding.tvStatus.text =
                    mContext.getText(R.string.self_billing_status_2)
                viewBinding.tvEInvoice.visibility = View.GONE
                viewBinding.tvFailedReason.visibility = View.VISIBLE
            }
        }
    }
}
