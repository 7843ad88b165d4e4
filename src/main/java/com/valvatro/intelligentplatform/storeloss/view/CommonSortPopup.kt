/*
 * Bottom sheet that offers one or two rows of single-choice sort options, each shown as wrapping
 * chips in a flexbox RecyclerView. The constructor sets up an XPopup Builder with drag disabled
 * and binds this view to it. onCreate wires the rows and buttons. Confirm passes the first row's
 * selected index to CallBack.confirm, along with the second row's index when that row exists and
 * null otherwise. The reset button calls setDefault, and both buttons then dismiss. title is read
 * only in onCreate, so it must be set before the popup is created; callBack is read at click time.
 */
package com.valvatro.intelligentplatform.storeloss.view

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.XPopup.Builder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewStoreLossReportSortBinding

class CommonSortPopup(
    context: Context,
    val types: List<String>,
    val type1Data: List<String>,
    val type2Data: List<String>? = null,
    val defaultSelectPosition1: Int = 0,
    val defaultSelectPosition2: Int = 0,
    val needSetDefaultButton: Boolean = true
) : BottomPopupView(context) {

    lateinit var builder: Builder
    var title: String? = null
    var callBack: CallBack? = null

    init {
        builder = Builder(context)
        builder.enableDrag(false)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
        builder.asCustom(this)
    }

    lateinit var viewBinding: ViewStoreLossReportSortBinding
    override fun onCreate() {
        super.onCreate()

        val currentPopup = this
        // The binding exists only from onCreate on; reading viewBinding earlier throws because it
        // is lateinit.
        viewBinding = ViewStoreLossReportSortBinding.bind(popupImplView)

        // INVISIBLE keeps the button's space, so the header layout does not shift when the button
        // is hidden.
        viewBinding.tvSetDefault.visibility = if(needSetDefaultButton) View.VISIBLE else View.INVISIBLE

        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        title?.let {
            viewBinding.tvTitle.text = title
        }

        // types needs at least one label or this throws IndexOutOfBoundsException; a second label
        // turns on the second row.
        viewBinding.tvType1.text = types[0]
        //排序
        val type1Adapter = SortSelectAdapter().apply {
            selectPosition = defaultSelectPosition1
        }
        val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }

        viewBinding.rv1.layoutManager = flexboxLayoutManager
        viewBinding.rv1.adapter = type1Adapter


        type1Adapter.addData(type1Data)

        // Tapping an item moves the selection and redraws every item so the previous highlight
        // clears.
        type1Adapter.setOnItemClickListener { adapter, view, position ->
            type1Adapter.selectPosition = position
            type1Adapter.notifyDataSetChanged()
        }

        viewBinding.tvSetDefault.setOnClickListener {
            callBack?.setDefault(currentPopup)
            dismiss()
        }

        // With exactly one label, the second row is hidden and rv2 never gets an adapter, which
        // makes position2 null on confirm.
        if(types.size == 1){
            viewBinding.layerType2.visibility = View.GONE
        }else{
            viewBinding.layerType2.visibility = View.VISIBLE
            viewBinding.tvType2.text = types[1]

            val type2Adapter = SortSelectAdapter().apply {
                selectPosition = defaultSelectPosition2
            }

            val flexboxLayoutManager2 = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }

            viewBinding.rv2.layoutManager = flexboxLayoutManager2
            viewBinding.rv2.adapter = type2Adapter

            // If type2Data is null, the second row shows its label with no options.
            type2Data?.let {
                type2Adapter.addData(it)
            }

            type2Adapter.setOnItemClickListener { adapter, view, position ->
                type2Adapter.selectPosition = position
                type2Adapter.notifyDataSetChanged()
            }
        }

        viewBinding.tvConfirm.setOnClickListener {
            // The as? cast gives null when rv2 has no SortSelectAdapter, which is the single-row
            // case.
            callBack?.confirm(currentPopup,type1Adapter.selectPosition,(viewBinding.rv2.adapter as? SortSelectAdapter)?.selectPosition)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_store_loss_report_sort
    }

    interface CallBack{
        fun confirm(popupView: CommonSortPopup,position1:Int,position2:Int?)
        fun setDefault(popupView: CommonSortPopup)
    }
}
