/*
 * Shows one report category as four tabs in a ViewPager, each holding a ReportListFragment. The
 * category title and type code arrive as intent extras written by start. Each fragment receives
 * that type plus its own tab index. When a title is present, a tracking event carrying the title
 * is posted once per onCreate.
 */
package com.valvatro.intelligentplatform.report.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityReportListBinding
import com.valvatro.intelligentplatform.report.fragment.ReportListFragment
import com.valvatro.intelligentplatform.utils.VPAdapter
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.base.EventTrackBean

class ReportListActivity : SPToolbarBaseActivity<BasePresenter<*, *, *>>() {
    lateinit var viewBinding: ActivityReportListBinding

    override fun getPresenter(): BasePresenter<*, *, *>? {
        return null;
    }

    override fun getResLayout(): Int {
        return -1
    }

    override fun getBindingView(): View {
        return viewBinding.root
    }

    /**
     * Returns null when the activity was started without the title extra.
     */
    override fun getTitleName(): String? {
        return intent.getStringExtra(KEY_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewBinding = ActivityReportListBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        view_line.visibility = View.GONE

        // Falls back to type 0 when the extra is absent.
        val type = intent.getIntExtra(KEY_TYPE, 0);
        val title = intent.getStringExtra(KEY_TITLE)

        val fragmentList = mutableListOf<Fragment>()
        var dataList = arrayListOf("本周", "近14天", "本月", "全部")
        // Each fragment gets its tab's index, so the labels map to indices 0 through 3 in list
        // order.
        dataList.forEachIndexed { index, s ->
            fragmentList.add(ReportListFragment.newInstance(type, index))
        }
        viewBinding.viewPager.adapter = VPAdapter(supportFragmentManager, fragmentList, dataList)
        viewBinding.tabLayout.setTabIndicatorFullWidth(false)
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // Setting the limit to the page count, 4, keeps every tab's fragment alive when switching
        // tabs instead of rebuilding it.
        viewBinding.viewPager.offscreenPageLimit = dataList.size
        viewBinding.viewPager.currentItem = 0

        // Also runs after recreation, because onCreate runs again and the title comes from the
        // same intent.
        if (!TextUtils.isEmpty(title)) {
            postTab(title ?: "")
        }
    }

    /**
     * Fixed category strings plus the tab name and the current user's name and login name from
     * ConfigComponent go into the event, which is sent through the base class's postReportEvent.
     */
    fun postTab(tab: String) {
        postReportEvent(
            EventTrackBean(
                "全渠道战报",
                tab,
                "移动工作台",
                "",
                ConfigComponent.getInstance().userName,
                ConfigComponent.getInstance().userInfo.loginName
            )
        )
    }

    companion object {
        private const val KEY_TYPE = "key_type"
        private const val KEY_TITLE = "key_title"

        /**
         * The type is expected to be one of the codes ReportActivity derives from the tapped
         * position.
         */
        fun start(context: Context, title: String, type: Int) {
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putInt(KEY_TYPE, type)
            NavigationComponent(context).readyGo(ReportListActivity::class.java, bundle)
        }
    }
}
