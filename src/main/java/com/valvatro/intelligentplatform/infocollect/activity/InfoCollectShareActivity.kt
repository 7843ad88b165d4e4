package com.valvatro.intelligentplatform.infocollect.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityInfoCollectShareBinding
import com.valvatro.intelligentplatform.databinding.ViewCustomTabBinding
import com.valvatro.intelligentplatform.infocollect.fragment.TransmitFragment
import com.valvatro.intelligentplatform.storeloss.adapter.BaseFragmentPagerAdapter
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.utils.StatusTitleUtils

/**
 * 信息收集,任务分享页
 */
class InfoCollectShareActivity : BaseActivity<BasePresenter<Any, Any, Any>>() {
    val mFragments = arrayListOf<Fragment>()
    lateinit var mAdapter: BaseFragmentPagerAdapter
    lateinit var tabTitles: Array<String>
    lateinit var viewBinding: ActivityInfoCollectShareBinding
    lateinit var searchKeyLauncher: ActivityResultLauncher<Intent>

    companion object {
        const val KEY_ID = "KEY_ID"
        const val KEY_TASK_TYPE = "KEY_TASK_TYPE"

        /**
         * @param id String 任务ID
         * @param type Int 任务类型
         */
        fun start(context: Context, id: String, type: Int) {
            val bundle = Bundle()
            bundle.putString(KEY_ID, id)
            bundle.putInt(KEY_TASK_TYPE, type)
            NavigationComponent(context).readyGo(InfoCollectShareActivity::class.java, bundle)
        }
    }

    override fun getResLayout(): Int {
        return -1
    }

    override fun getPresenter(): BasePresenter<Any, Any, Any>? {
        return null
    }

    override fun getBindingView(): View {
        viewBinding = ActivityInfoCollectShareBinding.inflate((LayoutInflater.from(this)))
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusTitleUtils.setStatuesColor(this, resources.getColor(R.color.white), true)
        super.onCreate(savedInstanceState)
        searchKeyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val searchKey = it.data?.getStringExtra("DATA_SEARCH")
                if (mFragments[viewBinding.vp.currentItem] is TransmitFragment) {
                    (mFragments[viewBinding.vp.currentItem] as TransmitFragment).setSearchKey(searchKey)
                }
            }
        }
        initView()
        initOb()
    }

    private fun initOb() {
        mFragments.indices.forEach {
            when (val fragment = mFragments[it]) {
                is TransmitFragment -> {
                }
            }
        }
    }

    private fun initView() {
        viewBinding.includeTitle.apply {
            viewBack.setOnClickListener {
                onBackPressed()
            }
            tvwTitle.setText(R.string.task_share)
            viewLine.root.visibility = View.GONE
        }
        initTab()
    }

    private fun initTab() {
        viewBinding.tabLayout.setSelectedTabIndicatorHeight(0)
        viewBinding.tabLayout.setTabIndicatorFullWidth(false)
        val id = intent.getStringExtra(KEY_ID) ?: ""
        val type = intent.getIntExtra(KEY_TASK_TYPE, -1)
        if (type == -1) {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asConfirm(getString(R.string.info_collect_task_type_error), "") {
                    finish()
                }.show()
            return
        }
        mFragments.add(TransmitFragment.newInstance(0, id, type))
        mFragments.add(TransmitFragment.newInstance(1, id, type))
        mAdapter = BaseFragmentPagerAdapter(supportFragmentManager, mFragments)
        viewBinding.vp.adapter = mAdapter
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)
        viewBinding.tabLayout.removeAllTabs()
        tabTitles = arrayOf(
            getString(R.string.transmit),
            getString(R.string.transmit_finish),
        )
        for (i in tabTitles.indices) {
            val tab = createTab(viewBinding.tabLayout, tabTitles[i])
            viewBinding.tabLayout.addTab(tab)
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let { setTabView(it, tabTitles[tab.position], true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { setTabView(it, tabTitles[tab.position], false) }
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {

            }
        })

        // 用于初始化默认选项时重置样式
        viewBinding.tabLayout.postDelayed({
            // 初始化选项样式
            for (i in tabTitles.indices) {
                val tab = viewBinding.tabLayout.getTabAt(i)
                tab?.customView?.let { setTabView(it, tabTitles[i], i == 0) }
            }
            // 默认选中第一项
            viewBinding.tabLayout.getTabAt(0).let { it?.select() }
        }, 100)
    }

    private fun createTab(tabLayout: TabLayout, name: String): TabLayout.Tab {
        val tab = tabLayout.newTab()
        tab.setCustomView(R.layout.view_custom_tab)
        setTabView(tab.customView!!, name, false)
        return tab
    }

    private fun setTabView(view: View, name: String, isSelect: Boolean) {
        val binding = ViewCustomTabBinding.bind(view)
        binding.tvTab.text = name
        if (isSelect) {
            binding.viewIndicator.visibility = View.VISIBLE
            binding.tvTab.setTextViewBold(1f)
            binding.tvTab.setTextColor(Color.parseColor("#CC2A22"))
        } else {
            binding.viewIndicator.visibility = View.INVISIBLE
            binding.tvTab.setTextViewBold(0f)
            binding.tvTab.setTextColor(Color.parseColor("#000000"))
        }
    }

    fun shareSuccess() {
        viewBinding.tabLayout.getTabAt(1)?.select()
        (mFragments[1] as TransmitFragment).updateSender()
    }
}
