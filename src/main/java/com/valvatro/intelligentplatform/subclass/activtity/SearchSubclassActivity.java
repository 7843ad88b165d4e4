/*
 * Runs a subclass search screen that starts on saved search history and reuses the same list for
 * results. Pressing the keyboard's search action saves the query to history and asks the presenter
 * to run it. Tapping a history entry reruns that query, and tapping a store row queries by that
 * row's position. The presenter holds both the history and the latest search list, and it calls
 * back through queryStoreBySearchRes or queryApprovalByCode, which hide the loading view and
 * redraw the list. The list's style mode tracks the screen: 0 for history, 1 for search results
 * and 2 for the code query's results.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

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
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.intelligentplatform.subclass.iview.ISearchSubclassView;
import com.valvatro.intelligentplatform.subclass.presenter.SearchSubclassPresenter;
import com.valvatro.intelligentplatform.subclass.view.SearchSubclassRecycleView;
import com.valvatro.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.intelligentplatform.view.TitleTipsCenterPopwin;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

public class SearchSubclassActivity extends BaseActivity<SearchSubclassPresenter> implements ISearchSubclassView {

    EditText edt_search;
    SearchSubclassRecycleView rcv_list;
    Button btn_clean_history;

    @Override
    protected SearchSubclassPresenter getPresenter() {
        return new SearchSubclassPresenter(this);
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_search_subclass;
    }

    private void bindView() {
        edt_search = (EditText) findViewById(R.id.edt_search);
        rcv_list = (SearchSubclassRecycleView) findViewById(R.id.rcv_list);
        btn_clean_history = (Button) findViewById(R.id.btn_clean_history);

        findViewById(R.id.ivw_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivw_clean_onClick();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_cancel_onClick();
            }
        });
        findViewById(R.id.btn_clean_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_clean_history_onClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();

        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
        // The screen opens in history mode, showing the presenter's stored queries.
        rcv_list.refreshData(presenter.getHistoryList());
        rcv_list.setOnItemHandlerListener(onItemHandlerListener);
        edt_search.setOnEditorActionListener(onEditorActionListener);
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UIUtils.hideSoftInput(edt_search);
                // Spaces are removed everywhere, not only at the ends, so " ab c " becomes "abc".
                // An entry of only spaces becomes empty and is rejected with a toast.
                String query = edt_search.getText().toString().trim().replace(" ", "");
                if (StringUtils.isEmpty(query)) {
                    ToastUtils.showShort("请输入搜索内容");
                    return false;
                }
                // The query is saved before the list is cleared and switched to result mode. The
                // showLoading call is undone by hideLoading in either result callback.
                presenter.saveSearchHistory(query);
                rcv_list.refreshData(null);
                rcv_list.setStyleMode(1);
                showLoading();
                presenter.querySubclassByCon(query);
            }
            // Returning false on every path leaves the editor action unconsumed, so the editor's
            // default handling still runs.
            return false;
        }
    };
    private SearchSubclassRecycleView.OnItemHandlerListener onItemHandlerListener = new SearchSubclassRecycleView.OnItemHandlerListener() {
        @Override
        public void itemHistoryClick(int position) {
            LogUtils.d("----------itemHistoryClick-------------");
            // A rerun from history neither saves the query again nor changes the style mode; the
            // result callback sets the mode on success. The cursor is placed after the text so the
            // box shows the full query that was searched.
            String query = presenter.getQueryByHistory(position);
            if (!StringUtils.isEmpty(query)) {
                edt_search.setText(query);
                edt_search.setSelection(query.length());
                showLoading();
                presenter.querySubclassByCon(query);
            }
        }

        @Override
        public void itemStoreClick(int position) {
            LogUtils.d("----------itemStoreClick-------------");
            showLoading();
            // The row position is passed as is, so it must index the presenter's current search
            // list.
            presenter.querySubclassByCode(position);
        }

        @Override
        public void itemApprovalProcess(int position) {
            viewApprovalProcessDetail(position);
        }

        @Override
        public void deleteHistory(int position) {
            // One history entry is deleted only after the dialog is confirmed. The presenter and
            // the list then remove the same position, so both must hold the entries in the same
            // order.
            TitleTipsCenterPopwin tipsCenterPopwin = new TitleTipsCenterPopwin(SearchSubclassActivity.this);
            tipsCenterPopwin.setTitle("清空记录").setTips("是否清空搜索记录")
                    .setLeftBtnText("否").setRightBtnText("是")
                    .setHandlerListener(new PopwinHandlerListener() {
                        @Override
                        public void onCancel() {
                            tipsCenterPopwin.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            tipsCenterPopwin.dismiss();
                            presenter.deleteSearchHistory(position);
                            rcv_list.removeData(position);
                        }
                    });
            tipsCenterPopwin.show();
        }
    };

    protected void ivw_clean_onClick() {
        // Returns to history mode and shows the clear-history button again, which a successful
        // queryStoreBySearchRes hides.
        edt_search.setText("");
        rcv_list.setStyleMode(0);
        rcv_list.refreshData(presenter.getHistoryList());
        btn_clean_history.setVisibility(View.VISIBLE);
    }

    protected void btn_cancel_onClick() {
        UIUtils.hideSoftInput(edt_search);
        // finish runs 500 ms later through the search box's message queue, after the keyboard has
        // been asked to hide.
        edt_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    private void viewApprovalProcessDetail(int position) {
        LogUtils.d("-------position---------" + position);
        Bundle bundle = new Bundle();
        // position indexes the presenter's search list, so it must match the rows now shown.
        // itemData is the same key that FeedbackPageActivity reads.
        SubclassFeedbackListBean.DataBean dataBean = presenter.getSearchList().get(position);
        bundle.putSerializable("itemData", dataBean);
        //编辑状态为4时跳转反馈分页页面，否则跳转详情页面
        if (dataBean.getEditStatus() != 4) {
            // For example, an editStatus of 2 opens the detail screen, while 4 takes the else
            // branch to the paged feedback screen.
            new NavigationComponent(this).readyGo(SubclassFeedbackDetailActivity.class, bundle);
        } else {
            new NavigationComponent(this).readyGo(FeedbackPageActivity.class, bundle);
        }
    }

    /**
     * 清空搜索历史
     */
    protected void btn_clean_history_onClick() {
        // On confirm, every history entry is removed from the presenter and the list is emptied in
        // history mode; cancel only closes the dialog.
        TitleTipsCenterPopwin tipsCenterPopwin = new TitleTipsCenterPopwin(SearchSubclassActivity.this);
        tipsCenterPopwin.setTitle("清空记录").setTips("是否清空搜索记录")
                .setLeftBtnText("否").setRightBtnText("是")
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        tipsCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        tipsCenterPopwin.dismiss();
                        presenter.deleteAllSearchHis();
                        rcv_list.setStyleMode(0);
                        rcv_list.refreshData(null);
                    }
                });
        tipsCenterPopwin.show();
    }

    @Override
    public void queryStoreBySearchRes(boolean isOK) {
        // Loading is hidden even on failure. A failed query leaves the list as it was, which after
        // a keyboard search means already cleared.
        hideLoading();
        if (isOK) {
            // Success hides the clear-history button and shows the results in mode 1. An empty
            // result still redraws the list and then shows a no-data toast.
            btn_clean_history.setVisibility(View.GONE);
            rcv_list.setStyleMode(1);
            rcv_list.refreshData(presenter.getSearchList());
            if (ListUtils.isEmptyList(presenter.getSearchList()))
                ToastUtils.showShort("暂无数据");
        }
    }

    @Override
    public void queryApprovalByCode(boolean isOK) {
        hideLoading();
        if (isOK) {
            // Mode 2 shows the code query's results. Unlike queryStoreBySearchRes, this leaves the
            // clear-history button's visibility unchanged.
            rcv_list.setStyleMode(2);
            rcv_list.refreshData(presenter.getSearchList());
            if (ListUtils.isEmptyList(presenter.getSearchList()))
                ToastUtils.showShort("暂无数据");
        }
    }
}
