/*
 * Shows a two-page list of SelfBillingListFragment instances in a ViewPager, linked to a TabLayout
 * whose tabs use a custom view. onCreate sets up a result launcher, then initView (which calls
 * initTab) fills mFragments before initOb reads it, so that order must be kept. Tab appearance
 * comes only from setTabView, which is called when tabs are created, when they are selected or
 * unselected, and in a delayed pass after layout. A search key returned through searchKeyLauncher
 * goes to whichever page is current.
 */
package com.valvatro.intelligentplatform.selfbilling.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ActivitySelfBillingListBinding
import com.valvatro.intelligentplatform.databinding.ViewCustomTabBinding
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.intelligentplatform.selfbilling.fragment.SelfBillingListFragment
import com.valvatro.intelligentplatform.storeloss.adapter.BaseFragmentPagerAdapter
import com.valvatro.intelligentplatform.storeloss.fragment.StoreLossReportListFragment
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.utils.StatusTitleUtils

class SelfBillingListActivity : BaseActivity<BasePresenter<Any, Any, Any>>() {

    override fun getPresenter(): BasePresenter<Any, Any, Any>? = null

    override fun getResLayout(): Int {
        return -1
    }

    lateinit var viewBinding: ActivitySelfBillingListBinding

    lateinit var searchKeyLauncher: ActivityResultLauncher<Intent>

    /**
     * Each index is both a ViewPager page and a tab position; the list is filled once, in initTab.
     */
    val mFragments = ArrayList<Fragment>()

    lateinit var mAdapter: BaseFragmentPagerAdapter

    /**
     * Indexed by tab.position, so it must have as many entries as mFragments, here two.
     */
    lateinit var tabTitles: Array<String>

    override fun getBindingView(): View {
        viewBinding = ActivitySelfBillingListBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusTitleUtils.setStatuesColor(this, resources.getColor(R.color.white), true)
        super.onCreate(savedInstanceState)

        // Registered inside onCreate because AndroidX requires result launchers to be registered
        // before the activity is started.
        searchKeyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // str is null when the result carries no data or no DATA_SEARCH extra, and is
                // passed on unchanged.
                val str = data?.getStringExtra("DATA_SEARCH")
                // The current ViewPager page picks the target, e.g. currentItem 1 sends the key to
                // the fragment built with newInstance(2).
                if (mFragments[viewBinding.vp.currentItem] is SelfBillingListFragment) {
                    (mFragments[viewBinding.vp.currentItem] as SelfBillingListFragment).setSearchKey(str)
                }
            }
        }

        initView()

        initOb()
    }

    private fun initOb() {

        // Only StoreLossReportListFragment pages get an observer; each one changes the title's
        // right image only while its own tab is selected, and INVISIBLE keeps the image's space in
        // the layout.
        for ((index, fragment) in mFragments.withIndex()) {
            if (fragment is StoreLossReportListFragment) {
                fragment.isEmptyLiveData.observe(this) {
                    if (viewBinding.tabLayout.selectedTabPosition == index) {
                        viewBinding.includeTitle.viewImgRight.visibility = if (it) View.INVISIBLE else View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initView() {

        viewBinding.includeTitle.viewBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.includeTitle.tvwTitle.setText(R.string.self_billing_list)

        viewBinding.includeTitle.viewLine.root.visibility = View.GONE

        initTab()

    }

    private fun initTab() {
        viewBinding.tabLayout.setSelectedTabIndicatorHeight(0)
        viewBinding.tabLayout.setTabIndicatorFullWidth(false)

        mFragments.add(SelfBillingListFragment.newInstance(1))
        mFragments.add(SelfBillingListFragment.newInstance(2))

        mAdapter = BaseFragmentPagerAdapter(supportFragmentManager, mFragments)
        viewBinding.vp.adapter = mAdapter
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)

        // setupWithViewPager fills the tabs from the adapter, so they are cleared first; otherwise
        // the custom tabs would be added after the default ones.
        viewBinding.tabLayout.removeAllTabs()

        tabTitles = arrayOf(this@SelfBillingListActivity.getString(R.string.not_invoice), this@SelfBillingListActivity.getString(R.string.invoiced))

        // Tabs are added in title order, so position 0 (not_invoice) matches the first fragment,
        // built with newInstance(1).
        for (i in tabTitles.indices) {
            val tab = createTab(viewBinding.tabLayout, tabTitles[i])
            viewBinding.tabLayout.addTab(tab)
        }

        // These callbacks only restyle the tabs, and a tab without a custom view is skipped.
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    setTabView(tab.customView!!, tabTitles[tab.position], true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.customView != null) {
                    setTabView(tab.customView!!, tabTitles[tab.position], false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        // Restyle the custom tab views once the layout has settled, then select the first tab
        viewBinding.tabLayout.postDelayed({
            // After the delay, index 0 is styled as selected and every other tab as unselected;
            // the select() call then runs the listener for tab 0.
            for (index in tabTitles.indices) {
                val tab = viewBinding.tabLayout.getTabAt(index)
                if (tab != null) {
                    if (tab.customView != null) {
                        setTabView(tab.customView!!, tabTitles[index], index == 0)
                    }
                }
            }
            viewBinding.tabLayout.getTabAt(0)?.select()
        }, 100)
    }


    /**
     * Inflates view_custom_tab into a new tab and styles it as unselected; the tab is not added to
     * the layout here.
     */
    private fun createTab(tabLayout: TabLayout, name: String): TabLayout.Tab {
        val tab = tabLayout.newTab()
        tab.setCustomView(R.layout.view_custom_tab)
        setTabView(tab.customView!!, name, false)

        return tab
    }

    /**
     * Binds the custom view again on every call. Selected tabs show the indicator, bold text and
     * the highlight color. Unselected tabs hide the indicator with INVISIBLE, which keeps the
     * tab's layout size the same.
     */
    private fun setTabView(customView: View, name: String, select: Boolean) {
        val tab = ViewCustomTabBinding.bind(customView)
        tab.tvTab.text = name

        if (select) {
            tab.viewIndicator.visibility = View.VISIBLE

            tab.tvTab.setTextViewBold(1f)
            tab.tvTab.setTextColor(Color.parseColor("#CC2A22"))
        } else {
            tab.viewIndicator.visibility = View.INVISIBLE

            tab.tvTab.setTextViewBold(0f)
            tab.tvTab.setTextColor(Color.parseColor("#000000"))

        }
    }

    /**
     * currentPage and pageRoute return the SelfBilling entries of PageInfoBean for this screen.
     */
    override fun currentPage(): String {
        return PageInfoBean.SelfBilling.pageName
    }

    override fun pageRoute(): String {
        return PageInfoBean.SelfBilling.routePath
    }

}
