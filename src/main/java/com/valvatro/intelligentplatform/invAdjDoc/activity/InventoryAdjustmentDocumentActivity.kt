/*
 * Hosts the inventory adjustment screens in a ViewPager whose pages depend on the user's role.
 * Shop assistants and managers get two titled tabs, a template-type page and the
 * adjustment-document list. Other roles get only the document list, with the tab strip hidden.
 * Each tab shown, including the initial one, is reported as a tracking event through postTab. An
 * EventBus event switches to the second page, and back presses are offered to the template-type
 * page before the activity handles them.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ActivityInventoryAdjustmentDocumentBinding
import com.valvatro.intelligentplatform.eventBus.InventoryAdjustmentDocumentEvent
import com.valvatro.intelligentplatform.invAdjDoc.fragment.InventoryAdjustmentDocumentFragment
import com.valvatro.intelligentplatform.invAdjDoc.fragment.TemplateTypeFragment
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean
import com.valvatro.intelligentplatform.subclass.iview.ISubclassFeedbackDetailView
import com.valvatro.intelligentplatform.subclass.presenter.SubclassFeedbackDetailPresenter
import com.valvatro.intelligentplatform.utils.VPAdapter
import com.valvatro.minisolibrary.base.EventTrackBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InventoryAdjustmentDocumentActivity : SPToolbarBaseActivity<SubclassFeedbackDetailPresenter>(),
    ISubclassFeedbackDetailView {
    lateinit var viewBinding: ActivityInventoryAdjustmentDocumentBinding

    override fun getBindingView(): View {
        return viewBinding.root
    }

    override fun getPresenter(): SubclassFeedbackDetailPresenter {
        return SubclassFeedbackDetailPresenter(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        viewBinding = ActivityInventoryAdjustmentDocumentBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // The role is read once here, so a role change takes effect only when the activity is
        // recreated.
        val userRole = ConfigComponent.getInstance().userRole;
        val titles = ArrayList<String>()
        val mFragments = ArrayList<Fragment>()
        if (userRole == UserRoleEnum.SHOP_ASSISTANT ||userRole ==UserRoleEnum.SHOP_MANAGER) {
            mFragments.add(TemplateTypeFragment())
            mFragments.add(InventoryAdjustmentDocumentFragment())
            titles.add("摸盘类型")
            titles.add("库存调整单")
            // Only this branch stores the adapter in mVPAdapter, so onBackPressed sees null in the
            // single-page layout and goes straight to the default handling.
            mVPAdapter =  VPAdapter(supportFragmentManager, mFragments, titles)
            viewBinding.viewPager.adapter = mVPAdapter

            viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
            // Reports each newly selected tab by its title text. Reselecting the current tab
            // reports nothing.
            viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null && tab.text != null) {
                        postTab(tab.text.toString())
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // The first tab is reported here directly, so a tracking event exists even if the user
            // never switches tabs.
            postTab("摸盘类型")
        } else {
            mFragments.add(InventoryAdjustmentDocumentFragment())
            val adapter = VPAdapter(supportFragmentManager, mFragments, null)
            viewBinding.viewPager.adapter = adapter
            // With a single page the tabs are hidden and the null titles list is passed to
            // VPAdapter.
            viewBinding.slTab.visibility = View.GONE
            postTab("库存调整单")
        }

        setView_back_onClick {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The fragment on the visible page gets first refusal. If TemplateTypeFragment.onBackPress
        // returns true, the press is consumed and the activity stays open.
        val currentFragment = mVPAdapter?.getItem(viewBinding.viewPager.currentItem)
        if (currentFragment is TemplateTypeFragment && currentFragment.onBackPress()) return
        super.onBackPressed()
    }

    /**
     * Null until the two-tab branch of onCreate runs.
     */
    var mVPAdapter : VPAdapter?= null
    override fun getTitleName(): String {
        return "库存调整单"
    }

    override fun getResLayout(): Int {
        return -1
    }

    override fun getDetailList(subclassFeedbackListBean: SubclassFeedbackDetailListBean?) {


    }

    override fun saveOrCommitResult(actionType: Int, isSuccess: Boolean) {
    }

    /**
     * Moves to page index 1 on the main thread, which is the adjustment-document tab in the
     * two-tab layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: InventoryAdjustmentDocumentEvent?) {
        viewBinding.viewPager.currentItem = 1
    }

    /**
     * Builds a tracking record from the tab label plus the current user's name and login name.
     * Either one falls back to an empty string when absent, and the record is posted through
     * postReportEvent.
     */
    fun postTab(tab: String) {
        val mStaffName = ConfigComponent.getInstance()?.userName ?: ""
        val mUserNumber: String? = ConfigComponent.getInstance().userInfo?.loginName
        val eventTrackBean = EventTrackBean(
            "库存调整单",
            tab,
            "移动工作台",
            "",
            mStaffName,
            mUserNumber ?: ""
        )
        postReportEvent(eventTrackBean)
    }

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, InventoryAdjustmentDocumentActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Page name and route come from PageInfoBean.Inventory, so this screen reports the same
     * identity whichever tab is showing.
     */
    override fun currentPage(): String {
        return PageInfoBean.Inventory.pageName
    }

    override fun pageRoute(): String {
        return PageInfoBean.Inventory.routePath
    }
}
