/*
 * Shows a channel guide screen whose ViewPager always holds a guide list page and gains a PDF page
 * only when the presenter loads speech-art data. onCreate builds the first tab, shows loading and
 * asks the presenter for data; the presenter answers through getSpeechArt, which adds, refreshes
 * or removes the PDF page and rebuilds the custom tabs. A shared listener restyles tabs on
 * selection and reports a tracking event. Read state per tab lives in tabIsRead and drives a dot
 * in each tab's custom view, changed through setIsRead.
 */
package com.valvatro.intelligentplatform.channalGuide.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.channalGuide.fragment.GuideListFragment
import com.valvatro.intelligentplatform.channalGuide.fragment.PdfFragment
import com.valvatro.intelligentplatform.channalGuide.iview.IChannelGuideView
import com.valvatro.intelligentplatform.channalGuide.presenter.ChannelGuidePresenter
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivitiyChannelGuideBinding
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.intelligentplatform.utils.VPAdapter
import com.valvatro.minisolibrary.base.EventTrackBean

class ChannelGuideActivity : SPToolbarBaseActivity<ChannelGuidePresenter>(), IChannelGuideView {
    companion object {
        /**
         * Opens this screen through NavigationComponent, without extras.
         */
        fun start(context: Context) {
            NavigationComponent(context).readyGo(ChannelGuideActivity::class.java)
        }
    }

    lateinit var viewBinding: ActivitiyChannelGuideBinding
    var vpAdapter: VPAdapter? = null
    val selectTabColor = Color.parseColor("#CC2A22")
    val defaultTabColor = Color.parseColor("#000000")
    val fragments = arrayListOf<Fragment>()
    /**
     * Indexed by tab position, true hides the tab's dot; only positions 0 and 1 exist, so a third
     * tab would index out of bounds.
     */
    val tabIsRead = arrayOf(true, true)
    lateinit var tab1: String
    lateinit var tab2: String

    override fun getPresenter(): ChannelGuidePresenter = ChannelGuidePresenter(this)

    override fun getTitleName(): String = getString(R.string.guide_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that getBindingView, which reads this lateinit field,
        // does not throw if it is called during base setup.
        viewBinding =
            ActivitiyChannelGuideBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        tab1 = getString(R.string.guide_activity_update)
        tab2 = getString(R.string.guide_speech_art)
        initView()
        // Loading stays visible until the presenter calls back into getSpeechArt, which hides it.
        showLoading()
        presenter.getSpeechArt()
    }

    private fun initView() {
        view_line.visibility = View.GONE

        fragments.add(GuideListFragment())

        // The adapter gets the same fragments list that getSpeechArt later grows or shrinks before
        // notifying it.
        vpAdapter = VPAdapter(supportFragmentManager, fragments, null)
        viewBinding.vp.adapter = vpAdapter

        viewBinding.tabLayout.setTabRippleColorResource(R.color.transparent)
        viewBinding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.transparent))
        viewBinding.tabLayout.addOnTabSelectedListener(tabSelectListener)
        // setupWithViewPager fills the TabLayout with plain tabs from the adapter, so they are
        // cleared next and replaced with custom-view tabs.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)
        viewBinding.tabLayout.removeAllTabs()
        viewBinding.tabLayout.addTab(createTab(tab1, 0))
        postTab("活动更新")
    }

    /**
     * Builds a tab from the custom layout with its text in the default color; e.g. createTab(tab2,
     * 1) while tabIsRead[1] is false shows the dot. Selected coloring is applied later by the
     * listener.
     */
    fun createTab(tabText: String, position: Int): TabLayout.Tab {
        val tab = viewBinding.tabLayout.newTab()
        tab.setCustomView(R.layout.view_channel_guide_tab)
        val tv_text = tab.customView?.findViewById<TextView>(R.id.tv_text)
        tv_text?.let {
            it.text = tabText
            it.setTextColor(defaultTabColor)
        }

        val view_point = tab?.customView!!.findViewById<View>(R.id.view_point)
        if (tabIsRead[position]) {
            view_point.visibility = View.INVISIBLE
        } else {
            view_point.visibility = View.VISIBLE
        }
        return tab
    }

    /**
     * view1 is visible only on the selected tab; a null isRead leaves the dot as it is, while true
     * hides it and false shows it.
     */
    fun updateTab(tab: TabLayout.Tab, isSelect: Boolean, isRead: Boolean?) {
        tab?.customView ?: return
        val tv_text = tab?.customView!!.findViewById<TextView>(R.id.tv_text)
        val view1 = tab?.customView!!.findViewById<View>(R.id.view1)
        val view_point = tab?.customView!!.findViewById<View>(R.id.view_point)
        if (isSelect) {
            view1.visibility = View.VISIBLE
            tv_text.setTextColor(selectTabColor)
        } else {
            view1.visibility = View.INVISIBLE
            tv_text.setTextColor(defaultTabColor)
        }
        if (isRead != null) {
            if (isRead) {
                view_point.visibility = View.INVISIBLE
            } else {
                view_point.visibility = View.VISIBLE
            }
        }
    }

    override fun setIsRead(isRead: Boolean, tabIndex: Int) {
        // Guards calls arriving before onCreate has assigned the binding; an index with no tab
        // changes nothing, not even tabIsRead.
        if (!::viewBinding.isInitialized) return
        viewBinding.tabLayout ?: return
        val tab = viewBinding.tabLayout.getTabAt(tabIndex)
        tab?.let {
            tabIsRead[it.position] = isRead
            updateTab(it, it.isSelected, isRead)
        }
    }

    /**
     * A fragments size above 1 means the PDF page already exists, so its URLs are refreshed in
     * place; otherwise it is appended and both tabs are rebuilt. With no data, the second page and
     * its tab are removed if present.
     */
    override fun getSpeechArt() {
        hideLoading()
        var speechArtBean = presenter?.speechArtBean?.data
        if (presenter.speechArtBean != null && speechArtBean != null) {
            if (fragments.size > 1) {
                for (fragment in fragments) {
                    if (fragment is PdfFragment) {

                        fragment.setData(
                            presenter?.speechArtBean?.data?.speechArtUrl,
                            presenter?.speechArtBean?.data?.speechArtUrlFormat
                        )
                    }
                }
            } else {
                fragments.add(
                    PdfFragment.getInstance(
                        presenter?.speechArtBean?.data?.speechArtUrl,
                        presenter?.speechArtBean?.data?.speechArtUrlFormat
                    )
                )
                // notifyDataSetChanged makes the linked TabLayout repopulate plain tabs from the
                // adapter, so the custom tabs are rebuilt right after it.
                vpAdapter?.notifyDataSetChanged()
                val tabLayout = viewBinding.tabLayout
                tabLayout.removeAllTabs()
                tabLayout.addTab(createTab(tab1, 0))
                tabLayout.addTab(createTab(tab2, 1))
                tabLayout.getTabAt(0)?.select()
            }
        } else {
            if (fragments.size > 1) {
                fragments.removeAt(1)
                viewBinding.tabLayout.removeTabAt(1)
                vpAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getResLayout(): Int {
        // Returns -1 rather than a layout id; the content view comes from getBindingView.
        return -1
    }

    /**
     * Selection and unselection restyle the tab while keeping its stored read state; only
     * positions 0 and 1 report an event, and reselection does nothing.
     */
    private val tabSelectListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                updateTab(tab, true, tabIsRead[tab.position])
                when(tab.position) {
                    0 -> postTab("活动更新")
                    1 -> postTab("引导话术")
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                updateTab(tab, false, tabIsRead[tab.position])
            }
        }
    }

    fun postTab(tab: String) {
        // Reports the fixed guide section label, the given tab label, and the current user's name
        // and login name from ConfigComponent.
        postReportEvent(EventTrackBean("全渠道指引", tab, "移动工作台", "", ConfigComponent.getInstance().userName, ConfigComponent.getInstance().userInfo.loginName))
    }

    override fun getBindingView(): View {
        return viewBinding.root
    }

    /**
     * Page name and route both come from PageInfoBean.Guide, so this screen is tracked under that
     * entry.
     */
    override fun currentPage(): String {
        return PageInfoBean.Guide.pageName
    }

    override fun pageRoute(): String {
        return PageInfoBean.Guide.routePath
    }
}
