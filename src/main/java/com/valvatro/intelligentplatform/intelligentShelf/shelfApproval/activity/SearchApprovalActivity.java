/*
 * Searches approvals by keyword, showing the saved search history while no search is active. The
 * recycle view switches style modes: 0 for history, 1 for keyword results, 2 for store-code
 * results. A search saves the keyword and asks the presenter to query. The presenter answers
 * through queryStoreBySearchRes or queryApprovalByCode, and the activity then reads
 * presenter.getSearchList(). Tapping a history item searches again, tapping a store searches by
 * its code, and tapping an approval opens its detail screen.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.iview.ISearchApprovalView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter.SearchApprovalPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.SearchApprovalRecycleView;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

//审批搜索
public class SearchApprovalActivity extends BaseActivity<SearchApprovalPresenter> implements ISearchApprovalView {

    @Override
    protected SearchApprovalPresenter getPresenter() {
        return new SearchApprovalPresenter(this);
    }

    EditText edt_search;
    SearchApprovalRecycleView rcv_list;
    Button btn_clean_history;
    /**
     * Called right after super.onCreate. onCreate and the handlers below use these fields.
     */
    private void bindView() {
        edt_search=(EditText)findViewById(R.id.edt_search);

        rcv_list=(SearchApprovalRecycleView)findViewById(R.id.rcv_list);

        btn_clean_history=(Button)findViewById(R.id.btn_clean_history);

        findViewById(R.id.ivw_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivw_clean_onClick();
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_cancel_onClick();
            }
        });

        findViewById(R.id.btn_clean_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_clean_history_onClick();
            }
        });
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_search_approval;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindView();

        StatusTitleUtils.setStatuesColor(this, Color.WHITE,true);

        // The screen opens in history mode, listing the saved searches.
        rcv_list.refreshData(presenter.getHistoryList());//搜索历史记录
        rcv_list.setOnItemHandlerListener(onItemHandlerListener);//处理监听
        edt_search.setOnEditorActionListener(onEditorActionListener);//搜索
    }

    /**
     * 清除按钮
     */
    protected void ivw_clean_onClick() {
        // Returns to history mode and shows the clear-history button again, which keyword results
        // hide.
        edt_search.setText("");
        rcv_list.setStyleMode(0);
        rcv_list.refreshData(presenter.getHistoryList());
        this.btn_clean_history.setVisibility(View.VISIBLE);
    }

    protected void btn_cancel_onClick() {
        //关闭键盘
        UIUtils.hideSoftInput(edt_search);
        // Closing is delayed 500 ms so the keyboard can finish hiding before the activity goes
        // away.
        edt_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },500);
    }

    /**
     * 清空
     */
    protected void btn_clean_history_onClick() {
        // Deletes the stored history first, then empties the list while it is in history mode.
        presenter.deleteAllSearchHis();
        rcv_list.setStyleMode(0);
        rcv_list.refreshData(null);
    }

    /**
     * 搜索监听
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Only the IME search action is handled. The listener always returns false, so the
            // editor still runs its default handling.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                UIUtils.hideSoftInput(edt_search);
                // Trims the text and removes all spaces; for example, " ab c " becomes "abc". A
                // key that is empty after this shows a toast and nothing is searched.
                String key=edt_search.getText().toString().trim().replace(" ","");
                if (StringUtils.isEmpty(key)) {
                    ToastUtils.showShort("请输入搜索内容");
                    return false;
                }

                //保存历史记录
                presenter.saveSearchHistory(key);

                //清空列表
                rcv_list.refreshData(null);
                // The list is cleared and switched to result mode before the request, so old rows
                // do not stay visible while loading.
                rcv_list.setStyleMode(1);

                //搜索接口
                showLoading();
                presenter.queryApprovalByCon(key);
            }
            return false;
        }
    };

    private SearchApprovalRecycleView.OnItemHandlerListener onItemHandlerListener = new SearchApprovalRecycleView.OnItemHandlerListener() {

        //删除历史记录
        @Override
        public void deleteHistory(int index) {
            // The same index removes the entry from the presenter and the row from the view, which
            // keeps both in step.
            presenter.deleteSearchHistory(index);
            rcv_list.removeData(index);
        }

        //点击内容搜索接口
        @Override
        public void itemHistoryClick(int index) {
            // Searching from history does not save the keyword again. The result arrives in
            // queryStoreBySearchRes, which switches to mode 1.
            String key=presenter.getQueryByHistory(index);
            if (!StringUtils.isEmpty(key)) {
                edt_search.setText(key);
                edt_search.setSelection(key.length());
                showLoading();
                presenter.queryApprovalByCon(key);
            }
        }

        //点击门店接口
        @Override
        public void itemStoreClick(int index) {
            showLoading();
            // The row index goes to the presenter. The reply arrives in queryApprovalByCode and is
            // shown in mode 2.
            presenter.queryApprovalByCode(index);
        }

        //查看详情
        @Override
        public void itemApprovalProcess(int position) {
            viewApprovalProcessDetail(position);
        }
    };

    /**
     *  查看审批详情
     * @param position
     */
    private void viewApprovalProcessDetail(int position) {
        // The position is used on presenter.getSearchList(). The item goes through the same JSON
        // conversion and KEY_SWITCHTAB rule as on the approval list screen.
        Bundle bundle=new Bundle();
        bundle.putSerializable("ShelfDisplayBean",
            GsonUtil.getGsonObject(GsonUtil.getJson(presenter.getSearchList().get(position)),ShelfDisplayBean.class));

        UserRoleEnum userRoleEnum = ConfigComponent.getInstance().getUserRole();
        if (userRoleEnum == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST ||
                userRoleEnum == UserRoleEnum.PRODUCT_OPERATION_MANAGER||
                userRoleEnum == UserRoleEnum.PRODUCT_OPERATION_MANAGER2
        ) {
            bundle.putInt("KEY_SWITCHTAB",1);
        }

        new NavigationComponent(SearchApprovalActivity.this).readyGo(ShelfApprovalDetailActivity.class,bundle);
    }

    @Override
    public void queryStoreBySearchRes(boolean b) {
        hideLoading();
        if (b) {
            // Keyword results hide the clear-history button. An empty result still replaces the
            // list and shows a toast.
            btn_clean_history.setVisibility(View.GONE);
            rcv_list.setStyleMode(1);
            rcv_list.refreshData(presenter.getSearchList());
            if (ListUtils.isEmptyList(presenter.getSearchList())) {
                ToastUtils.showShort("暂无数据");
            }
        }
    }

    @Override
    public void queryApprovalByCode(boolean b) {
        hideLoading();
        if(b){
            // Unlike keyword results, this mode leaves the clear-history button as it was.
            rcv_list.setStyleMode(2);
            rcv_list.refreshData(presenter.getSearchList());
            if (ListUtils.isEmptyList(presenter.getSearchList())) {
                ToastUtils.showShort("暂无数据");
            }
        }
    }
}
