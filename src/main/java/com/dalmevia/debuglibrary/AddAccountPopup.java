/*
 * Shows a centered form prefilled with an account, password and description, and sends the edited
 * values to the debug server. onCreate binds the views and fills them from the constructor
 * arguments. The add button hides the keyboard and runs add, which checks the fields, posts them
 * with DebugLib.APP_KEY and shows a loading popup. On success both popups close, the server's
 * message is shown and the account switch popup opens; on failure only the loading popup closes,
 * so the form stays open for another try.
 */
package com.dalmevia.debuglibrary;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONObject;

public class AddAccountPopup extends CenterPopupView {
    private TextView mTvAdd;
    private EditText mEtAccount;
    private EditText mEtPassword;
    private EditText mEtDes;
    private String account = "";
    private String password = "";
    private String des = "";

    /**
     * The three values are only held here; onCreate copies them into the fields once the layout
     * exists.
     */
    public AddAccountPopup(Context context, String account, String password, String des) {
        super(context);
        this.account = account;
        this.password = password;
        this.des = des;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_add;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        mEtAccount.setText(account);
        mEtPassword.setText(password);
        mEtDes.setText(des);
        mTvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the popup to be built with an Activity context; any other
                // Context throws ClassCastException on click.
                KeyboardUtils.hideSoftInput((Activity) getContext());
                add();
            }
        });
    }

    private void add() {
        String account = mEtAccount.getText().toString();
        String password = mEtPassword.getText().toString();
        String des = mEtDes.getText().toString();
        // An empty account or password shows a toast and sends nothing. The description may be
        // empty and is then sent as an empty form value.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        FormBody formBody = new FormBody.Builder()
                .add("account", account)
                .add("password", password)
                .add("key", DebugLib.APP_KEY)
                .add("des", des)
                .build();
        Request request = new Request.Builder().url(Http.DOMAIN + "/test/accountCreateAndUpdate").post(formBody).build();
        Call call = Http.newCall(request);

        BasePopupView loading = new XPopup.Builder(getContext()).asLoading().show();
        call.enqueue(new NetCallback<Object>() {
            @Override
            public void onSuccess(Object bAny, String objectJsonString, JSONObject rawJsonObj) throws Exception {
                loading.dismiss();
                dismiss();
                ToastUtils.showShort(rawJsonObj.getString("message"));
                new XPopup.Builder(getContext()).asCustom(new TestAccountPopup(getContext(), "账号切换")).show();
            }

            @Override
            public void onFail(Call call, Exception e) throws Exception {
                loading.dismiss();
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    private void initView() {
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mEtDes = (EditText) findViewById(R.id.et_des);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
    }
}
