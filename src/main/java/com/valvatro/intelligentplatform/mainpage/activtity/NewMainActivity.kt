/*
 * Hosts the main screen's three tabs, showing one tab fragment at a time in fl_content and hiding
 * the one shown before. onCreate refreshes the session code, removes tab fragments restored from
 * saved state, picks the first tab from ConfigComponent's user modular flag, wires the tab clicks
 * and the view model observer, and starts X5 initialisation on a background coroutine. Each tab
 * fragment is created and added on its first selection and is only shown or hidden after that,
 * while currentFragment tracks the visible one. On each resume the view model reloads data, and
 * the result can hide the home tab and move the view to tab 1.
 */
package com.valvatro.intelligentplatform.mainpage.activtity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.DistributeUpdateComponent
import com.valvatro.intelligentplatform.databinding.ViewMainBinding
import com.valvatro.intelligentplatform.login.bean.UserModularBean
import com.valvatro.intelligentplatform.mainpage.fragment.HomeFragment
import com.valvatro.intelligentplatform.mainpage.fragment.ManageFragment
import com.valvatro.intelligentplatform.mainpage.fragment.MeFragment
import com.valvatro.intelligentplatform.mainpage.viewmodel.NewMainActivityVM
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.intelligentplatform.view.X5WebView
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.tencent.smtt.sdk.QbSdk
import com.umeng.message.PushAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewMainActivity : BaseActivity<BasePresenter<Any?, Any?, Any?>>() {

    /**
     * These stay null until their tab is first selected; switchPage creates and adds each one at
     * most once, then only shows or hides it.
     */
    private var homeFragment: HomeFragment? = null
    private var manageFragment: ManageFragment? = null
    private var meFragment: MeFragment? = null
    /**
     * switchPage hides this fragment before showing the next one, so only one tab fragment is
     * visible at a time.
     */
    private var currentFragment: Fragment? = null

    private lateinit var viewMainBinding: ViewMainBinding
    private lateinit var viewModel: NewMainActivityVM

    override fun getBindingView(): View {
        // initPage, bingUi and switchPage all read this binding, so it must be set before they
        // run.
        viewMainBinding = ViewMainBinding.inflate(LayoutInflater.from(this))
        return viewMainBinding.root
    }

    override fun getResLayout(): Int {
        return -1
    }

    override fun getPresenter(): BasePresenter<Any?, Any?, Any?>? {
        return null
    }

    override fun trackOnCreate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the refresh is requested ahead of the base activity's
        // setup and any fragment restoration.
        ConfigComponent.getInstance().refreshSessionCode()//进入主界面时刷新
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NewMainActivityVM::class.java)
        // This only happens on recreation: the restored tab fragments are removed, so initPage,
        // with every fragment field still null, adds fresh ones instead of stacking them on the
        // restored ones.
        if (savedInstanceState != null) {
            restoreFragments()
        }

        // 检查app更新
        DistributeUpdateComponent(this).checkUpdate(lifecycle)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        initPage()
        bingUi()
        // The coroutine runs in GlobalScope, so it is not bound to this activity's lifecycle.
        // After initX5 returns, an X5WebView is built on the main thread and loads a page, and its
        // reference is not kept.
        GlobalScope.launch {
            initX5()
            launch(Dispatchers.Main) {
                val x5WebView = X5WebView(this@NewMainActivity)
                x5WebView.loadUrl("https://www.baidu.com")
            }
        }

        // 友盟统计
        val mPushAgent = PushAgent.getInstance(this)
        mPushAgent.onAppStart()
    }

    override fun onResume() {
        super.onResume()
        // The result comes back through the observer registered in bingUi.
        viewModel.getData_2()
    }

    private suspend fun initX5() {
        // onViewInitFinished only logs the kernel load result, and nothing else waits on it.
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                LogUtils.d(" x5webview is $arg0")
            }

            override fun onCoreInitFinished() {}
        }
        //x5内核初始化接口
        QbSdk.initX5Environment(applicationContext, cb)
    }

    private fun initPage() {
        // If showCommissionHome is 1, the screen opens on tab 0 (home). Any other value, including
        // 0, opens on tab 1 and hides the home button.
        if (ConfigComponent.getInstance().getUserModular().showCommissionHome == 1) {
            switchPage(0)
        } else {
            switchPage(1)
            viewMainBinding.llHome.visibility = View.GONE
        }
    }

    private fun bingUi() {
        // The buttons map to indices 0, 1 and 2, and switchPage ignores a click on the tab that is
        // already selected.
        viewMainBinding.llHome.setOnClickListener { v: View? -> switchPage(0) }
        viewMainBinding.llManage.setOnClickListener { v: View? -> switchPage(1) }
        viewMainBinding.llMe.setOnClickListener { v: View? -> switchPage(2) }

        viewModel.data.observe(this, object : Observer<UserModularBean?> {
            override fun onChanged(rKitHomePageResponse: UserModularBean?) {
                // The server flag overrides the start-up choice. A value of 1 shows the home
                // button again without switching tabs. Any other value hides it, and moves to tab
                // 1 only when home is showing, so the user is never left on a hidden tab.
                if (rKitHomePageResponse == null) return
                 val serverModular = rKitHomePageResponse.showCommissionHome
                 if (serverModular == 1) {
                     viewMainBinding.llHome.visibility = View.VISIBLE
                 } else {
                     viewMainBinding.llHome.visibility = View.GONE
                     if (currentFragment is HomeFragment)
                         switchPage(1)
                 }
            }
        })
    }

    private fun restoreFragments() {
        // The tab fragments the fragment manager restored have no views yet, so showing one now
        // would run its onHiddenChanged too early; they are removed, and initPage adds each tab once.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is HomeFragment || fragment is ManageFragment || fragment is MeFragment) {
                FragmentUtils.remove(fragment)
            }
        }
    }

    private fun switchPage(page: Int) {
        // selectTabPosition is null before the first call, so the first switch always goes ahead.
        // For example, on tab 1, switchPage(1) does nothing, while switchPage(2) hides
        // manageFragment and adds or shows meFragment.
        if (viewMainBinding.getSelectTabPosition() == null || page != viewMainBinding.getSelectTabPosition()) {
            viewMainBinding.setSelectTabPosition(Integer.valueOf(page))

            if (currentFragment != null) {
                FragmentUtils.hide(currentFragment!!)
            }
            // Any other index reaches the empty else branch: the selected position changes and the
            // old fragment is hidden, but currentFragment still points to it.
            when (page) {
                0 -> {
                    if (homeFragment == null) {
                        homeFragment = HomeFragment()
                        FragmentUtils.add(supportFragmentManager, homeFragment!!, R.id.fl_content)
                    } else {
                        FragmentUtils.show(
                            homeFragment!!
                        )
                    }
                    currentFragment = homeFragment
                }
                1 -> {
                    if (manageFragment == null) {
                        manageFragment = ManageFragment()
                        FragmentUtils.add(
                            supportFragmentManager,
                            manageFragment!!,
                            R.id.fl_content
                        )
                    } else {
                        FragmentUtils.show(
                            manageFragment!!
                        )
                    }
                    currentFragment = manageFragment
                }
                2 -> {
                    if (meFragment == null) {
                        meFragment = MeFragment()
                        FragmentUtils.add(supportFragmentManager, meFragment!!, R.id.fl_content)
                    } else {
                        FragmentUtils.show(
                            meFragment!!
                        )
                    }
                    currentFragment = meFragment
                }
                else -> {
                }
            }
        }
    }

    override fun currentPage(): String {
        return PageInfoBean.Main.pageName
    }

    override fun pageRoute(): String {
        return PageInfoBean.Main.routePath
    }

}
