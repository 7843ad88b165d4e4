/*
 * A screen for picking small categories from a three-level tree: big categories, then the display
 * categories inside the chosen one, then the small categories inside that. The presenter loads the
 * tree and holds the source bean, the maximum count and any preselected items. Its callback fills
 * the big list, and a click on a big category cascades through the lists below it by simulating a
 * click at position 0. Each change to the selection refreshes a summary panel that shows the
 * selected items and a count. Confirm writes the selection into the source bean's list for its
 * action type and returns the bean to the caller.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.intelligentplatform.subclass.iview.ISubclassSelectListView;
import com.valvatro.intelligentplatform.subclass.presenter.SubclassSelectListPresenter;
import com.valvatro.intelligentplatform.subclass.view.SelectBigCategoryRecycleView;
import com.valvatro.intelligentplatform.subclass.view.SelectDisplayClassRecycleView;
import com.valvatro.intelligentplatform.subclass.view.SelectScItemRecycleView;
import com.valvatro.intelligentplatform.subclass.view.SelectSmallCategoryRecycleView;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import java.util.List;

/**
 * View fields are null until bindView runs in onCreate, so none of the listeners below may fire
 * before then.
 */
public class SubclassSelectListActivity extends BaseActivity<SubclassSelectListPresenter> implements ISubclassSelectListView {


    EditText edt_search;
    ImageView ivw_clean;
    SelectBigCategoryRecycleView rcv_bigCategory;
    SelectDisplayClassRecycleView rcv_display;
    SelectSmallCategoryRecycleView rcv_smallCategory;
    SelectScItemRecycleView rcv_smallCategory_item;
    ConstraintLayout clt_add_item;
    TextView tvw_select_dsc;
    TextView btn_reset;
    TextView btn_confirm;

    /**
     * Only the keyboard's search action is handled. Every space is stripped, not just the ends, so
     * "a b" searches for "ab". An empty key shows a toast and leaves the lists as they were.
     * Returning false lets the editor's default action handling continue.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UIUtils.hideSoftInput(edt_search);
                String searchKey = edt_search.getText().toString().trim().replace(" ", "");
                if (StringUtils.isEmpty(searchKey)) {
                    ToastUtils.showShort("请输入搜索内容");
                    return false;
                }
                List<BigCategoryBean> bigCategoryBeans = presenter.searchSmallCategory(searchKey);
                initRcyListView(bigCategoryBeans);
            }
            return false;
        }
    };

    private TextWatcher edt_search_watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // The tree is restored only when the text, with spaces removed, becomes empty. Non-empty
        // edits never filter live; filtering happens only on the search action.
        @Override
        public void afterTextChanged(Editable s) {
            String s1 = s.toString().replace(" ", "");
            if (StringUtils.isEmpty(s1)) {
                initRcyListView(presenter.getBigCategoryList());
            }
        }
    };


    /**
     * The size check makes stale or out-of-range positions a no-op, including position 0 on an
     * empty list.
     */
    private CustomRecycleView.ViewHandleListener rcv_bigCategory_listener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            if (position >= rcv_bigCategory.getDataList().size()) {
                return;
            }
            List<BigCategoryBean> dataList = rcv_bigCategory.getDataList();
            if (!ListUtils.isEmptyList(dataList)) {
                BigCategoryBean bigCategoryBean = dataList.get(position);
                rcv_display.refreshData(bigCategoryBean.getDisplayCategoryList());
                // Selecting the first display category makes the small-category list follow the
                // newly chosen big category.
                rcv_display_listener.itemClick(0);
            } else {
                rcv_display.refreshData(null);
            }
        }
    };

    /**
     * 展示类别
     */
    private CustomRecycleView.ViewHandleListener rcv_display_listener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            if (position >= rcv_display.getDataList().size()) {
                return;
            }
            List<DisplayCategoryBean> dataList = rcv_display.getDataList();
            if (!ListUtils.isEmptyList(dataList)) {
                DisplayCategoryBean displayCategoryBean = dataList.get(position);
                rcv_smallCategory.refreshData(displayCategoryBean.getSmallCategoryList());
            } else {
                rcv_smallCategory.refreshData(null);
            }

        }
    };


    /**
     * 细类别
     */
    private CustomRecycleView.ViewHandleListener rcv_smallCategory_listener = new CustomRecycleView.ViewHandleListener() {
        // The rule for the maximum is enforced after the fact. The comparison is ">", so the
        // clicked bean is removed only when the counted selection exceeds the maximum. For
        // example, with a maximum of 5 and 6 counted items, the bean is removed again and the
        // toast names 5.
        @Override
        public void itemClick(int position) {
            if (position >= rcv_smallCategory.getDataList().size()) {
                return;
            }
            List<SubclassFeedbackDetailListBean.ListBean> select_list = rcv_smallCategory.getSelect_list();
            SubclassFeedbackDetailListBean.ListBean listBean = (SubclassFeedbackDetailListBean.ListBean) rcv_smallCategory.getDataList().get(position);
            /**
             * 先检查数量是否超出最大数量
             * 后判断是否占用
             */
            int maxValue = presenter.getMaxValue();

            if (getRealCount(select_list) > maxValue) {
                rcv_smallCategory.deleteSelectBean(listBean);
                ToastUtils.showShort("最多可选择" + maxValue + "个细类");
            } else {
                // The presenter decides whether an item is occupied. An occupied bean is removed
                // from the selection without a toast, and the summary panel is not rebuilt in that
                // case.
                boolean isOccupy = presenter.checkOccupy(listBean);
                if (isOccupy) {
                    rcv_smallCategory.deleteSelectBean(listBean);
                } else {
                    initCltScItemView();
                }
            }
        }
    };


    @Override
    protected SubclassSelectListPresenter getPresenter() {
        // The activity is passed twice, once as the context and once as the view that receives the
        // presenter's callbacks.
        return new SubclassSelectListPresenter(this, this);
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_subclass_select_list;
    }

    private void bindView() {
        edt_search = findViewById(R.id.edt_search);
        ivw_clean = findViewById(R.id.ivw_clean);
        rcv_bigCategory = findViewById(R.id.rcv_bigCategory);
        rcv_display = findViewById(R.id.rcv_display);
        rcv_smallCategory = findViewById(R.id.rcv_smallCategory);
        rcv_smallCategory_item = findViewById(R.id.rcv_smallCategory_item);
        clt_add_item = findViewById(R.id.clt_add_item);
        tvw_select_dsc = findViewById(R.id.tvw_select_dsc);
        btn_reset = findViewById(R.id.btn_reset);
        btn_confirm = findViewById(R.id.btn_confirm);

        // The cancel button is looked up only to attach its click handler and is not kept in a
        // field.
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

        findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_reset_onClick();
            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_confirm_onClick();
            }
        });


    }


    /**
     * The order matters. Views are bound before listeners are attached, and any preselected items
     * are seeded before loading starts, so the first summary built in getAllCategory already
     * counts them. showLoading is paired with hideLoading in that callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);

        rcv_bigCategory.setViewHandleListener(rcv_bigCategory_listener);
        rcv_display.setViewHandleListener(rcv_display_listener);
        rcv_smallCategory.setViewHandleListener(rcv_smallCategory_listener);
        rcv_smallCategory_item.setViewHandleListener(rcv_smallCategory_item_listener);

        if (!ListUtils.isEmptyList(presenter.getSelect_smallCategoryList())) {
            rcv_smallCategory.setSelect_list(presenter.getSelect_smallCategoryList());
        }
        edt_search.setOnEditorActionListener(onEditorActionListener);
        edt_search.addTextChangedListener(edt_search_watcher);

        showLoading();
        presenter.getAllCategory();

        // For every role except shop manager, confirm and reset are hidden and clicks on the
        // small-category list are disabled. This leaves those users no way to return a result
        // other than cancelling.
        if (ConfigComponent.getInstance().getUserRole() != UserRoleEnum.SHOP_MANAGER) {
            btn_confirm.setVisibility(View.GONE);
            btn_reset.setVisibility(View.GONE);

            rcv_smallCategory.mItemClickable = false;
        }
    }


    /**
     * 细类商品
     */

    private CustomRecycleView.ViewHandleListener rcv_smallCategory_item_listener = new CustomRecycleView.ViewHandleListener() {
        // Clicking an item in the summary panel removes it from the small-category selection. The
        // panel is then rebuilt from that same selection.
        @Override
        public void itemClick(int position) {
            if (position >= rcv_smallCategory_item.getDataList().size()) {
                return;
            }
            SubclassFeedbackDetailListBean.ListBean listBean = (SubclassFeedbackDetailListBean.ListBean) rcv_smallCategory_item.getDataList().get(position);
            rcv_smallCategory.deleteSelectBean(listBean);
            initCltScItemView();
        }
    };


    /**
     * The label depends on the action type. Types 1, 2 and 3 each get their own text, and any
     * other type leaves the label unchanged. For example, with type 1, 3 counted items and a
     * maximum of 10, the label ends in "(3/10)". The panel always shows the full selection list,
     * but the count includes only items with status 0 or 1.
     */
    private void initCltScItemView() {
        List<SubclassFeedbackDetailListBean.ListBean> select_list = rcv_smallCategory.getSelect_list();
        if (presenter.getSourcData().getActionType() == 1) {
            tvw_select_dsc.setText("需要的细类(" + getRealCount(select_list) + "/" + presenter.getMaxValue() + ")");
        } else if (presenter.getSourcData().getActionType() == 2) {
            tvw_select_dsc.setText("暂时不需要的细类(" + getRealCount(select_list) + "/" + presenter.getMaxValue() + ")");
        } else if (presenter.getSourcData().getActionType() == 3) {
            tvw_select_dsc.setText("未来不需要的细类(" + getRealCount(select_list) + "/" + presenter.getMaxValue() + ")");
        }
        rcv_smallCategory_item.refreshData(rcv_smallCategory.getSelect_list());
    }


    /**
     * Setting empty text already triggers the watcher, which reloads the tree. The explicit reload
     * that follows repeats the same refresh.
     */
    protected void ivw_clean_onClick() {
        edt_search.setText("");
        initRcyListView(presenter.getBigCategoryList());
    }


    protected void btn_cancel_onClick() {
        finish();
    }

    /**
     * After the small-category list's selection is reset, the summary panel is rebuilt so the
     * count and shown items match.
     */
    protected void btn_reset_onClick() {
        rcv_smallCategory.resetSelectList();
        initCltScItemView();
    }


    /**
     * The same source bean held by the presenter is updated and returned. If the action type is
     * not 1, 2 or 3, the bean goes back without the selection stored in it.
     */
    protected void btn_confirm_onClick() {
        Intent intent = new Intent();
        List<SubclassFeedbackDetailListBean.ListBean> select_list = rcv_smallCategory.getSelect_list();
        SubclassFeedbackDetailListBean sourcData = presenter.getSourcData();

        if (sourcData.getActionType() == 1) {
            sourcData.setScNeedList(select_list);
        } else if (sourcData.getActionType() == 2) {
            sourcData.setScUnNeedList(select_list);
        } else if (sourcData.getActionType() == 3) {
            sourcData.setScUnNeedFutureList(select_list);
        }

        // The caller reads the result under the key "SELECT_SC_LIST". The value -1 equals
        // Activity.RESULT_OK.
        intent.putExtra("SELECT_SC_LIST", sourcData);
        setResult(-1, intent);
        finish();
    }


    /**
     * Refreshing the big list and clicking position 0 cascades down to the small list. Because the
     * big-category click already selects display position 0, the second call repeats that step.
     */
    private void initRcyListView(List<BigCategoryBean> allList) {
        rcv_bigCategory.refreshData(allList);
        rcv_bigCategory_listener.itemClick(0);
        rcv_display_listener.itemClick(0);
    }


    /**
     * On failure only the loading indicator is hidden, and the lists stay as they were.
     */
    @Override
    public void getAllCategory(boolean success) {
        hideLoading();
        if (success) {
            List<BigCategoryBean> allList = presenter.getBigCategoryList();
            initRcyListView(allList);
            initCltScItemView();
        }
    }


    /**
     * 统计状态为0或1的细类数量
     */
    public int getRealCount(List<SubclassFeedbackDetailListBean.ListBean> list) {
        // Items whose status is anything other than 0 or 1 are not counted, so the result can be
        // smaller than the list size. For example, statuses [0, 1, 2] give 2. An empty list gives
        // 0, and a null list throws at size().
        int size = list.size();
        int count = 0;
        if (size > 0) {
            for (SubclassFeedbackDetailListBean.ListBean listBean : list) {
                if (listBean.getCategoryListStatus() == 0 || listBean.getCategoryListStatus() == 1) {
                    count++;
                }
            }
        }
        return count;
    }
}
