/*
 * Bottom sheet for picking one ShelfIPBean, with a search box that filters the list. Callers set
 * the full list, an optional current choice and a listener before the sheet is created. onCreate
 * reads those fields once to size the sheet, mark the current row and fill the list. Every search
 * edit shows either the ShelfIPBean.search results or the full list again, and finds the
 * highlighted index again in whichever list is shown. Tapping a row closes the sheet and then
 * passes that bean to ShelfIPPopwinListener.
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
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfIPBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import java.util.List;

public class SelectShelfIpPopwin extends BottomPopupView {
    ConstraintLayout clt_layout;
    SelectShelfIPRecycleView rvw_shelfIP;

    private XPopup.Builder builder;
    private ShelfIPBean selectShelfIpBean;
    private List<ShelfIPBean> shelfIPList;
    private ShelfIPPopwinListener shelfIPPopwinListener;

    EditText edt_search;

    public SelectShelfIpPopwin(Context context) {
        super(context);
        // The builder neither focuses the search field by itself nor pushes the sheet up for the
        // keyboard, and asCustom makes this view its content.
        builder = new XPopup.Builder(context)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_select_shelf_ip;
    }


    private void bindView() {
        clt_layout = findViewById(R.id.clt_layout);
        rvw_shelfIP = findViewById(R.id.rvw_shelfIP);
        edt_search = findViewById(R.id.edt_search);
        findViewById(R.id.ivw_close).setOnClickListener(new View.OnClickListener() {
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
        // The sheet is 75% of the real screen height, e.g. 2400 px gives 1800 px. The cast
        // requires clt_layout's parent to be a LinearLayout.
        layoutParams.height = (int) Double.valueOf((DisplayUtils.getScreenRealHeight(getContext()) * 0.75)).intValue();
        clt_layout.setLayoutParams(layoutParams);


        // The index is set before refreshData so the first bind already shows the highlight.
        if (selectShelfIpBean != null) {
            rvw_shelfIP.setSelectPosition(getSelectPosition());
        }
        // The list is read only here; calling setShelfIPList after creation does not refresh the
        // rows.
        rvw_shelfIP.refreshData(shelfIPList);
        rvw_shelfIP.setViewHandleListener(viewHandleListener);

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
            // Positions differ in the filtered list, so the index is found again by ipCode. A
            // choice at index 5 of the full list may be index 0 in the results, or -1 if the
            // search drops it.
            if (!StringUtils.isEmpty(value)) {
                List<ShelfIPBean> shelfInfoBeans = ShelfIPBean.search(value, shelfIPList);
                if (selectShelfIpBean != null) {
                    rvw_shelfIP.setSelectPosition(getSelectPosition(shelfInfoBeans));
                }
                rvw_shelfIP.refreshData(shelfInfoBeans);
            } else {
                if (selectShelfIpBean != null) {
                    rvw_shelfIP.setSelectPosition(getSelectPosition());
                }
                rvw_shelfIP.refreshData(shelfIPList);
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

    public void setShelfIPList(List<ShelfIPBean> shelfIPList) {
        this.shelfIPList = shelfIPList;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getContext() instanceof Activity) {
            // When the context is an Activity, each touch is first passed to
            // UIUtils.keyBoardDispatchEvent with the list view, then handled as usual.
            UIUtils.keyBoardDispatchEvent(((Activity) getContext()), event, rvw_shelfIP);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setSelectShelfIPBean(ShelfIPBean selectShelfIpBean) {
        this.selectShelfIpBean = selectShelfIpBean;
    }

    private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // Reads the list currently shown, so while a search is active the position points into
            // the filtered results.
            List<ShelfIPBean> dataList = rvw_shelfIP.getDataList();
            if (!ListUtils.isEmptyList(dataList)) {
                ShelfIPBean shelfIPBean = dataList.get(position);
                // Without a listener the tap only moves the highlight and the sheet stays open.
                if (shelfIPPopwinListener != null) {
                    // The sheet is dismissed, which also hides the keyboard, before the listener
                    // gets the bean.
                    dismiss();
                    shelfIPPopwinListener.onItemSelect(shelfIPBean);
                }
            }
        }

    };

    /**
     * Index of the current choice in the full list, or -1.
     */
    public int getSelectPosition() {
        return getSelectPosition(shelfIPList);
    }

    private int getSelectPosition(List<ShelfIPBean> list) {
        // Returns -1 when there is no current choice, the list is empty or the choice has an empty
        // ipCode. Otherwise the first row with an equal ipCode wins.
        if (selectShelfIpBean == null || ListUtils.isEmptyList(list) || StringUtils.isEmpty(selectShelfIpBean.getIpCode())) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (selectShelfIpBean.getIpCode().equals(list.get(i).getIpCode())) {
                return i;
            }
        }
        return -1;
    }

    public void setShelfIPPopwinListener(ShelfIPPopwinListener shelfIPPopwinListener) {
        this.shelfIPPopwinListener = shelfIPPopwinListener;
    }

    public interface ShelfIPPopwinListener {
        void onItemSelect(ShelfIPBean shelfIPBean);
    }
}
