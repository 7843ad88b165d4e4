/*
 * A vertical list of big categories in which at most one row is highlighted. The row at
 * selectPosition gets the white background and all others get cl_f6f6f6. A tap or selectItem
 * updates selectPosition, rebinds the whole list and passes the position to the
 * ViewHandleListener. setSelectPosition only stores the value. selectPosition starts at 0, so the
 * first row is highlighted before any tap.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

public class SelectDCBigCategoryRecycleView extends CustomRecycleView<BigCategoryBean> {

    /**
     * A value outside the list's range highlights no row.
     */
    private int selectPosition;
    private ViewHandleListener viewHandleListener;
    public SelectDCBigCategoryRecycleView(Context context) {
        super(context);
    }

    public SelectDCBigCategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDCBigCategoryRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void initView() {
        super.initView();

    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_select_dc_bigcategory);
        // Each item spans the full width of the list, so its background color covers the whole
        // row.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }

    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_shelf_name;
        int cl_f6f6f6, white;

        public MViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }


        private void bindView(View itemView) {
            tvw_shelf_name = itemView.findViewById(R.id.tvw_shelf_name);
            white = ContextCompat.getColor(itemView.getContext(), R.color.white);
            cl_f6f6f6 = ContextCompat.getColor(itemView.getContext(), R.color.cl_f6f6f6);
        }

        @Override
        public void setValue(int Position) {
            BigCategoryBean itemDetailsBean = dataList.get(Position);
            tvw_shelf_name.setText(itemDetailsBean.getBigCategoryName());

            if (selectPosition == Position) {
                itemView.setBackgroundColor(white);
            } else {
                itemView.setBackgroundColor(cl_f6f6f6);
            }

            // Each bind sets a new listener that captures the Position of that bind. A recycled
            // holder therefore always reports the row it currently shows.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = Position;
                    // Rebinding every row clears the old highlight as well as drawing the new one.
                    adapter.notifyDataSetChanged();
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(Position);
                    }
                }
            });
        }
    }


    /**
     * Neither redraws the list nor calls the listener; the new highlight appears only when rows
     * are next bound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Has the same effect as tapping that row, including the listener call.
     */
    public void selectItem(int selectPosition) {
        this.selectPosition = selectPosition;
        adapter.notifyDataSetChanged();
        if (viewHandleListener != null) {
            viewHandleListener.itemClick(selectPosition);
        }
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }
}
