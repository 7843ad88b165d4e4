/*
 * Shows a one-column list of BCarefulSync rows, each with five text columns whose content depends
 * on the signed-in user's role and on a type value. The outer view installs a single-span grid
 * layout manager and its own Adapter once, at construction. addListener forwards child clicks, and
 * only the first column registers for them. When the list is hosted in CarefulSyncActivity, each
 * bind copies column weights, two visibilities and the type from the activity's binding of the
 * same row layout, so the rows follow whatever the activity has set there.
 */
package com.valvatro.intelligentplatform.mainpage.view.list

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemCarefulSyncBinding
import com.valvatro.intelligentplatform.mainpage.activtity.CarefulSyncActivity
import com.valvatro.intelligentplatform.mainpage.bean.BCarefulSync

class CarefulSyncList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    /**
     * Created in init and set as the RecyclerView's adapter, so data and listeners given to it
     * reach the visible rows.
     */
    var myAdapter: Adapter

    init {
        // A GridLayoutManager with one span lays the items out as a single vertical column.
        layoutManager = GridLayoutManager(context, 1)
        myAdapter = Adapter()
        adapter = myAdapter

    }

    /**
     * Sets the adapter's single child-click listener, replacing any earlier one. It fires only for
     * views registered in convert, which is tvText1 for every role except SHOP_ASSISTANT.
     */
    fun addListener(listener: BaseQuickAdapter.OnItemChildClickListener) {
        myAdapter.setOnItemChildClickListener(listener)
    }

    class Adapter : BaseQuickAdapter<BCarefulSync, BaseViewHolder>(R.layout.item_careful_sync) {
        /**
         * Selects the column set: 1 switches columns two to four to yearly figures. Starts at 1,
         * and each bind overwrites it from CarefulSyncActivity when that activity is the context.
         */
        var type = 1
        var currentUserRoleEnum: UserRoleEnum

        init {
            // Read once here, so a role change after construction is not seen until a new adapter
            // is made.
            currentUserRoleEnum = ConfigComponent.getInstance().userRole
        }

        override fun convert(helper: BaseViewHolder, item: BCarefulSync) {
            val bind = ItemCarefulSyncBinding.bind(helper.itemView)

            // Alternates the background by layout position: 0 is white, 1 is #f7f7f7, 2 is white
            // again. Both branches set a color, so a recycled row never keeps its old one.
            val pos = helper.layoutPosition
            if (pos % 2 == 0) {
                //白色
                bind.root.setBackgroundColor(Color.parseColor("#ffffff"))
            } else {
                //灰色
                bind.root.setBackgroundColor(Color.parseColor("#f7f7f7"))
            }

            // Runs only when the adapter's context is CarefulSyncActivity. Elsewhere, weights,
            // visibility and type keep their layout or previous values.
            if (mContext is CarefulSyncActivity) {
                // Weights come from the activity's binding of the same item layout, so each row
                // splits its width among the five columns in the same proportions as that copy.
                val w1 =
                    (((mContext as CarefulSyncActivity).binding.itemCarefulSync.tvText1.layoutParams) as LinearLayout.LayoutParams).weight
                val w2 =
                    (((mContext as CarefulSyncActivity).binding.itemCarefulSync.tvText2.layoutParams) as LinearLayout.LayoutParams).weight
                val w3 =
                    (((mContext as CarefulSyncActivity).binding.itemCarefulSync.tvText3.layoutParams) as LinearLayout.LayoutParams).weight
                val w4 =
                    (((mContext as CarefulSyncActivity).binding.itemCarefulSync.tvText4.layoutParams) as LinearLayout.LayoutParams).weight
                val w5 =
                    (((mContext as CarefulSyncActivity).binding.itemCarefulSync.tvText5.layoutParams) as LinearLayout.LayoutParams).weight

                ((bind.tvText1.layoutParams) as LinearLayout.LayoutParams).weight = w1
                ((bind.tvText2.layoutParams) as LinearLayout.LayoutParams).weight = w2
                ((bind.tvText3.layoutParams) as LinearLayout.LayoutParams).weight = w3
                ((bind.tvText4.layoutParams) as LinearLayout.LayoutParams).weight = w4
                ((bind.tvText5.layoutParams) as LinearLayout.LayoutParams).weight = w5

                // Only columns one and five mirror the activity's visibility. Columns two to four
                // keep the visibility from the item layout.
                bind.tvText5.visibility = (mContext as CarefulSyncActivity).binding.itemCarefulSync.tvText5.visibility
                bind.tvText1.visibility = (mContext as CarefulSyncActivity).binding.itemCarefulSync.tvText1.visibility

                type = (mContext as CarefulSyncActivity).type
            }

            // Typeface, size and color are set on every bind, overriding whatever the layout
            // declares.
            bind.tvText1.typeface = Typeface.DEFAULT_BOLD
            if (currentUserRoleEnum == UserRoleEnum.AREA_MANAGER) {
                bind.tvText1.resetDefaultText()
                bind.tvText1.maxLines = 2
                bind.tvText1.ellipsize = TextUtils.TruncateAt.END
            }

            // COMPLEX_UNIT_DIP keeps the size at 13 density-independent pixels whatever the system
            // font scale is.
            bind.tvText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            bind.tvText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            bind.tvText3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            bind.tvText4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            bind.tvText5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            bind.tvText1.setTextColor(Color.parseColor("#333333"))
            bind.tvText2.setTextColor(Color.parseColor("#333333"))
            bind.tvText3.setTextColor(Color.parseColor("#333333"))
            bind.tvText4.setTextColor(Color.parseColor("#333333"))
            bind.tvText5.setTextColor(Color.parseColor("#333333"))

            // Reset to centered on every bind; the SHOP_ASSISTANT branch below narrows it to
            // vertical centering only.
            bind.tvText2.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL

            // Assistants get no compound drawables and no click on the first column. All other
            // roles register tvText1, so taps reach the listener passed to addListener.
            if (currentUserRoleEnum == UserRoleEnum.SHOP_ASSISTANT) {
                bind.tvText1.setCompoundDrawables(null, null, null, null)
            } else {
                helper.addOnClickListener(bind.tvText1.id)
            }

            // Every role fills the five columns first, and type 1 then overwrites columns two to
            // four. Example for SHOP_MANAGER with type 1: output_name, year_amt, year_return,
            // yearReturnRatio, rank.
            when (currentUserRoleEnum) {
                UserRoleEnum.BIG_AREA_MANAGER -> {
                    bind.tvText1.text = item.output_name
                    bind.tvText2.text = item.card_sum
                    bind.tvText3.text = item.year_amt
                    bind.tvText4.text = item.mon_amt
                    bind.tvText5.text = item.rank
                    if (type == 1) {
                        bind.tvText2.text = item.year_amt
                        bind.tvText3.text = item.year_return
                        bind.tvText4.text = item.yearReturnRatio
                    }
                }

                UserRoleEnum.AREA_MANAGER -> {
                    bind.tvText1.text = item.output_name
                    bind.tvText2.text = item.card_sum
                    bind.tvText3.text = item.year_amt
                    bind.tvText4.text = item.mon_amt
                    bind.tvText5.text = item.rank

                    if (type == 1) {
                        bind.tvText2.text = item.year_amt
                        bind.tvText3.text = item.year_return
                        bind.tvText4.text = item.yearReturnRatio
                    }
                }

                UserRoleEnum.SHOP_MANAGER -> {
                    bind.tvText1.text = item.output_name
                    bind.tvText2.text = item.card_sum
                    bind.tvText3.text = item.year_amt
                    bind.tvText4.text = item.mon_amt
                    bind.tvText5.text = item.rank

                    if (type == 1) {
                        bind.tvText2.text = item.year_amt
                        bind.tvText3.text = item.year_return
                        bind.tvText4.text = item.yearReturnRatio
                    }
                }

                // Here column two shows create_time, vertically centered only. With type 1,
                // create_time moves to column one in place of output_name.
                UserRoleEnum.SHOP_ASSISTANT -> {
                    bind.tvText1.text = item.output_name
                    bind.tvText2.text = item.create_time
                    bind.tvText3.text = item.year_amt
                    bind.tvText4.text = item.mon_amt
                    bind.tvText5.text = item.rank
                    bind.tvText2.gravity = Gravity.CENTER_VERTICAL

                    if (type == 1) {
                        bind.tvText1.text = item.create_time
                        bind.tvText2.text = item.year_amt
                        bind.tvText3.text = item.year_return
                        bind.tvText4.text = item.yearReturnRatio
                    }
                }

                else -> {
                    bind.tvText1.text = item.output_name
                    bind.tvText2.text = item.card_sum
                    bind.tvText3.text = item.year_amt
                    bind.tvText4.text = item.mon_amt
                    bind.tvText5.text = item.rank

                    if (type == 1) {
                        bind.tvText2.text = item.year_amt
                        bind.tvText3.text = item.year_return
                        bind.tvText4.text = item.yearReturnRatio
                    }
                }
            }

        }

    }

}
