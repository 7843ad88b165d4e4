/*
 * Renders a two-tab ranking card, with tab 0 for the month and tab 1 for the week, whose data
 * lives in HomeZTRankingVM as two LiveData fields. switchTab records the selected index and
 * restyles the tab labels. It then either asks the view model to load the missing tab or renders
 * the cached value at once. The observers draw a loaded value only while its tab is still
 * selected. refreshData fills the user's own rank row, the list adapter and the empty hint in that
 * order, and onRefresh clears both caches so the selected tab reloads.
 */
package com.valvatro.intelligentplatform.mainpage.view

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemHomeRankingListBinding
import com.valvatro.intelligentplatform.mainpage.activtity.RankingListActivity
import com.valvatro.intelligentplatform.mainpage.bean.BHomeRanking
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeZTRankingVM
import com.valvatro.minisolibrary.utils.ListUtils

class HomeZTRankingItem(context: Fragment) : HomeItemBase(context) {
    val viewBinding = ItemHomeRankingListBinding.inflate(LayoutInflater.from(context.context))
    val viewModel = ViewModelProvider(context).get(HomeZTRankingVM::class.java)
    /**
     * Selected tab index, 0 for month and 1 for week; it gates both observers and is passed to
     * RankingListActivity.open along with the constant 1.
     */
    var currentPosition = 0

    init {
        viewBinding.listView.mAdapter.type = 1
        viewBinding.llMore.setOnClickListener {
            // The context!! assumes the fragment is still attached when the click arrives,
            // otherwise it throws.
            RankingListActivity.open(context.context!!, 1, currentPosition)
        }
        viewBinding.tvMouth.setOnClickListener { switchTab(0) }
        viewBinding.tvWeek.setOnClickListener { switchTab(1) }

        // 观察月榜数据
        viewModel.mouthData.observe(context, Observer<BHomeRanking> {
            // Null is skipped because onRefresh writes null into both fields, which also notifies
            // this observer.
            it ?: return@Observer
            // A month result that arrives after the user switched to the week tab stays cached in
            // the view model but is not drawn; switchTab draws it later from the cache.
            if (currentPosition == 0) refreshData(it)
        })

        // 观察周榜数据
        viewModel.weekData.observe(context, Observer<BHomeRanking> {
            it ?: return@Observer
            if (currentPosition == 1) refreshData(it)
        })

        // 默认展示月榜
        switchTab(0)
    }

    /**
     * Called from the observers and directly from switchTab when the tab's data is already cached.
     */
    fun refreshData(data: BHomeRanking) {
        // 显示我的排名
        setMyselfRanking(data)
        // 显示排名列表
        viewBinding.listView.mAdapter.setNewData(data.rankingListResps)
        checkListEmpty(data)
    }

    private fun setMyselfRanking(data: BHomeRanking) {
        val user = ConfigComponent.getInstance().userInfo
        viewBinding.viewRankingMyself.run {
            // Both position views are reset first because the same row is reused across tabs;
            // ranks 1 to 3 keep the icon, and any other rank switches to the text view.
            tvPosition.visibility = View.GONE
            ivPosition.visibility = View.VISIBLE
            tvName.text = data.name
            tvSum.text = "${data.lxzs}位"
            tvName.typeface = Typeface.DEFAULT_BOLD
            Glide.with(ivImage)
                    .load(data.headUrl)
                    .placeholder(R.drawable.ic_default_head)
                    .error(R.drawable.ic_default_head)
                    .into(ivImage)
            // Fallback when the response has no name: shop assistants see their login name, and
            // every other role sees its location name.
            if (TextUtils.isEmpty(data.name)) {
                if (user.userRoleEnum == UserRoleEnum.SHOP_ASSISTANT) {
                    tvName.text = user.loginName
                } else {
                    tvName.text = user.locationName
                }
            }
            // This second load targets the same ImageView, so Glide replaces the request above
            // with the user's own avatar.
            if (TextUtils.isEmpty(data.headUrl)) {
                Glide.with(ivImage)
                        .load(user?.appHeadUrl)
                        .placeholder(R.drawable.ic_default_head)
                        .error(R.drawable.ic_default_head)
                        .into(ivImage)
            }
            when (data.card_rank) {
                1 -> ivPosition.setImageResource(R.drawable.ic_ranking_1)
                2 -> ivPosition.setImageResource(R.drawable.ic_ranking_2)
                3 -> ivPosition.setImageResource(R.drawable.ic_ranking_3)
                else -> {
                    tvPosition.visibility = View.VISIBLE
                    ivPosition.visibility = View.GONE
                    tvPosition.text = "${data.card_rank}"
                }
            }
            // Runs after the when: for card_rank 0 the else branch first writes "0", then this
            // line replaces it with "-"; for 5 the text stays "5".
            if (data.card_rank <= 0) tvPosition.text = "-" //后台返回0或者小于0为未上榜
        }
    }

    /**
     * 根据列表是否为空切换空提示
     */
    private fun checkListEmpty(data: BHomeRanking?) {
        // The more link is shown even when the list is empty.
        viewBinding.llMore.visibility = View.VISIBLE //默认显示查看全部
        // The safe call passes null to the check when the payload itself is null.
        if (ListUtils.isEmptyList(data?.rankingListResps)) {
            viewBinding.tvEmpty.visibility = View.VISIBLE
        } else {
            viewBinding.tvEmpty.visibility = View.GONE
        }
    }

    /**
     * Values other than 0 and 1 only update currentPosition and change nothing on screen.
     */
    private fun switchTab(position: Int) {
        currentPosition = position
        when (position) {
            0 -> {
                viewBinding.tvMouth.setTextColor(Color.WHITE)
                viewBinding.tvMouth.setBackgroundResource(R.drawable.bg21)
                viewBinding.tvWeek.setTextColor(ColorUtils.getColor(R.color.cl_666666))
                viewBinding.tvWeek.background = null
                // 如果没数据就拉取，有数据就直接刷新
                if (viewModel.mouthData.value == null) {
                    // With no cached value, the fetch result arrives through the mouthData
                    // observer, which draws it because currentPosition is already 0.
                    viewModel.getZtMonthAll()
                } else {
                    refreshData(viewModel.mouthData.value!!)
                }
            }
            1 -> {
                viewBinding.tvWeek.setTextColor(Color.WHITE)
                viewBinding.tvWeek.setBackgroundResource(R.drawable.bg21)
                viewBinding.tvMouth.setTextColor(ColorUtils.getColor(R.color.cl_666666))
                viewBinding.tvMouth.background = null
                // 如果没数据就拉取，有数据就直接刷新
                if (viewModel.weekData.value == null) {
                    viewModel.getZtWeekAll()
                } else {
                    refreshData(viewModel.weekData.value!!)
                }
            }
            else -> {
            }
        }
    }

    override fun onRefresh() {
        // Clearing both makes the current tab refetch now and the other refetch on its next
        // selection; the observers ignore these null writes.
        viewModel.mouthData.value = null
        viewModel.weekData.value = null
        switchTab(currentPosition)
    }
}
