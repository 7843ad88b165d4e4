package com.dalmevia.debuglibrary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class TestWebViewPopup extends CenterPopupView {
    private ListView mListView;
    private TextView mTvTitle;
    private String mTitle;
    private Adapter mAdapter;
    private TextView mTvAdd;
    private List<BWebView> mDatas;

    /**
     * datas is kept by reference and must be non-null when onCreate copies it into the adapter.
     */
    public TestWebViewPopup(@NonNull Context context, String title, List<BWebView> datas) {
        super(context);
        this.mTitle = title;
        this.mDatas = datas;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_test_account;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
        mAdapter = new Adapter(new ArrayList<>());
        mListView.setAdapter(mAdapter);
        mTvTitle.setText(mTitle);

        // addAll copies references, so the adapter shows the caller's own BWebView objects.
        mAdapter.mListData.addAll(mDatas);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list_view);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
    }
    /**
     * Holds the BWebView rows in display order; the item id is the position.
     */
    class Adapter extends BaseAdapter {
        public List<BWebView> mListData;

        public Adapter(List<BWebView> list) {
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
            // Holder pattern: the ItemView travels with its row as the tag and is fetched back for
            // recycled rows.
            if (convertView == null) {
                final ItemView itemView = new ItemView(parent.getContext());
                itemView.mView.setTag(itemView);
                convertView = itemView.mView;
            }
            final ItemView itemView = (ItemView) convertView.getTag();
            final BWebView data = mListData.get(position);
            itemView.mTvAccount.setText(data.funcName);
            itemView.mTvDes.setText(data.des);
            itemView.mTvExport.setText("前往");
            // 只保留前往按钮
            itemView.mTvDelete.setVisibility(View.GONE);
            itemView.mTvEdit.setVisibility(View.GONE);
            // Rebound on every getView so the captured data matches the current row.
            itemView.mTvExport.setOnClickListener(v -> {
                TestWebViewPopup.this.dismiss();
                // Only the row whose funcName equals this exact label opens the input dialog;
                // every other row reports at once.
                if ("跳转自定义URL".equals(data.funcName)) {
                    new XPopup.Builder(getContext()).asInputConfirm("请输入URL", "", "http://"
                            , new OnInputConfirmListener() {
                                @Override
                                public void onConfirm(String text) {
                                    // The typed URL overwrites des on the shared object, so the
                                    // caller's list entry changes too. Listeners are called only
                                    // on confirm, so cancelling reports nothing.
                                    data.des = text;
                                    List<OnResultListener> list = DebugLib.getOnResultListeners();
                                    for (OnResultListener listener : list) {
                                        listener.onWebViewResult(data);
                                    }
                                }
                            }).show();
                } else {
                    List<OnResultListener> list = DebugLib.getOnResultListeners();
                    for (OnResultListener listener : list) {
                        listener.onWebViewResult(data);
                    }
                }
            });
            return convertView;
        }

    }

    /**
     * Caches the five text views of one inflated item_test_account row.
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
}
