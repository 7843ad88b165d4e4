/*
 * Drives an expandable tree of recipients using the base adapter's expand and collapse. Tapping a
 * row's content toggles its children and records the row in showAnimatorItem, so only that row's
 * next bind animates its arrow. Taps on the select icon are forwarded to mCallBack by position.
 * Rows whose bean has show set to false collapse to zero height, and indentation grows with
 * mLevel.
 */
package com.valvatro.intelligentplatform.infocollect.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemTransmitBinding
import com.valvatro.intelligentplatform.infocollect.bean.TaskObjectBean
import com.valvatro.minisolibrary.utils.DisplayUtils

class TransmitAdapter : BaseMultiItemQuickAdapter<TaskObjectBean, BaseViewHolder>(ArrayList()) {
    /**
     * Set just before expand or collapse and cleared by the next bind of an equal item; every
     * other row snaps its arrow to the target angle without animation.
     */
    var showAnimatorItem: TaskObjectBean? = null

    init {
        // Item types 0 through 9 all inflate item_transmit, so any bean whose itemType falls in
        // that range uses this one layout.
        for (i in 0..9) {
            addItemType(i, R.layout.item_transmit)
        }
        setOnItemChildClickListener { _, view, position ->
            val item = data[position]
            when (view.id) {
                R.id.layer_content -> {
                    // Leaf rows ignore content taps.
                    if (item.subItems.isNullOrEmpty()) {
                        return@setOnItemChildClickListener
                    }
                    showAnimatorItem = item
                    if (item.isExpanded) {
                        collapse(position)
                    } else {
                        expand(position)
                    }
                }
                R.id.iv_select -> {
                    mCallBack?.onSelect(position)
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: TaskObjectBean) {
        val itemBinding = ItemTransmitBinding.bind(helper.itemView)
        // Hidden beans stay in data but take no space: the row is GONE with zero height, and
        // nothing else is bound.
        helper.itemView.visibility = if (item.show) View.VISIBLE else View.GONE
        helper.itemView.layoutParams.height = if (item.show) ViewGroup.LayoutParams.WRAP_CONTENT else 0

        if (!item.show) {
            return
        }
        helper.setText(R.id.tv_content, if ("2" == item.orgType) item.label + item.id else item.label)
        helper.getView<ImageView>(R.id.iv_select).isSelected = item.isSelect

        // For example, a collapsed row being expanded rotates its arrow from 0 to 180 over 200 ms;
        // if the rotation already equals the target, no animator starts.
        val angle = if (item.isExpanded) 180F else 0F
        if (showAnimatorItem == item) {
            if (angle != itemBinding.ivArrow.rotation) {
                val animator: ObjectAnimator = ObjectAnimator.ofFloat(itemBinding.ivArrow,
                    "rotation",
                    itemBinding.ivArrow.rotation,
                    angle)
                animator.duration = 200L
                animator.repeatMode = ValueAnimator.RESTART
                animator.start()
            }
            showAnimatorItem = null
        } else {
            itemBinding.ivArrow.rotation = angle
        }

        val layoutParams = helper.getView<ImageView>(R.id.iv_select).layoutParams as ViewGroup.MarginLayoutParams
        // Indentation is 28 dp per level, so mLevel 2 gives the pixel value of 56 dp.
        layoutParams.leftMargin = DisplayUtils.dp2px(28F) * item.mLevel

        if (item.subItems.isNullOrEmpty()) {
            helper.setVisible(R.id.iv_arrow, false)
        } else {
            helper.setVisible(R.id.iv_arrow, true)
        }
        helper.addOnClickListener(R.id.layer_content)
        helper.addOnClickListener(R.id.iv_select)
    }
    var mCallBack: CallBack? = null

    interface CallBack {
        fun onSelect(position: Int)
    }
}
