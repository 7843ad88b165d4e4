/*
 * Turns Retrofit responses into callback results. handleResponse sorts each response into success,
 * failure or expired login; failures go through handleFailureResponse (an optional toast, then
 * onFail) and expired logins through needReLogin. Each presenter is registered with EventBus
 * between onCreate and onDestroy, so it receives the LoginStatusEvent that needReLogin posts and
 * cancels its own requests. The makeRequestBody helpers serialize parameters into a JSON body.
 */
package com.valvatro.intelligentplatform.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.CustomApplication;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.base.http.BamAPI;
import com.valvatro.intelligentplatform.base.http.MockApi;
import com.valvatro.intelligentplatform.bean.BaseBamResponse;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.eventBus.LoginStatusEvent;
import com.valvatro.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.minisolibrary.base.BaseBean;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 基类 presenter
 */
public class SPBasePresenter extends BasePresenter<API, MockApi, BamAPI> {

    public HashMap getHeadMap() {
        HashMap headMap = new HashMap();
        return headMap;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onDestroy must balance this call. EventBus throws if the same object is registered
        // twice, and a registration that is never released keeps the presenter reachable.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * msgCode = 10207 的业务异常不弹出提示
     */
    @Override
    public <T extends BaseBean> void handleResponse(Response<T> response, com.valvatro.minisolibrary.http.INetworkCallBack<T> callBack, boolean isToast) {
        // A null response, or any HTTP status other than 200, ends in failure with the fixed
        // network-error message. A 200 response is then judged by its body.
        if (response != null) {
            if (response.code() == 200) {//这里的200只代表网络请求成功了，http 200表示得到正常响应，如果成功失败还要自己定义
                T data = response.body();
                // Bam-style bodies are judged by their message. One that isLoginStatusError
                // accepts triggers re-login without calling the callback, a request error fails
                // without a toast, and anything else succeeds. A null body is not a
                // BaseBamResponse, so it falls through to the null check.
                if (data instanceof BaseBamResponse) {//说明用的是BamAPI，就要创建各自的模型判断
                    //是不是超时了，如果是，那么就要跳转到登录页，重新登录
                    String message = ((BaseBamResponse) data).getMessage();
                    if (!TextUtils.isEmpty(message) && BaseBamResponse.isLoginStatusError(message)) {//超时了
                        needReLogin();
                    } else if (!TextUtils.isEmpty(message) && BaseBamResponse.isRequestError(message)){
                        //其他类型错误
                        handleFailureResponse(callBack, new Throwable(message), false);
                    } else {
                        //否则就是成功
                        callBack.onSucceed(data, response);
                    }
                } else if (data == null) {
                    handleFailureResponse(callBack, new Throwable("网络异常请重试"), isToast);
                } else if ("200".equals(data.getCode())) {
                    // Other bodies are judged by their string code. "200" succeeds, while "4003",
                    // "403", "50003" and "100005" force re-login and leave the callback uncalled.
                    callBack.onSucceed(data, response);
                } else if("4003".equals(data.getCode()) || "403".equals(data.getCode()) || "50003".equals(data.getCode()) || "100005".equals(data.getCode())){
                    needReLogin();
                }else if (data.getMsgCode()!=null && data.getMsgCode() == 10207){
                    String msg = data.getMsg();
                    msg = TextUtils.isEmpty(msg) ? "请求异常，" + "getMsgCode = " + data.getMsgCode()+",code = "+data.getCode() : data.getMsg();
                    // msgCode 10207 fails without a toast. Its Throwable carries an extra cause,
                    // which a callback can check to tell this case apart.
                    handleFailureResponse(callBack, new Throwable(msg, new Throwable()), false);
                } else {
                    String msg = data.getMsg();
                    // When msg is empty, the text is built from both codes: msgCode 500 and code
                    // "1" give "请求异常，getMsgCode = 500,code = 1", and a null msgCode prints as
                    // null.
                    msg = TextUtils.isEmpty(msg) ? "请求异常，" + "getMsgCode = " + data.getMsgCode()+",code = "+data.getCode() : data.getMsg();
                    handleFailureResponse(callBack, new Throwable(msg), isToast);
                }
            } else {
                String msg = null;
                if (StringUtils.isEmpty(response.message())) {
                    msg = ResouresUtils.getResString(CustomApplication.mApplication, R.string.tip_network_error);
                }
                handleFailureResponse(callBack, new Throwable("网络异常请重试"), isToast);
            }
        } else {
            handleFailureResponse(callBack, new Throwable("网络异常请重试"), isToast);//得到的结果为空
        }

    }

    /**
     * Posting the event lets each presenter registered with EventBus cancel its requests. With
     * BACKGROUND delivery, that cancellation may still be running while loginOut and the move to
     * LoginActivity happen.
     */
    protected void needReLogin() {
        EventBus.getDefault().post(new LoginStatusEvent());
        ToastUtils.showShort(ResouresUtils.getResString(CustomApplication.mApplication, R.string.tip_token_error));
        ConfigComponent.getInstance().loginOut();
        new NavigationComponent(CustomApplication.mApplication).readyGo(LoginActivity.class);
    }

    @Override
    public <T extends  BaseBean> void handleFailureResponse(com.valvatro.minisolibrary.http.INetworkCallBack<T> callBack, Throwable e, boolean isToast) {
        if (isToast)
            ToastUtils.showShort(e.getMessage());
        // callBack must be non-null, and onFail is reached whether or not a toast was shown.
        callBack.onFail(e);

    }

    public RequestBody makeRequestBody(Map<String, Object> paramMap) {
        String json = GsonUtil.getJson(paramMap);
        // Both overloads serialize with GsonUtil and send the JSON as application/json in UTF-8. A
        // Map argument binds to the Map overload by its static type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return body;
    }

    public RequestBody makeRequestBody(Object object) {
        String json = GsonUtil.getJson(object);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return body;
    }

    /**
     * BACKGROUND mode keeps cancelHttp off the main thread when the event is posted from it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LoginStatusEvent event) {
        cancelHttp();
    }
}
