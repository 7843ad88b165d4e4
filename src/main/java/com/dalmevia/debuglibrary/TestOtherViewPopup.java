/*
 * Shows a centered popup listing the BOther entries passed in by the caller, reusing the
 * environment-list layouts with one action button per row. Pressing that button dismisses the
 * popup and passes the row's entry to onOtherResult of every listener from
 * DebugLib.getOnResultListeners().
 */
package com.dalmevia.debuglibrary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class TestOtherViewPopup extends CenterPopupView {
    private ListView mListView;
    private TextView mTvTitle;
    private String mTitle;
    private Adapter mAdapter;
    private TextView mTvAdd;
    private List<BOther> mDatas;

    /**
     * datas is kept by reference and copied into the adapter in onCreate. It must be non-null by
     * then, because addAll throws on a null collection.
     */
    public TestOtherViewPopup(@NonNull Context context, String title, List<BOther> datas) {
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

        // Entries are added to the list the adapter already holds, so the adapter's list reference
        // never changes.
        mAdapter.mListData.addAll(mDatas);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list_view);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
    }

    /**
     * Holds the rows in display order; getItemId is simply the position.
     */
    private class Adapter extends BaseAdapter {
        public List<BOther> mListData;

        public Adapter(List<BOther> list) {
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
            // An ItemView is created once per inflated row and kept as its tag, so recycled rows
            // reuse their cached views.
            if (convertView == null) {
                final ItemView itemView = new ItemView(parent.getContext());
                itemView.mView.setTag(itemView);
                convertView = itemView.mView;
            }
            final ItemView itemView = (ItemView) convertView.getTag();
            final BOther data = mListData.get(position);
            // The account slot shows funcName and the description slot shows des as they are, with
            // no label prefix.
            itemView.mTvAccount.setText(data.funcName);
            itemView.mTvDes.setText(data.des);
            itemView.mTvExport.setText("确定");
            // 只保留确定按钮
            itemView.mTvDelete.setVisibility(View.GONE);
            itemView.mTvEdit.setVisibility(View.GONE);
            // The listener is reattached on each bind so it captures this position's entry. It
            // dismisses first, then calls each listener in list order.
            itemView.mTvExport.setOnClickListener(v -> {
                TestOtherViewPopup.this.dismiss();
                List<OnResultListener> list = DebugLib.getOnResultListeners();
                for (OnResultListener listener : list) {
                    listener.onOtherResult(data);
                }
            });
            return convertView;
        }

    }

    /**
     * Caches the text views of one item_test_account row; delete and edit are looked up only so
     * getView can hide them.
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
