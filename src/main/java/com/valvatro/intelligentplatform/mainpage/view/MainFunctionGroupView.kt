/*
 * Builds a titled grid of function tiles from MainListBean, one tile per bean, and keeps each
 * tile's binding in items, keyed by its MainFunEnum, so later calls can reach it. setFunctionList
 * rebuilds everything and reads each red dot from ConfigComponent; setRedPointVisibility changes
 * one dot afterwards. The shelf badge state is stored in two fields and reapplied by showPushInfo
 * on setPushInfo and at the end of every rebuild, so those two calls may come in either order.
 */
package com.valvatro.intelligentplatform.mainpage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.MsgSettingComponent
import com.valvatro.intelligentplatform.databinding.ViewMainFunctionGroupBinding
import com.valvatro.intelligentplatform.databinding.ViewMainFunctionItemBinding
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum
import com.valvatro.intelligentplatform.setting.bean.MainListBean

/**
 * 首页功能分组：标题 + 四列功能宫格，每个功能带红点和（智能货架的）推送数量角标。
 * 没有功能时整组隐藏。
 */
class MainFunctionGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewMainFunctionGroupBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Insertion-ordered, so tiles are walked in list order; if two beans share a MainFunEnum, the
     * later tile replaces the earlier here and only it gets later updates.
     */
    private val items = LinkedHashMap<MainFunEnum, ViewMainFunctionItemBinding>()
    /**
     * Last values given to setPushInfo, kept so a rebuilt grid shows the same badge.
     */
    private var pushNumberIsVisible = false
    private var pushNumber = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MainFunctionGroupView)
        binding.vTitle.text = a.getString(R.styleable.MainFunctionGroupView_groupTitle)
        a.recycle()
        binding.glFunctionGroup.columnCount = 4
    }

    fun setFunctionList(list: List<MainListBean>) {
        binding.glFunctionGroup.removeAllViews()
        items.clear()
        visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        for (bean in list) {
            val item = ViewMainFunctionItemBinding.inflate(LayoutInflater.from(context), binding.glFunctionGroup, false)
            val function = bean.mainFunEnum
            // Only a positive resource id is set; otherwise the layout's own image stays.
            if (function.ic_logo > 0) {
                item.imgFunctionIcon.setImageResource(function.ic_logo)
            }
            item.tvFunctionName.text = function.itemName
            item.root.setOnClickListener(bean.itemOnClickListener)
            // Width 0 with column weight 1 makes the four columns share the width equally, and the
            // undefined row lets the grid place tiles in order: 6 tiles give a row of 4, then a
            // row of 2.
            val params = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f))
            params.width = 0
            binding.glFunctionGroup.addView(item.root, params)
            items[function] = item
            // 红点取缓存中的状态，分组重建后不丢失
            item.imgRedPoint.visibility = if (ConfigComponent.getInstance().getMainPageHasNewMsg(function)) View.VISIBLE else View.GONE
        }
        showPushInfo()
    }

    fun setRedPointVisibility(mainFunEnum: MainFunEnum, visible: Boolean) {
        items[mainFunEnum]?.imgRedPoint?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 智能货架的推送数量，仅在货架消息通知开启时显示
     */
    fun setPushInfo(visible: Boolean, number: Int) {
        pushNumberIsVisible = visible
        pushNumber = number
        showPushInfo()
    }

    private fun showPushInfo() {
        for ((function, item) in items) {
            // All three must hold: the shelf tile, pushes made visible, and isShelfVisible true;
            // the count text is set even while hidden.
            val show = function == MainFunEnum.INTELLIGENT_SHELF && pushNumberIsVisible && MsgSettingComponent.getInstance().isShelfVisible
            item.imgFunctionBadge.visibility = if (show) View.VISIBLE else View.GONE
            item.tvFunctionBadgeCount.visibility = if (show) View.VISIBLE else View.GONE
            item.tvFunctionBadgeCount.text = pushNumber.toString()
        }
    }
}
