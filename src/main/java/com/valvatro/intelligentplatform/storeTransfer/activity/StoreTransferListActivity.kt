/*
 * Hosts a two-tab pager of StoreTransferListFragment pages (indexes 0 and 1, titled transfer out
 * and transfer in) under a title bar with custom-styled tabs. onCreate registers one shared
 * activity-result launcher, then initView wires the title bar and calls initTab to build the
 * fragments, adapter and tabs. Fragments reach the launcher through getLauncher, which stores
 * their callback so the single registered result handler can forward each result to whoever asked
 * last. A double tap on the title scrolls the visible page to the top.
 */
package com.valvatro.intelligentplatform.storeTransfer.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ActivityStoreLossReportListBinding
import com.valvatro.intelligentplatform.databinding.ViewCustomTabBinding
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.intelligentplatform.storeTransfer.fragment.StoreTransferListFragment
import com.valvatro.intelligentplatform.storeloss.adapter.BaseFragmentPagerAdapter
import com.valvatro.intelligentplatform.storeloss.fragment.StoreLossReportListFragment
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.utils.StatusTitleUtils

class StoreTransferListActivity : BaseActivity<BasePresenter<Any, Any, Any>?>(){
    override fun currentPage(): String? {
         return PageInfoBean.Alloction.pageName
    }

    override fun pageRoute(): String? {
        return PageInfoBean.Alloction.routePath
    }

    override fun getBindingView(): View? {
        // The binding is created here and stored in viewBinding, so initView and initTab depend on
        // this method having run before they touch any view.
        viewBinding = ActivityStoreLossReportListBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    override fun getResLayout(): Int {
        return -1
    }

    lateinit var viewBinding: ActivityStoreLossReportListBinding

    override fun getPresenter(): BasePresenter<Any, Any, Any>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the status bar color is set before the base class
        // does its own setup.
        StatusTitleUtils.setStatuesColor(this, resources.getColor(R.color.white), true)
        super.onCreate(savedInstanceState)
        // registerForActivityResult must run during onCreate, before the activity is started, so
        // the launcher is created here once and shared rather than registered by each fragment
        // later.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> mCurrentActivityCallBack?.onActivityResult(result) }
        initView()

        initOb()

    }
    /**
     * Positions in this list match ViewPager pages and tab positions, so index 0 is transfer out
     * and index 1 is transfer in.
     */
    val mFragments = ArrayList<Fragment>()
    lateinit var mAdapter: BaseFragmentPagerAdapter
    lateinit var launcher: ActivityResultLauncher<Intent>
    override fun onBackPressed() {
        super.onBackPressed()

    }


    lateinit var tabTitles: Array<String>
    /**
     * Callers must get the launcher through this method before launching, because it replaces the
     * stored callback. If two callers register in turn, only the later one receives the next
     * result.
     */
    fun getLauncher(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> {
        mCurrentActivityCallBack = callback
        return launcher
    }
    private fun initView() {
        viewBinding.let {
            it.includeTitle.viewBack.setOnClickListener { onBackPressed() }
            it.includeTitle.tvwTitle.setText(R.string.store_transfer_list)
            it.viewLine.visibility=View.GONE
            initTab()
            //双击回到顶部
            val detector = GestureDetector(
                this,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // The cast holds only because initTab adds nothing but
                        // StoreTransferListFragment instances. Any other fragment type added there
                        // would throw on double tap.
                        val fragment = mFragments[viewBinding.vp.currentItem]
                        (fragment as StoreTransferListFragment).scrollToTop()
                        return true
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        return false
                    }
                }
            )
            it.includeTitle.tvwTitle.setOnTouchListener(object : View.OnTouchListener{
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    detector.onTouchEvent(event)
                    // Returning true consumes every touch on the title so the detector sees the
                    // whole gesture sequence it needs to recognise a double tap.
                    return true
                }

            })

        }
    }
    private fun initOb() {

    }
    var mCurrentActivityCallBack: ActivityResultCallback<ActivityResult>? = null
    private fun initTab() {
        val tabLayout = viewBinding.tabLayout
        tabLayout.setSelectedTabIndicatorHeight(0)
        viewBinding.tabLayout.setTabIndicatorFullWidth(false)
        mFragments.add(StoreTransferListFragment.newInstance(0))
        mFragments.add(StoreTransferListFragment.newInstance(1))
        mAdapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            mFragments
        )
        viewBinding.vp.setAdapter(mAdapter)
        // setupWithViewPager links tab selection to page swipes. The tabs it creates are then
        // cleared so the custom-view tabs below replace them while the link stays in place.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)
        viewBinding.tabLayout.removeAllTabs()
        tabTitles = arrayOf(
            getString(R.string.transfer_out),
            getString(R.string.transfer_in),
        )
        for (i in tabTitles.indices) {
            // Tabs are added in the same order as mFragments, so tab.position can index both
            // tabTitles and mFragments.
            viewBinding.tabLayout.addTab(createTab(viewBinding.tabLayout, tabTitles[i]))
        }
        viewBinding.tabLayout
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.customView != null) {
                        setTabView(tab.customView!!, tabTitles[tab.position], true)
                    }
                    //显示隐藏标题栏右侧按钮
                    val fragment = mFragments[tab.position]
                    if (fragment is StoreLossReportListFragment) {
                        viewBinding.includeTitle.viewImgRight
                            .visibility = if (fragment.isEmptyLiveData.getValue() == true) View.INVISIBLE else View.VISIBLE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        if (tab.customView != null) {
                            // A tab that loses selection is restyled here, so only one tab at a
                            // time shows the indicator and red bold text.
                            setTabView(tab.customView!!, tabTitles[tab.position], false)
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        // createTab styled every tab as unselected, and tab 0 was likely already selected before
        // this listener existed. Selecting it again may not fire onTabSelected, so it is styled
        // explicitly after a 100 ms delay.
        viewBinding.tabLayout.postDelayed({
            val tab = viewBinding.tabLayout.getTabAt(0)
            if (tab != null) {
                tab.select()
                // The !! is safe because createTab gave every tab a custom view.
                setTabView(tab.customView!!, tabTitles[tab.position], true)
            }
        }, 100)
    }


    private fun createTab(tabLayout: TabLayout, name: String): TabLayout.Tab {
        val tab = tabLayout.newTab()
        tab.setCustomView(R.layout.view_custom_tab)
        setTabView(tab.customView!!, name, false)
        return tab
    }

    private fun setTabView(view: View, name: String, isSelected: Boolean) {
        // The binding is rebuilt from the view on each call instead of being cached, so any custom
        // tab view can be restyled.
        val binding = ViewCustomTabBinding.bind(view)
        binding.tvTab.text = name
        if (isSelected) {
            binding.viewIndicator.visibility = View.VISIBLE
            binding.tvTab.setTextViewBold(1f)
            binding.tvTab.setTextColor(Color.parseColor("#CC2A22"))
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does not
            // shift when the selection changes.
            binding.viewIndicator.visibility = View.INVISIBLE
            binding.tvTab.setTextViewBold(0f)
            binding.tvTab.setTextColor(Color.parseColor("#000000"))
        }
    }
}
