/*
 * A category list in which a row is highlighted if it was the last one clicked or if its ctgCode
 * is a key in selectArrayMap. A click records the position, redraws the list and asks
 * onItemClickListener whether to keep it. A false answer clears the position and redraws again.
 * The four colour fields are read on each bind, so a change shows after the next redraw.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import com.blankj.utilcode.util.ColorUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import com.valvatro.intelligentplatform.view.CustomRecycleView

/**
 * @Description: 分类列表
 */
class ClassificationScreeningList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CustomRecycleView<CategoryBean.Children>(context, attrs, defStyleAttr) {

    // 选择状态背景色
    var selectBackgroundColor = ColorUtils.getColor(R.color.white)

    // 选择状态文字颜色
    var selectTextColor = ColorUtils.getColor(R.color.cl_333333)

    // 非选择状态背景色
    var notSelectBackgroundColor = ColorUtils.getColor(R.color.cl_f7f7f7)

    // 非选择状态文字颜色
    var notSelectTextColor = ColorUtils.getColor(R.color.cl_999999)

    // 条目点击回调
    var onItemClickListener: OnItemClickListener? = null

    // 选择的条目
    var selectArrayMap: ArrayMap<String, CategoryBean.Children>? = null

    // 选择的位置
    var selectPosition = -1

    init {
        // 设置非选择状态的背景颜色
        setBackgroundColor(ColorUtils.getColor(R.color.cl_f7f7f7))
        // 禁止条目刷新动画
        itemAnimator?.changeDuration = 0
    }

    // 创建ViewHolder
    override fun getViewHolder(): CustomViewHolder {
        // Inflating with a null parent drops the layout params of the XML root, so width and
        // height are set here to make rows fill the list's width.
        val inflate =
            inflate(context, R.layout.item_classification_screening, null)
        inflate.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(inflate)
    }

    inner class ViewHolder(itemView: View) : CustomViewHolder(itemView) {

        /**
         * A row is drawn selected if its position equals selectPosition or its ctgCode is in
         * selectArrayMap; otherwise it gets the unselected colours.
         */
        override fun setValue(position: Int) {
            val item = dataList[position]
            itemView.findViewById<TextView>(R.id.tv_name).text =
                item.ctgName
            // 判断条目状态
            if (selectPosition == -1 || selectPosition != position) {
                if (selectArrayMap?.get(item.ctgCode) == null) {
                    itemView.findViewById<TextView>(R.id.tv_name)
                        .setBackgroundColor(notSelectBackgroundColor)
                    itemView.findViewById<TextView>(R.id.tv_name)
                        .setTextColor(notSelectTextColor)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_name)
                        .setBackgroundColor(selectBackgroundColor)
                    itemView.findViewById<TextView>(R.id.tv_name)
                        .setTextColor(selectTextColor)
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_name)
                    .setBackgroundColor(selectBackgroundColor)
                itemView.findViewById<TextView>(R.id.tv_name)
                    .setTextColor(selectTextColor)
            }
            // 设置条目被点击的动作
            itemView.setOnClickListener {
                // 设置新的点击位置
                selectPosition = position
                // 通知adapter更新
                adapter?.notifyDataSetChanged()
                // 判断是否有回调的监听
                if (onItemClickListener != null) {
                    // 回调返回false时取消选中
                    if (!onItemClickListener?.onItemClick(item)!!)
                        // Clearing only the click position still leaves the row highlighted if its
                        // code is in selectArrayMap.
                        selectPosition = -1
                    // 通知adapter更新
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }


    // 条目点击事件的回调
    interface OnItemClickListener {
        /**
         * Return true to keep the clicked row highlighted, false to drop the click highlight.
         */
        fun onItemClick(data: CategoryBean.Children): Boolean
    }

}
