/*
 * Shows a centred popup listing the test accounts stored on the debug server for APP_KEY. On
 * creation it fetches the list behind a loading popup and fills the adapter. Each row can switch
 * to the account by notifying every DebugLib listener, open AddAccountPopup prefilled for editing,
 * or delete the account after a confirmation. The add button opens AddAccountPopup with empty
 * fields.
 */
package com.dalmevia.debuglibrary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

public class TestAccountPopup extends CenterPopupView {

    private ListView mListView;
    private TextView mTvTitle;
    /**
     * 标题
     */
    private String mTitle;

    public TestAccountPopup(@NonNull Context context, String title) {
        super(context);
        mTitle = title;
    }


    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout as the popup's content before onCreate runs, so the views
        // found in initView exist there.
        return R.layout.view_test_account;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run first: the adapter, title and click listener below all use the views it looks
        // up.
        initView();
        mAdapter = new Adapter(new ArrayList<>());
        mListView.setAdapter(mAdapter);
        mTvTitle.setText(mTitle);

        // Closes this popup before opening the add form, so only one of the two is shown at a
        // time.
        mTvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new XPopup.Builder(getContext())
                        .asCustom(new AddAccountPopup(getContext(), "", "", ""))
                        .show();
            }
        });

        Call call = Http.newCall(
                new Request.Builder()
                        .url(Http.DOMAIN + "/test/account?key=" + DebugLib.APP_KEY)
                        .get()
                        .build()
        );

        // The loading popup is closed on both the success and the failure path.
        BasePopupView basePopupView = new XPopup.Builder(getContext())
                .asLoading()
                .show();
        call.enqueue(new NetCallback<BAccount>() {
            @Override
            public void onSuccess(BAccount data, String temp, JSONObject jsonObject) throws Exception {
                basePopupView.dismiss();
                // Replaces the whole list with the server's data rather than appending to it, so
                // stale rows do not stay.
                mAdapter.mListData.clear();
                mAdapter.mListData.addAll(data.data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(@NonNull Call call, @NonNull Exception e) throws Exception {
                // On failure the list stays empty and no message is shown.
                basePopupView.dismiss();
            }
        });


    }

    private void initView() {
        mListView = findViewById(R.id.list_view);
        mTvTitle = findViewById(R.id.tv_title);
        mTvAdd = findViewById(R.id.tv_add);
    }

    private TextView mTvAdd;

    private Adapter mAdapter;

    /**
     * Backed by a mutable list that the fetch and the delete change in place, each followed by
     * notifyDataSetChanged.
     */
    private class Adapter extends BaseAdapter {
        public List<BAccount.DataBean> mListData;

        public Adapter(List<BAccount.DataBean> listData) {
            mListData = listData;
        }

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public Object getItem(int i) {
            return mListData.get(i);

        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids are not stable when a row is deleted.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Each new row view stores its ItemView in its tag, so a recycled view reuses the
            // child views already found.
            if (convertView == null) {
                ItemView itemView = new ItemView(viewGroup.getContext());
                itemView.mView.setTag(itemView);
                convertView = itemView.mView;
            }

            // Every bind rewrites the text and replaces all three click listeners, because a
            // recycled view still holds the listeners of the account it showed before.
            ItemView itemView = (ItemView) convertView.getTag();
            BAccount.DataBean dataBean = mListData.get(i);
            itemView.mTvAccount.setText("账号：" + dataBean.account + "\n密码：" + dataBean.password);
            itemView.mTvDes.setText("备注：" + dataBean.des);

            itemView.mTvExport.setText("切换");
            // Closes the popup, then passes the chosen account to each registered listener in list
            // order; with no listeners the click only closes the popup.
            itemView.mTvExport.setOnClickListener(v -> {
                dismiss();
                for (OnResultListener onResultListener : DebugLib.getOnResultListeners()) {
                    onResultListener.onAccountResult(dataBean);
                }
            });

            // Deletion happens only after the confirm dialog's OK action.
            itemView.mTvDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(getContext())
                            .asConfirm("", "确定删除？", () -> deleteAccount(dataBean))
                            .show();
                }
            });

            // Opens AddAccountPopup with the row's account, password and remark filled in.
            itemView.mTvEdit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    new XPopup.Builder(getContext())
                            .asCustom(new AddAccountPopup(getContext(), dataBean.account, dataBean.password, dataBean.des))
                            .show();
                }
            });

            return convertView;
        }

        /**
         * Posts the account and APP_KEY to the delete endpoint. The row is removed locally only
         * after the server reports code 0.
         */
        private void deleteAccount(BAccount.DataBean dataBean) {

            FormBody formBody = new FormBody.Builder()
                    .add("account", dataBean.account)
                    .add("key", DebugLib.APP_KEY)
                    .build();

            Call call = Http.newCall(
                    new Request.Builder()
                            .url(Http.DOMAIN + "/test/accountDelete")
                            .post(formBody)
                            .build()
            );

            BasePopupView basePopupView = new XPopup.Builder(getContext())
                    .asLoading()
                    .show();
            call.enqueue(new NetCallback<Object>() {
                @Override
                public void onSuccess(Object data, String temp, JSONObject jsonObject) throws Exception {
                    basePopupView.dismiss();
                    // Shows the server's message, then removes the entry by list equality and
                    // refreshes the rows.
                    ToastUtils.showShort(jsonObject.getString("message"));
                    mListData.remove(dataBean);
                    notifyDataSetChanged();
                }

                @Override
                public void onFail(@NonNull Call call, @NonNull Exception e) throws Exception {
                    basePopupView.dismiss();
                    // Shows the failure message, which for a code 1 reply is the server's message.
                    // The row stays in the list.
                    ToastUtils.showShort(e.getMessage());
                }
            });

        }


    }


    /**
     * Holds one inflated row and its child views, created once per new row and kept in that row's
     * tag.
     */
    private class ItemView {

        public ItemView(Context context) {
            mView = View.inflate(context, R.layout.item_test_account, null);
            initView(mView);
        }

        final View mView;
        TextView mTvAccount;
        TextView mTvDes;
        TextView mTvDelete;
        TextView mTvEdit;
        TextView mTvExport;

        private void initView(View root) {
            mTvAccount = root.findViewById(R.id.tv_account);
            mTvDes = root.findViewById(R.id.tv_des);
            mTvDelete = root.findViewById(R.id.tv_delete);
            mTvEdit = root.findViewById(R.id.tv_edit);
            mTvExport = root.findViewById(R.id.tv_export);
        }


    }

}
