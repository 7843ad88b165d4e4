/*
 * Binds one level of a big-area, small-area and store picker. Each row's CommonTextView takes its
 * text from the bean and is marked selected when the item's index in data equals selectPosition.
 * The level picks the selected background, and only level 2 uses the red selected text colour. The
 * highlight follows whatever selectPosition holds when a row is next bound.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BaseAreaBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreBean
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView

/**
 * description 选择 大区域 小区域 门店
 */
class MultiLevelSelectAdapter<T : BaseAreaBean>(val level: Int, val singleSelect: Boolean = true) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_multi_level_select) {

    /**
     * 选中的位置
     */
    var selectPosition = -1

    /**
     * 不同阶的背景色集合
     */
    val selectBgColors by lazy {
        // Indexed by level, so level must be 0, 1 or 2. Level 0 gets the grey selected background
        // and levels 1 and 2 get white.
        intArrayOf(Color.parseColor("#F6F6F9"), mContext.resources.getColor(R.color.white), mContext.resources.getColor(R.color.white))
    }

    /**
     * 默认背景色
     */
    val normalBgColors by lazy {
        mContext.resources.getColor(R.color.transparent)
    }

    /**
     * 默认文字颜色
     */
    val normalTextColor by lazy {
        mContext.resources.getColor(R.color.cl_333333)
    }

    /**
     * 选中文字颜色
     */
    val selectTextColor by lazy {
        mContext.resources.getColor(R.color.cl_red)
    }

    override fun convert(helper: BaseViewHolder, item: T) {

        //索引位置
        val adapterPosition = data.indexOf(item)

        helper.getView<CommonTextView>(R.id.tv_content).apply {
            val isSelectPosition = adapterPosition == selectPosition
            // The selected colours apply through isSelected, which is set after the text. Every
            // level uses the normal text colour when unselected.
            setColor(
                    normalBgColors,
                    0f,
                    null,
                    null,
                    selectBgColors[level],
                    if (level==2) selectTextColor else normalTextColor,
                    normalTextColor)

            //处理文字
            if (item is StoreBean) {
                // Store rows join the code and name with no separator, and a null part prints as
                // "null".
                this.text = item.storeCode + item.firstName
            } else {
                this.text = item.firstName
            }

            //修改选中样式
            this.isSelected = isSelectPosition
        }
    }
}
