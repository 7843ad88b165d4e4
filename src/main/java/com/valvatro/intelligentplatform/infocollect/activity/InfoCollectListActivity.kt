package com.valvatro.intelligentplatform.infocollect.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseFragmentActivity
import com.valvatro.intelligentplatform.base.faViewModels
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ActivityInfoCollectListBinding
import com.valvatro.intelligentplatform.infocollect.fragment.TaskListFragment
import com.valvatro.intelligentplatform.infocollect.viewmodel.InfoCollectListViewModel
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum
import com.valvatro.intelligentplatform.utils.VPAdapter
import com.valvatro.minisolibrary.base.BasePresenter

/**
 * 任务列表 Act
 */
class InfoCollectListActivity : SPToolbarBaseFragmentActivity<BasePresenter<*, *, *>>() {
    val viewModel: InfoCollectListViewModel by faViewModels()
    override fun currentPage(): String = PageInfoBean.ShopGather.pageName
    override fun pageRoute(): String = PageInfoBean.ShopGather.routePath
    val fragments = arrayListOf<Fragment>()
    var vpAdapter: VPAdapter? = null
    val defaultTabColor = Color.parseColor("#000000")
    val selectTabColor = Color.parseColor("#CC2A22")
    lateinit var viewBinding: ActivityInfoCollectListBinding

    companion object {
        fun open(context: Context, position: Int) {
            context.startActivity(
                Intent(
                    context,
                    InfoCollectListActivity::class.java
                ).putExtra("position", position)
            )
        }
    }

    override fun getBindingView(): View {
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 绑定需在父类 onCreate 调用 getBindingView 之前创建
        viewBinding = ActivityInfoCollectListBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val ing = TaskListFragment()
        val done = TaskListFragment().apply {
            setTaskType(2)
        }
        val allFragment = TaskListFragment()
        allFragment.setTaskType(3)
        fragments.add(ing)
        fragments.add(done)
        fragments.add(allFragment)
        vpAdapter = VPAdapter(supportFragmentManager, fragments, null)
        viewBinding.apply {
            title.viewLine.root.visibility = View.GONE
            vp.adapter = vpAdapter
            tabLayout.setTabRippleColorResource(R.color.transparent)
            tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.transparent))
            tabLayout.addOnTabSelectedListener(tabListener)
            tabLayout.setupWithViewPager(vp)
            tabLayout.removeAllTabs()
            tabLayout.addTab(createTab("全部", 0))
            tabLayout.addTab(createTab("待办", 1))
            tabLayout.addTab(createTab("已办", 2))
            viewModel.hasUnReadLiveData.observe(this@InfoCollectListActivity) {
                undateUnReadMsg(it)
            }
            val position = intent.getIntExtra("position", -1)
            if (position != -1)
                vp.currentItem = position
        }
    }

    override fun onResume() {
        if (fragments.size > 0 && this::viewBinding.isInitialized)
            onRefreshFragment()
        viewModel.getUnRead()
        super.onResume()
    }

    private fun onRefreshFragment() {
        val position = viewBinding.tabLayout.selectedTabPosition
        if (position < fragments.size) {
            val fragment = fragments[position]
            if (fragment is TaskListFragment)
                fragment.refresh()
        }
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(p0: TabLayout.Tab?) {
            p0?.let {
                updateTab(it, true)
            }
            if (p0?.position == 1) {
                viewModel.clearUnread()
            }
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {
            p0?.let {
                updateTab(it, false)
            }
        }

        override fun onTabReselected(p0: TabLayout.Tab?) {
        }
    }

    /**
     * 创建默认未选中的条目
     */
    private fun createTab(tabText: String, position: Int): TabLayout.Tab {
        val tab = viewBinding.tabLayout.newTab()
        tab.setCustomView(R.layout.view_common_tab_with_redpoint)
        tab.customView?.findViewById<TextView>(R.id.tv_text)?.let {
            it.text = tabText
            it.setTextColor(defaultTabColor)
        }
        return tab
    }

    private fun updateTab(tab: TabLayout.Tab, isSelect: Boolean) {
        if (tab.customView == null) {
            return
        }
        val view = tab.customView!!.findViewById<TextView>(R.id.tv_text)
        val line = tab.customView!!.findViewById<View>(R.id.view1)
        if (isSelect) {
            line.visibility = View.VISIBLE
            view.setTextColor(selectTabColor)
        } else {
            line.visibility = View.INVISIBLE
            view.setTextColor(defaultTabColor)
        }
        if (viewBinding.tabLayout.selectedTabPosition == 1) {
            undateUnReadMsg(false)
        }
    }

    private fun undateUnReadMsg(hasUnRead: Boolean) {
        viewBinding.apply {
            val customView = tabLayout.getTabAt(1)?.customView ?: return@apply
            val temp = customView.findViewById<View>(R.id.view_point)
            if (hasUnRead && tabLayout.selectedTabPosition != 1) {
                temp.visibility = View.VISIBLE
            } else {
                temp.visibility = View.GONE
                ConfigComponent.getInstance().setMainPageNewMsgCache(MainFunEnum.INFO_COLLECT, false)
                ConfigComponent.getInstance().setNewMsgNum(MainFunEnum.INFO_COLLECT, 0)
            }
        }
    }

    override fun getPresenter(): BasePresenter<*, *, *>? = null

    override fun getResLayout(): Int = -1

    override fun getTitleName(): String = "任务列表"

}
