/*
 * Shows a bottom popup for picking display categories from a three-level tree: areas in the first
 * column, big categories in the second, display categories in the third, and the chosen items in a
 * separate strip. Picking a row in one column refills the columns to its right. The search box
 * swaps the tree for filtered copies, and clearing it restores the full tree. A new pick is never
 * added directly: the listener's onItemAdd is offered a candidate list and must call allowAddDc to
 * commit it. selectDCList is the single selection list, shared with the child adapter and the
 * strip. Confirm hands it back through onItemSelect.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.databinding.PopwinSelectDisplayClassBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.adapter.SelectDisplayChildAdapter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.adapter.SelectDisplayParentAdapter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayAreaBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.qrcode.activity.QrcodeActivity;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectDisplayClassPopwin extends BottomPopupView {

    private PopwinSelectDisplayClassBinding viewBinding;

    /**
     * Full tree copied in by setSourceList. initSourceData reads it only in onCreate, so it must
     * be set before the popup is first shown.
     */
    private List<DisplayAreaBean> sourceList = new ArrayList<>();
    /**
     * Current selection. setSelectDCList and allowAddDc refill this same instance rather than
     * replacing it, so the child adapter's reference to it stays valid.
     */
    private List<DisplayCategoryBean> selectDCList = new ArrayList<>();

    SelectDisplayParentAdapter<DisplayAreaBean> firstParentAdapter;
    SelectDisplayParentAdapter<BigCategoryBean> secondParentAdapter;
    SelectDisplayChildAdapter<DisplayCategoryBean> childAdapter;

    public SelectDisplayClassPopwin(Context context) {
        super(context);
        // The builder only registers this view as a custom popup with keyboard auto-focus and
        // move-up turned off; showing it is left to the caller.
        XPopup.Builder builder = new XPopup.Builder(context)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false); //是否移动到软键盘上面
        builder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        viewBinding = PopwinSelectDisplayClassBinding.bind(getPopupImplView());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewBinding.cltLayout.getLayoutParams();
        // Fixes the content area at three quarters of the real screen height, e.g. 2400 px gives
        // 1800 px.
        lp.height = Double.valueOf(DisplayUtils.getScreenRealHeight(getContext()) * 0.75).intValue();
        viewBinding.cltLayout.setLayoutParams(lp);
        firstParentAdapter = new SelectDisplayParentAdapter<DisplayAreaBean>();
        firstParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                changeSelectPosition(firstParentAdapter, position);
                DisplayAreaBean displayAreaBean = firstParentAdapter.getData().get(position);
                // Resets the second column's highlight to its first row, because its data is
                // replaced next and the old index may not exist in the new area.
                secondParentAdapter.selectPosition = 0;
                secondParentAdapter.setNewData(displayAreaBean.getMChild());
                if (!ListUtils.isEmptyList(displayAreaBean.getMChild())) {
                    childAdapter.setNewData(displayAreaBean.getMChild().get(0).getMChild());
                } else {
                    childAdapter.setNewData(null);
                }
            }
        });
        viewBinding.rv1.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rv1.setAdapter(firstParentAdapter);

        secondParentAdapter = new SelectDisplayParentAdapter<BigCategoryBean>();
        secondParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                changeSelectPosition(secondParentAdapter, position);
                BigCategoryBean bigCategoryBean = secondParentAdapter.getData().get(position);
                childAdapter.setNewData(bigCategoryBean.getDisplayCategoryList());
            }
        });
        viewBinding.rv2.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rv2.setAdapter(secondParentAdapter);

        childAdapter = new SelectDisplayChildAdapter<DisplayCategoryBean>();
        // Shares the selection list by reference, so the child rows can check which categories are
        // already chosen.
        childAdapter.selectList = selectDCList;
        viewBinding.rv3.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rv3.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes child clicks through the same toggle logic that a scanned code uses.
                rcy_category_listener.itemClick(position);
            }
        });

        viewBinding.rcyDcItems.refreshData(selectDCList);
        viewBinding.rcyDcItems.setViewHandleListener(rcy_selected_listener);
        viewBinding.edtSearch.addTextChangedListener(textWatcher);
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any inserted chunk that contains one of these symbols is rejected whole.
                // Returning "" drops it, while null keeps the input unchanged. Pasting "A1#"
                // inserts nothing, and since the set includes a space, spaces are refused too.
                String speChat = "[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        viewBinding.edtSearch.setFilters(new InputFilter[]{filter});
        viewBinding.ivScanning.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the scanner; no result comes back to this view here. A scanned code
                // is handled by onResultDisplayCode.
                QrcodeActivity.startForResult(getContext(), SetShelfInfoActivity.REQUEST_CODE, QrcodeActivity.FROM_SHELF);
            }
        });
        viewBinding.btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectDisplayClassPopwinListener != null) {
                    // Runs only when a listener is set; otherwise the button does nothing. The
                    // list passed on is the live selection list, not a copy.
                    dismiss();
                    selectDisplayClassPopwinListener.onItemSelect(childAdapter.selectList);
                }
            }
        });
        viewBinding.ivwClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which restores the full tree through
                // initSourceData.
                viewBinding.edtSearch.setText("");
            }
        });

        // Turning off change animations lets the notifyItemChanged calls in changeSelectPosition
        // repaint highlights without a cross-fade.
        if (viewBinding.rv1.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) viewBinding.rv1.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        if (viewBinding.rv2.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) viewBinding.rv2.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        if (viewBinding.rv3.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) viewBinding.rv3.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        initSourceData();

    }

    /**
     * Loads the full tree and fills the second and third columns from the first area and its first
     * big category. An empty level clears every column below it. Selection indexes are left as
     * they are.
     */
    private void initSourceData() {
        firstParentAdapter.setNewData(sourceList);
        if (!ListUtils.isEmptyList(sourceList)) {
            secondParentAdapter.setNewData(sourceList.get(0).getMChild());
            if (!ListUtils.isEmptyList(sourceList.get(0).getMChild())) {
                childAdapter.setNewData(sourceList.get(0).getMChild().get(0).getDisplayCategoryList());
            } else {
                childAdapter.setNewData(null);
            }
        } else {
            secondParentAdapter.setNewData(null);
            childAdapter.setNewData(null);
        }
    }


    private CustomRecycleView.ViewHandleListener rcy_selected_listener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // This is the same list as selectDCList, so removing the tapped chip also updates the
            // highlights in the third column after notifyDataSetChanged.
            List<DisplayCategoryBean> dataList = childAdapter.selectList;
            dataList.remove(position);
            viewBinding.rcyDcItems.refreshData(dataList);
            childAdapter.notifyDataSetChanged();
        }
    };

    private CustomRecycleView.ViewHandleListener rcy_category_listener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            DisplayCategoryBean item = childAdapter.getData().get(position);
            // Toggles by display code: a chosen item is removed at once, while an unchosen one is
            // only proposed to the listener. With no listener set, tapping an unchosen item does
            // nothing.
            int i = containDc(item);
            if (i > -1) {
                selectDCList.remove(i);
                childAdapter.notifyDataSetChanged();
                viewBinding.rcyDcItems.refreshData(selectDCList);
            } else {
                if (selectDisplayClassPopwinListener != null) {
                    // The candidate is a new list of the current selection plus this item, so the
                    // listener can check it without touching selectDCList.
                    List<DisplayCategoryBean> allowDCList = new ArrayList<>();
                    allowDCList.addAll(selectDCList);
                    allowDCList.add(item);
                    selectDisplayClassPopwinListener.onItemAdd(allowDCList);
                }
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String code = s.toString();
            // Both highlights go back to the first row whenever the text changes, because every
            // branch below replaces the column data.
            firstParentAdapter.selectPosition = 0;
            secondParentAdapter.selectPosition = 0;
            if (!StringUtils.isEmpty(code)) {
                List<DisplayAreaBean> list = searchDc(code);
                if (!ListUtils.isEmptyList(list)) {
                    firstParentAdapter.setNewData(list);
                    secondParentAdapter.setNewData(list.get(0).getMChild());
                    // Fills the third column from the first big category of the first matching
                    // area. A non-empty result from searchDc keeps only areas that have at least
                    // one big category.
                    childAdapter.setNewData(list.get(0).getMChild().get(0).getMChild());
                } else {
                    firstParentAdapter.setNewData(null);
                    secondParentAdapter.setNewData(null);
                    childAdapter.setNewData(null);
                }
            } else {
                initSourceData();
            }
        }
    };

    /**
     * Returns the index of the first selected item with an equal display code, or -1 when none
     * matches.
     */
    private int containDc(DisplayCategoryBean dc) {
        for (int i = 0; i < selectDCList.size(); i++) {
            DisplayCategoryBean nowDc = selectDCList.get(i);
            if (dc.getDisplayCode().equals(nowDc.getDisplayCode())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Commits a selection approved by the listener by refilling the shared list in place, then
     * redraws the highlights and the strip. It needs viewBinding, so it works only after onCreate.
     * A null or empty list clears the selection.
     */
    public void allowAddDc(List<DisplayCategoryBean> dcList) {
        selectDCList.clear();
        if (!ListUtils.isEmptyList(dcList)) {
            selectDCList.addAll(dcList);
        }
        childAdapter.selectList = selectDCList;
        childAdapter.notifyDataSetChanged();
        viewBinding.rcyDcItems.refreshData(selectDCList);
    }

    /**
     * Builds filtered copies of the tree and leaves sourceList untouched. An area is kept only
     * when some big category under it has matching display categories.
     */
    public List<DisplayAreaBean> searchDc(String code) {
        List<DisplayAreaBean> areaBeans = new ArrayList<>();
        if (!ListUtils.isEmptyList(sourceList)) {
            for (DisplayAreaBean displayAreaBean : sourceList) {
                List<BigCategoryBean> bigCategoryBeans = searchDc(code, displayAreaBean.getMChild());
                if (!ListUtils.isEmptyList(bigCategoryBeans)) {
                    // A JSON round trip gives a separate object, so assigning the filtered
                    // children changes only the copy shown in the search results.
                    String gsonCache = GsonUtil.getJson(displayAreaBean);
                    DisplayAreaBean clone = GsonUtil.getGsonObject(gsonCache, DisplayAreaBean.class);
                    clone.bigCategorys = bigCategoryBeans;
                    areaBeans.add(clone);
                }
            }
        }
        return areaBeans;
    }

    /**
     * Keeps each big category whose display categories give a non-empty result from
     * DisplayCategoryBean.search. Each kept category is a JSON copy that holds only those matches.
     */
    public List<BigCategoryBean> searchDc(String code, List<BigCategoryBean> bigCategoryBeans) {
        List<BigCategoryBean> searchResults = new ArrayList<>();
        if (!ListUtils.isEmptyList(bigCategoryBeans)) {
            for (BigCategoryBean bigCategoryBean : bigCategoryBeans) {
                List<DisplayCategoryBean> dcList = DisplayCategoryBean.search(code, bigCategoryBean.getDisplayCategoryList());
                if (!ListUtils.isEmptyList(dcList)) {
                    String gsonCache = GsonUtil.getJson(bigCategoryBean);
                    BigCategoryBean clone = GsonUtil.getGsonObject(gsonCache, BigCategoryBean.class);
                    clone.setDisplayCategoryList(dcList);
                    searchResults.add(clone);
                }
            }
        }
        return searchResults;
    }

    /**
     * Moves a column's highlight and rebinds only the old and new rows. If the same row is tapped
     * again, that row is simply rebound twice.
     */
    private void changeSelectPosition(SelectDisplayParentAdapter adapter, int position) {
        int oldPosition = adapter.selectPosition;
        adapter.selectPosition = position;
        adapter.notifyItemChanged(oldPosition);
        adapter.notifyItemChanged(position);
    }

    /**
     * Finds the first display category with this code, walking areas, then big categories, then
     * items. It selects and scrolls to that category in all three columns and then treats it like
     * a tap. An unknown code changes nothing.
     */
    public void onResultDisplayCode(String displayCode) {
        for (DisplayAreaBean displayAreaBean : sourceList) {
            List<BigCategoryBean> bigCategoryBeans = displayAreaBean.getMChild();
            for (BigCategoryBean bigCategoryBean : bigCategoryBeans) {
                for (DisplayCategoryBean displayCategoryBean : bigCategoryBean.getDisplayCategoryList()) {
                    if (displayCategoryBean.getDisplayCode().equals(displayCode)) {
                        // This must come before the index assignments: clearing the text fires the
                        // watcher, which resets both indexes to 0 and reloads the full tree.
                        viewBinding.edtSearch.setText("");
                        firstParentAdapter.selectPosition = sourceList.indexOf(displayAreaBean);
                        firstParentAdapter.setNewData(sourceList);
                        viewBinding.rv1.scrollToPosition(firstParentAdapter.selectPosition);
                        secondParentAdapter.selectPosition = displayAreaBean.getMChild().indexOf(bigCategoryBean);
                        secondParentAdapter.setNewData(displayAreaBean.getMChild());
                        viewBinding.rv2.scrollToPosition(secondParentAdapter.selectPosition);
                        childAdapter.setNewData(bigCategoryBean.getDisplayCategoryList());
                        // A code that is already selected only shows a toast. Otherwise the tap
                        // would toggle it off again.
                        for (DisplayCategoryBean dc : selectDCList) {
                            if (dc.getDisplayCode().equals(displayCode)) {
                                ToastUtils.showShort("扫描条码的陈列类已存在");
                                return;
                            }
                        }
                        // The index is taken within the big category's full list, which is what
                        // the third column now holds, so the click handler reads back the same
                        // item.
                        rcy_category_listener.itemClick(bigCategoryBean.getDisplayCategoryList().indexOf(displayCategoryBean));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Copies the caller's items into the existing list. Passing null or an empty list leaves the
     * tree empty.
     */
    public void setSourceList(List<DisplayAreaBean> sourceList) {
        this.sourceList.clear();
        if (!ListUtils.isEmptyList(sourceList)) {
            this.sourceList.addAll(sourceList);
        }
    }

    public void setSelectDCList(List<DisplayCategoryBean> selectDCList) {
        this.selectDCList.clear();
        if (!ListUtils.isEmptyList(selectDCList)) {
            this.selectDCList.addAll(selectDCList);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_select_display_class;
    }

    private SelectDisplayClassPopwinListener selectDisplayClassPopwinListener;

    public void setSelectDisplayClassPopwinListener(SelectDisplayClassPopwinListener selectDisplayClassPopwinListener) {
        this.selectDisplayClassPopwinListener = selectDisplayClassPopwinListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the soft keyboard once the popup is dismissed, so it does not outlive the search
        // box.
        UIUtils.hideSoftInput(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getContext() instanceof Activity)
            UIUtils.keyBoardDispatchEvent((Activity) getContext(), ev, viewBinding.rv3);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * onItemSelect receives the final selection on confirm. onItemAdd receives a proposed
     * selection and decides whether to pass it back through allowAddDc.
     */
    public interface SelectDisplayClassPopwinListener {
        void onItemSelect(List<DisplayCategoryBean> selectList);

        void onItemAdd(List<DisplayCategoryBean> selectList);
    }
}
