/*
 * Gates ARouter navigations whose extras mark them as needing login. The interceptor reads the
 * stored user's SSO token and client IP, asks the server whether the token is still valid, and
 * then either lets the navigation continue or interrupts it and reroutes to the login page. The
 * check runs on an IO thread through MPresenter, which turns a callback-style network call into a
 * single-shot Observable, and results are handled on the main thread. One Disposable field is
 * shared across calls, so only the latest check stays alive.
 */
package com.valvatro.intelligentplatform.arouter

import android.content.Context
import android.text.TextUtils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.base.http.BamAPI
import com.valvatro.intelligentplatform.bean.BamVaildBean
import com.valvatro.intelligentplatform.bean.BaseBamResponse
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.minisolibrary.http.INetworkCallBack
import com.valvatro.minisolibrary.utils.LogUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class LoginInterceptor : IInterceptor {

    val mPresenter = MPresenter()
    /**
     * Holds the subscription of the token check in flight; it is set in onSubscribe and disposed
     * when the next navigation arrives.
     */
    var checkLoginJob: Disposable? = null
    override fun init(context: Context) {

    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Cancels a check still pending from an earlier navigation, so that check's result can no
        // longer continue or reroute the earlier navigation.
        checkLoginJob?.dispose()
        LogUtils.d(postcard.path + ",data=" + postcard.extras);
        val needLogin = postcard.extras.getString(ARouterConfig.EXTRA_NEED_LOGIN)
        // Only the exact string "1" triggers the check; an absent extra or any other value lets
        // the route pass untouched.
        if ("1" == needLogin) {
            LogUtils.d("进入" + postcard.path + "需要登陆，进入登陆拦截")
            val userInfo = ConfigComponent.getInstance().userInfo
            // Without a stored user, token or client IP there is nothing to validate, so the user
            // goes straight to login with no network call.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.ssoToken) && !TextUtils.isEmpty(userInfo.clientIP)) {
                mPresenter.checkLogin(userInfo.ssoToken, userInfo.clientIP).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<BaseBamResponse<BamVaildBean>> {


                        override fun onSubscribe(d: Disposable) {
                            checkLoginJob = d
                        }

                        override fun onNext(data: BaseBamResponse<BamVaildBean>) {
                            // A null body or a null flag counts as invalid, just like false; only
                            // an explicit true lets the navigation continue.
                            if (data.data?.isValid != true) {
                                ToastUtils.showShort("统一认证凭据失效，请重新登录")
                                goLogin(postcard, callback)

                            } else {
                                callback.onContinue(postcard)
                            }
                        }

                        // A network failure is treated like an invalid token: its message is shown
                        // and the user is sent to login.
                        override fun onError(e: Throwable) {
                            ToastUtils.showShort(e.message)
                            goLogin(postcard, callback)
                        }

                        override fun onComplete() {
                        }

                    })
            } else {
                goLogin(postcard, callback)
            }

        } else {
            callback.onContinue(postcard)
        }
    }


    /**
     * Interrupts the current navigation, then opens the login route with all the original extras.
     * The need-login flag is reset to "0" so the login route passes this interceptor without a
     * check, and the blocked path is stored under EXTRA_PATH.
     */
    fun goLogin(postcard: Postcard, callback: InterceptorCallback) {
        callback.onInterrupt(null)
        ARouter.getInstance().build(PageInfoBean.Login.routePath)
            .with(postcard.extras)
            .withString(ARouterConfig.EXTRA_NEED_LOGIN, "0")
            .withString(ARouterConfig.EXTRA_PATH, postcard.path)
            .navigation()
    }


    class MPresenter : SPBasePresenter() {
        /**
         * Wraps the callback-based enqueue in an Observable: success emits the response once and
         * completes, and failure ends the stream with the error, so a subscriber sees exactly one
         * outcome.
         */
        fun checkLogin(token: String, clientIp: String): Observable<BaseBamResponse<BamVaildBean>> {
            val observable = Observable.create(ObservableOnSubscribe<BaseBamResponse<BamVaildBean>> { emitter ->

                enqueue(
                    (bamApi as BamAPI).checkSsoToken("intshelf", token, clientIp),
                    object : INetworkCallBack<BaseBamResponse<BamVaildBean>> {
                        override fun onSucceed(data: BaseBamResponse<BamVaildBean>?, response: Response<*>?) {
                            emitter.onNext(data!!)
                            emitter.onComplete()
                        }

                        override fun onFail(t: Throwable?) {
                            emitter.onError(t!!)
                        }

                    },
                    false
                )

            })
            return observable!!
        }
    }
}
