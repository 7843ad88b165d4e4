package com.valvatro.intelligentplatform.mainpage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.valvatro.intelligentplatform.CustomApplication
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.assistantManager.AssistantManagerActivity
import com.valvatro.intelligentplatform.base.CustomConfig
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.common.activity.WebPageActivity
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.component.TimeComponent
import com.valvatro.intelligentplatform.databinding.FragmentManageBinding
import com.valvatro.intelligentplatform.eventBus.UserModularBeanUpdateEvent
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfDisplayInfoActivity
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity.ApprovalListActivity
import com.valvatro.intelligentplatform.invAdjDoc.activity.InventoryAdjustmentDocumentActivity
import com.valvatro.intelligentplatform.login.activity.LoginActivity
import com.valvatro.intelligentplatform.login.bean.UserModularBean
import com.valvatro.intelligentplatform.mainpage.activtity.NewMainActivity
import com.valvatro.intelligentplatform.mainpage.bean.PushInfomationBean
import com.valvatro.intelligentplatform.mainpage.iview.IMainView
import com.valvatro.intelligentplatform.mainpage.presenter.MainPresenter
import com.valvatro.intelligentplatform.mainpage.viewmodel.NewMainActivityVM
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum
import com.valvatro.intelligentplatform.setting.bean.MainListBean
import com.valvatro.intelligentplatform.storeAttendance.StoreAttendanceActivity
import com.valvatro.intelligentplatform.subclass.activtity.SubclassFeedbackListActivity
import com.valvatro.intelligentplatform.utils.RouterUtils
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2
import com.valvatro.intelligentplatform.view.TipsCenterPopwin
import com.valvatro.minisolibrary.component.EventTrackReportComponent
import com.valvatro.minisolibrary.fragment.BaseFragment
import com.valvatro.minisolibrary.utils.DisplayUtils

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManageFragment : BaseFragment<MainPresenter>(), IMainView {

    private lateinit var viewBinding: FragmentManageBinding
    private var mainViewModel: NewMainActivityVM? = null
    private var displayCategoryUpdatePopwin:TipsCenterPopwin? = null

    private val IntelligentOnClickListener = View.OnClickListener{
        if (ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_MANAGER) {
            NavigationComponent(context).readyGo(ShelfDisplayInfoActivity::class.java)
        } else {
            NavigationComponent(context).readyGo(ApprovalListActivity::class.java)
        }
    }

    private val onStoreAttenListener = View.OnClickListener{
        NavigationComponent(context).readyGo(StoreAttendanceActivity::class.java)
    }

    private val onAssManagerListener = View.OnClickListener{
        NavigationComponent(context).readyGo(AssistantManagerActivity::class.java)
    }

    private val onItemInfoQueryListener = View.OnClickListener {

        // Legacy-list users are sent to the in-app goods page and never reach the brand choice
        // below.
        if (isNeedShowLegacyList()) {
            NavigationComponent(context).routeByUrl("app://miniso/good-info")
            return@OnClickListener
        }

        val userModularBean = ConfigComponent.getInstance().userModular
        // When both brand query flags are 1, the user picks a brand: position 0 opens brandCode=20
        // and position 1 opens brandCode=50. With only one flag set, that brand opens directly.
        // With neither, the click does nothing.
        if (userModularBean.minisoGoodsQueryFunction == 1 && userModularBean.toptoyGoodsQueryFunction == 1 ) {
            XPopup.Builder(context).asBottomList("请选择品牌", arrayOf("BRAND A", "BRAND B"),
                object : OnSelectListener {
                    override fun onSelect(position: Int, text: String?) {
                        when (position) {
                            // Production and test builds use different hosts. Only the production
                            // host uses https.
                            0 -> if (CustomConfig.isProdEnv()) {
                                NavigationComponent(context).routeByUrl("https://media-store.store-platform.example/cx/?brandCode=20")
                            } else {
                                NavigationComponent(context).routeByUrl("http://beta-media-store.store-platform.example/cx/?brandCode=20")
                            }
                            1 -> if (CustomConfig.isProdEnv()) {
                                NavigationComponent(context).routeByUrl("https://media-store.store-platform.example/cx/?brandCode=50")
                            } else {
                                NavigationComponent(context).routeByUrl("http://beta-media-store.store-platform.example/cx/?brandCode=50")
                            }
                        }
                    }

                }).show()
        } else {
            if (userModularBean.minisoGoodsQueryFunction == 1) {
                if (CustomConfig.isProdEnv()) {
                    NavigationComponent(context).routeByUrl("https://media-store.store-platform.example/cx/?brandCode=20")
                } else {
                    NavigationComponent(context).routeByUrl("http://beta-media-store.store-platform.example/cx/?brandCode=20")
                }
            } else if (userModularBean.toptoyGoodsQueryFunction == 1) {
                if (CustomConfig.isProdEnv()) {
                    NavigationComponent(context).routeByUrl("https://media-store.store-platform.example/cx/?brandCode=50")
                } else {
                    NavigationComponent(context).routeByUrl("http://beta-media-store.store-platform.example/cx/?brandCode=50")
                }
            }
        }
    }

    private val onItemSubclassListener = View.OnClickListener{
        NavigationComponent(context).readyGo(SubclassFeedbackListActivity::class.java)
    }

    private val onItemIADListener = View.OnClickListener{
        InventoryAdjustmentDocumentActivity.open(it.context)
    }

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        if (activity is NewMainActivity){
            mainViewModel = ViewModelProvider(requireActivity()).get(NewMainActivityVM::class.java)
        }

        // The header image and title padding add the status bar height so the content clears the
        // bar. For example, a 24dp bar on a 3x screen gives 540 + 72 = 612 px for the image.
        viewBinding.imageView2.layoutParams.height = SizeUtils.dp2px(180f) + BarUtils.getStatusBarHeight()
        viewBinding.tvTitle.setPadding(0,SizeUtils.dp2px(15f) + BarUtils.getStatusBarHeight(),0,SizeUtils.dp2px(15f))

        // The legacy list starts hidden; only showLegacyList makes it visible. setPushCountView
        // checks this visibility to decide which view receives the push count.
        viewBinding.rcvMainList.visibility = View.GONE

        // Without user info nothing below can be built, so the session is cleared and the login
        // page opened with the application context. The early return leaves the layout listener,
        // the view model observer and the timer unset for this view.
        if (ConfigComponent.getInstance().userInfo == null) {
            ConfigComponent.getInstance().loginOut()
            NavigationComponent(CustomApplication.mApplication).readyGo(LoginActivity::class.java)
            return
        }

        if (isNeedShowLegacyList()) {
            viewBinding.clMainFuncGroups.visibility = View.GONE
        } else {
            // Only the grouped layout needs this listener, which re-evaluates where the "more"
            // entry goes on every layout pass.
            viewBinding.nsMainFuncGroups.addOnLayoutChangeListener(getFuncGroupsLayoutListener())
        }

        val userModular = ConfigComponent.getInstance().userModular

        // The first fill comes from the cached modular data. Later fills come from the view model
        // observer and the EventBus update event, and each one rebuilds the whole list.
        refreshUserModular(userModular)

        TimeComponent.getInstance().execute()
        presenter.isOpenNotification
        bindViewModel()
    }

    private fun bindViewModel(){
        // The view model is scoped to the activity and only exists when hosted by NewMainActivity.
        // In any other host mainViewModel stays null and no observer is registered.
        mainViewModel?.data?.observe(this, Observer {
            // A null value from the shared view model is ignored so the current list stays on
            // screen.
            if (it == null) return@Observer
            refreshUserModular(it)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserModularBeanUpdateEvent(event: UserModularBeanUpdateEvent) {
        val userModular = ConfigComponent.getInstance().userModular
        refreshUserModular(userModular)
    }

    override fun onResume() {
        super.onResume()
        presenter.pushInfo
        if (!isNeedCheckSsoToken()) {
            val isCheckToken = SPUtils.getInstance().getInt("is_check_sso", 0)
            presenter.checkSsoToken()

        }

        checkChannelGuideNewMsg()
        checkNewMsg()
    }

    private fun checkChannelGuideNewMsg() {
        // The red-point checks apply only to the grouped layout and are driven by the channelGuide
        // flag.
        if (!isNeedShowLegacyList()) {
            val userModularBean = ConfigComponent.getInstance().userModular
            if (userModularBean != null) {
                if (userModularBean.channelGuide == 1) {
                    presenter.findReadBy()
                }
            }
        }
    }


    private fun checkNewMsg() {
        // Each unread query runs only when its module flag is 1.
        if (!isNeedShowLegacyList()) {
            val userModularBean = ConfigComponent.getInstance().userModular
            if (userModularBean != null) {
                if (userModularBean.storeDataCollection == 1) {
                    presenter.infoCollectMsg
                }
                if (userModularBean.showStoreTransfer == 1) {
                    presenter.transferUnreadMsg
                }
            }
        }
    }

    override fun onDisplayCategoryUpdate(displayCategoryUpdateRecords: List<PushInfomationBean.DisplayCategoryUpdateRecordDto>) {
        if (ConfigComponent.getInstance()
                .getUserRole() === UserRoleEnum.SHOP_MANAGER
        ) {
            ConfigComponent.getInstance().userModular.showShelfFunction
        }
        // If a popup from an earlier push is still showing, a new one is not stacked on top of it.
        if (displayCategoryUpdatePopwin?.isShow == true) {
            return
        }
        displayCategoryUpdatePopwin = TipsCenterPopwin(requireContext())
        val sb = StringBuilder()
        sb.append("以下是新增陈列类，是否需要填报货架可视化流程？")
        sb.append("\n\n")
        val size = displayCategoryUpdateRecords.size
        // Each display name goes on its own line, with no newline after the last one. For two
        // records "A", "B", the body ends with "A\nB".
        for (i in 0 until size) {
            sb.append(displayCategoryUpdateRecords[i].displayName)
            if (i != displayCategoryUpdateRecords.size - 1) {
                sb.append("\n")
            }
        }
        displayCategoryUpdatePopwin!!.setTips(sb.toString())
        displayCategoryUpdatePopwin!!.setLeftBtnText("否")
        // The max height is the larger of 20% of the real screen height and 150dp. For example, on
        // a 2000 px screen at 3x this is max(400, 450) = 450 px.
        displayCategoryUpdatePopwin!!.setMaxHeight(
            Math.max(
                (DisplayUtils.getScreenRealHeight(requireContext()) * 0.2f).toInt(),
                SizeUtils.dp2px(150f)
            )
        )
        displayCategoryUpdatePopwin!!.setRightBtnText("是")
        displayCategoryUpdatePopwin!!.setHandlerListener2(object : PopwinHandlerListener2 {
            override fun onCancel(popupView: BasePopupView) {
                displayCategoryUpdatePopwin!!.dismiss()
            }

            override fun onConfirm(popupView: BasePopupView) {
                // Navigation waits until the popup has finished dismissing. KEY_CHECK_AFTER_COMMIT
                // is passed as true to the target page.
                displayCategoryUpdatePopwin!!.dismissWith {
                    NavigationComponent(requireContext()).routeByUrl(
                        "app://miniso/intelligent-shell",
                        Bundle().apply {
                            putBoolean(
                                "KEY_CHECK_AFTER_COMMIT",
                                true
                            )
                        })
                }
            }
        })
        displayCategoryUpdatePopwin!!.show()
    }

    override fun createViewBinding() = FragmentManageBinding.inflate(LayoutInflater.from(context)).also { viewBinding = it }

    /**
     * The list is rebuilt from scratch on every call. Each feature appears only when its flag is
     * exactly 1, in the order added here.
     */
    fun showLegacyList(userBean: UserModularBean) {
        viewBinding.rcvMainList.visibility = View.VISIBLE
        val manageFragDelegate = ArrayList<MainListBean>()
        //智能货柜
        if (userBean.showShelfFunction == 1) {
            // Shop managers open the shelf display page from this entry. All other roles open the
            // approval list.
            manageFragDelegate.add(MainListBean(MainFunEnum.INTELLIGENT_SHELF, IntelligentOnClickListener))
        }

        //门店出勤
        if(userBean.showAttendanceFunction == 1){
            manageFragDelegate.add(MainListBean(MainFunEnum.STORE_CHECK_WORK,onStoreAttenListener))
        }

        //物料信息查询
        if (userBean.showGoodsQueryFunction == 1) {
            manageFragDelegate.add(MainListBean(MainFunEnum.ITEM_INFORMATION_QUERY, onItemInfoQueryListener))
        }

        // 助理经理
        if (userBean.showAssistantFunction == 1) {
            manageFragDelegate.add(MainListBean(MainFunEnum.ASSISTANT_MANAGER, onAssManagerListener))
        }
        // 子类反馈
        if (userBean.showScFeedbackFunction == 1) {
            manageFragDelegate.add(MainListBean(MainFunEnum.SUBCLASS, onItemSubclassListener))
        }
        // 盘库调整单
        if (userBean.showInventAdjustFunction == 1) {
            manageFragDelegate.add(MainListBean(MainFunEnum.INVENTORY_ADJUSTMENT_DOCUMENT, onItemIADListener))
        }

        // 智能排班 页面内容是webview加载的H5页面
        if (userBean.intelligentTypesetting == 1) {
            manageFragDelegate.add(MainListBean(MainFunEnum.INTELLIGENT_SCHEDULE,  {
                val intelligentscheduleUrl = RouterUtils.getIntelligentScheduleUrl()
                WebPageActivity.launch(requireContext(), "", intelligentscheduleUrl, "", "", true, PageInfoBean.IntelligentSetting.pageName)
            }))
        }
        viewBinding.rcvMainList.refreshData(manageFragDelegate)
    }

    private fun isNeedShowLegacyList(): Boolean {
        val userName: String = ConfigComponent.getInstance().userName
        // substring(0, 2) throws StringIndexOutOfBoundsException when userName has fewer than two
        // characters, so this relies on a login name of at least two characters. The two-letter
        // prefix picks the layout: "TH", "ID" or "IN" get the flat legacy list, every other prefix
        // gets the grouped function views.
        val substring = userName.substring(0, 2)
        return "TH" == substring || "ID" == substring || "IN" == substring
    }

    private fun isNeedCheckSsoToken(): Boolean {
        val userName: String = ConfigComponent.getInstance().userName
        val substring = userName.substring(0, 2)
        // Same prefix rule as isNeedShowLegacyList plus "TT". onResume calls checkSsoToken only
        // when this returns false, so these prefixes skip the SSO check.
        return "TH" == substring || "ID" == substring || "IN" == substring|| "TT" == substring
    }
    override fun findReadBy(mainFunEnum: MainFunEnum?, isHasNewMsg: Boolean) {
        ConfigComponent.getInstance().setMainPageNewMsgCache(mainFunEnum, isHasNewMsg)
        // The new-message state is cached even when the view is not ready, so it is not lost. The
        // red point is drawn only once the binding exists and a function is named.
        if (mainFunEnum != null && ::viewBinding.isInitialized)
            listOf(viewBinding.funcGroupDataView, viewBinding.funcGroupGoodsView, viewBinding.funcGroupStoreView, viewBinding.funcGroupPrivDomain)
                .forEach { it.setRedPointVisibility(mainFunEnum, isHasNewMsg) }
    }

    override fun setPushCountView(
        pushNumberIsVisble: Boolean,
        pushNumber: Int
    ) {
        // Push results can arrive before createViewBinding has run. Only the views currently
        // visible receive the count.
        if (!::viewBinding.isInitialized) return
        if (viewBinding.rcvMainList.visibility == View.VISIBLE) {
            viewBinding.rcvMainList.setPushNumber(pushNumberIsVisble, pushNumber)
            viewBinding.rcvMainList.refreshAll()
        }
        if (viewBinding.funcGroupGoodsView.visibility == View.VISIBLE) {
            viewBinding.funcGroupGoodsView.setPushInfo(pushNumberIsVisble, pushNumber)
        }
    }

    override fun showNotificationSettingDialog() {
    }

    override fun onHiddenChanged(hidden: Boolean) {

    }

    override fun postTab(tab: String?) {

    }

    override fun getPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    private fun getFuncGroupsLayoutListener(): View.OnLayoutChangeListener {
        return View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom  ->
            val nsMainHeight = viewBinding.nsMainFuncGroups.height

            val clHeight = viewBinding.nsMainFuncGroups.findViewById<View>(R.id.cl_main_func_groups).height

            val moreTextView = viewBinding.nsMainFuncGroups.findViewById<View>(R.id.tv_func_groups_more)

            val moreTextViewParams = moreTextView.layoutParams as ConstraintLayout.LayoutParams
            val moreTextViewHeight = moreTextView.height + moreTextViewParams.topMargin + moreTextViewParams.bottomMargin

            // If the group content plus the inner "more" row, margins included, fits inside the
            // scroll view, the bottom-pinned "more" is shown and the inner one hidden. Otherwise
            // the inner one is shown so it scrolls with the content. For example, 800 + 60 < 1000
            // shows the bottom view.
            if (clHeight + moreTextViewHeight < nsMainHeight) {
                viewBinding.tvMainBottomMore.visibility = View.VISIBLE
                moreTextView.visibility = View.GONE
            } else {
                viewBinding.tvMainBottomMore.visibility = View.GONE
                moreTextView.visibility = View.VISIBLE
            }
        }
    }

    fun refreshUserModular(userModularBean: UserModularBean) {
        if (isNeedShowLegacyList()) {
            showLegacyList(userModularBean)
        } else {
            viewBinding.funcGroupDataView.setFunctionList(presenter.dataFunctionGroup)
            viewBinding.funcGroupGoodsView.setFunctionList(presenter.goodsFunctionGroup)
            viewBinding.funcGroupStoreView.setFunctionList(presenter.storeFunctionGroup)
            viewBinding.funcGroupPrivDomain.setFunctionList(presenter.privDomainFunctionGroup)
        }
    }

    override fun onDestroy() {
        // Pending tracking events are cancelled before the base class finishes destruction.
        EventTrackReportComponent.getInstance().cancelAllEvent()
        super.onDestroy()
    }
}
