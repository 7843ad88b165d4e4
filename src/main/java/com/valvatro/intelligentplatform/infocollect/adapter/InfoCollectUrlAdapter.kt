/*
 * Binds each option row of a list: it shows the title, registers the detail link for child clicks,
 * and, only when the option is fillable, shows a bottom bar with completed/refuse selectors and an
 * input box. Text typed in the box is written back to the item's remark, but only after
 * checkEditable approves the change. checkEditable asks the hosting activity's view model whether
 * editing is allowed and whether all files were read; if not, it shows a toast or tip and puts the
 * stored remark back. Clicks registered here reach the base adapter's item-child click listener.
 */
package com.valvatro.intelligentplatform.infocollect.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectUrlItemBinding
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectDetailActivity
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.viewmodel.InfoCollectDetailViewModel

class InfoCollectUrlAdapter : BaseQuickAdapter<InfoCollectDetail.OptionBean, BaseViewHolder>(R.layout.item_info_collect_url_item) {
    override fun convert(helper: BaseViewHolder, item: InfoCollectDetail.OptionBean) {
        // The binding is rebuilt over the recycled itemView on every bind, so every view state
        // below must be set on each branch.
        val viewBinding = ItemInfoCollectUrlItemBinding.bind(helper.itemView)

        viewBinding.tvTitle.text = item.title

        //文档附件前台可以选择点击查看
        helper.addOnClickListener(viewBinding.tvUrlDetail.id)

        //是否可填写   1-是，0 否
        if (1 == item.isFillIn) {
            viewBinding.layerBottom.visibility = View.VISIBLE

            // The completed and refuse areas become clickable only on fillable rows; non-fillable
            // rows hide the whole bar instead.
            helper.addOnClickListener(viewBinding.layerCompleted.id)
            helper.addOnClickListener(viewBinding.layerRefuse.id)

            //是否已填写 1 已阅读 0 拒绝阅读
            if (item.isFilled == 1) {
                viewBinding.ivCompleted.isSelected = true
                viewBinding.ivRefuse.isSelected = false
            } else if (item.isFilled == 0) {
                viewBinding.ivCompleted.isSelected = false
                viewBinding.ivRefuse.isSelected = true
            } else {
                // Any isFilled value other than 1 or 0 leaves both icons unselected.
                viewBinding.ivCompleted.isSelected = false
                viewBinding.ivRefuse.isSelected = false

            }

            //填写框
            (viewBinding.etInput.tag as? TextWatcher)?.let { viewBinding.etInput.removeTextChangedListener(it) }
            viewBinding.etInput.setText(item.remark)
            // The watcher of the previous bind is removed before the text is set, so a recycled row
            // carries only the watcher of the item it currently shows.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // When checkEditable rejects the change, its own setText re-enters this
                    // watcher; that nested call sees text equal to remark, passes, and stores the
                    // same value, and then the outer call returns without storing.
                    if (!checkEditable(viewBinding.etInput, item)) return
                    item.remark = s?.toString()
                }

            }
            // The watcher is added after setText, so filling the box with the stored remark
            // neither runs the check nor writes back.
            viewBinding.etInput.addTextChangedListener(watcher)
            // The tag keeps the watcher so the next bind of this view can find and remove it.
            viewBinding.etInput.tag = watcher

        } else {
            //不可填写
            viewBinding.layerBottom.visibility = View.GONE
        }

    }

    /**
     * 检验editText当前状态
     */
    fun checkEditable(editText: EditText, item: InfoCollectDetail.OptionBean): Boolean {
        // Only a real change counts: text equal to the stored remark always passes, which lets the
        // restoring setText below go through.
        val s = editText.text.toString()
        // If the EditText's context is not the detail activity, no check is made and the change is
        // allowed.
        if (editText.context is InfoCollectDetailActivity) {
            // Scoped to the activity, so this is the same view model instance the activity uses.
            val model = ViewModelProvider(editText.context as InfoCollectDetailActivity).get(InfoCollectDetailViewModel::class.java)
            if ((!model.editable() || model.isExpire()) && s != item.remark) {
                model.showEditToast()
                editText.setText(item.remark)
                // Moves the cursor to the end of the restored remark, or to 0 when remark is null.
                editText.setSelection(item.remark?.length ?: 0)
                return false
            }
            // Only an explicit false blocks; a null value lets the edit through.
            if (model.allReadData.value == false && s != item.remark) {
                (editText.context as InfoCollectDetailActivity).showReadFileTip()
                editText.setText(item.remark)
                editText.setSelection(item.remark?.length ?: 0)
                return false
            }
        }

        return true
    }
}
