/*
 * Binds a row of check-box cells whose checked state comes from position bookkeeping rather than
 * from the item. Single mode reads selectPosition and multi mode reads selectPositionSet, each
 * with its own drawable pair, and cell widths follow itemWidthList.
 */
package com.valvatro.intelligentplatform.infocollect.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.view.CheckBoxImageView

class SelectMatrixCheckBoxAdapter(context: Context,val isSingle:Boolean)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_info_collect_select_matrix_check_box) {

    /**
     * -1 matches no bound position, so no cell is checked.
     */
    var selectPosition:Int = -1

    /**
     * Duplicates collapse, so adding a position twice is harmless.
     */
    val selectPositionSet = HashSet<Int>()

    val drawableUnSelect: Drawable? =
        context.getDrawable( if(isSingle)R.drawable.ic_unselect else R.drawable.ic_unselect_rectangle)

    val drawableSelect: Drawable? =
        context.getDrawable( if(isSingle)R.drawable.ic_selelct else R.drawable.ic_select_rectangle)

    override fun convert(helper: BaseViewHolder, item: Any) {
        val position = helper.bindingAdapterPosition
        val ivCheckBox = helper.getView<CheckBoxImageView>(R.id.iv_check_box)
        // Both drawables are forced non-null here, so a missing drawable throws during bind.
        ivCheckBox.setSrc(drawableUnSelect!!,drawableSelect!!)
        if(isSingle){
            ivCheckBox.setSelected(selectPosition==position)
        }else {
            ivCheckBox.setSelected(selectPositionSet.contains(position))
        }
        val layoutParams = helper.getView<View>(R.id.fl_parent).layoutParams
        // For example, with widths [120, 80], position 1 gets 80, while position 2 or a null list
        // gets WRAP_CONTENT.
        layoutParams.width = if(itemWidthList!=null&& itemWidthList!!.isNotEmpty()&& position<itemWidthList!!.size){
            itemWidthList!![position]
        }else{
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }


    var itemWidthList:ArrayList<Int>? = null
}
