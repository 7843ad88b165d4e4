/*
 * Shows a list of ShelfIPBean entries as one-line name rows and marks one row as selected. The
 * selected index lives in selectPosition, which starts at -1 in initView. Each bind gives the
 * matching row the cl_cc2821 colour and every other row cl_333333. A row click stores its
 * position, redraws all rows and then reports the position to the ViewHandleListener.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfIPBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

public class SelectShelfIPRecycleView extends CustomRecycleView<ShelfIPBean> {

    private int selectPosition;

    public SelectShelfIPRecycleView(Context context) {
        super(context);
    }

    public SelectShelfIPRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectShelfIPRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // -1 matches no adapter position, so no row is highlighted until setSelectPosition or a
        // click sets a real index.
        selectPosition = -1;
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_select_dc_bigcategory);
        int screen_width = DisplayUtils.getScreenRealWidth(getContext());
        // Each row is made as wide as the real screen and as tall as its content, whatever width
        // the item layout declares.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screen_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);

        return new MViewHolder(itemView);
    }

    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_shelf_name;

        public MViewHolder(View view) {
            super(view);
            tvw_shelf_name = view.findViewById(R.id.tvw_shelf_name);
        }

        @Override
        public void setValue(int position) {
            ShelfIPBean bean = dataList.get(position);
            tvw_shelf_name.setText(bean.getIpName());
            // Both branches set a colour because holders are reused; without the else a recycled
            // row could keep an earlier highlight.
            if (selectPosition == position) {
                // 选中
                tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_cc2821));
            } else {
                tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_333333));
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a click changes nothing, not even the highlight.
                    if (viewHandleListener != null) {
                        selectPosition = position;
                        // The whole list is redrawn because both the newly selected row and the
                        // previously selected one must change colour.
                        adapter.notifyDataSetChanged();
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }

    private ViewHandleListener viewHandleListener;


    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    /**
     * Only stores the index, which must refer to the list currently shown; rows repaint on the
     * next refresh, so call this before refreshData.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
