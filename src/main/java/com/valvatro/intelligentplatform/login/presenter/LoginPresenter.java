/*
 * Sends the user name, the password after AESUtil.encryptOS and a fixed version string through the
 * inherited enqueue on mApi. It then reports the outcome to the ILoginView given at construction.
 */
package com.valvatro.intelligentplatform.login.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.login.bean.UserBean;
import com.valvatro.intelligentplatform.login.iview.ILoginView;
import com.valvatro.intelligentplatform.utils.AESUtil;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class LoginPresenter extends SPBasePresenter{

    private  ILoginView iLoginView;
    public  LoginPresenter(ILoginView iLoginView){
        this.iLoginView = iLoginView;
    }
    public void login(String userName,String psw){
        Map<String, Object> map = new HashMap<>();
        map.put("username",userName);
        // Only the request carries the encryptOS result; on success, setUserPws stores the
        // unencrypted psw.
        map.put("password",AESUtil.encryptOS(psw));
        map.put("version","2.6.1");

        enqueue(((API) mApi).login(makeRequestBody(map)), new INetworkCallBack<BaseResponse<UserBean>> () {
            @Override
            public void onSucceed(BaseResponse<UserBean> response, Response rawResponse) {
                // A reply whose data is null counts as a failed login.
                if (response.getData()!=null){
                    UserBean data = response.getData();
                    // loginSucc runs before loginRes(true), so the user data is handed over before
                    // the view is told; the name and password are saved after that.
                    ConfigComponent.getInstance().loginSucc(data);
                    iLoginView.loginRes(true);
                    ConfigComponent.getInstance().setUserName(userName);
                    ConfigComponent.getInstance().setUserPws(psw);
                }else {
                    iLoginView.loginRes(false);
                }
            }
            @Override
            public void onFail(Throwable e) {
                iLoginView.loginRes(false);
                // The popup appears only when the throwable has a cause, and it shows e's own
                // message rather than the cause's.
                if (e.getCause() != null) {
                    iLoginView.showLoginErrorPopwin( e.getMessage());
                }
            }
        });
    }
}
