/*
 * Shows the options of one form field as a grid of checkable items, where each item may also carry
 * a remark text box. setData picks the column count from the options, and each VHolder binds one
 * option, writing clicks and remark edits straight into that option's bean. The `type` field
 * decides whether a click selects just one option or toggles one option on and off. Every change
 * first goes through checkEditable, which asks the hosting activity's shared view model whether
 * the form can still be edited.
 */
package com.valvatro.intelligentplatform.infocollect.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectCheckboxItemBinding
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectDetailActivity
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.viewmodel.InfoCollectDetailViewModel
import com.valvatro.intelligentplatform.view.CustomRecycleView

class InfoCollectCheckboxList : CustomRecycleView<InfoCollectDetail.OptionBean> {
    /**
     * Must be set before clicks matter: only TYPE_CHECKBOX_SINGLE and TYPE_CHECKBOX_MULTIPLE have
     * click branches, so with the default TYPE_NULL a click changes nothing.
     */
    var type = InfoCollectDetail.TYPE_NULL

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Any manager passed in is replaced by a two-column grid; setData relies on this because it
     * casts layoutManager to GridLayoutManager.
     */
    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        super.setLayoutManager(GridLayoutManager(context, 2))
    }

    override fun getViewHolder(): CustomViewHolder {
        return VHolder(ItemInfoCollectCheckboxItemBinding.inflate(LayoutInflater.from(context), null, false))
    }

    /**
     * If any option has isRemark == 1, every option gets a full row, so one remark option among
     * four gives four rows of one item each. A null or empty list keeps two columns.
     */
    override fun setData(list: List<InfoCollectDetail.OptionBean>?) {
        var hasRemark = false

        list?.forEach {
            if (it.isRemark == 1) {
                hasRemark = true
            }
        }
        // Options with a remark input need the full row width
        (layoutManager as GridLayoutManager).spanCount = if (hasRemark) 1 else 2
        super.setData(list)
    }

    inner class VHolder(val binding: ItemInfoCollectCheckboxItemBinding) : CustomViewHolder(binding.root) {
        /**
         * Remembers the watcher from this holder's last bind, so a recycled holder can detach it
         * before binding another option; otherwise the old watcher would keep writing into the
         * previous bean.
         */
        private var remarkWatcher: TextWatcher? = null

        override fun setValue(position: Int) {
            val bean = dataList[position]

            binding.check = bean.choose == 1
            binding.text = bean.value
            binding.single = type == InfoCollectDetail.TYPE_CHECKBOX_SINGLE
            binding.etText.visibility = if (bean.choose == 1 && bean.isRemark == 1) View.VISIBLE else View.GONE
            // Detached before the new remark text is set, so the previous bean's watcher does not
            // receive this option's text.
            remarkWatcher?.let { binding.etText.removeTextChangedListener(it) }
            binding.inputText = bean.remark
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Unchanged text is ignored. This also ends the revert below, because text
                    // reset to bean.remark matches here and returns.
                    if (bean.remark == s?.toString()) {
                        return
                    }
                    // When editing is blocked, the box is put back to the stored remark instead of
                    // keeping the typed text.
                    if (!checkEditable()) {
                        binding.etText.setText(bean.remark)
                        return
                    }
                    bean.remark = s?.toString()
                }
            }
            remarkWatcher = watcher
            binding.etText.addTextChangedListener(watcher)

            binding.root.setOnClickListener {
                if (!checkEditable()) {
                    return@setOnClickListener
                }
                when (type) {
                    // Clears every option and then marks this one, so exactly one option stays
                    // chosen. The whole range is refreshed so the previously chosen row also
                    // redraws.
                    InfoCollectDetail.TYPE_CHECKBOX_SINGLE -> {
                        binding.single = true
                        dataList.forEach {
                            it.choose = 0
                        }
                        bean.choose = 1
                        adapter?.notifyItemRangeChanged(0, dataList.size)
                    }
                    InfoCollectDetail.TYPE_CHECKBOX_MULTIPLE -> {
                        binding.single = false
                        // Flips only this option (1 becomes 0, anything else becomes 1) and
                        // redraws only its row.
                        bean.choose = if (bean.choose == 1) 0 else 1
                        adapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * Returns false after showing the edit toast when the form is not editable or has expired;
     * that check runs first, so its toast takes priority. Next it returns false with the read-file
     * tip when allReadData is false; a null value passes. Outside InfoCollectDetailActivity, it is
     * always true.
     */
    fun checkEditable(): Boolean {
        if (context is InfoCollectDetailActivity) {
            val model = ViewModelProvider(context as InfoCollectDetailActivity).get(InfoCollectDetailViewModel::class.java)
            if (!model.editable() || model.isExpire()) {
                model.showEditToast()
                return false
            }
            if (model.allReadData.value == false) {
                (context as InfoCollectDetailActivity).showReadFileTip()
                return false
            }
        }
        return true
    }
}
