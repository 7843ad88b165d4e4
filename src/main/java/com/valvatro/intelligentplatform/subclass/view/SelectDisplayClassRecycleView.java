/*
 * Shows display categories as a single-selection list on item_select_dc_bigcategory rows. The row
 * at selectPosition is painted white and the rest cl_f6f6f6. Clicking a row moves selectPosition
 * there, rebinds every row with notifyDataSetChanged, and then calls the ViewHandleListener if one
 * is set. New data passed to refreshData starts with the first row selected.
 */
package com.valvatro.intelligentplatform.subclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

import java.util.List;

public class SelectDisplayClassRecycleView extends CustomRecycleView<DisplayCategoryBean> {
    /**
     * Starts at 0 and is compared with each bound position, so a value outside the data highlights
     * no row.
     */
    private int selectPosition;//选中项默认为0
    private ViewHandleListener viewHandleListener;

    public SelectDisplayClassRecycleView(Context context) {
        super(context);
    }

    public SelectDisplayClassRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDisplayClassRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
    }


    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_select_dc_bigcategory);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }

    @Override
    public void refreshData(List<DisplayCategoryBean> dataList) {
        // Set before the base refresh so that rows bound during it use the reset index.
        selectPosition = 0;//默认选中项置0
        super.refreshData(dataList);
    }

    /**
     * Does not rebind the rows, and a call made before refreshData is overwritten with 0.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_shelf_name;

        int white;
        int cl_f6f6f6;
        public MViewHolder(View view) {
            super(view);
            bindView(view);
        }
        private void bindView(View view) {
            tvw_shelf_name = view.findViewById(R.id.tvw_shelf_name);

            // Both colours are looked up once, when the holder is created.
            white = ContextCompat.getColor(getContext(), R.color.white);
            cl_f6f6f6 = ContextCompat.getColor(getContext(), R.color.cl_f6f6f6);
        }

        @Override
        public void setValue(final int position) {
            DisplayCategoryBean bean = dataList.get(position);
            tvw_shelf_name.setText(bean.getDisplayName());

            if (selectPosition == position) {
                itemView.setBackgroundColor(white);
            } else {
                itemView.setBackgroundColor(cl_f6f6f6);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured position is the one this row was bound with. The full rebind is
                    // needed so the previously white row turns back to cl_f6f6f6.
                    selectPosition = position;
                    adapter.notifyDataSetChanged();

                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }
}
