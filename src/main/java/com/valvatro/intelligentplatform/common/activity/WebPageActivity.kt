/*
 * Shows a web page in an AgentWeb view, configured by launch through intent extras for URL, title,
 * cookie type and JS-bridge tag. onCreate clears cookies and may set an SSO cookie, builds the
 * view with custom settings and clients, loads the URL, then attaches the bridge, which needs the
 * loaded view. Page camera requests go through fileSelectComponent and return in onActivityResult,
 * which also sends QR-scan results to the bridge's JavaScript callback. Back navigation walks web
 * history first, and base64 data URLs can be saved to Downloads.
 */
package com.valvatro.intelligentplatform.common.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.dalmevia.debuglibrary.DebugLib
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebListenerManager
import com.just.agentweb.WebViewClient
import com.just.agentweb.filechooser.FileCompressor
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.component.FileSelectComponent
import com.valvatro.intelligentplatform.databinding.ActivityWebpageBinding
import com.valvatro.intelligentplatform.jsbridge.IBridge
import com.valvatro.intelligentplatform.jsbridge.JsBridgesManager
import com.valvatro.intelligentplatform.qrcode.activity.QrcodeActivity
import com.valvatro.minisolibrary.base.BaseConfig
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.monitorlib.core.IPageTrackNode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLEncoder
import kotlinx.coroutines.launch

/**
 * Intent extra keys; launch writes the cookie and bridge extras only when they are non-empty, so
 * readers see null otherwise.
 */
const val PARAM_URL = "web_url"
const val PARAM_COOKIE = "web_cookie"
const val PARAM_TITLE = "web_title"
const val PARAM_JSBRIDGE = "web_js_bridge"
const val PARAM_USEWEBTITLE = "web_use_web_title"
const val COOKIE_TYPE_SSO = "sso"

/**
 * Registers itself as the FileCompressor engine for file picks and reports its page name and route
 * for tracking.
 */
class WebPageActivity : SPToolbarBaseActivity<BasePresenter<Any, Any, Any>>(), FileCompressor.FileCompressEngine, IPageTrackNode {
    lateinit var viewBinding: ActivityWebpageBinding
    lateinit var mWebView: AgentWeb
    lateinit var mJsBridge: IBridge
    var mTitle = ""
    var mUseWebTitle: Boolean = false
    /**
     * Holds the page's file-chooser callback from onShowFileChooser until the camera result
     * arrives through fileSelectComponent.
     */
    var webCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Created on first use; only the photo-capture result reaches the page, and a null uri is
     * passed on as null, which the WebView takes as a cancelled request.
     */
    val fileSelectComponent: FileSelectComponent by lazy {
        FileSelectComponent(false, object : FileSelectComponent.OnAddPicListener {
            override fun onTakePhoto(file: File?, uri: Uri?) {
                if (uri == null) {
                    webCallback?.onReceiveValue(null)
                } else {
                    webCallback?.onReceiveValue(arrayOf(uri))
                }
            }

            override fun onChooseFile(file: File) {

            }

            override fun onChoosePhoto(file: File?) {

            }

            override fun onCrop(file: File?) {

            }
        })
    }

    companion object {
        val KEY_WEB_PAGE_NAME = "KEY_WEB_PAGE_NAME"
        /**
         * The shorter overloads fill in useWebTitle as false and pageName as null before reaching
         * the full version.
         */
        fun launch(context: Context, title: String, url: String, cookie: String, bridge: String) {
            launch(context, title, url, cookie, bridge, false)
        }

        fun launch(
            context: Context,
            title: String,
            url: String,
            cookie: String,
            bridge: String,
            useWebTitle: Boolean
        ) {
            launch(context, title, url, cookie, bridge, useWebTitle, null)
        }

        fun launch(
            context: Context,
            title: String,
            url: String,
            cookie: String,
            bridge: String,
            useWebTitle: Boolean,
            pageName: String?
        ) {
            val intent = Intent(context, WebPageActivity::class.java)
            // Starting an activity from a non-activity context, such as the application, requires
            // the new-task flag.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(PARAM_TITLE, title)
            intent.putExtra(PARAM_URL, url)
            intent.putExtra(PARAM_USEWEBTITLE, useWebTitle)
            if (!TextUtils.isEmpty(cookie)) {
                intent.putExtra(PARAM_COOKIE, cookie)
            }
            if (!TextUtils.isEmpty(bridge)) {
                intent.putExtra(PARAM_JSBRIDGE, bridge)
            }
            intent.putExtra(KEY_WEB_PAGE_NAME, pageName)
            context.startActivity(intent)
        }
    }

    override fun getTitleName(): String {
        return mTitle
    }

    override fun getPresenter(): BasePresenter<Any, Any, Any>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding and title are set before super.onCreate so getBindingView and getTitleName
        // already have values if the base class reads them during its own onCreate.
        viewBinding = ActivityWebpageBinding.inflate(layoutInflater)
        mTitle = intent.getStringExtra(PARAM_TITLE) ?: ""
        mUseWebTitle = intent.getBooleanExtra(PARAM_USEWEBTITLE, false)
        super.onCreate(savedInstanceState)
        var mWebUrl = intent.getStringExtra(PARAM_URL)
        // With no URL the screen stays blank and mWebView is never assigned, which is why the back
        // handlers check isInitialized before using it.
        if (TextUtils.isEmpty(mWebUrl)) {
            return
        }
        // Cookies are cleared and set before the first load so the first request carries only this
        // launch's cookie.
        dealCookieIfNeed()
        val webAgent = AgentWeb.with(this)
            .setAgentWebParent(viewBinding.fltWeb, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(resources.getColor(R.color.cl_cc2821))
            .setAgentWebWebSettings(webViewSetting)
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebClient)
            .createAgentWeb()
            .ready()
        //追加用户代理
        webAgent.get().agentWebSettings.webSettings.userAgentString += ";miniso.intelligentplatform"
        // mWebView is assigned only here, after the user-agent suffix is added, so the first
        // request already carries it.
        mWebView = webAgent.go(intent.getStringExtra(PARAM_URL))
        // Must follow the assignment above, because the bridge callback and addJavaObject both use
        // mWebView.
        dealJsBridgeIfNeed()
        FileCompressor.getInstance().registerFileCompressEngine(this)

        // The toolbar back button steps back through web history and leaves only when none
        // remains; super.onBackPressed here bypasses this class's override.
        viewBinding.layoutTitle.viewBack.setOnClickListener {
            if (this::mWebView.isInitialized && mWebView.back()) {//返回上一页

            } else {
                super.onBackPressed()
            }
        }
        viewBinding.layoutTitle.tvClose.visibility = View.VISIBLE
        // Close always leaves the screen, whatever the web history holds.
        viewBinding.layoutTitle.tvClose.setOnClickListener {
            super.onBackPressed()
        }
    }


    private fun dealCookieIfNeed() {
        // Runs on every launch, so cookies from an earlier page do not carry over even when no
        // cookie extra is given.
        AgentWebConfig.removeAllCookies()
        val cookie = intent.getStringExtra(PARAM_COOKIE)
        if (TextUtils.isEmpty(cookie)) {
            return
        }
        when {
            cookie.equals(COOKIE_TYPE_SSO) -> {
                //设置cookie
                setSsoCookie()
            }
        }
    }

    private fun dealJsBridgeIfNeed() {
        val bridgeTag = intent.getStringExtra(PARAM_JSBRIDGE)
        if (TextUtils.isEmpty(bridgeTag)) {
            return
        }
        // The bridge is looked up by the tag from the intent; the callback set next lets native
        // code call a JavaScript function with one string argument.
        mJsBridge = JsBridgesManager.getInstance().getBridgeByTag(bridgeTag, this)
        mJsBridge.setCallBack { method: String?, arg: String? ->
            mWebView.getJsAccessEntrace().quickCallJs(method, arg)
        }
        // Exposes the bridge to page scripts as a JavaScript object named by the bridge's own tag.
        mWebView.getJsInterfaceHolder().addJavaObject(mJsBridge.getBridgeTag(), mJsBridge)
    }


    private fun setSsoCookie() {
        // Stores the current SSO token, URL-encoded as UTF-8, as the session cookie for the
        // identity-provider URL, so requests there carry it.
        AgentWebConfig.syncCookie(
            "https://auth.example/idp",
            "_idp_session" + "=" + URLEncoder.encode(BaseConfig.ssoToken, "UTF-8")
        )
    }

    /**
     * The getter builds a new settings object on each read, and onCreate reads it once; its own
     * mWebView field is separate from the activity's and is filled through bindAgentWebSupport.
     */
    private val webViewSetting: AbsAgentWebSettings
        private get() = object : AbsAgentWebSettings() {
            lateinit var mWebView: AgentWeb

            override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
                agentWeb?.let {
                    mWebView = it
                }
            }

            // 用本页的下载监听替换默认下载处理
            override fun setDownloader(webView: WebView?, downloadListener: DownloadListener?): WebListenerManager {
                // Reading this lateinit field throws if AgentWeb has not called
                // bindAgentWebSupport before this method.
                val permissionInterceptor: PermissionInterceptor = mWebView.getPermissionInterceptor()
                return super.setDownloader(
                    webView,
                    WebPageDownloadListener(this@WebPageActivity, webView, permissionInterceptor)
                )
            }
        }

    val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            DebugLib.addWebViewLog(consoleMessage, System.currentTimeMillis())
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The intent title is replaced only when mUseWebTitle is set and the page's title is
            // non-empty.
            if (this@WebPageActivity::viewBinding.isInitialized && mUseWebTitle && !TextUtils.isEmpty(title)) {
                viewBinding.layoutTitle.tvwTitle.text = title
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Only capture requests are handled here: the callback is kept, the camera starts, and
            // returning true tells the WebView the app will answer; other requests fall through to
            // AgentWeb's chooser.
            if (fileChooserParams != null &&
                fileChooserParams.isCaptureEnabled == true
            ) {
                webCallback = filePathCallback
                fileSelectComponent.requestPermissionAndTakePhoto(this@WebPageActivity)
                return true
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    val mWebClient: WebViewClient = WebPageClient()

    override fun getResLayout(): Int {
        return -1
    }

    override fun getBindingView(): View {
        return viewBinding.root
    }

    override fun compressFile(type: String?, uri: Array<Uri>?, callback: ValueCallback<Array<Uri>>?) {
        // Only the "system" type passes the picked uris straight back; other types do not call the
        // callback here, and a null callback throws.
        if ("system" == type) {
            callback!!.onReceiveValue(uri)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A QR result reaches the page only when the bridge claims this request code and the
        // scanner returned its own result code; the text goes to the JavaScript function the
        // bridge maps to that code.
        if (this::mJsBridge.isInitialized && mJsBridge.checkRequestCode(requestCode) && resultCode == QrcodeActivity.RESULT_CODE) {
            data?.let {
                val arg = it.getStringExtra("code")
                if (!TextUtils.isEmpty(arg)) {
                    mWebView.getJsAccessEntrace()
                        .quickCallJs(mJsBridge.getJsCallBackFunc(requestCode), arg)
                }
            }
        }
        // Runs for every result, so the camera capture started by onShowFileChooser reaches
        // webCallback whatever the bridge check decided.
        fileSelectComponent.onActivityResult(requestCode, resultCode, data, this)
    }

    override fun onDestroy() {
        FileCompressor.getInstance().unregisterFileCompressEngine(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (this::mWebView.isInitialized && mWebView.back()) {//返回上一页

        } else {
            super.onBackPressed()
        }
    }


    /**
     * Saves a base64 data URL to the public Downloads folder under a millisecond-timestamp name,
     * then has the media scanner index it; for "data:application/pdf;base64,..." the text between
     * the first "/" and the first ";" gives the type "pdf".
     */
    fun createAndSaveFileFromBase64Url(url: String) {
        lifecycleScope.launch {
            val documentsFolder =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // If the URL has no "/" or ";", or ";" comes before "/", substring throws
            // StringIndexOutOfBoundsException, and the save is reported as failed.
            val fileType = try {
                url.substring(url.indexOf("/") + 1, url.indexOf(";"))
            } catch (e: IndexOutOfBoundsException) {
                Log.w("ExternalStorage", "Error reading file type", e)
                ToastUtils.showShort("文件保存失败")
                return@launch
            }
            val filename: String = System.currentTimeMillis().toString() + "." + fileType
            val file = File(documentsFolder, filename)
            try {
                // Rejects a type that would resolve outside Downloads, such as one containing
                // "../".
                if (!file.canonicalPath.startsWith(documentsFolder.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $filename")
                }
                // If the directory doesn't exist then create
                // all the missing directories
                if (!documentsFolder.exists()) {
                    documentsFolder.mkdirs()
                }
                if (!file.exists()) {
                    // Create the file on disk
                    file.createNewFile()
                }
                // Everything after the first comma is decoded, and malformed base64 raises
                // IllegalArgumentException, which is caught below.
                val code = url.substring(url.indexOf(",") + 1)
                val pdfAsBytes = Base64.decode(code, Base64.DEFAULT)
                val os: OutputStream = FileOutputStream(file)
                os.write(pdfAsBytes)
                os.close()

                MediaScannerConnection.scanFile(
                    this@WebPageActivity,
                    Array(1) { file.toString() }, null
                ) { path, uri ->
                    ToastUtils.showShort("文件已保存")
                }

            } catch (e: IOException) {
                Log.w("ExternalStorage", "Error writing $file", e)
                ToastUtils.showShort("文件保存失败")
            } catch (e: IllegalArgumentException) {
                Log.w("ExternalStorage", "Error writing $file", e)
                ToastUtils.showShort("文件保存失败")
            }
        }
    }

    override fun currentPage(): String? {
        // The tracking page name comes from the launch extra and is null when launch was called
        // without one.
        return intent.getStringExtra(KEY_WEB_PAGE_NAME)
    }

    override fun pageRoute(): String {
        return "/app/web"
    }
}
