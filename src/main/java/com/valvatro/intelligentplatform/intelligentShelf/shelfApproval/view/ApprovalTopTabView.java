/*
 * Shows a single row of selectable tabs built from a list of strings, split into as many equal
 * grid columns as there are tabs. selectPosition is shared by every holder. A click, or changeTab
 * from outside, updates it and redraws all rows so only the matching tab looks selected. mItemType
 * picks both the row layout in getViewHolder and the styling in setValue, so setItemType should be
 * called before data is shown. Clicks are forwarded to a ViewHandleListener with the tapped index.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.List;

public class ApprovalTopTabView extends CustomRecycleView<String> {
    /**
     * Index of the selected tab. It starts at 0 and is not range-checked against the data.
     */
    private int selectPosition;
    private ViewHandleListener viewHandleListener;
    /**
     * A value of 0, or any value other than 0 and 1, uses item_approval_top_tab, while 1 uses
     * item_approval_top_tab_2. setValue applies selection styling only for 0 and 1.
     */
    private int mItemType;
    private GridLayoutManager layoutManager;

    public ApprovalTopTabView(Context context) {
        super(context);
    }

    public ApprovalTopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApprovalTopTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        selectPosition = 0;
        // The grid starts with one column, and refreshData widens it to the tab count.
        setLayoutManager(layoutManager = new GridLayoutManager(getContext(), 1));
    }

    @Override
    public void refreshData(List<String> dataList) {
        if (!ListUtils.isEmptyList(dataList)) {
            // With 4 tabs the span count becomes 4, so each tab takes a quarter of the width. An
            // empty or null list keeps the previous span count.
            layoutManager.setSpanCount(dataList.size());
        }
        super.refreshData(dataList);
    }

    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        if (mItemType == 0) {
            View itemView = getItemView(R.layout.item_approval_top_tab);
            return new MViewHolder(itemView);
        } else if (mItemType == 1) {
            View itemView = getItemView(R.layout.item_approval_top_tab_2);
            return new MViewHolder(itemView);
        } else {
            View itemView = getItemView(R.layout.item_approval_top_tab);
            return new MViewHolder(itemView);
        }
    }


    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_tab_name;
        View view_red_line;
        int cl_333333, cl_cc2821;

        public MViewHolder(View view) {
            super(view);
            bindView(view);
        }

        private void bindView(View view) {
            tvw_tab_name = (TextView) view.findViewById(R.id.tvw_tab_name);
            view_red_line = view.findViewById(R.id.view_red_line);
            cl_333333 = ContextCompat.getColor(getContext(), R.color.cl_333333);
            cl_cc2821 = ContextCompat.getColor(getContext(), R.color.cl_cc2821);
        }

        @Override
        public void setValue(int position) {
            String name = dataList.get(position);
            tvw_tab_name.setText(name);
            // The line is hidden first so that only the selected row in type 0 turns it back on.
            // Recycled rows therefore never keep a stale indicator.
            view_red_line.setVisibility(View.GONE);
            if (mItemType == 0) {
                tvw_tab_name.setTextColor(cl_333333);
                if (selectPosition == position) {
                    tvw_tab_name.setTextColor(cl_cc2821);
                    view_red_line.setVisibility(View.VISIBLE);
                }
                // Six or more tabs shrink the text to 11dp so names fit the narrower columns. Five
                // or fewer use 14dp.
                if (dataList.size() > 5) {
                    tvw_tab_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                } else {
                    tvw_tab_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
            } else if (mItemType == 1) {
                // The cast requires the tab text's parent in item_approval_top_tab_2 to be a
                // ConstraintLayout. The params object is edited in place to make the text 30dp
                // tall with 15dp side margins inside a 40dp row.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvw_tab_name.getLayoutParams();
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40)));
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = SizeUtils.dp2px(30);
                layoutParams.leftMargin = SizeUtils.dp2px(15);
                layoutParams.rightMargin = SizeUtils.dp2px(15);
                // The selected tab gets the bg8 background and white text. Other tabs clear the
                // background so a recycled row does not keep it.
                if (selectPosition == position) {
                    tvw_tab_name.setBackgroundResource(R.drawable.bg8);
                    tvw_tab_name.setTextColor(Color.WHITE);
                } else {
                    tvw_tab_name.setBackground(null);
                    tvw_tab_name.setTextColor(ColorUtils.getColor(R.color.cl_999999));
                }
            }

            // The listener captures the position from this bind. Every click triggers a full
            // rebind, so each row's captured index stays current.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When no listener is set, taps do nothing at all, not even moving the
                    // selection.
                    if (viewHandleListener != null) {
                        selectPosition = position;
                        adapter.notifyDataSetChanged();
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Moves the selection and redraws without calling the listener, so a caller that drives the
     * selection does not receive its own itemClick back.
     */
    public void changeTab(int position) {
        this.selectPosition = position;
        adapter.notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }
}
