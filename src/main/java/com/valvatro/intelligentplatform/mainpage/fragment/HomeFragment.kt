/*
 * Builds the home screen as a vertical stack of section views inside a scroll container, adding a
 * ZT group of sections only for users whose role is not SHOP_ASSISTANT. On view creation it gets a
 * fragment-scoped and an activity-scoped ViewModel, fills the stack, wires the scroll, tab-switch
 * and pull-to-refresh listeners, then starts the first load. Several sections are shown or hidden
 * by flags in ConfigComponent's userModular. Those flags are re-read when the fragment is shown or
 * resumed, or when the activity ViewModel publishes data. Scrolling fades in a top title bar, and
 * the header's tab switch toggles between the YJ and ZT groups.
 */
package com.valvatro.intelligentplatform.mainpage.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.FragmentHomeBinding
import com.valvatro.intelligentplatform.mainpage.view.HomeBaseConsumeDataItem
import com.valvatro.intelligentplatform.mainpage.view.HomeHeaderItem
import com.valvatro.intelligentplatform.mainpage.view.HomeOmniChannelNoticeItem
import com.valvatro.intelligentplatform.mainpage.view.HomeToDoTaskItem
import com.valvatro.intelligentplatform.mainpage.view.HomeYJRankingItem
import com.valvatro.intelligentplatform.mainpage.view.HomeYJRealTimeBriefingItem
import com.valvatro.intelligentplatform.mainpage.view.HomeYJSelectedDataItem
import com.valvatro.intelligentplatform.mainpage.view.HomeZTRankingItem
import com.valvatro.intelligentplatform.mainpage.view.HomeZTRealTimeBriefingItem
import com.valvatro.intelligentplatform.mainpage.view.HomeZTSelectedDataItem
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeFragmentVM
import com.valvatro.intelligentplatform.mainpage.viewmodel.NewMainActivityVM
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.fragment.BaseFragment

/**
 * Implements both listener interfaces itself, so the scroll view and the header item call straight
 * back into this fragment.
 */
class HomeFragment : BaseFragment<BasePresenter<Any, Any, Any>>(), NestedScrollView.OnScrollChangeListener, HomeHeaderItem.OnSwitchTabListener {

    private lateinit var viewModel: HomeFragmentVM
    /**
     * Assigned only in createViewBinding, so that must run before onFragmentCreateView or any
     * access here throws for an uninitialized lateinit.
     */
    private lateinit var viewBinding: FragmentHomeBinding
    private lateinit var newMainActivityVM: NewMainActivityVM
    private lateinit var homeHeaderItem: HomeHeaderItem
    private lateinit var homeBaseConsumeDataItem: HomeBaseConsumeDataItem
    private var homeToDoTaskItem: HomeToDoTaskItem? = null
    private var homeYJRankingItem: HomeYJRankingItem? = null
    private var homeYJSelectedDataItem: HomeYJSelectedDataItem? = null
    private var homeYJRealTimeBriefingItem: HomeYJRealTimeBriefingItem? = null
    /**
     * The three ZT items stay null for a SHOP_ASSISTANT user, so code that touches them uses safe
     * calls and skips them.
     */
    private var homeZTRankingItem: HomeZTRankingItem? = null
    private var homeZTSelectedDataItem: HomeZTSelectedDataItem? = null
    private var homeZTRealTimeBriefingItem: HomeZTRealTimeBriefingItem? = null
    private var homeOmniChannelNoticeItem: HomeOmniChannelNoticeItem? = null

    override fun onFragmentCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[HomeFragmentVM::class.java]
        // Scoped to the host activity, so this instance is shared with anything else obtaining it
        // from that activity; the cast throws if the fragment is not attached.
        newMainActivityVM = ViewModelProvider(activity as FragmentActivity)[NewMainActivityVM::class.java]
        // Must come before the listener wiring and onSwitch, which need homeHeaderItem and the
        // section views to exist.
        initItem()
        viewBinding.nestedScrollView.setOnScrollChangeListener(this)
        homeHeaderItem.onSwitchTabListener = this
        dataBindView()
        // With alpha 0 the title starts transparent and GONE, since 0 is below the dp2px(10f)
        // threshold.
        setTopTitleAlpha(0)
        //默认显示"营家"
        onSwitch(0)
        viewModel.getData()
    }

    private fun initItem() {
        // Read once here; the same role check decides both which ZT items are created and which
        // views are added.
        val userInfo=ConfigComponent.getInstance().userInfo
        homeHeaderItem = HomeHeaderItem(this)
        homeYJSelectedDataItem = HomeYJSelectedDataItem(this)
        homeYJRankingItem = HomeYJRankingItem(this)
        homeToDoTaskItem = HomeToDoTaskItem(this)
        homeOmniChannelNoticeItem = HomeOmniChannelNoticeItem(this)
        homeYJRealTimeBriefingItem = HomeYJRealTimeBriefingItem(this)

        if( userInfo.userRoleEnum != UserRoleEnum.SHOP_ASSISTANT){
            homeZTSelectedDataItem = HomeZTSelectedDataItem(this)
            homeZTRankingItem = HomeZTRankingItem(this)
            homeZTRealTimeBriefingItem = HomeZTRealTimeBriefingItem(this)
        }

        homeBaseConsumeDataItem = HomeBaseConsumeDataItem(this)

        // Clearing first keeps sections from being added twice if the stack is rebuilt. Order on
        // screen: header, briefings, selected data, rankings, base consumption, to-do,
        // omni-channel notice.
        viewBinding.llContent.removeAllViews()
        viewBinding.llContent.run {
            addView(homeHeaderItem.viewBinding.root)
            addView(homeYJRealTimeBriefingItem?.viewBinding?.root)
            if( userInfo.userRoleEnum != UserRoleEnum.SHOP_ASSISTANT){
                addView(homeZTRealTimeBriefingItem?.viewBinding?.root)
            }

            addView(homeYJSelectedDataItem?.viewBinding?.root)
            if( userInfo.userRoleEnum != UserRoleEnum.SHOP_ASSISTANT){
                addView(homeZTSelectedDataItem?.viewBinding?.root)
            }

            addView(homeYJRankingItem?.viewBinding?.root)
            if( userInfo.userRoleEnum != UserRoleEnum.SHOP_ASSISTANT){
                addView(homeZTRankingItem?.viewBinding?.root)
            }

            addView(homeBaseConsumeDataItem.viewBinding.root)
            addView(homeToDoTaskItem?.viewBinding?.root)
            addView(homeOmniChannelNoticeItem?.viewBinding?.root)
        }
    }

    /**
     * Show and hide transactions don't trigger onResume, so this path refreshes the header image
     * and the flag-driven sections when the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            homeHeaderItem.updateHeaderImage()
            refreshTDAndDataCollection()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the refresh while another fragment covers this one; onHiddenChanged handles it
        // once shown.
        if(!isHidden){
            refreshTDAndDataCollection()
        }
    }

    /**
     * A flag equal to 1 shows its view and any other value hides it. The notice and to-do items
     * also reload their own data each time their flag is 1.
     */
    private fun refreshTDAndDataCollection() {
        ConfigComponent.getInstance().userModular.let {
            if (it.shopPicked == 1) {
                homeHeaderItem.viewBinding.tvStoreSelfDelivery.visibility = View.VISIBLE
            } else {
                homeHeaderItem.viewBinding.tvStoreSelfDelivery.visibility = View.GONE
            }

            //如果userModular.getChannelGuide()==1，显示全渠道接入通告
            if (it.channelGuide == 1) {
                homeOmniChannelNoticeItem?.viewModel?.getData()
                homeOmniChannelNoticeItem?.viewBinding?.root?.visibility = View.VISIBLE
            } else {
                homeOmniChannelNoticeItem?.viewBinding?.root?.visibility = View.GONE
            }

            if (it.storeDataCollection == 1) {
                homeToDoTaskItem?.viewModel?.getData()
                homeToDoTaskItem?.viewBinding?.root?.visibility = View.VISIBLE
            } else {
                homeToDoTaskItem?.viewBinding?.root?.visibility = View.GONE
            }

            if (it.privDomainRebate == 1) {
                homeHeaderItem.viewBinding.tvPrivateDomainRebate.visibility = View.VISIBLE
            } else {
                homeHeaderItem.viewBinding.tvPrivateDomainRebate.visibility = View.GONE
            }
        }
    }

    private fun dataBindView() {
        viewBinding.refreshLayout.setOnRefreshListener {
            // Marks the load as a refresh before requesting data, so the ViewModel can tell it
            // apart from the first load.
            viewModel.isRefresh.postValue(true)
            viewModel.getData()
        }
        //刷新
        viewModel.data.observe(this) {
            viewBinding.refreshLayout.isRefreshing = false
        }
        // Re-applies the userModular flags whenever the activity ViewModel publishes data.
        newMainActivityVM.data.observe(this) {
            refreshTDAndDataCollection()
        }
    }

    override fun createViewBinding(): FragmentHomeBinding {
        // Inflated without a parent, so the layout's root layout params are not applied here.
        viewBinding = FragmentHomeBinding.inflate(LayoutInflater.from(context))
        return viewBinding
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Alpha follows scroll distance in pixels, capped at fully opaque: scrollY 100 gives alpha
        // 100, and scrollY 400 gives 255.
        var alpha = scrollY
        if (alpha >= 255) {
            alpha = 255
        }
        setTopTitleAlpha(alpha)

    }

    private fun setTopTitleAlpha(alpha: Int) {
        // Background and text share one alpha, so they fade together.
        viewBinding.tvTitle.setBackgroundColor(Color.argb(alpha, 204, 20, 33))
        viewBinding.tvTitle.setTextColor(Color.argb(alpha, 255, 255, 255))
        // Top padding adds the status bar height so the title text sits below the status bar.
        viewBinding.tvTitle.setPadding(0, SizeUtils.dp2px(13f) + BarUtils.getStatusBarHeight(), 0, SizeUtils.dp2px(13f))

        // Alpha is compared against a pixel count, so the title appears once scrollY reaches 10dp.
        // At density 3.0, dp2px(10f) is 30, so alpha 29 hides it and 30 shows it.
        if (alpha < SizeUtils.dp2px(10f)) {
            viewBinding.tvTitle.visibility = View.GONE
        } else {
            viewBinding.tvTitle.visibility = View.VISIBLE
        }
    }


    /**
     * Position 0 shows YJ and hides ZT, position 1 does the reverse, and any other value changes
     * nothing. For a SHOP_ASSISTANT user the ZT items are null, so position 1 hides YJ and shows
     * no ZT sections.
     */
    override fun onSwitch(position: Int) {
        if (position == 0) {

            homeZTSelectedDataItem?.viewBinding?.root?.visibility = View.GONE
            homeZTRankingItem?.viewBinding?.root?.visibility = View.GONE
            homeZTRealTimeBriefingItem?.viewBinding?.root?.visibility = View.GONE

            homeYJRankingItem?.viewBinding?.root?.visibility = View.VISIBLE
            homeYJSelectedDataItem?.viewBinding?.root?.visibility = View.VISIBLE
            homeYJRealTimeBriefingItem?.viewBinding?.root?.visibility = View.VISIBLE

        } else if (position == 1) {
            homeZTSelectedDataItem?.viewBinding?.root?.visibility = View.VISIBLE
            homeZTRankingItem?.viewBinding?.root?.visibility = View.VISIBLE
            homeZTRealTimeBriefingItem?.viewBinding?.root?.visibility = View.VISIBLE

            homeYJRankingItem?.viewBinding?.root?.visibility = View.GONE
            homeYJSelectedDataItem?.viewBinding?.root?.visibility = View.GONE
            homeYJRealTimeBriefingItem?.viewBinding?.root?.visibility = View.GONE
        }
    }

}
