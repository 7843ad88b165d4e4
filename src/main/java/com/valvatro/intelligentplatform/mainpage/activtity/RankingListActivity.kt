/*
 * Shows a ranking screen with month and week tabs for one of two ranking kinds, fetched through a
 * view model and drawn into a list plus a "myself" row. The caller sets the kind and starting tab
 * through extras, which onCreate reads before wiring observers and calling switchTab. switchTab
 * records the selected tab in currentPosition and either reuses the cached LiveData value or asks
 * the view model to load it. When a load finishes, the matching observer passes data to
 * refreshData only if that tab is still selected. A scroll listener swaps the floating back button
 * for a full title bar once the header scrolls away.
 */
package com.valvatro.intelligentplatform.mainpage.activtity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ActivityRankingListBinding
import com.valvatro.intelligentplatform.mainpage.bean.BHomeRanking
import com.valvatro.intelligentplatform.mainpage.viewmodel.RankingListActivityVM
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.utils.ListUtils

/**
 * Implements the scroll listener itself, so onScrollChange below receives every scroll of
 * nestedScrollView.
 */
class RankingListActivity : BaseActivity<BasePresenter<*, *, *>>(), NestedScrollView.OnScrollChangeListener {

    lateinit var view: ActivityRankingListBinding
    lateinit var viewModel: RankingListActivityVM

    var currentPosition: Int = 0
    var type: Int = 0//0 年卡 1 自提
    var tab: Int = 0//0 月榜 1 周榜

    override fun getResLayout() = -1
    override fun getPresenter(): BasePresenter<*, *, *>? = null
    override fun getBindingView(): View {
        // onCreate uses this lateinit binding after super.onCreate, so it must already be assigned
        // by this point.
        view = ActivityRankingListBinding.inflate(LayoutInflater.from(this))
        return view.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so cached month and week data survive
        // configuration changes.
        viewModel = ViewModelProvider(this).get(RankingListActivityVM::class.java)

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)

        // Missing extras default to 0, which selects the first kind and the month tab.
        type = intent.getIntExtra("type", 0)
        tab = intent.getIntExtra("tab", 0)

        view.root.setBackgroundColor(Color.WHITE)
        // Each header part is padded down by the status bar height because the status bar is made
        // transparent above.
        view.viewAction.cltTitleBg.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        view.llHeader.setPadding(SizeUtils.dp2px(15f), BarUtils.getStatusBarHeight(), 0, 0)
        view.flBack.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        view.viewAction.tvwTitle.text = "排行榜"
        view.viewAction.tvwTitle.setTextColor(Color.WHITE)
        view.viewAction.cltTitleBg.setBackgroundResource(R.color.colorAccent)
        view.viewAction.viewBack.setImageResource(R.drawable.ic_white_back)
        view.viewAction.root.visibility = View.GONE//默认隐藏

        //返回
        view.viewAction.viewBack.setOnClickListener {
            finish()
        }
        view.flBack.setOnClickListener {
            finish()
        }
        view.listView.mAdapter.isHome = false
        // The adapter gets the same kind value that selects the sum unit and title here.
        view.listView.mAdapter.type = type
        view.nestedScrollView.setOnScrollChangeListener(this)

        if (type == 0) {
            view.tvTitle.text = "优+会员"
        } else {
            view.tvTitle.text = "门店自提"
        }

        // Both month and week data feed the same refreshData, but only for the tab currently
        // selected. The other tab's result stays cached until that tab is chosen.
        viewModel.mouthData.observe(this, object : Observer<BHomeRanking> {
            override fun onChanged(t: BHomeRanking) {
                if (currentPosition == 0) refreshData(t)
            }
        })

        viewModel.weekData.observe(this, object : Observer<BHomeRanking> {
            override fun onChanged(t: BHomeRanking) {
                if (currentPosition == 1) refreshData(t)
            }
        })

        viewModel.isLoading.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })

        view.tvMouth.setOnClickListener {
            switchTab(0)
        }
        view.tvWeek.setOnClickListener {
            switchTab(1)
        }

        // Runs after the observers are registered, so a load started here is delivered to
        // refreshData.
        switchTab(tab)
    }

    /**
     * Fills the "myself" row. It resets size and visibility first because the same row is reused
     * each time the tab changes.
     */
    private fun setMyselfRanking(data: BHomeRanking) {
        val binding = view.viewRankingMyself
        val userInfo = ConfigComponent.getInstance().userInfo
        //重置默认属性
        binding.ivImage.layoutParams.width = SizeUtils.dp2px(30f)
        binding.ivImage.layoutParams.height = SizeUtils.dp2px(30f)
        binding.tvPosition.visibility = View.GONE
        binding.ivPosition.visibility = View.VISIBLE
        binding.tvName.text = data.name
        if (type == 0) {
            binding.tvSum.text = data.year_amt.toString() + "张"
        } else {
            binding.tvSum.text = data.lxzs.toString() + "位"
        }
        binding.tvName.setTypeface(Typeface.DEFAULT_BOLD)
        Glide.with(binding.ivImage)
            .load(data.headUrl)
            .placeholder(R.drawable.ic_default_head)
            .error(R.drawable.ic_default_head)
            .into(binding.ivImage)
        // An empty name falls back to the login name for shop assistants and to the location name
        // for every other role.
        if (TextUtils.isEmpty(data.name)) {
            if (userInfo.userRoleEnum == UserRoleEnum.SHOP_ASSISTANT) {
                binding.tvName.text = userInfo.loginName
            } else
                binding.tvName.text = userInfo.locationName
        }
        if (TextUtils.isEmpty(data.headUrl)) {
            // This second Glide request on the same view replaces the first, so an empty headUrl
            // shows the user's own avatar.
            Glide.with(binding.ivImage)
                .load(userInfo?.appHeadUrl)
                .placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .into(binding.ivImage)
        }
        // Ranks 1 to 3 use medal images. Any other rank shows its number as text, so rank 5 shows
        // "5".
        when (data.card_rank) {
            1 -> binding.ivPosition.setImageResource(R.drawable.ic_ranking_1)
            2 -> binding.ivPosition.setImageResource(R.drawable.ic_ranking_2)
            3 -> binding.ivPosition.setImageResource(R.drawable.ic_ranking_3)
            else -> {
                binding.tvPosition.visibility = View.VISIBLE
                binding.ivPosition.visibility = View.GONE
                binding.tvPosition.text = data.card_rank.toString()
            }
        }
        // A rank of 0 or below has already taken the else branch, so its visible text is
        // overwritten with "-".
        if (data.card_rank <= 0) {
            binding.tvPosition.text = "-"
        }
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads.
         */
        fun open(context: Context, type: Int, tab: Int) {
            context.startActivity(
                Intent(context, RankingListActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("tab", tab)
            )
        }
    }

    /**
     * Called by both observers and by switchTab when a cached value exists. It redraws the
     * "myself" row, the time note and the list from one BHomeRanking.
     */
    fun refreshData(data: BHomeRanking) {
        setMyselfRanking(data)
        if (type == 0) {
            view.tvTime.text = "${data.time}\n注：仅展示用户所属门店/区域内年卡排名"
        } else {
            view.tvTime.text = "${data.time}\n注：仅统计拉新数据"
        }
        view.listView.mAdapter.setNewData(data.rankingListResps)

        checkListEmpty(data)
    }


    /**
     * A null data value or a null or empty list shows the empty hint and hides the "more" view;
     * any entry reverses this.
     */
    private fun checkListEmpty(data: BHomeRanking?) {
        if (ListUtils.isEmptyList(data?.rankingListResps)) {
            view.tvEmpty.visibility = View.VISIBLE
            view.tvMore.visibility = View.GONE
        } else {
            view.tvEmpty.visibility = View.GONE
            view.tvMore.visibility = View.VISIBLE
        }
    }

    /**
     * currentPosition is set before any fetch so the observer that fires later knows which tab is
     * active. A value other than 0 or 1 only sets currentPosition, leaving the styling unchanged
     * and loading nothing.
     */
    private fun switchTab(position: Int) {
        currentPosition = position
        when (position) {
            0 -> {
                view.tvMouth.setTextColor(Color.WHITE)
                view.tvMouth.setBackgroundResource(R.drawable.bg21)
                view.tvWeek.setTextColor(ColorUtils.getColor(R.color.cl_666666))
                view.tvWeek.background = null
                // A null value means this tab was never loaded. The request is chosen by kind, and
                // its result arrives through the mouthData observer.
                if (viewModel.mouthData.value == null) {
                    if (type == 0) viewModel.getYjMonthAll() else viewModel.getZtMonthAll()
                } else {
                    refreshData(viewModel.mouthData.value!!)
                }
            }

            1 -> {
                view.tvWeek.setTextColor(Color.WHITE)
                view.tvWeek.setBackgroundResource(R.drawable.bg21)
                view.tvMouth.setTextColor(ColorUtils.getColor(R.color.cl_666666))
                view.tvMouth.background = null
                if (viewModel.weekData.value == null) {
                    if (type == 0) viewModel.getYjWeekAll() else viewModel.getZtWeekAll()
                } else {
                    refreshData(viewModel.weekData.value!!)
                }
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The threshold is 45dp plus the status bar height. At 3x density with a 72px status bar,
        // that is 135 + 72 = 207px. From that scroll position down, the title bar shows and the
        // floating back button hides.
        if (scrollY >= SizeUtils.dp2px(45f) + BarUtils.getStatusBarHeight()) {
            view.viewAction.root.visibility = View.VISIBLE
            view.flBack.visibility = View.GONE
        } else {
            view.viewAction.root.visibility = View.GONE
            view.flBack.visibility = View.VISIBLE
        }
    }
}
