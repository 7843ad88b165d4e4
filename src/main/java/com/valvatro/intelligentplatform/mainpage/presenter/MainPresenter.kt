package com.valvatro.intelligentplatform.mainpage.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.valvatro.intelligentplatform.base.CustomConfig
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.base.http.BamAPI
import com.valvatro.intelligentplatform.bean.BamVaildBean
import com.valvatro.intelligentplatform.bean.BaseBamResponse
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.channalGuide.activity.ChannelGuideActivity
import com.valvatro.intelligentplatform.common.activity.WebPageActivity
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.jsbridge.SchedulingJsBridge
import com.valvatro.intelligentplatform.login.bean.UserModularBean
import com.valvatro.intelligentplatform.mainpage.bean.FuncNewMsgBean
import com.valvatro.intelligentplatform.mainpage.bean.GetWdzTokenResp
import com.valvatro.intelligentplatform.mainpage.bean.InfoCollectMsgBean
import com.valvatro.intelligentplatform.mainpage.bean.PushInfomationBean
import com.valvatro.intelligentplatform.mainpage.iview.IMainView
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.intelligentplatform.report.activity.ReportActivity
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum
import com.valvatro.intelligentplatform.setting.bean.MainListBean
import com.valvatro.intelligentplatform.storeTransfer.bean.UnReadMessageBean
import com.valvatro.intelligentplatform.utils.NotificationUtil
import com.valvatro.intelligentplatform.utils.RouterUtils
import com.valvatro.intelligentplatform.utils.UMengUtils
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.http.INetworkCallBack
import com.valvatro.minisolibrary.utils.LogUtils
import com.valvatro.minisolibrary.utils.SharedPreferUtil
import com.umeng.message.IUmengRegisterCallback
import retrofit2.Response

class MainPresenter : SPBasePresenter {
    private val iMainView: IMainView

    constructor(iMainView: IMainView) {
        this.iMainView = iMainView
    }

    fun sendPushToken() {
        UMengUtils.getInstace().getDevToken(iMainView.context, object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                LogUtils.d("注册成功-deviceToken：$deviceToken")
                // The token is saved locally before upload, and pushInfo compares it with the
                // server's devToken. A failed upload still leaves the token saved, so pushInfo
                // re-sends it only when the server's devToken is missing or differs.
                SharedPreferUtil.setString(
                    "SP_MINISO",
                    "PushToken",
                    deviceToken
                )
                val params = HashMap<String, Any>()
                params["appPushToken"] = deviceToken
                params["appPlatform"] = "2"
                enqueue(mApi.sentPushToken(makeRequestBody(params)), object : INetworkCallBack<BaseResponse<*>?> {
                    override fun onSucceed(data: BaseResponse<*>?, response: Response<*>?) {
                        LogUtils.d("--------上送推送Token-成功----------")
                    }

                    override fun onFail(t: Throwable) {
                        LogUtils.d("--------上送推送Token-失败----------")
                        LogUtils.d(t.message)
                    }
                })
            }

            override fun onFailure(s: String, s1: String) {
                LogUtils.d("注册失败：S1:$s;$s1")
            }
        })
    }


    /**
     * 新功能引导 查询是否已读
     */
    fun findReadBy() {
        enqueue(mApi.findReadBy(makeRequestBody(HashMap<String, Any>())), object : INetworkCallBack<BaseResponse<FuncNewMsgBean>?> {
            override fun onSucceed(objectBaseResponse: BaseResponse<FuncNewMsgBean>?, response: Response<*>?) {
                // Missing data or a failed request is reported as unread (false), so a network
                // error never marks the guide as read.
                if (objectBaseResponse != null && objectBaseResponse.data != null) {
                    iMainView.findReadBy(
                        MainFunEnum.OMNI_CHANNEL_GUIDE,
                        objectBaseResponse.data!!.isReadBy
                    )
                } else {
                    iMainView.findReadBy(MainFunEnum.OMNI_CHANNEL_GUIDE, false)
                }
            }

            override fun onFail(t: Throwable) {
                iMainView.findReadBy(MainFunEnum.OMNI_CHANNEL_GUIDE, false)
            }
        })
    }

    /**
     * 开启推送通知
     */
    val isOpenNotification: Unit
        get() {
            // The flag is set before the prompt opens, so the notification prompt appears at most
            // once while the flag stays true, whatever the user chooses.
            if (!SharedPreferUtil.getBoolean("SP_MINISO", "KEY_LOGIN_STATUS")) {
                SharedPreferUtil.setBoolean("SP_MINISO", "KEY_LOGIN_STATUS", true)
                NotificationUtil.OpenNotificationSetting(iMainView.context, object : NotificationUtil.OnNextLitener {
                    override fun onOpened() {
                        LogUtils.d("已开启通知权限")
                    }

                    // Only the closed outcome asks the view for the follow-up settings dialog; the
                    // opened outcome just logs.
                    override fun onClsed() {
                        iMainView.showNotificationSettingDialog()
                    }
                })
            }
        }


    /**
     * 检测统一登录凭证
     */
    fun checkSsoToken() {
        val userInfo = ConfigComponent.getInstance().userInfo
        // Missing user info, SSO token or client IP counts as having no credential and goes
        // straight to logout without a server check.
        if (userInfo == null || TextUtils.isEmpty(userInfo.ssoToken) || TextUtils.isEmpty(
                userInfo.clientIP
            )
        ) {
            //未查询到凭证
            logout()
            return
        }
        val api: BamAPI = bamApi
        enqueue(api.checkSsoToken("intshelf", userInfo.ssoToken, userInfo.clientIP),
            object : INetworkCallBack<BaseBamResponse<BamVaildBean?>?> {
                override fun onSucceed(baseBamResponse: BaseBamResponse<BamVaildBean?>?, response: Response<*>?) {
                    if (baseBamResponse != null) {
                        if (baseBamResponse.data != null) {
                            // Logout happens only on an explicit invalid answer. A null response,
                            // null data or a network failure keeps the session.
                            if (!baseBamResponse.data!!.isValid) {
                                ToastUtils.showShort("统一认证凭据失效，请重新登录")
                                logout()
                            }
                        }
                    }
                }

                override fun onFail(t: Throwable) {}
            })
    }

    private fun logout() {
        // needReLogin runs whether the server logout succeeds or fails, so the local session
        // always ends.
        enqueue(mApi.logout(2), object : INetworkCallBack<BaseResponse<*>?> {
            override fun onSucceed(objectBaseResponse: BaseResponse<*>?, response: Response<*>?) {
                needReLogin()
            }

            override fun onFail(t: Throwable) {
                needReLogin()
            }
        })
    }

    /**
     * 获取推送信息
     */
    val pushInfo: Unit
        get() {
            enqueue(
                mApi.getPushInfo(
                    2,
                    ConfigComponent.getInstance().lastOpenHomeTime
                ), object : INetworkCallBack<BaseResponse<PushInfomationBean?>?> {
                    override fun onSucceed(objectBaseResponse: BaseResponse<PushInfomationBean?>?, response: Response<*>?) {
                        LogUtils.d("获取推送信息-成功:" + objectBaseResponse?.data.toString())
                        // Assumes code parses as an integer; a non-numeric code would throw here.
                        val code = objectBaseResponse?.code?.toInt()
                        val data = objectBaseResponse?.data

                        // Everything below, including the push-token resync, runs only on code
                        // 200. Other codes and null responses leave the badge, the last open time
                        // and the token untouched.
                        if (code != null && code == 200) {
                            val messageCount = data?.count
                            if (messageCount != null) {
                                //更新未读消息条数
                                if (messageCount > 0) {
                                    // A count above zero shows the badge. Zero or a negative count
                                    // hides it, but the count is still passed through.
                                    iMainView.setPushCountView(true, messageCount)
                                } else {
                                    iMainView.setPushCountView(false, messageCount)
                                }
                            }

                            //更新打开首页的时间
                            ConfigComponent.getInstance().updateLastOpenTime()

                            // 陈列品类有更新时通知页面
                            if (CollectionUtils.isNotEmpty(data?.displayCategoryUpdateRecords)) {
                                iMainView.onDisplayCategoryUpdate(data?.displayCategoryUpdateRecords)
                            }

                            // Stored as an absolute value, so a negative count is saved as
                            // positive. A missing count is saved as 0, even though the view update
                            // above was skipped for it.
                            ConfigComponent.getInstance()
                                .setNewMsgNum(MainFunEnum.INTELLIGENT_SHELF, Math.abs(messageCount ?: 0))

                            // 更新推送Token
                            val devToken = data?.devToken
                            //从本地读取推送的Token,用来和服务器对比
                            val localPushToken = SharedPreferUtil.getString(
                                "SP_MINISO",
                                "PushToken"
                            )
                            // The push token is re-sent when either side is missing or the two
                            // differ. When both are present and equal, no request is made.
                            if (TextUtils.isEmpty(devToken) || TextUtils.isEmpty(localPushToken)) {
                                sendPushToken()
                            } else {
                                if (devToken != localPushToken) {
                                    sendPushToken()
                                }
                            }
                        }

                    }

                    override fun onFail(t: Throwable) {
                        LogUtils.d("--------获取推送信息-失败----------")
                        LogUtils.d(t.message)
                        t.printStackTrace()
                    }
                }
            )
        }

    val infoCollectMsg: Unit
        get() {
            enqueue(
                mApi.getInfoCollectMsg(),
                object : INetworkCallBack<BaseResponse<InfoCollectMsgBean?>?> {
                    override fun onSucceed(
                        objectBaseResponse: BaseResponse<InfoCollectMsgBean?>?,
                        response: Response<*>?
                    ) {
                        if (objectBaseResponse != null && objectBaseResponse.data != null) {
                            // A null redDotCount is passed on as is, unlike the transfer case
                            // further down the flow.
                            ConfigComponent.getInstance()
                                .setNewMsgNum(
                                    MainFunEnum.INFO_COLLECT,
                                    objectBaseResponse.data?.redDotCount
                                )
                            iMainView.findReadBy(
                                MainFunEnum.INFO_COLLECT,
                                objectBaseResponse.data?.redDotCount?: 0 > 0
                            )
                        } else {
                            iMainView.findReadBy(MainFunEnum.INFO_COLLECT, false)
                        }
                    }

                    override fun onFail(t: Throwable) {
                        iMainView.findReadBy(MainFunEnum.INFO_COLLECT, false)
                    }
                })
        }

    // 获取调拨未读消息
    val transferUnreadMsg: Unit
        get() {
            enqueue(mApi.getTransferOrderUnreadMsg(),
                object : INetworkCallBack<BaseResponse<UnReadMessageBean?>?> {
                    override fun onSucceed(response: BaseResponse<UnReadMessageBean?>?, response1: Response<*>?) {
                        // The raw msg, possibly null, is stored before checking. Any non-zero msg,
                        // including a negative one, shows the red dot.
                        ConfigComponent.getInstance().setNewMsgNum(MainFunEnum.STORE_TRANSFER, response?.data?.msg)
                        if (response?.data?.msg != null && response.data!!.msg != 0) {
                            iMainView.findReadBy(MainFunEnum.STORE_TRANSFER, true)
                        } else {
                            iMainView.findReadBy(MainFunEnum.STORE_TRANSFER, false)
                        }
                    }

                    override fun onFail(t: Throwable?) {
                        iMainView.findReadBy(MainFunEnum.STORE_TRANSFER, false)
                    }
                }, false)
        }


    /**
     * 获取权限
     */
    private val userBean: UserModularBean
        get() {
            // Falls back to an empty UserModularBean, so callers never get null. Because of this,
            // the "?: return list" guards in the group getters never trigger, and with default
            // flags every group is empty.
            val userBean: UserModularBean? = ConfigComponent.getInstance().userModular
            return userBean ?: UserModularBean()
        }

    /**
     * 获取权限数据
     */
    val dataFunctionGroup: List<MainListBean>
        get() {
            // Entries are added in a fixed order, and each one appears only when its flag equals
            // exactly 1. The order of the checks is the order the items are listed.
            val list = ArrayList<MainListBean>()
            val userBean = userBean
            if (userBean.channelGuide == 1) {
                list.add(MainListBean(MainFunEnum.OMNI_CHANNEL_GUIDE) {
                    ChannelGuideActivity.start(
                        iMainView.context
                    )
                })
            }
            if (userBean.channelWarReport == 1) {
                list.add(MainListBean(MainFunEnum.OMNI_CHANNEL_REPORT) {
                    ReportActivity.start(
                        iMainView.context
                    )
                })
            }

            if (userBean.showAssistantFunction == 1) {
                list.add(MainListBean(MainFunEnum.ASSISTANT_MANAGER) {
                    NavigationComponent(iMainView.context).routeByUrl("https://data.store-platform.example/dash/integration/5?rid=1205&hideTitle=true&hideProgressBar=true")
                    iMainView.postTab(MainFunEnum.ASSISTANT_MANAGER.itemName)
                })
            }

            if (userBean.regionalManagerAssistant == 1) {
                list.add(MainListBean(MainFunEnum.REGIONAL_MANAGER) {
                    NavigationComponent(iMainView.context).routeByUrl("https://data.store-platform.example/dash/integration/5?rid=25782&hideTitle=true&hideProgressBar=true")
                    iMainView.postTab(MainFunEnum.REGIONAL_MANAGER.itemName)
                })
            }

            if (userBean.seniorManagerAssistant == 1) {
                list.add(MainListBean(MainFunEnum.SENIOR_MANAGER) {
                    NavigationComponent(iMainView.context).routeByUrl("https://data.store-platform.example/dash/integration/5?rid=286&hideTitle=true&hideProgressBar=true")
                    iMainView.postTab(MainFunEnum.SENIOR_MANAGER.itemName)
                })
            }

            return list
        }

    /**
     * 商品权限
     */
    val goodsFunctionGroup: List<MainListBean>
        get() {
            val list = ArrayList<MainListBean>()
            val userBean = userBean ?: return list

            if (userBean.showShelfFunction == 1) {
                list.add(MainListBean(MainFunEnum.INTELLIGENT_SHELF) {
                    NavigationComponent(iMainView.context).routeByUrl("app://miniso/intelligent-shell")
                })
            }
            if (userBean.showScFeedbackFunction == 1) {
                list.add(MainListBean(MainFunEnum.SUBCLASS) {
                    NavigationComponent(iMainView.context).routeByUrl("app://miniso/good-feedback")
                })
            }
            if (userBean.showInventAdjustFunction == 1) {
                list.add(MainListBean(MainFunEnum.INVENTORY_ADJUSTMENT_DOCUMENT) {
                    NavigationComponent(iMainView.context).routeByUrl("app://miniso/inventory-adjustment")
                })
            }
            // The entry appears if either brand flag is on. On tap, the flags are read again from
            // ConfigComponent, so they reflect the state at tap time, not at build time.
            if (userBean.minisoGoodsQueryFunction == 1 || userBean.toptoyGoodsQueryFunction == 1) {
                list.add(MainListBean(MainFunEnum.ITEM_INFORMATION_QUERY) {
                    if (checkAccount()) {
                        NavigationComponent(iMainView.context).routeByUrl("app://miniso/good-info")
                    } else {
                        val userBean = ConfigComponent.getInstance().userModular
                        // With both brands allowed, the user picks from a bottom list. Position 0
                        // maps to brandCode=20 and position 1 to brandCode=50, the same codes used
                        // by the single-brand branches below.
                        if (userBean.minisoGoodsQueryFunction == 1 && userBean.toptoyGoodsQueryFunction == 1) {
                            XPopup.Builder(iMainView.context)
                                .asBottomList(
                                    "请选择品牌",
                                    arrayOf("MINISO", "TOP TOY"),
                                    object : OnSelectListener {
                                        override fun onSelect(position: Int, text: String?) {
                                            when (position) {
                                                0 -> {
                                                    // The production or beta host is chosen when the
                                                    // item is tapped, not when the list is built.
                                                    if (CustomConfig.isProdEnv()) {
                                                        NavigationComponent(iMainView.context).routeByUrl("https://media-store.store-platform.example/cx/?brandCode=20")
                                                    } else {
                                                        NavigationComponent(iMainView.context).routeByUrl("http://beta-media-store.store-platform.example/cx/?brandCode=20")
                                                    }
                                                }
                                                1 -> {
                                                    if (CustomConfig.isProdEnv()) {
                                                        NavigationComponent(iMainView.context).routeByUrl("https://media-store.store-platform.example/cx/?brandCode=50")
                                                    } else {
                                                        NavigationComponent(iMainView.context).routeByUrl("http://beta-media-store.store-platform.example/cx/?brandCode=50")
                                                    }
                                                }
                                            }
                                        }
                                    }) // 这里可以直接链式调用show来显示
                                .show()
                        } else if (userBean.minisoGoodsQueryFunction == 1) {
                            if (CustomConfig.isProdEnv()) {
                                NavigationComponent(iMainView.context).routeByUrl("https://media-store.store-platform.example/cx/?brandCode=20")
                            } else {
                                NavigationComponent(iMainView.context).routeByUrl("http://beta-media-store.store-platform.example/cx/?brandCode=20")
                            }
                        } else if (userBean.toptoyGoodsQueryFunction == 1) {
                            if (CustomConfig.isProdEnv()) {
                                NavigationComponent(iMainView.context).routeByUrl("https://media-store.store-platform.example/cx/?brandCode=50")
                            } else {
                                NavigationComponent(iMainView.context).routeByUrl("http://beta-media-store.store-platform.example/cx/?brandCode=50")
                            }
                        }

                    }
                })
            }
            if (userBean.shopFaulty == 1) {
                list.add(MainListBean(MainFunEnum.STORE_REPORT_LOST) {
                    NavigationComponent(iMainView.context).routeByUrl("app://miniso/store-loss_report-list")
                })
            }
            if (userBean.showStoreTransfer == 1) {
                list.add(MainListBean(MainFunEnum.STORE_TRANSFER) {
                    NavigationComponent(iMainView.context).routeByUrl("app://miniso/store_transfer")
                })
            }
            return list
        }

    /**
     * 店务
     */
    val storeFunctionGroup: List<MainListBean>
        get() {
            val list = ArrayList<MainListBean>()
            val userBean = userBean ?: return list
            if (userBean.showAttendanceFunction == 1) {
                list.add(MainListBean(MainFunEnum.STORE_CHECK_WORK) {
                    NavigationComponent(iMainView.context).routeByUrl("https://workflow-passport.store-platform.example/home")
                    iMainView.postTab(MainFunEnum.STORE_CHECK_WORK.itemName)
                })
            }
            if (userBean.storeDataCollection == 1) {
                list.add(MainListBean(MainFunEnum.INFO_COLLECT) {
                    NavigationComponent(iMainView.context).routeByUrl("app://miniso/info-collect")
                    iMainView.postTab(MainFunEnum.INFO_COLLECT.itemName)
                })
            }
            if (userBean.showStoreCheckEventFunction == 1) {
                // The environment is checked while the list is built, so the target page is fixed
                // into the entry at that moment.
                if (CustomConfig.isProdEnv()) {
                    list.add(MainListBean(MainFunEnum.STORE_CHEKC) {
                        NavigationComponent(iMainView.context).routeByUrl("https://yq-mobile.store-platform.example/#/Government")
                        iMainView.postTab(MainFunEnum.STORE_CHEKC.itemName)
                    })
                } else {
                    list.add(MainListBean(MainFunEnum.STORE_CHEKC) {
                        NavigationComponent(iMainView.context).routeByUrl("https://yq-mobile.store-platform.example/#/spot-check-list")
                        iMainView.postTab(MainFunEnum.STORE_CHEKC.itemName)
                    })
                }
            }
            if (userBean.qualificationAccountQuery == 1) {
                if (CustomConfig.isProdEnv()) {
                    list.add(MainListBean(MainFunEnum.QUACATIFICATION_CHECK) {
                        NavigationComponent(iMainView.context).routeByUrl("https://yq-mobile.store-platform.example/#/qualification-query-home")
                        iMainView.postTab(MainFunEnum.QUACATIFICATION_CHECK.itemName)
                    })
                } else {
                    list.add(MainListBean(MainFunEnum.QUACATIFICATION_CHECK) {
                        NavigationComponent(iMainView.context).routeByUrl("https://yq-mobile.store-platform.example/#/qualification-query-home")
                        iMainView.postTab(MainFunEnum.QUACATIFICATION_CHECK.itemName)
                    })
                }
            }
            if (userBean.intelligentTypesetting == 1) {
                list.add(MainListBean(MainFunEnum.INTELLIGENT_SCHEDULE) {
                    WebPageActivity.launch(
                        iMainView.context,
                        "",
                        RouterUtils.getIntelligentScheduleUrl(),
                        "",
                        SchedulingJsBridge.BRIDGE_TAG,
                        true,
                        PageInfoBean.IntelligentSetting.pageName
                    )
                })
            }
            if (userBean.showSelfServiceInvoicing == 1) {
                list.add(MainListBean(MainFunEnum.SELF_BILLING) {
                    NavigationComponent(iMainView.context).routeByUrl("app://miniso/self_billing")
                    iMainView.postTab(MainFunEnum.SELF_BILLING.itemName)
                })
            }
            if (userBean.showStoreCheckIn == 1) {
                list.add(MainListBean(MainFunEnum.FACE_RECOGNITION_ATTENDANCE) {
                    // A var, so the token fetched in onSucceed is visible to afterGetToken, which
                    // reads cacheToken when it runs rather than when the lambda is created.
                    var cacheToken = ConfigComponent.getInstance().wdzToken
                    val afterGetToken: () -> Unit = {
                        NavigationComponent(iMainView.context).routeByUrl(
                            RouterUtils.getFaceAttendanceUrl(cacheToken)
                        )
                        iMainView.postTab(MainFunEnum.FACE_RECOGNITION_ATTENDANCE.itemName)
                    }
                   // A cached token is reused without any server call. Only when none is cached
                   // does a request run, and a successful result is stored so later taps skip the
                   // network.
                   if (cacheToken != null) {
                       afterGetToken()
                   } else {
                       // Assumes the view's context is a BaseActivity so the loading indicator can
                       // be shown; any other context type fails this cast.
                       val activity = iMainView.context as BaseActivity<*>
                       activity.showLoading()
                       enqueue(mApi.getWdzToken(),
                           object : INetworkCallBack<BaseResponse<GetWdzTokenResp?>> {
                               override fun onSucceed(
                                   getWdzTokenRespBaseResponse: BaseResponse<GetWdzTokenResp?>,
                                   response: Response<*>?
                               ) {
                                   // Loading is hidden on every outcome (success, empty data and
                                   // failure) so the indicator never stays on screen.
                                   activity.hideLoading()
                                   // Empty data is treated like a failure: a toast is shown,
                                   // nothing is cached, and no navigation happens.
                                   if (getWdzTokenRespBaseResponse.data == null) {
                                       ToastUtils.showShort("获取万店长token失败")
                                       return
                                   }
                                   cacheToken = getWdzTokenRespBaseResponse.data
                                   ConfigComponent.getInstance().setWdzToken(cacheToken)
                                   afterGetToken()
                               }

                               override fun onFail(t: Throwable?) {
                                   activity.hideLoading()
                                   ToastUtils.showShort("获取万店长token失败")
                                   t?.printStackTrace()
                               }
                           }
                       )
                   }
                })
            }
            return list
        }

    /**
     * 私域
     */
    val privDomainFunctionGroup: List<MainListBean>
        get() {
            val list = ArrayList<MainListBean>()
            val userBean = userBean ?: return list
            if (userBean.privDomainRebate == 1) {
                list.add(MainListBean(MainFunEnum.SHARE_REBATE) {
                    NavigationComponent(iMainView.context).routeByUrl("app://miniso/priv_domain")
                    iMainView.postTab(MainFunEnum.SHARE_REBATE.itemName)
                })
            }
            return list
        }

    private fun checkAccount(): Boolean {
        val userName = ConfigComponent.getInstance().userName
        // Throws if the user name is shorter than two characters. Only the first two characters
        // are compared, so a name like "THabc" counts as a matching account and routes to the
        // in-app goods info page instead of the brand web pages.
        val head = userName.substring(0, 2)
        return "TH" == head || "ID" == head || "IN" == head
    }
}
