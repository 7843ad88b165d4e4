/*
 * Shows small categories as a selectable list and keeps the user's picks in select_list, which
 * getSelect_list hands out to callers. Each row's text color comes from listContainsBean: picked
 * locally, picked with a nonzero categoryListStatus, or not picked. A row click toggles a local
 * pick, either adding it at the front or removing it through deleteSelectBean. It then redraws the
 * whole adapter and reports the position to viewHandleListener. A click never adds or removes
 * entries whose categoryListStatus is nonzero, and resetSelectList drops every local pick while
 * keeping those entries.
 */
package com.valvatro.intelligentplatform.subclass.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能作用：选择小科目RecycleView
 */

public class SelectSmallCategoryRecycleView extends CustomRecycleView<SubclassFeedbackDetailListBean.ListBean> {

    /**
     * Told about every row click that gets past the mItemClickable check, after select_list has
     * been updated and the adapter redrawn; may stay null.
     */
    private CustomRecycleView.ViewHandleListener viewHandleListener;
    /**
     * Picked beans, newest local pick first. Entries are matched to rows by smallCategoryCode
     * only, and categoryListStatus 0 marks a local pick.
     */
    private List<SubclassFeedbackDetailListBean.ListBean> select_list;

    /**
     * When false, row clicks are ignored entirely: no toggle, no redraw and no listener call.
     */
    public boolean mItemClickable = true;

    public SelectSmallCategoryRecycleView(Context context) {
        super(context);
    }

    public SelectSmallCategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectSmallCategoryRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts with an empty list so that later add, remove and lookup calls have a list to work
        // on.
        select_list = new ArrayList<>();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // Rows fill the width and size their height to the text in the inflated item layout.
        View view = getItemView(R.layout.item_select_dc_bigcategory);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new MViewHolder(view);
    }

    /**
     * 获取点击后暂存的数据列表
     * @return
     */
    public List<SubclassFeedbackDetailListBean.ListBean> getSelect_list() {
        // Removes at most one entry, the first whose smallCategoryCode is empty. The break is
        // needed because removing from the list and then continuing the for-each loop would throw
        // ConcurrentModificationException.
        for (SubclassFeedbackDetailListBean.ListBean bean: select_list) {
            if(TextUtils.isEmpty(bean.smallCategoryCode)){
                select_list.remove(bean);
                break;
            }
        }
        return select_list;
    }

    public void setSelect_list(List<SubclassFeedbackDetailListBean.ListBean> select_list) {
        // Stores the caller's list reference itself, so later clicks change that same list. The
        // rows are not redrawn here.
        this.select_list = select_list;
    }

    /**
     * 删除已选小科目
     * @param selectBean
     */
    public void deleteSelectBean(SubclassFeedbackDetailListBean.ListBean selectBean) {
        // Removes only the first entry whose code equals the given bean's code, whatever its
        // status, and skips entries with an empty code. For example, if the list holds codes [B,
        // A] and A is deleted, [B] remains.
        if (!ListUtils.isEmptyList(select_list)){
            for (int i = 0; i < select_list.size(); i++) {
                SubclassFeedbackDetailListBean.ListBean bean = select_list.get(i);
                if(!StringUtils.isEmpty(bean.getSmallCategoryCode())){
                    if(bean.getSmallCategoryCode().equals(selectBean.getSmallCategoryCode())){
                        select_list.remove(i);
                        break;
                    }
                }
            }
        }else {
            // On an empty list the adapter is not notified, since nothing changed.
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public void resetSelectList() {
        if (!ListUtils.isEmptyList(select_list)){
            List<SubclassFeedbackDetailListBean.ListBean> list = new ArrayList<>();
            for (SubclassFeedbackDetailListBean.ListBean bean : select_list) {
                // Keeps only entries whose status is nonzero, so every local pick is dropped and
                // the list is replaced by a new one. For example, statuses [0, 2, 0] leave just
                // the status-2 entry.
                if(bean.getCategoryListStatus() != 0){
                    list.add(bean);
                }
            }
            select_list = list;
            // Redraws rows so colors match the reduced list; nothing happens when the list was
            // already empty.
            refreshAll();
        }
    }

    /**
     * 判断是否已添加到已选列表
     * @return 返回0未选  1 已选择 2 后台已选择
     */
    private int listContainsBean(SubclassFeedbackDetailListBean.ListBean selectBean) {
        // Linear scan that stops at the first code match. A bean with a null or empty code in
        // select_list is never matched, so it counts as not picked (0).
        if (!ListUtils.isEmptyList(select_list)){
            for (SubclassFeedbackDetailListBean.ListBean bean : select_list) {
                if(!StringUtils.isEmpty(bean.getSmallCategoryCode())){
                    if(bean.getSmallCategoryCode().equals(selectBean.getSmallCategoryCode())){
                        // Any nonzero status, not only 2, yields 2.
                        if(bean.getCategoryListStatus() == 0){ //状态为0为本地已选择
                            return 1;
                        }else {
                            return 2;
                        }
                    }
                }
            }
        }
        return 0;
    }

    public void setViewHandleListener(CustomRecycleView.ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    protected class MViewHolder extends CustomViewHolder {

        TextView tvw_shelf_name;
        /**
         * Colors are resolved once when the holder is created and reused on every bind.
         */
        int white;
        int cl_cc2821;
        int cl_333333;
        int cl_979797;

        public MViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View itemView) {
            tvw_shelf_name = (TextView) itemView.findViewById(R.id.tvw_shelf_name);
            white = ContextCompat.getColor(getContext(), R.color.white);
            cl_cc2821 = ContextCompat.getColor(getContext(), R.color.cl_cc2821);
            cl_333333 = ContextCompat.getColor(getContext(), R.color.cl_333333);
            cl_979797 = ContextCompat.getColor(getContext(), R.color.cl_979797);
        }

        @Override
        public void setValue(final int position) {
            final SubclassFeedbackDetailListBean.ListBean bean = dataList.get(position);
            tvw_shelf_name.setText(bean.getSmallCategoryName());
            // Color by pick state: 1 gives cl_cc2821, 2 gives cl_979797, and 0 gives cl_333333.
            int res = listContainsBean(bean);
            if(res == 1){
                tvw_shelf_name.setTextColor(cl_cc2821);
            }else if(res == 2){
                tvw_shelf_name.setTextColor(cl_979797);
            }else {
                tvw_shelf_name.setTextColor(cl_333333);
            }

            // A new listener is set on every bind, capturing this row's bean and position.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!mItemClickable){
                        return;
                    }
                    /** 查找是否已选 */
                    int listStatus = listContainsBean(bean);
                    // The state is looked up again at click time because select_list may have
                    // changed since the row was bound.
                    if (listStatus == 1){
                        /**已经选中，取消选择 */
                        deleteSelectBean(bean);
                    }else if(listStatus == 0){
                        // Both branches put the bean at index 0, so the newest pick is listed
                        // first.
                        if(select_list.isEmpty()){
                            select_list.add(bean);
                        }else {
                            select_list.add(0, bean);
                        }
                    }
                    // Runs for status 2 too, even though the list did not change, and again after
                    // deleteSelectBean has already notified.
                    adapter.notifyDataSetChanged();
                    if (viewHandleListener != null) {
                        // Gets the adapter position captured at bind time, not the bean.
                        viewHandleListener.itemClick(position);
                    }
                }
            });


        }
    }

}
