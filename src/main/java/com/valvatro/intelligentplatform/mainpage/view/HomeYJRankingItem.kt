/*
 * Home page ranking card with two tabs: 0 is the month data and 1 is the week data, both held as
 * LiveData in HomeYJRankingVM. switchTab records currentPosition and restyles the two tab labels.
 * It then requests the tab's data if that LiveData is null, or renders the cached value at once.
 * Each observer renders only data for the tab that is still selected. refreshData fills the user's
 * own ranking row, the list and the empty hint. onRefresh clears both caches and calls switchTab
 * again, so the current tab reloads.
 */
package com.valvatro.intelligentplatform.mainpage.view

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemHomeRankingListBinding
import com.valvatro.intelligentplatform.mainpage.activtity.RankingListActivity
import com.valvatro.intelligentplatform.mainpage.bean.BHomeRanking
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeYJRankingVM
import com.valvatro.minisolibrary.utils.ListUtils

class HomeYJRankingItem(context: Fragment) : HomeItemBase(context) {

    val viewBinding = ItemHomeRankingListBinding.inflate(LayoutInflater.from(context.context))

    val viewModel = ViewModelProvider(context).get(HomeYJRankingVM::class.java)

    /**
     * 0 selects the month tab and 1 the week tab. The value is also passed to RankingListActivity
     * when "more" is tapped.
     */
    var currentPosition = 0

    init {
        // "More" stays hidden until checkListEmpty runs after the first render.
        viewBinding.llMore.visibility = View.GONE

        viewBinding.listView.mAdapter.type = 0

        viewBinding.llMore.setOnClickListener {
            RankingListActivity.open(context.context!!,0,currentPosition)
        }

        viewBinding.tvMouth.setOnClickListener {
            switchTab(0)
        }
        viewBinding.tvWeek.setOnClickListener {
            switchTab(1)
        }

        // Each observer calls refreshData only while its own tab is selected, so a late response
        // for the other tab does not overwrite the list.
        viewModel.mouthData.observe(context) {
            if (it==null || currentPosition != 0){
                return@observe
            }
            refreshData(it)
        }

        viewModel.weekData.observe(context) {
            if (it==null || currentPosition != 1){
                return@observe
            }
            refreshData(it)
        }

        // Selecting tab 0 during construction starts the first month request, or renders a value
        // already cached in the ViewModel.
        switchTab(0)

    }

    /**
     * Each call replaces the whole adapter list with this response's rankingListResps, then
     * updates the own-rank row and the empty hint for the same data.
     */
    fun refreshData(data: BHomeRanking) {
        setMyselfRanking(data)
        viewBinding.listView.mAdapter.setNewData(data.rankingListResps)
        checkListEmpty(data)
    }

    /**
     * Fills the user's own row from the response. It falls back to login info when the response
     * has no name or avatar.
     */
    private fun setMyselfRanking(data: BHomeRanking) {
        val layoutRankingMyself = viewBinding.viewRankingMyself

        val userinfo = ConfigComponent.getInstance().getUserInfo()
        // The medal image is the default. The else branch of the when below switches to the number
        // text for ranks other than 1 to 3.
        layoutRankingMyself.tvPosition.visibility = View.GONE
        layoutRankingMyself.ivPosition.visibility = View.VISIBLE
        layoutRankingMyself.tvName.text = data.name
        layoutRankingMyself.tvSum.text = data.year_amt.toString() + "张"

        layoutRankingMyself.tvName.typeface = Typeface.DEFAULT_BOLD
        Glide.with(layoutRankingMyself.ivImage)
            .load(data.headUrl)
            .placeholder(R.drawable.ic_default_head)
            .error(R.drawable.ic_default_head)
            .into(layoutRankingMyself.ivImage)
        if (TextUtils.isEmpty(data.name)) {
            // 名字为空时，展示用户名或绑定门店名
            if (userinfo.getUserRoleEnum() == UserRoleEnum.SHOP_ASSISTANT) {
                layoutRankingMyself.tvName.text = userinfo.getLoginName()

            } else {
                layoutRankingMyself.tvName.text = userinfo.getLocationName()
            }
        }
        if (TextUtils.isEmpty(data.headUrl)) {
            // When headUrl is empty, this second Glide load into the same ImageView replaces the
            // earlier request with the user's appHeadUrl.
            Glide.with(layoutRankingMyself.ivImage)
                .load(userinfo?.appHeadUrl)
                .placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .into(layoutRankingMyself.ivImage)
        }
        // For example, card_rank 2 shows the second medal image and 7 shows the text "7". A value
        // of 0 or less also reaches else, and the check below turns its text into "-".
        when (data.card_rank) {
            1 -> {
                layoutRankingMyself.ivPosition.setImageResource(R.drawable.ic_ranking_1)
            }
            2 -> {
                layoutRankingMyself.ivPosition.setImageResource(R.drawable.ic_ranking_2)
            }
            3 -> {
                layoutRankingMyself.ivPosition.setImageResource(R.drawable.ic_ranking_3)
            }
            else -> {
                layoutRankingMyself.tvPosition.visibility = View.VISIBLE
                layoutRankingMyself.ivPosition.visibility = View.GONE
                layoutRankingMyself.tvPosition.text = data.card_rank.toString()
            }
        }
        if (data.card_rank <= 0) {
            // 无上榜，展示 -
            layoutRankingMyself.tvPosition.text = "-"
        }
    }


    private fun checkListEmpty(data: BHomeRanking?) {
        // "More" becomes visible after any render, even when the list is empty. tvEmpty shows when
        // rankingListResps is null or empty.
        viewBinding.llMore.visibility = View.VISIBLE
        // 列表为空，展示空提示
        if (ListUtils.isEmptyList(data?.rankingListResps)) {
            viewBinding.tvEmpty.visibility = View.VISIBLE
        } else {
            viewBinding.tvEmpty.visibility = View.GONE
        }
    }

    /**
     * Tapping the tab that is already selected re-renders its cached data without a new request.
     */
    private fun switchTab(position: Int) {
        currentPosition = position
        when (position) {
            0 -> {
                viewBinding.tvMouth.setTextColor(Color.WHITE)
                viewBinding.tvMouth.setBackgroundResource(R.drawable.bg21)

                viewBinding.tvWeek.setTextColor(ColorUtils.getColor(R.color.cl_666666))
                viewBinding.tvWeek.setBackground(null)

                // Null means the data has not been loaded or was cleared by onRefresh, so a fetch
                // starts. The observer renders the result when it arrives, but only if tab 0 is
                // still current.
                if (viewModel.mouthData.value==null) {
                    viewModel.getYjMonthAll()
                }else{
                    refreshData(viewModel.mouthData.value!!)
                }
            }

            1 -> {
                viewBinding.tvWeek.setTextColor(Color.WHITE)
                viewBinding.tvWeek.setBackgroundResource(R.drawable.bg21)

                viewBinding.tvMouth.setTextColor(ColorUtils.getColor(R.color.cl_666666))
                viewBinding.tvMouth.setBackground(null)

                // The same rule as the month tab applies; the week observer renders the result
                // only while tab 1 is selected.
                if (viewModel.weekData.value==null) {
                    viewModel.getYjWeekAll()
                }else{
                    refreshData(viewModel.weekData.value!!)
                }
            }
        }
    }

    override fun onRefresh() {
        // Nulling both caches makes switchTab fetch the current tab now, and the other tab the
        // next time it is selected. Both observers receive the null and return without rendering.
        viewModel.mouthData.value = null
        viewModel.weekData.value = null
        switchTab(currentPosition)
    }
}
