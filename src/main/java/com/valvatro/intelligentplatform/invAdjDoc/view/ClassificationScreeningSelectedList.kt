/*
 * Shows the selected category strings as a grid. setLayoutManager always installs a four-column
 * GridLayoutManager, whatever manager is passed, including null.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.view.CustomRecycleView

/**
 * @Description: 已选分类列表
 */
class ClassificationScreeningSelectedList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CustomRecycleView<String>(context, attrs, defStyleAttr) {

    // 创建ViewHolder
    override fun getViewHolder(): CustomViewHolder {
        // Cells wrap their content in both directions, so their width comes from the text inside
        // them and not from the column width.
        val inflate =
            inflate(context, R.layout.item_classification_screening_selected, null)
        inflate.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(inflate)
    }

    // 始终使用4列网格布局，忽略传入的布局管理器
    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        super.setLayoutManager(GridLayoutManager(context, 4))
    }

    inner class ViewHolder(itemView: View) : CustomViewHolder(itemView) {

        override fun setValue(position: Int) {
        }
    }
}
