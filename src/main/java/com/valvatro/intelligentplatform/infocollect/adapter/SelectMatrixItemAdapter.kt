/*
 * Binds a row of matrix title cells and sizes each title view from itemWidthList by bound
 * position. It uses the same rule as SelectMatrixCheckBoxAdapter, so both adapters can share one
 * width list by index.
 */
package com.valvatro.intelligentplatform.infocollect.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R

class SelectMatrixItemAdapter
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_info_collect_select_matrix_item) {


    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_title,item)
        val position = helper.bindingAdapterPosition
        val layoutParams = helper.getView<View>(R.id.tv_title).layoutParams
        layoutParams.width = if(itemWidthList!=null&& itemWidthList!!.isNotEmpty()&& position<itemWidthList!!.size){
            itemWidthList!![position]
        }else{
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }


    // If the list is null, empty or shorter than the row, the remaining titles fall back to
    // WRAP_CONTENT.
    var itemWidthList: java.util.ArrayList<Int>? = null
}
