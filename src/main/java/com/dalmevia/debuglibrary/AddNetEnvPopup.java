/*
 * Reuses the account form layout to add a network environment: the account field holds the domain
 * and the password field is hidden. The add button runs addToLocal, which builds an entry marked
 * isLocal and appends it to a JSON file on an IO thread. Back on the main thread it closes the
 * loading and form popups and opens the environment switch popup. add is a server version of the
 * same step that checks the domain and posts it with DebugLib.APP_KEY. TestNetEnvData is the Gson
 * shape of that file.
 */
package com.dalmevia.debuglibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONObject;

public class AddNetEnvPopup extends CenterPopupView {
    /**
     * File of local environments, stored as an object whose data key holds the list and rewritten
     * in full on each addition.
     */
    public static final String TEST_NET_ENV_PATH = PathUtils.getExternalAppDataPath() + "/TestNetEnvData.txt";
    private TextView mTvAdd;
    private EditText mEtAccount;
    private EditText mEtPassword;
    private EditText mEtDes;
    private String domain = "";
    private String des = "";

    public AddNetEnvPopup(Context context, String domain, String des) {
        super(context);
        this.domain = domain;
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
        mEtAccount.setText(domain);
        mEtDes.setText(des);
        mEtAccount.setHint("域名");
        mEtPassword.setVisibility(View.GONE);
        mTvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput((Activity) getContext());
                addToLocal();
            }
        });
    }

    /**
     * The field values are read here on the main thread before the work moves to the IO pool,
     * because views must not be touched from a background thread.
     */
    private void addToLocal(){
        BNetEnv.DataBean dataBean = new BNetEnv.DataBean();
        dataBean.domain = mEtAccount.getText().toString();
        dataBean.des = mEtDes.getText().toString();
        dataBean.isLocal = true;

        BasePopupView loading = new XPopup.Builder(getContext()).asLoading().show();
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                // A missing or empty file, or JSON without a data list, gives a fresh empty list,
                // so the first addition creates the file content. Every press appends a new entry,
                // even for a domain that is already stored.
                String json = FileIOUtils.readFile2String(TEST_NET_ENV_PATH);
                TestNetEnvData netEnvData = null;
                if (!TextUtils.isEmpty(json)) {
                    netEnvData = GsonUtils.fromJson(json, TestNetEnvData.class);
                }
                if (netEnvData == null) {
                    netEnvData = new TestNetEnvData();
                }
                if (netEnvData.data == null) {
                    netEnvData.data = new ArrayList<>();
                }
                netEnvData.data.add(dataBean);
                FileIOUtils.writeFileFromString(TEST_NET_ENV_PATH,GsonUtils.toJson(netEnvData));

                // Popups are views, so closing and opening them is posted back to the main looper
                // once the write has finished.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loading.dismiss();
                        dismiss();
                        new XPopup.Builder(getContext()).asCustom(new TestNetEnvPopup(getContext(), "环境切换")).show();
                    }
                });
            }
        });
    }

    private void add() {
        String domain = mEtAccount.getText().toString();
        String des = mEtDes.getText().toString();
        // An empty domain stops here with a toast and no request is sent; the description may be
        // empty.
        if (TextUtils.isEmpty(domain)) {
            ToastUtils.showShort("请输入域名");
            return;
        }
        FormBody formBody = new FormBody.Builder()
                .add("domain", domain)
                .add("key", DebugLib.APP_KEY)
                .add("des", des)
                .build();

        Request request = new Request.Builder().url(Http.DOMAIN + "/test/netEnvCreateAndUpdate").post(formBody).build();
        Call call = Http.newCall(request);

        BasePopupView loading = new XPopup.Builder(getContext()).asLoading().show();
        call.enqueue(new NetCallback<Object>() {
            @Override
            public void onSuccess(Object bAny, String objectJsonString, JSONObject rawJsonObj) throws Exception {
                // On success the loading and form popups close and the server's message is shown
                // before the switch popup opens. On failure only the loading popup closes, leaving
                // the form open.
                loading.dismiss();
                dismiss();
                ToastUtils.showShort(rawJsonObj.getString("message"));
                new XPopup.Builder(getContext()).asCustom(new TestNetEnvPopup(getContext(), "环境切换")).show();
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

    /**
     * Gson fills the package-private data field by reflection. It stays null when the file has no
     * data key, a case addToLocal handles.
     */
    public static class TestNetEnvData {
        List<BNetEnv.DataBean> data;
    }
}
