/*
 * Shows a one-column ranking list of BHomeRanking.RankingListResps entries. Ranks 1 to 3 get a
 * medal icon, other ranks a number, and the current user's own entry is highlighted. The adapter's
 * public type field chooses which count is shown, and isHome chooses the avatar size. For the
 * user's own entry, a missing name or avatar falls back to the UserBean read once from
 * ConfigComponent when the adapter is built.
 */
package com.valvatro.intelligentplatform.mainpage.view.list

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.login.bean.UserBean
import com.valvatro.intelligentplatform.mainpage.bean.BHomeRanking

class HomeRankingList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    val mAdapter: Adapter

    companion object {
        /**
         * Values for Adapter.type: TYPE_YJ shows year_amt followed by 张, and any other value shows
         * lxzs followed by 位.
         */
        const val TYPE_YJ = 0
        const val TYPE_ZT = 1
    }

    init {
        layoutManager = GridLayoutManager(context, 1)
        mAdapter = Adapter()
        adapter = mAdapter

    }

    class Adapter : BaseQuickAdapter<BHomeRanking.RankingListResps, BaseViewHolder>(
        R.layout.item_home_ranking_child
    ) {
        var type = TYPE_YJ
        var isHome = true
        /**
         * Captured once at construction and may be null. In that case the own-entry fallbacks
         * below pass null as both the name and the image source.
         */
        private val userInfoBean: UserBean?

        init {
            userInfoBean = ConfigComponent.getInstance().userInfo
        }

        override fun convert(helper: BaseViewHolder, item: BHomeRanking.RankingListResps) {

            // Every bind makes the row visible again, so a recycled view never stays hidden.
            helper.itemView.visibility = View.VISIBLE

            val ivImage: RoundedImageView = helper.getView(R.id.iv_image)
            // Outside the home screen the avatar is forced to 30dp square. On the home screen the
            // layout's own size is left as it is.
            if (!isHome) {
                ivImage.layoutParams.width = SizeUtils.dp2px(30f)
                ivImage.layoutParams.height = SizeUtils.dp2px(30f)
            }

            if (type == TYPE_YJ) {
                helper.setText(R.id.tv_sum, item.year_amt.toString() + "张")
            } else {
                helper.setText(R.id.tv_sum, item.lxzs.toString() + "位")
            }

            // Resets state that the own-entry and low-rank branches below may have left on a
            // recycled view: no background, no marker, icon shown and number hidden.
            helper.getView<View>(R.id.fl_body).background = null
            helper.setVisible(R.id.iv_my_ranking, false)
            helper.setVisible(R.id.tv_position, false)
            helper.setVisible(R.id.iv_position, true)

            helper.setText(R.id.tv_name, item.name)
            helper.getView<TextView>(R.id.tv_name).typeface = Typeface.DEFAULT
            Glide.with(ivImage).load(item.headUrl).placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(ivImage as ImageView)

            // Rank 1, 2 or 3 picks a medal drawable. Any other value, including 0 or a negative
            // one, hides the icon and shows the number, so 7 becomes "7".
            when (item.card_rank) {
                1 -> {
                    helper.setImageResource(R.id.iv_position, R.drawable.ic_ranking_1)
                }

                2 -> {
                    helper.setImageResource(R.id.iv_position, R.drawable.ic_ranking_2)
                }

                3 -> {
                    helper.setImageResource(R.id.iv_position, R.drawable.ic_ranking_3)
                }

                else -> {
                    helper.setVisible(R.id.iv_position, false)
                    helper.setVisible(R.id.tv_position, true)
                    helper.setText(R.id.tv_position, item.card_rank.toString() + "")
                }
            }

            if (item.isOneself) {
                helper.getView<TextView>(R.id.tv_name).typeface = Typeface.DEFAULT_BOLD
                helper.setVisible(R.id.iv_my_ranking, true)
                helper.getView<View>(R.id.fl_body).setBackgroundResource(R.drawable.bg22)

                // A rank of 0 or below has already taken the else branch above, so tv_position is
                // visible and now shows "-" instead of the number.
                if (item.card_rank <= 0) {
                    helper.setText(R.id.tv_position, "-")
                }

                if (TextUtils.isEmpty(item.name)) {
                    helper.setText(
                        R.id.tv_name,
                        if (userInfoBean != null) userInfoBean.locationName else null
                    )
                }

                // This second load targets the same ImageView, so it replaces the request started
                // above with the empty URL.
                if (TextUtils.isEmpty(item.headUrl)) {
                    Glide.with(ivImage)
                        .load(if (userInfoBean != null) userInfoBean.appHeadUrl else null)
                        .placeholder(R.drawable.ic_default_head)
                        .error(R.drawable.ic_default_head)
                        .into(ivImage as ImageView)
                }
            }

        }

    }

}
