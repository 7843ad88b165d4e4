/*
 * Shows a centered popup listing network environments a debug user can switch to: six built-in
 * entries, then any entries read from the JSON file at AddNetEnvPopup.TEST_NET_ENV_PATH. Each row
 * offers delete, edit and switch. Switching dismisses the popup and hands the chosen DataBean to
 * every listener from DebugLib.getOnResultListeners(). Add and edit both dismiss this popup and
 * open AddNetEnvPopup, blank or prefilled. Delete takes one of two paths chosen by isLocal: the
 * entry is either removed from the file on an IO thread, after which the popup is rebuilt, or
 * removed through a POST request and then dropped from the adapter list.
 */
package com.dalmevia.debuglibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONObject;

public class TestNetEnvPopup extends CenterPopupView {
    private ListView mListView;
    private TextView mTvTitle;
    private String mTitle;
    private Adapter mAdapter;
    private TextView mTvAdd;//增加环境

    /**
     * The title is only stored here; onCreate applies it once the layout has been inflated and the
     * title view looked up.
     */
    public TestNetEnvPopup(@NonNull Context context, String title) {
        super(context);
        this.mTitle = title;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide list_view, tv_title and tv_add, because initView looks up those
        // ids.
        return R.layout.view_test_account;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Must run first: setAdapter, setText and the click listener below all use the view fields
        // that initView fills in.
        initView();
        // The adapter starts with an empty list, which is filled in place at the end of onCreate.
        mAdapter = new Adapter(new ArrayList<>());
        mListView.setAdapter(mAdapter);
        mTvTitle.setText(mTitle);
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen opens with an empty domain and an empty description, so the
                // editor starts blank.
                TestNetEnvPopup.this.dismiss();
                new XPopup.Builder(getContext())
                        .asCustom(new AddNetEnvPopup(getContext(), "", ""))
                        .show();
            }
        });

        // Built-in environments, shown in the order they are added and always ahead of file
        // entries; none of them sets a keyValue.
        final List<BNetEnv.DataBean> beans = new ArrayList<>();
        BNetEnv.DataBean bean = new BNetEnv.DataBean();
        bean.des = "正式环境";
        bean.domain = "https://shelf.example/";
        bean.keyValue = "";
        BNetEnv.DataBean bean1 = new BNetEnv.DataBean();
        bean1.des = "外网测试";
        bean1.domain = "https://intelligent-shelf-test.example/";
        bean1.keyValue = "";
        BNetEnv.DataBean bean2 = new BNetEnv.DataBean();
        bean2.des = "内网测试-k8s";
        bean2.domain = "https://intelligent-shelf-test-internal.example";
        bean2.keyValue = "";

        BNetEnv.DataBean bean3 = new BNetEnv.DataBean();
        bean3.des = "devA测试";
        bean3.domain = "http://10.130.132.116:8300/";
        bean3.keyValue = "";
        BNetEnv.DataBean bean4 = new BNetEnv.DataBean();
        bean4.des = "devB测试";
        bean4.domain = "http://10.130.132.62:8300/";
        bean4.keyValue = "";

        BNetEnv.DataBean bean5 = new BNetEnv.DataBean();
        bean5.des = "正式环境ip";
        bean5.domain = "http://172.16.0.54:80/";
        bean5.keyValue = "";
        beans.add(bean);
        beans.add(bean1);
        beans.add(bean2);
        beans.add(bean3);
        beans.add(bean4);
        beans.add(bean5);
        //加本地的
        if (new File(AddNetEnvPopup.TEST_NET_ENV_PATH).exists()) {
            // The file is read only if it exists. Empty content is not parsed, and a null result
            // or an empty data list adds nothing, so only the six built-ins appear.
            String data = FileIOUtils.readFile2String(AddNetEnvPopup.TEST_NET_ENV_PATH);
            AddNetEnvPopup.TestNetEnvData env = null;
            if (!TextUtils.isEmpty(data)) {
                env = GsonUtils.fromJson(data, AddNetEnvPopup.TestNetEnvData.class);
            }
            if (env != null && env.data != null && env.data.size() > 0) {
                beans.addAll(env.data);
            }
        }

        // The list is cleared and refilled in place so the adapter keeps the same list object;
        // notifyDataSetChanged makes the ListView redraw.
        mAdapter.mListData.clear();
        mAdapter.mListData.addAll(beans);
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list_view);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
    }

    /**
     * mListData is public and is changed directly by onCreate and deleteNetEnv. Because getItemId
     * returns the position, an id moves to a different entry after a deletion.
     */
    private class Adapter extends BaseAdapter {
        public List<BNetEnv.DataBean> mListData;

        public Adapter(List<BNetEnv.DataBean> list) {
            this.mListData = list;
        }

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public Object getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder pattern: an ItemView is built once per newly inflated row and stored as its
            // tag, and recycled rows get their ItemView back from the tag.
            if (convertView == null) {
                final ItemView itemView = new ItemView(parent.getContext());
                itemView.mView.setTag(itemView);
                convertView = itemView.mView;
            }
            final ItemView itemView = (ItemView) convertView.getTag();
            final BNetEnv.DataBean data = mListData.get(position);
            itemView.mTvAccount.setText("域名：" + data.domain);
            itemView.mTvDes.setText("备注：" + data.des);
            itemView.mTvExport.setText("切换");

            // Listeners are replaced on every bind, so the captured data always matches the
            // current position, even on a recycled row.
            itemView.mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(getContext()).asConfirm("", "确定删除？", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteNetEnv(data);
                        }
                    }).show();

                }
            });
            itemView.mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit opens AddNetEnvPopup prefilled with this entry's domain and
                    // description.
                    TestNetEnvPopup.this.dismiss();
                    new XPopup.Builder(getContext())
                            .asCustom(new AddNetEnvPopup(getContext(), data.domain, data.des))
                            .show();
                }
            });
            // Switch dismisses the popup, then calls onNetEnvResult on each registered listener in
            // list order; with no listeners, only the dismiss happens.
            itemView.mTvExport.setOnClickListener(v -> {
                TestNetEnvPopup.this.dismiss();
                List<OnResultListener> list = DebugLib.getOnResultListeners();
                for (OnResultListener listener : list) {
                    listener.onNetEnvResult(data);
                }
            });
            return convertView;
        }

        private void deleteNetEnv(BNetEnv.DataBean data) {
            // isLocal decides whether the entry is deleted from the local file or through the
            // server.
            if (data.isLocal) {
                deleteToLocal(data);
                return;
            }

            // The form sends the entry's domain and DebugLib.APP_KEY, and the endpoint is built on
            // Http.DOMAIN.
            FormBody body = new FormBody.Builder()
                    .add("domain", data.domain)
                    .add("key", DebugLib.APP_KEY)
                    .build();
            Call call = Http.newCall(new Request.Builder()
                    .url(Http.DOMAIN + "/test/netEnvDelete").post(body).build());
            // The loading popup is shown before the request is queued and is dismissed in both
            // callbacks.
            final BasePopupView loading = new XPopup.Builder(getContext())
                    .asLoading().show();
            call.enqueue(new NetCallback<Object>() {
                @Override
                public void onSuccess(Object o, String url, JSONObject jsonObject) throws Exception {
                    loading.dismiss();
                    ToastUtils.showShort(jsonObject.getString("message"));
                    mListData.remove(data);
                    notifyDataSetChanged();
                }

                @Override
                public void onFail(Call call, Exception e) throws Exception {
                    loading.dismiss();
                    ToastUtils.showShort(e.getMessage());
                }
            });
        }
    }

    /**
     * Caches the five text views of one inflated item_test_account row so getView does not repeat
     * findViewById.
     */
    private class ItemView {
        TextView mTvAccount;
        TextView mTvDes;
        TextView mTvDelete;
        TextView mTvEdit;
        TextView mTvExport;
        final View mView;

        public ItemView(Context context) {
            mView = View.inflate(context, R.layout.item_test_account, null);
            initView(mView);
        }

        private void initView(View parent) {
            mTvAccount = (TextView) parent.findViewById(R.id.tv_account);
            mTvDes = (TextView) parent.findViewById(R.id.tv_des);
            mTvDelete = (TextView) parent.findViewById(R.id.tv_delete);
            mTvEdit = (TextView) parent.findViewById(R.id.tv_edit);
            mTvExport = (TextView) parent.findViewById(R.id.tv_export);
        }
    }

    /**
     * 删除本地的，本地的数据解析出来，删除之，再重新保存到文件中
     */
    private void deleteToLocal(BNetEnv.DataBean data) {
        // The loading popup is shown here; reading and rewriting the file happen on ThreadUtils'
        // IO pool.
        final BasePopupView loading = new XPopup.Builder(getContext())
                .asLoading().show();
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                String d = FileIOUtils.readFile2String(AddNetEnvPopup.TEST_NET_ENV_PATH);
                AddNetEnvPopup.TestNetEnvData env = null;
                if (!TextUtils.isEmpty(d)) {
                    env = GsonUtils.fromJson(d, AddNetEnvPopup.TestNetEnvData.class);
                }
                // Missing or empty content is treated as an empty list, so the rewrite below still
                // writes a well-formed object.
                if (env == null) {
                    env = new AddNetEnvPopup.TestNetEnvData();
                }
                if (env.data == null) {
                    env.data = new ArrayList<>();
                }

                // Matches by domain string and removes only the first match because of the break.
                // For example, with two entries sharing one domain, one of them remains.
                for (int i = 0; i < env.data.size(); i++) {
                    if (env.data.get(i).domain.equals(data.domain)) {
                        env.data.remove(i);
                        break;
                    }
                }
                // The whole file is rewritten with the remaining entries.
                FileIOUtils.writeFileFromString(AddNetEnvPopup.TEST_NET_ENV_PATH, GsonUtils.toJson(env));

                // UI work is posted to the main looper. Instead of editing the adapter, the code
                // dismisses this popup and opens a fresh one, whose onCreate re-reads the file.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loading.dismiss();
                        TestNetEnvPopup.this.dismiss();
                        new XPopup.Builder(getContext())
                                .asCustom(new TestNetEnvPopup(getContext(), "环境切换")).show();
                    }
                });
            }
        });
    }
}
