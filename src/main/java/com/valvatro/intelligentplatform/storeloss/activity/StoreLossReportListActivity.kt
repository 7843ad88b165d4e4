/*
 * Hosts a two-tab pager of StoreLossReportListFragment pages and a title bar whose right "more"
 * icon opens a popup for download, sort or batch delete on the current page. Each fragment's
 * isEmptyLiveData drives that icon's visibility, but only for the page whose tab is selected. Back
 * presses first leave a fragment's select mode before closing the screen. One activity-result
 * launcher is shared, and it forwards each result to whichever callback was last passed to
 * getLauncher. onCreate must run initView before initOb, because the fragments that initOb
 * observes are created in initTab.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.material.tabs.TabLayout
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ActivityStoreLossReportListBinding
import com.valvatro.intelligentplatform.databinding.ViewCustomTabBinding
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.intelligentplatform.storeloss.adapter.BaseFragmentPagerAdapter
import com.valvatro.intelligentplatform.storeloss.fragment.StoreLossReportListFragment
import com.valvatro.intelligentplatform.storeloss.view.SelectListPopup
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.utils.StatusTitleUtils

class StoreLossReportListActivity : BaseActivity<BasePresenter<Any, Any, Any>>() {

    /**
     * Index here matches both the ViewPager page and the tab position, and the casts elsewhere
     * assume every entry is a StoreLossReportListFragment.
     */
    val mFragments = arrayListOf<Fragment>()
    lateinit var viewBinding: ActivityStoreLossReportListBinding
    lateinit var mAdapter: BaseFragmentPagerAdapter
    lateinit var tabTitles: Array<String>
    var mSelectListPopup: SelectListPopup? = null
    lateinit var launcher: ActivityResultLauncher<Intent>

    var mEmptyListData: MutableLiveData<Boolean>? = null
    override fun getResLayout(): Int = -1
    override fun getBindingView(): View {
        viewBinding = ActivityStoreLossReportListBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    /**
     * Holds only the most recent callback given to getLauncher; it is null until the first call.
     */
    var mCurrentActivityCallBack: ActivityResultCallback<ActivityResult>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusTitleUtils.setStatuesColor(this, resources.getColor(R.color.white), true)
        super.onCreate(savedInstanceState)
        // Registered in onCreate, as the Activity Result API requires before the activity starts;
        // if no callback has been set yet, the result is dropped by the safe call.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mCurrentActivityCallBack?.onActivityResult(it)
        }
        initView()
        // Must follow initView, since mFragments is still empty until initTab runs and the loop
        // would then observe nothing.
        initOb()
    }

    private fun initOb() {
        for (index in mFragments.indices) {
            val fragment = mFragments[index]
            if (fragment is StoreLossReportListFragment) {
                fragment.isEmptyLiveData.observe(this) {
                    // Checking the selected tab keeps a background page's empty state from hiding
                    // the icon; tab switches resync it in onTabSelected instead.
                    if (viewBinding.tabLayout.selectedTabPosition == index) {
                        viewBinding.includeTitle.viewImgRight.visibility = if (it) View.INVISIBLE else View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Every caller gets the same launcher, so a second call before the first result arrives
     * redirects that result to the newer callback.
     */
    fun getLauncher(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> {
        mCurrentActivityCallBack = callback
        return launcher
    }

    private fun initView() {
        viewBinding.includeTitle.viewBack.setOnClickListener { onBackPressed() }
        viewBinding.includeTitle.tvwTitle.setText(R.string.store_loss_report_list)
        viewBinding.includeTitle.viewLine.root.visibility = View.GONE
        viewBinding.includeTitle.viewImgRight.setImageResource(R.drawable.icon_more)
        viewBinding.includeTitle.viewImgRight.setOnClickListener { showMoreDialog() }
        viewBinding.includeTitle.viewImgRight.visibility = View.VISIBLE
        initTab()
    }

    private fun showMoreDialog() {
        val list = arrayListOf(getString(R.string.download), getString(R.string.sort))
        val currentFragment = mFragments[viewBinding.vp.currentItem] as StoreLossReportListFragment
        // The menu has 2 items, or 3 when the current page holds a report with save status.
        if (currentFragment.hasStatusSaveReport()) {
            list.add(getString(R.string.batch_delete))
        }
        mSelectListPopup = SelectListPopup(
            this, list
        ) { adapter, view, position ->
            mSelectListPopup?.dismiss()
            // Items are matched by text rather than position, because the list length varies.
            var current = list[position]
            val fragment = mFragments[viewBinding.vp.currentItem] as StoreLossReportListFragment
            if (current == getString(R.string.download)) {
                // The second argument picks the select mode: 0 for download here, 1 for batch
                // delete below.
                fragment.switchSelectMode(true, 0)
            } else if (current == getString(R.string.sort)) {
                fragment.sortList()
                // Sorting leaves the page out of select mode.
                finishFragmentSelect(fragment)
            } else if (current == getString(R.string.batch_delete)) {
                fragment.switchSelectMode(true, 1)
            }
        }
        mSelectListPopup?.show()
    }

    fun finishFragmentSelect(fragment: StoreLossReportListFragment) {
        fragment.switchSelectMode(false)
    }

    override fun onBackPressed() {
        val fragment = mFragments[viewBinding.vp.currentItem] as StoreLossReportListFragment
        // A first back press only exits select mode, and a second one closes the screen.
        if (fragment.isSelectMode()) {
            finishFragmentSelect(fragment)
        } else {
            super.onBackPressed()
        }

    }

    private fun initTab() {
        // The built-in indicator is hidden; selection is drawn by the custom tab's viewIndicator
        // in setTabView.
        viewBinding.tabLayout.setSelectedTabIndicatorHeight(0)
        viewBinding.tabLayout.isTabIndicatorFullWidth = false
        mFragments.add(StoreLossReportListFragment.newInstance(1))
        mFragments.add(StoreLossReportListFragment.newInstance(2))

        mAdapter = BaseFragmentPagerAdapter(supportFragmentManager, mFragments)
        viewBinding.vp.adapter = mAdapter
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)
        // setupWithViewPager fills tabs from the adapter, and these are removed so the custom tabs
        // below replace them. Their order must match mFragments: tab 0 (wait_handle) is
        // newInstance(1), and tab 1 (all) is newInstance(2).
        viewBinding.tabLayout.removeAllTabs()

        tabTitles = arrayOf(getString(R.string.wait_handle), getString(R.string.all))
        for (index in tabTitles.indices) {
            val customTab = createTab(viewBinding.tabLayout, tabTitles.get(index))
            viewBinding.tabLayout.addTab(customTab)
        }
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let { setTabView(it, tabTitles[tab.position], true) }
                val mFragment = mFragments[tab.position]
                if (mFragment is StoreLossReportListFragment) {
                    // A null empty value counts as not empty, so the icon stays visible.
                    viewBinding.includeTitle.viewImgRight.visibility =
                        if (mFragment.isEmptyLiveData.value == true) View.INVISIBLE else View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null && tab.customView != null) {
                    // Restores the plain style and ends select mode on the page being left, so it
                    // is not still in select mode when the user returns.
                    setTabView(tab.customView!!, tabTitles[tab.position], false)
                    //取消tab选择后，列表还原
                    finishFragmentSelect(mFragments[tab.position] as StoreLossReportListFragment)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Runs after 100 ms and picks the initial tab by role: for example, a SHOP_MANAGER or
        // SHOP_ASSISTANT gets position 0 (wait_handle), while any other role gets 1 (all).
        viewBinding.tabLayout.postDelayed({
            var position = if (ConfigComponent.getInstance()
                    .getUserRole() == UserRoleEnum.SHOP_MANAGER || ConfigComponent.getInstance()
                    .getUserRole() == UserRoleEnum.SHOP_ASSISTANT
            ) {
                0
            } else {
                1
            }
            for (index in 0 until tabTitles.size) {
                val tab = viewBinding.tabLayout.getTabAt(index)
                val currentView = tab?.customView
                if (tab != null && currentView != null) {
                    // Every tab is restyled explicitly, because selecting an already selected tab
                    // only fires onTabReselected, which does nothing here.
                    setTabView(currentView, tabTitles[index], position == index)
                }
                if (position == index) {
                    // When the selection changes, this fires onTabSelected, which also syncs the
                    // title icon.
                    tab?.select()
                }
            }
        }, 100)
    }

    fun finishSelect() {
    }

    private fun createTab(tabLayout: TabLayout, name: String): TabLayout.Tab {
        val tab = tabLayout.newTab()
        tab.setCustomView(R.layout.view_custom_tab)
        // customView is non-null right after setCustomView, so the !! holds.
        setTabView(tab.customView!!, name, false)
        return tab
    }

    private fun setTabView(view: View, name: String, select: Boolean) {
        // Binds to the view again on each call; the tab holds no binding of its own.
        val viewBinding = ViewCustomTabBinding.bind(view)
        viewBinding.tvTab.setText(name)
        // Selected tabs show the indicator with bold #CC2A22 text. Unselected tabs use INVISIBLE,
        // which keeps the layout space, with normal black text.
        if (select) {
            viewBinding.viewIndicator.visibility = View.VISIBLE
            viewBinding.tvTab.setTextViewBold(1.0f)
            viewBinding.tvTab.setTextColor(Color.parseColor("#CC2A22"))
        } else {
            viewBinding.viewIndicator.visibility = View.INVISIBLE
            viewBinding.tvTab.setTextViewBold(0.0f)
            viewBinding.tvTab.setTextColor(Color.parseColor("#000000"))
        }
    }

    /**
     * No presenter is used; the screen talks to its fragments directly.
     */
    override fun getPresenter(): BasePresenter<Any, Any, Any>? = null
    /**
     * The page name and route both come from PageInfoBean.ReportedLoss.
     */
    override fun currentPage(): String = PageInfoBean.ReportedLoss.pageName
    override fun pageRoute(): String = PageInfoBean.ReportedLoss.routePath
}
