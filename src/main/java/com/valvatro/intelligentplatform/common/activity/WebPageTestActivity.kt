/*
 * Test screen that adds the signed-in user's token to a typed URL, previews and copies the result,
 * and opens it in the web page screen with the scheduling bridge. tokenType, read from the launch
 * extra and defaulting to TYPE_BIM, picks the builder: TYPE_BIM adds the URL-encoded SSO token and
 * the client IP, and any other value adds the raw app token. Both builders show a toast and return
 * an empty string when the URL is empty or login data is missing, and the callers treat empty as
 * nothing to open.
 */
package com.valvatro.intelligentplatform.common.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityWebPageTestBinding
import com.valvatro.intelligentplatform.jsbridge.SchedulingJsBridge
import com.valvatro.minisolibrary.base.BasePresenter
import java.net.URLEncoder

const val PARAM_TOKEN_TYPE = "token_type"

/** Bim token */
const val TYPE_BIM = 1

/** App token */
const val TYPE_APP = 2

class WebPageTestActivity : SPToolbarBaseActivity<BasePresenter<Any, Any, Any>>() {

    lateinit var viewBinding: ActivityWebPageTestBinding

    var tokenType: Int = TYPE_BIM

    lateinit var cm: ClipboardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so getBindingView has a value if the base class reads it
        // there.
        viewBinding = ActivityWebPageTestBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)

        tokenType = intent.getIntExtra(PARAM_TOKEN_TYPE, TYPE_BIM)

        cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        viewBinding.apply {
            btnGo.setOnClickListener {
                val url = when (tokenType) {
                    TYPE_BIM -> getUrlToken(etUrl.text.toString())
                    else -> getUrlAppToken(etUrl.text.toString())
                }
                if (!TextUtils.isEmpty(url)) {
                    webPageGo(url)
                }
            }

            etUrl.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Rebuilds the preview on every edit; when the user is not logged in, each
                // keystroke shows the login toast and empties the preview.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (TextUtils.isEmpty(viewBinding.etUrl.text.toString())) {

                        viewBinding.tvUrl.text = "请输入url"
                    } else {
                        when (tokenType) {
                            TYPE_BIM -> {
                                viewBinding.tvUrl.text = getUrlToken(viewBinding.etUrl.text.toString())
                            }
                            else -> {
                                viewBinding.tvUrl.text = getUrlAppToken(viewBinding.etUrl.text.toString())
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            btnCopy.setOnClickListener {
                // An empty preview, left by empty input or a failed build, copies nothing.
                if (TextUtils.isEmpty(tvUrl.text)) {
                    return@setOnClickListener
                }
                val data = ClipData.newPlainText(null, tvUrl.text)
                cm.setPrimaryClip(data)
                ToastUtils.showShort("已复制url到剪切板")
            }
        }
    }

    private fun getUrlToken(url: String): String {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("请填入url")
            return ""
        }
        val userBean = ConfigComponent.getInstance().userInfo
        // The SSO token and the client IP must both be present; if either is missing, the user
        // counts as not logged in.
        if (userBean == null || TextUtils.isEmpty(userBean.ssoToken) || TextUtils.isEmpty(userBean.clientIP)) {
            ToastUtils.showShort("请先登录")
            return ""
        }
        val token = URLEncoder.encode(userBean.ssoToken, "UTF-8")
        val builder = StringBuilder()
        builder.append(url)
        // Joins with "&" when the URL already has a query: "h/p" becomes
        // "h/p?token=T&remoteIp=IP", while "h/p?a=1" becomes "h/p?a=1&token=T&remoteIp=IP"; the IP
        // is appended unencoded.
        if (url.contains("?")) {
            builder.append("&")
                .append("token").append("=").append(token)
                .append("&")
                .append("remoteIp").append("=").append(userBean.clientIP)
        } else {
            builder.append("?")
                .append("token").append("=").append(token)
                .append("&")
                .append("remoteIp").append("=").append(userBean.clientIP)
        }
        return builder.toString()
    }

    private fun getUrlAppToken(url: String): String {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("请填入url")
            return ""
        }

        val userBean = ConfigComponent.getInstance().userInfo
        if (userBean == null || TextUtils.isEmpty(userBean.token)) {
            ToastUtils.showShort("请先登录")
            return ""
        }
        // Unlike getUrlToken, the app token is appended without URL encoding, and no IP is added.
        val token = userBean.token

        val builder = StringBuilder()
        builder.append(url)
        if (url.contains("?")) {
            builder.append("&")
                .append("token").append("=").append(token)
        } else {
            builder.append("?")
                .append("token").append("=").append(token)
        }
        return builder.toString()
    }


    private fun webPageGo(url: String) {
        // Opens the built URL with a fixed title, an empty cookie argument and the scheduling
        // bridge tag.
        NavigationComponent(this@WebPageTestActivity).webpageGo(
            "页面测试",
            url,
            "",
            SchedulingJsBridge.BRIDGE_TAG
        )
    }

    override fun getResLayout(): Int {
        return -1
    }

    override fun getBindingView(): View {
        return viewBinding.root
    }

    override fun getTitleName(): String {
        return "Web页面测试"
    }

    override fun getPresenter(): BasePresenter<Any, Any, Any>? {
        return null
    }

    companion object {
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, WebPageTestActivity::class.java)
            // A non-activity context needs the new-task flag to start this screen.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(PARAM_TOKEN_TYPE, type)
            context.startActivity(intent)
        }
    }
}
