/*
 * A horizontal list of level names with one selected row: the selected row gets a white background
 * and the others get cl_f6f6f6. A row tap, when a listener is set, stores the tapped position as
 * selected, tells the listener, and rebinds every row so the highlight moves. setSelectPosition
 * only stores the value; the caller must refresh the adapter to show it.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

public class ShelfLevelRecycleView extends CustomRecycleView<String> {

    /**
     * Starts at 0, so the first row is highlighted until changed. Its range is not checked, so a
     * position outside the list highlights no row.
     */
    private int selectPosition; // 选中的下标
    private ViewHandleListener viewHandleListener;

    public ShelfLevelRecycleView(Context context) {
        super(context);
    }

    public ShelfLevelRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfLevelRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Rows are laid out left to right in a single line.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        return new MCusViewHolder(getItemView(R.layout.item_level_name));
    }


    // get / set method //////////////////////////////////////////////////////////////////////

    public void setSelectPosition(int selectPosition) {
        // Changes no visible row until the adapter is notified.
        this.selectPosition = selectPosition;
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    // ViewHolder ////////////////////////////////////////////////////////////////////////////////////////

    protected class MCusViewHolder extends CustomViewHolder {

        TextView tvw_name;
        int cl_f6f6f6, white;

        public MCusViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View view) {
            tvw_name = view.findViewById(R.id.tvw_name);
            cl_f6f6f6 = ContextCompat.getColor(getContext(), R.color.cl_f6f6f6);
            white = ContextCompat.getColor(getContext(), R.color.white);
        }

        @Override
        public void setValue(int position) {
            // Each row shows its string as given and gets both background colors, so a recycled
            // row always takes the color for its current position.
            String s = dataList.get(position);
            tvw_name.setText(s);

            if (selectPosition == position) {
                itemView.setBackgroundColor(white);
            } else {
                itemView.setBackgroundColor(cl_f6f6f6);
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHandleListener != null) {
                        // The selection is updated before the callback, so a listener that calls
                        // getSelectPosition sees the tapped position. notifyDataSetChanged then
                        // rebinds every row, so the previously selected row goes back to
                        // cl_f6f6f6. Without a listener, a tap does not change the selection.
                        selectPosition = position;
                        viewHandleListener.itemClick(position);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
