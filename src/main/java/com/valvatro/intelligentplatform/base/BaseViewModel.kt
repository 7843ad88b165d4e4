/*
 * Runs API calls as flows, turns server response codes into typed exceptions, and reports those
 * exceptions with toasts or a forced re-login. flowRequest sets isLoading, runs the request on the
 * IO dispatcher and emits the bean only for code "200". On completion it clears loading and passes
 * any error to catchException, which returns the error so it can be rethrown to the collector. The
 * makeRequestBody helpers serialize a map or an object into a JSON request body.
 */
package com.valvatro.intelligentplatform.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.valvatro.intelligentplatform.CustomApplication
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.exception.LoginException
import com.valvatro.intelligentplatform.base.exception.NonToastNetworkException
import com.valvatro.intelligentplatform.base.exception.StoreLossErrorMsg
import com.valvatro.intelligentplatform.base.exception.StoreLossException
import com.valvatro.intelligentplatform.base.exception.ToastNetworkException
import com.valvatro.intelligentplatform.base.http.APIkt
import com.valvatro.intelligentplatform.base.http.MockApiKt
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.login.activity.LoginActivity
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.http.getInstance
import com.valvatro.minisolibrary.utils.GsonUtil
import com.valvatro.minisolibrary.utils.ResouresUtils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

import okhttp3.MediaType
import okhttp3.RequestBody

open class BaseViewModel : ViewModel() {
    /**
     * Request lambdas in flowRequest receive this instance as their receiver.
     */
    val mApi = getInstance().mApi as APIkt
    val mockApi = getInstance().mockApi as MockApiKt
    companion object {
        /**
         * Gson type token for parsing JSON into a String-keyed map whose values may be null.
         */
        val commonMapType = object : TypeToken<HashMap<String, Any?>>() {}.type
        const val NET_ERROR_TIP = "网络异常请重试"
    }
    /**
     * Starts false. postValue lets the flag be set from threads other than the main thread.
     */
    val isLoading = MutableLiveData<Boolean>(false)
    fun showLoading() {
        isLoading.postValue(true)
    }
    fun hideLoading() {
        isLoading.postValue(false)
    }

    suspend fun <T : BaseBean> flowRequest(
        showLoading: Boolean = true,
        request: suspend APIkt.() -> T,
    ): Flow<T> = run {
        if (showLoading) {
            showLoading()
        }
        flow<T> {
            val bean = request(mApi)
            // Branches are tested in order. For example, code "403" throws LoginException, "500"
            // throws a toast exception with the server's msg, "601" to "605" throw a
            // StoreLossException with msg parsed as JSON, and any other non-200 code throws the
            // generic tip.
            when {
                bean == null -> throw ToastNetworkException(NET_ERROR_TIP)
                "200" != bean.code  -> when {
                    "4003" == bean.code || "403" == bean.code || "50003" == bean.code ||  "100005" == bean.code -> throw LoginException(bean.code, bean.msg)
                    "500" == bean.code-> throw ToastNetworkException(bean.msg)
                    bean.msgCode != null && 10207 == bean.msgCode -> throw NonToastNetworkException()
                    "601" == bean.code || "602" == bean.code|| "603" == bean.code|| "604" == bean.code|| "605" == bean.code ->throw StoreLossException(bean.code, GsonUtil.getGsonObject(bean.msg,StoreLossErrorMsg::class.java ))
                    else->throw ToastNetworkException(NET_ERROR_TIP)
                }
                else -> emit(bean)
            }
        }.flowOn(Dispatchers.IO).onCompletion { e ->
            if (showLoading) {
                hideLoading()
            }
            // On error the loading flag is cleared even when showLoading was false. The handled
            // exception is then rethrown, so collection still fails.
            e?.let {
                hideLoading()
                throw catchException(e)
            }
        }
    }
    /**
     * Uses the same success test as flowRequest: a non-null bean whose code is "200".
     */
    fun checkResponseSuccess(response: BaseBean?): Boolean {
        return response != null && response.code==  "200"
    }

    /**
     * Shows the token-error tip, logs out through ConfigComponent and opens LoginActivity with the
     * application. The !! throws if mApplication is null.
     */
    fun needReLogin() {
        ToastUtils.showShort(ResouresUtils.getResString(CustomApplication.mApplication, R.string.tip_token_error))
        ConfigComponent.getInstance().loginOut()
        NavigationComponent(CustomApplication.mApplication!!).readyGo(LoginActivity::class.java)
    }

    /**
     * Handles the error by its type and returns e unchanged, so the caller can rethrow it.
     * Cancellations and store-loss errors show nothing.
     */
    fun catchException(e: Throwable): Throwable {
        when(e){
            is LoginException -> needReLogin()
            is ToastNetworkException -> ToastUtils.showShort(""+e.msg)
            is CancellationException,is StoreLossException ->{}
            else -> ToastUtils.showShort(NET_ERROR_TIP)
        }
        return e
    }


    /**
     * Serializes the map with Gson and sends it as "application/json;charset=UTF-8".
     */
    fun makeRequestBody(map: Map<String, Any>): RequestBody {
        val json = GsonUtil.getJson(map)
        return  RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
    }

    /**
     * On the JVM this extension compiles to makeRequestBody(Map), the same signature as the method
     * above, so it needs another JVM name. The cast to Any routes the call to the Any overload.
     */
    @JvmName("mapToRequestBody")
    fun Map<String, Any?>.makeRequestBody(): RequestBody = makeRequestBody(this as Any)

    fun makeRequestBody(obj: Any): RequestBody {
        val json = GsonUtil.getJson(obj)
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
    }




}
