/*
 * Checks a remote distribution service for a newer app version, shows an update prompt, and can
 * download and install an APK behind a loading dialog. checkUpdate launches a Main-thread
 * coroutine that collects getRequestFlow, whose request runs on IO. A successful response is shown
 * either straight away or, when a Lifecycle is given, on each ON_RESUME through ShowUpdateHandler.
 * showUpdateTips compares version codes, applies the once-per-day suppression in checkNotify, then
 * records the date and version in shared preferences for the next check. downloadListener drives
 * the shared loading popup, and JobCancelHandler cancels the check when the owner is destroyed.
 */
package com.valvatro.intelligentplatform.component

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.valvatro.intelligentplatform.CustomApplication
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.CustomConfig
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.exception.ToastNetworkException
import com.valvatro.intelligentplatform.base.http.DistributeApi
import com.valvatro.intelligentplatform.bean.response.DistributeApiUpdateInfo
import com.valvatro.intelligentplatform.setting.view.UpdateVersionPopwin
import com.valvatro.intelligentplatform.utils.FileUtils
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.minisolibrary.bean.DownloadListener
import com.valvatro.minisolibrary.http.HttpClient
import com.valvatro.minisolibrary.utils.DateUtils
import com.valvatro.minisolibrary.utils.ResouresUtils
import com.valvatro.minisolibrary.utils.SharedPreferUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val BASE_URL_TEST = "http://172.16.0.38:6789/"

const val BASE_URL_PROD = "https://downloads.shop.example/"

/**
 * SP key (file SP_MINISO) holding the update server's base address; when it is set, it replaces the one init chooses.
 */
const val SP_UPDATE_BASE_URL = "updateBaseUrl"

/**
 * Holds the versionCode of the last prompt shown; with the date key below, checkNotify uses it to
 * avoid showing the same version twice in one day.
 */
const val SP_LASTED_VERSION_CODE = "lastedVersion"

const val SP_NOTIFY_DATE_KEY = "updateCheckDate"

/**
 * context is used to build the popups and to open the download page.
 */
class DistributeUpdateComponent(val context: Context) {

    private val mDistributeApi: DistributeApi

    private val loadingPopupView: LoadingPopupView
    /**
     * Stays null until downApk runs, so cancelDownload does nothing before any download starts.
     */
    private var fileUDComponent: FileUDComponent? = null
    /**
     * Only one prompt is kept; showUpdateTips dismisses the previous one before replacing it.
     */
    private var updateVersionPopwin: UpdateVersionPopwin? = null

    /**
     * Every dismissal of the loading popup calls cancelDownload, including the dismissals in
     * downloadListener's onFinish and onFail.
     */
    private val popupCallback = object : XPopupCallback {
        override fun onDismiss(popupView: BasePopupView?) {
            cancelDownload()
        }

        override fun beforeDismiss(popupView: BasePopupView?) {
        }

        override fun beforeShow(popupView: BasePopupView?) {
        }

        override fun onBackPressed(popupView: BasePopupView?): Boolean {
            return false
        }

        override fun onClickOutside(popupView: BasePopupView?) {
        }

        override fun onCreated(popupView: BasePopupView?) {
        }

        override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
        }

        override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
        }

        override fun onShow(popupView: BasePopupView?) {
        }
    }

    init {
        // A non-empty address stored under SP_UPDATE_BASE_URL always wins over this environment
        // default.
        val domin = if (CustomConfig.isProdEnv()) {
            "https://download.appvendor.example/"
        } else {
            "http://172.16.0.38:6789/"
        }
        mDistributeApi = Retrofit.Builder().baseUrl(SharedPreferUtil.getString(CustomConfig.SP_FILE_NAME, SP_UPDATE_BASE_URL).ifEmpty { domin })
            .client(HttpClient.getInstance().paleClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DistributeApi::class.java)
        // Built once and reused for every download; because touch and back cannot dismiss it, only
        // downloadListener closes it.
        loadingPopupView = XPopup.Builder(context)
            .setPopupCallback(popupCallback)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    private var job: Job? = null

    /**
     * A null lifecycle means a user-started check: errors are toasted and the result is shown with
     * force. A non-null lifecycle makes the check silent and defers the prompt to ON_RESUME.
     */
    fun checkUpdate(lifecycle: Lifecycle?) {
        job = GlobalScope.launch(Dispatchers.Main) {
            getRequestFlow()
                .catchError {
                    if (lifecycle == null) {
                        ToastUtils.showShort("版本检查失败")
                    }
                    Log.i("MeruDebug", "check update info error:${it.message}")
                }
                .collect {
                    if (it.code == "200") {
                        if (lifecycle != null) {
                            // A result that arrives after the owner is destroyed is dropped. A
                            // newly added observer is brought up to the current state, so an owner
                            // that is already resumed gets ON_RESUME at once.
                            if (Lifecycle.State.DESTROYED != lifecycle.currentState) {
                                //在onResume生命周期处理弹框提示
                                lifecycle.addObserver(ShowUpdateHandler(it, this@DistributeUpdateComponent))
                            }
                        } else {
                            showUpdateTips(it, true)
                        }
                    }
                }
        }
        // The handler is registered right after launch, so a destroy during the request cancels
        // it.
        lifecycle?.addObserver(JobCancelHandler(job!!))
    }

    fun cancelDownload() {
        fileUDComponent?.let {
            it.cancelDown()
        }
    }

    /**
     * For example, server "72" against installed 71 continues, while installed 72 returns early
     * and toasts only when force is set. A non-numeric versionCode makes toInt throw and returns
     * silently.
     */
    fun showUpdateTips(info: DistributeApiUpdateInfo, force: Boolean) {
        try {
            if (info.data.versionCode.toInt() <= AppUtils.getAppVersionCode()) {
                if (force) {
                    ToastUtils.showShort("已是最新版本")
                }
                return
            }
        } catch (e: Exception) {
            return
        }

        // force skips the daily suppression; background checks go through checkNotify.
        if (!checkNotify(info) && !force) {
            return
        }

        updateVersionPopwin?.dismiss()
        updateVersionPopwin = UpdateVersionPopwin(context).apply {
            setTips(info.data.versionDesc)
            setVersion(info.data.versionName)
            setConfirmMode(info.data.isForceUpdate)
            setHandlerListener(object : PopwinHandlerListener {
                override fun onCancel() {
                    updateVersionPopwin!!.dismiss()
                }

                // Confirming opens downloadUrl in the system browser instead of downloading
                // in-app.
                override fun onConfirm() {
                    //跳转应用更新下载地址
                    val url = info.data.downloadUrl
                    NavigationComponent.openSysWeb(this@DistributeUpdateComponent.context, url)
                }
            })
        }

        updateVersionPopwin!!.show()

        // Stored only after the prompt is shown; checkNotify reads these values on later checks.
        SharedPreferUtil.setString("SP_MINISO", "updateCheckDate", "${System.currentTimeMillis()}")
        SharedPreferUtil.setString("SP_MINISO", "lastedVersion", info.data.versionCode)

    }

    /**
     * return true弹框提示，反之不需要
     */
    private fun checkNotify(info: DistributeApiUpdateInfo): Boolean {
        //强制更新
        if (info.data.isForceUpdate) return true
        // For example, if version "72" was shown today and the server still reports "72", this
        // returns false. On the next day, or for "73", it returns true. Missing or unparsable
        // values also give true.
        val lastedCheckTime = SharedPreferUtil.getString("SP_MINISO", "updateCheckDate")
        val lastedVersion = SharedPreferUtil.getString("SP_MINISO", "lastedVersion")

        if (!TextUtils.isEmpty(lastedCheckTime) && !TextUtils.isEmpty(lastedVersion)) {
            try {
                val lastedCheckDay = DateUtils.format(lastedCheckTime.toLong(), "yyyyMMdd")
                val currentDay = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd")

                //当天检查了最新版本。不提示
                if (currentDay == lastedCheckDay && lastedVersion == info.data.versionCode) {
                    return false
                }

            } catch (e: Exception) {
            }
        }
        return true
    }

    /**
     * A null response and a code other than "200" both become ToastNetworkException, which ends in
     * checkUpdate's catchError. The timestamp is sent as a fresh value with each request.
     */
    private fun getRequestFlow() = flow {

        // The environment selects the endpoint, with the same fixed arguments for both.
        val info = if (!CustomConfig.isProdEnv()) {
            //测试服
            val timeStamp = "${System.currentTimeMillis()}"
            mDistributeApi.getDistributeUpdateInfo(2, 3, timeStamp)
        } else {
            //正式服
            val timeStamp = "${System.currentTimeMillis()}"
            mDistributeApi.getDistributeUpdateInfoPord(2, 3, timeStamp)
        } ?: throw ToastNetworkException("网络异常请重试")

        if ("200" == info.code) {
            emit(info)
        } else {
            throw ToastNetworkException(info.msg)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Gives a cold flow that emits a fixed successful response parsed from inline JSON; if parsing
     * fails, the flow throws ToastNetworkException when collected.
     */
    fun getTestFlow(): Flow<DistributeApiUpdateInfo> {
        val testJson = "{\n" +
                "    \"code\": \"200\",\n" +
                "    \"msgCode\": null,\n" +
                "    \"msg\": \"执行成功\",\n" +
                "    \"data\": {\n" +
                "        \"versionCode\": \"72\",\n" +
                "        \"versionName\": \"2.1.51\",\n" +
                "        \"versionDesc\": \"修复若干bug\",\n" +
                "        \"downloadUrl\": \"https://download.appvendor.example/Android/app/app.apk\",\n" +
                "        \"isForceUpdate\": false\n" +
                "    }\n" +
                "}"
        val gson = Gson()
        return try {
            val info = gson.fromJson(testJson, DistributeApiUpdateInfo::class.java)
            flow { emit(info) }
        } catch (e: Exception) {
            Log.i("MeruDebug", "parse error:${e.message}")
            flow { throw ToastNetworkException("解析错误") }
        }
    }

    /**
     * Writes progress into the loading title as a percentage; on success it hands the file to the
     * installer, and on failure it shows the error text.
     */
    private val downloadListener = object : DownloadListener {
        override fun onStart() {
            loadingPopupView.setTitle(ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_loading) + " 0%").show()
        }

        override fun onProgress(progress: Int) {
            loadingPopupView.setTitle(ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_loading) + " $progress%")
        }

        override fun onFinish(path: String) {
            loadingPopupView.dismiss()
            //安装apk,杀进程
            AppUtils.installApp(path)
            // The process ends right after the install request, so nothing after this line runs.
            System.exit(0)
        }

        override fun onFail(errorInfo: String) {
            loadingPopupView.dismiss()
            ToastUtils.showShort(errorInfo)
        }
    }

    /**
     * 下载apk文件并处理安装
     */
    private fun downApk(path: String) {

        // Each call replaces fileUDComponent, so cancelDownload reaches only the latest download.
        fileUDComponent = FileUDComponent(context)
        val cacheRootPath = FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/cache/")
        // The millisecond timestamp gives each download its own file name in the cache directory.
        val apkPath = "${cacheRootPath}MINISOEA${System.currentTimeMillis()}.apk"

        fileUDComponent!!.enqueueDownload(
            path,
            apkPath, downloadListener)
    }

    /**
     * 在onResume时弹出更新提示，在onDestroy时取消下载
     */
    class ShowUpdateHandler(
        val info: DistributeApiUpdateInfo,
        val component: DistributeUpdateComponent
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onTargetResume() {
            // Runs on every resume while registered; for a non-forced update, checkNotify keeps
            // repeat prompts to one per version per day.
            component.showUpdateTips(info, false)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onTargetDestroy() {
            component.cancelDownload()
        }
    }

    class JobCancelHandler(private var job: Job?): LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun jobCancel() {
            try {
                job?.let {
                    // Only a running job is cancelled; a finished or never-started job just logs.
                    if (it.isActive && !it.isCompleted) {
                        Log.i("MeruDebug", "Job is running cancel!")
                        it.cancel()
                        return
                    }
                }
                Log.i("MeruDebug", "Job is not running")
            } catch (e: Exception) {
                Log.i("MeruDebug", "Job cancel error:${e.message}")
            }
        }
    }
}
