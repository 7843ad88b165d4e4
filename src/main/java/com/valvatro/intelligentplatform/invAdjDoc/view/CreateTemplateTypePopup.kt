/*
 * A bottom sheet for creating a template from a TemplateCreateDefaultNameBean. It shows either an
 * editable name (when nameEditEnable is 1) or the fixed default name, plus an optional
 * single-choice list of goods ranges. SelectItemAdapter keeps the chosen row in selectPosition,
 * and the item click listener moves it. The confirm button passes the name, the inventory code and
 * the chosen range code to mCallBack.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import android.text.InputFilter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemTemplateGoodsTypeBinding
import com.valvatro.intelligentplatform.databinding.PopwinTemplateCreateBinding
import com.valvatro.intelligentplatform.invAdjDoc.bean.GoodsRange
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateCreateDefaultNameBean

class CreateTemplateTypePopup(context: Context, val data:TemplateCreateDefaultNameBean) : BottomPopupView(context) {

    lateinit var viewBinding:PopwinTemplateCreateBinding

    val mSelectItemAdapter = SelectItemAdapter()

    init {
        // Applies builder options to this instance so the soft keyboard neither opens
        // automatically nor pushes the sheet up; the popup is not shown here.
        XPopup.Builder(context).autoOpenSoftInput(false).moveUpToKeyboard(false)
            .asCustom(this)
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = PopwinTemplateCreateBinding.bind(popupImplView)
        if(data.nameEditEnable == 1){
            viewBinding.cet.visibility = View.VISIBLE
            // Editable names are capped at 10 characters; tapping the title or the bottom
            // background hides the keyboard.
            viewBinding.cet.mBinding.etInput.filters = arrayOf(InputFilter.LengthFilter(10))
            viewBinding.layerName.visibility = View.GONE
            viewBinding.tvTitle.setOnClickListener { KeyboardUtils.hideSoftInput(viewBinding.cet.mBinding.etInput) }
            viewBinding.viewBottomBg.setOnClickListener { KeyboardUtils.hideSoftInput(viewBinding.cet.mBinding.etInput) }
        }else{
            viewBinding.cet.visibility = View.GONE
            viewBinding.layerName.visibility = View.VISIBLE
            viewBinding.tvName.text = data.defaultName
        }

        // With no goods ranges the list is hidden, and confirm later passes null as the range
        // code.
        if(data.goodsRangeList.isNullOrEmpty()){
            viewBinding.layerRv.visibility = View.GONE
        }else{
            viewBinding.layerRv.visibility = View.VISIBLE
            mSelectItemAdapter.setNewData(data.goodsRangeList)
            mSelectItemAdapter.setOnItemClickListener { _, _, position ->
                val lastSelectPosition = mSelectItemAdapter.selectPosition
                mSelectItemAdapter.selectPosition = position
                if(lastSelectPosition >= 0) mSelectItemAdapter.notifyItemChanged(lastSelectPosition)
                mSelectItemAdapter.notifyItemChanged(position)
            }
            viewBinding.rvGoodsType.layoutManager = LinearLayoutManager(context)
            viewBinding.rvGoodsType.adapter = mSelectItemAdapter
        }

        viewBinding.tvConfirm.setOnClickListener {
            // Confirm does not dismiss the sheet, and with no callback set the tap does nothing.
            // The range code comes from the row at selectPosition, which starts at 0, so the first
            // range is used if the user never taps a row.
            mCallBack?.let {callBack->
                callBack.create(
                    if (data.nameEditEnable == 1)viewBinding.cet.getText().trim().toString() else data.defaultName,
                    data.inventoryCode,
                    if (data.goodsRangeList.isNullOrEmpty())null else data.goodsRangeList[mSelectItemAdapter.selectPosition].inventoryGoodsRangeCode
                )
            }
        }

        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popwin_template_create
    }
    interface CallBack{
        fun create(text: String?, inventoryCode: String?, inventoryGoodsRangeCode: String?)
    }
    var mCallBack: CallBack?=null

    class SelectItemAdapter:BaseQuickAdapter<GoodsRange, BaseViewHolder>(R.layout.item_template_goods_type){

        /**
         * 0 preselects the first row, matching the default that confirm uses.
         */
        var selectPosition = 0
        override fun convert(helper: BaseViewHolder, item: GoodsRange) {
            val itemView = ItemTemplateGoodsTypeBinding.bind(helper.itemView)
            // The row's index is looked up with indexOf on the adapter data, so rows are compared
            // by equality rather than by holder position.
            itemView.ivSelect.isSelected = selectPosition == data.indexOf(item)
            itemView.tvText.text = item.inventoryGoodsRangeName
        }
    }
}
