/*
 * Bottom sheet for picking one ShelfInfoBean, with a search box that filters the list. Callers set
 * the full list, an optional current choice and a listener before the sheet is created. onCreate
 * reads those fields once to size the sheet, mark the current row and fill the list. Search edits
 * show either the ShelfInfoBean.search results or the full list, and find the highlighted index
 * again by shelfCode in whichever list is shown. Tapping a row closes the sheet and then passes
 * that bean to ShelfPopwinListener.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import java.util.List;

public class SelectShelfPopwin extends BottomPopupView {
    ConstraintLayout clt_layout;
    SelectShelfRecycleView selectShelfRecycleView;
    private XPopup.Builder builder;
    private ShelfInfoBean selectShelfBean;
    private List<ShelfInfoBean> shelfInfoList;

    private ShelfPopwinListener shelfPopwinListener;
    EditText edt_search;

    public SelectShelfPopwin(Context context) {
        super(context);
        // The search field is not focused automatically, the keyboard does not open on show, and
        // the sheet is not pushed up for the keyboard.
        builder = new XPopup.Builder(context)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_select_shelf;
    }

    private void bindView() {
        clt_layout = findViewById(R.id.clt_layout);
        selectShelfRecycleView = findViewById(R.id.selectShelfRecycleView);
        edt_search = findViewById(R.id.edt_search);
        findViewById(R.id.ivw_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivw_close_onClick();
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clt_layout.getLayoutParams();
        // The sheet is 75% of the real screen height, e.g. 2000 px gives 1500 px. The cast
        // requires clt_layout's parent to be a LinearLayout.
        layoutParams.height = (int) Double.valueOf((DisplayUtils.getScreenRealHeight(getContext()) * 0.75)).intValue();
        clt_layout.setLayoutParams(layoutParams);

        // The index is set before refreshData so the first bind already shows the highlight.
        if (selectShelfBean != null) {
            selectShelfRecycleView.setSelectPosition(getSelectPosition());
        }
        // The list is read only here; calling setShelfInfoList after creation does not refresh the
        // rows.
        selectShelfRecycleView.refreshData(shelfInfoList);
        selectShelfRecycleView.setViewHandleListener(viewHandleListener);

        edt_search.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String value = s.toString();
            if (!StringUtils.isEmpty(value)) {
                // With an empty or null full list, typing leaves the shown rows unchanged.
                if (!ListUtils.isEmptyList(shelfInfoList)) {
                    List<ShelfInfoBean> shelfInfoBeans = ShelfInfoBean.search(value, shelfInfoList);
                    // Positions differ in the filtered list, so the index is found again by
                    // shelfCode. A choice at index 3 of the full list may be index 1 in the
                    // results, or -1 if the search drops it.
                    if (selectShelfBean != null) {
                        selectShelfRecycleView.setSelectPosition(getSelectPosition(shelfInfoBeans));
                    }
                    selectShelfRecycleView.refreshData(shelfInfoBeans);
                }
            } else {
                if (selectShelfBean != null) {
                    selectShelfRecycleView.setSelectPosition(getSelectPosition());
                }
                selectShelfRecycleView.refreshData(shelfInfoList);
            }
        }
    };

    /**
     * Only empties the search box; the watcher then shows the full list, and the sheet stays open.
     */
    public void ivw_close_onClick() {
        edt_search.setText("");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        UIUtils.hideSoftInput(this);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        return super.onDragEvent(event);
    }

    public void setShelfInfoList(List<ShelfInfoBean> shelfInfoList) {
        this.shelfInfoList = shelfInfoList;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getContext() instanceof Activity) {
            // When the context is an Activity, each touch is first passed to
            // UIUtils.keyBoardDispatchEvent with the list view, then handled as usual.
            UIUtils.keyBoardDispatchEvent(((Activity) getContext()), event, selectShelfRecycleView);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setSelectShelfBean(ShelfInfoBean selectShelfBean) {
        this.selectShelfBean = selectShelfBean;
    }

    private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // Reads the list currently shown, so while a search is active the position points into
            // the filtered results.
            List<ShelfInfoBean> dataList = selectShelfRecycleView.getDataList();
            if (!ListUtils.isEmptyList(dataList)) {
                ShelfInfoBean shelfInfoBean = dataList.get(position);
                // Without a listener the tap only moves the highlight and the sheet stays open.
                if (shelfPopwinListener != null) {
                    // The sheet is dismissed, which also hides the keyboard, before the listener
                    // gets the bean.
                    dismiss();
                    shelfPopwinListener.onItemSelect(shelfInfoBean);
                }
            }
        }

    };

    /**
     * Index of the current choice in the full list, or -1.
     */
    public int getSelectPosition() {
        return getSelectPosition(shelfInfoList);
    }


    private int getSelectPosition(List<ShelfInfoBean> list) {
        // Returns -1 when there is no current choice, the list is empty or the choice has an empty
        // shelfCode. Otherwise the first row with an equal shelfCode wins.
        if (selectShelfBean == null || ListUtils.isEmptyList(list) || StringUtils.isEmpty(selectShelfBean.getShelfCode())) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (selectShelfBean.getShelfCode().equals(list.get(i).getShelfCode())) {
                return i;
            }
        }
        return -1;
    }

    public void setShelfPopwinListener(ShelfPopwinListener shelfPopwinListener) {
        this.shelfPopwinListener = shelfPopwinListener;
    }

    public interface ShelfPopwinListener {
        void onItemSelect(ShelfInfoBean shelfInfoBean);
    }
}
