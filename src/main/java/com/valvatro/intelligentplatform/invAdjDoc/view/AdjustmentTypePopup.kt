/*
 * A bottom sheet that lists up to three adjustment-type choices from data and reports the one the
 * user taps. refreshData draws each item into one of three fixed rows: dark text and a click
 * handler when isSelected is 1, grey text and no handler otherwise, plus a hint from
 * InventoryAdjustmentType.getType when that hint is not empty. checkAdjustment looks at the signs
 * of the detail quantities, flips isSelected on the shared data items and redraws. Both methods
 * use viewBinding, so they may only run after onCreate has bound it.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewAdjustmentTypeBinding
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventoryAdjustmentType
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean

/**
 * @Description:调整类型弹窗
 */
@SuppressLint("ViewConstructor")
class AdjustmentTypePopup(context: Context, val data: List<InventDetailBean.AdjustTypeSelect>) :
    BottomPopupView(context) {
    /**
     * Bound in onCreate; reading it earlier throws UninitializedPropertyAccessException, which is
     * why refreshData and checkAdjustment must wait for onCreate.
     */
    lateinit var viewBinding: ViewAdjustmentTypeBinding

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated by BottomPopupView from getImplLayoutId, so it exists by the
        // time super.onCreate returns.
        viewBinding = ViewAdjustmentTypeBinding.bind(popupImplView)
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        refreshData(data)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_adjustment_type
    }

    fun refreshData(data: List<InventDetailBean.AdjustTypeSelect>) {
        viewBinding.apply {
            // All rows are hidden first, so a row with no matching item stays hidden when the list
            // is shorter than before.
            llValue1.visibility = View.GONE
            llValue2.visibility = View.GONE
            llValue3.visibility = View.GONE

            data.forEach { item ->
                val inventoryAdjustmentType =
                    InventoryAdjustmentType.getType(item.code)
                // The item's position, found with indexOf (the first equal element), picks the
                // row; items past the third match no branch and are not shown.
                when (data.indexOf(item)) {
                    0 -> {
                        llValue1.visibility = View.VISIBLE
                        tvValue1.text = item.desc
                        item.apply {
                            tvValue1.setTextColor(if (isSelected == 1) ColorUtils.getColor(R.color.cl_333333) else ColorUtils.getColor(
                                R.color.cl_999999
                            ))
                        }
                        tvValueHint1.text = inventoryAdjustmentType.hint
                        // A type with an empty hint gets no hint line at all, instead of a blank
                        // one.
                        tvValueHint1.visibility =
                            if (TextUtils.isEmpty(inventoryAdjustmentType.hint)) View.GONE else View.VISIBLE
                        // Only selectable items (isSelected == 1) get a click listener; a listener
                        // set by an earlier refresh is cleared first so an item that became
                        // unselectable no longer responds.
                        llValue1.setOnClickListener(null)
                        if (item.isSelected == 1)
                            llValue1.setOnClickListener {
                                // The popup is dismissed before the listener runs, so the caller
                                // receives the choice after the sheet starts closing.
                                dismiss()
                                onResultListener?.onResult(
                                    InventoryAdjustmentType.getType(
                                        item.code
                                    )
                                )
                            }
                    }
                    1 -> {
                        llValue2.visibility = View.VISIBLE
                        tvValue2.text = item.desc
                        item.apply {
                            tvValue2.setTextColor(if (isSelected == 1) ColorUtils.getColor(R.color.cl_333333) else ColorUtils.getColor(
                                R.color.cl_999999
                            ))
                        }
                        tvValueHint2.text = inventoryAdjustmentType.hint
                        tvValueHint2.visibility =
                            if (TextUtils.isEmpty(inventoryAdjustmentType.hint)) View.GONE else View.VISIBLE
                        llValue2.setOnClickListener(null)
                        if (item.isSelected == 1)
                            llValue2.setOnClickListener {
                                dismiss()
                                onResultListener?.onResult(
                                    InventoryAdjustmentType.getType(
                                        item.code
                                    )
                                )
                            }
                    }
                    2 -> {
                        llValue3.visibility = View.VISIBLE
                        tvValue3.text = item.desc
                        item.apply {
                            tvValue3.setTextColor(if (isSelected == 1) ColorUtils.getColor(R.color.cl_333333) else ColorUtils.getColor(
                                R.color.cl_999999
                            ))
                        }
                        tvValueHint3.text = inventoryAdjustmentType.hint
                        tvValueHint3.visibility =
                            if (TextUtils.isEmpty(inventoryAdjustmentType.hint)) View.GONE else View.VISIBLE
                        llValue3.setOnClickListener(null)
                        if (item.isSelected == 1)
                            llValue3.setOnClickListener {
                                dismiss()
                                onResultListener?.onResult(
                                    InventoryAdjustmentType.getType(
                                        item.code
                                    )
                                )
                            }
                    }
                }
            }
        }
    }

    /**
     * Receives the type resolved from the tapped item's code; it is declared nullable.
     */
    interface OnResultListener {
        fun onResult(item: InventoryAdjustmentType?)
    }

    /**
     * Left null, a tap on a selectable row only dismisses the popup.
     */
    var onResultListener: OnResultListener? = null

    /**
     * Decides which of the two sign-dependent types can be chosen, writes that into isSelected on
     * data and redraws. Empty input or all-zero quantities leave every flag as it was.
     */
    fun checkAdjustment(listData: ArrayList<TemplateTypeDetailBean.Detail>): Unit {
        //默认不可选
        var signal: Int = 0
        for (detail in listData) {
            //获取调整数量
            val allNum: Double = detail.adjustments.toDouble()
            // A quantity of zero matches none of these four checks and leaves signal unchanged.
            if (allNum > 0f && signal == 0) {
                signal = 1
            }
            if (allNum > 0f && signal == 2) {
                signal = 3
            }
            if (allNum < 0f && signal == 0) {
                signal = 2
            }
            if (allNum < 0f && signal == 1) {
                signal = 3
            }
            // Once both signs have been seen the result can no longer change, so the rest of the
            // list is skipped.
            if (signal == 3) {
                break
            }
        }
        when (signal) {
            // With mixed signs every item becomes selectable, including any type that is not
            // handled below.
            3 -> {

                data.forEach {
                    it.isSelected = 1
                }
            }
            // With only negatives, REASON_STEAL is enabled and REASON_NEGATIVE_INVENTORY disabled;
            // other types keep their flags.
            2 -> {
                data.forEach {
                    if (InventoryAdjustmentType.getType(it.code) == InventoryAdjustmentType.REASON_NEGATIVE_INVENTORY) {
                        it.isSelected = 0
                    }
                    if (InventoryAdjustmentType.getType(it.code) == InventoryAdjustmentType.REASON_STEAL) {
                        it.isSelected = 1
                    }
                }
            }
            // With only positives the two flags are reversed compared with the negative-only case.
            1 -> {
                data.forEach {
                    if (InventoryAdjustmentType.getType(it.code) == InventoryAdjustmentType.REASON_NEGATIVE_INVENTORY) {
                        it.isSelected = 1
                    }
                    if (InventoryAdjustmentType.getType(it.code) == InventoryAdjustmentType.REASON_STEAL) {
                        it.isSelected = 0
                    }
                }
            }
        }

        // Redraws colours and click handlers from the updated flags.
        refreshData(data)
    }
}
