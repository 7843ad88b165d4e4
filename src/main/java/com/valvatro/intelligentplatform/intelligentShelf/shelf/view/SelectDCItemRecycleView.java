/*
 * A horizontal strip of chosen display categories, each showing its display name and a close icon.
 * Tapping the close icon passes that item's position to the ViewHandleListener. The list's data is
 * not changed here, so removing the item and refreshing are left to the listener. No row is
 * tracked as selected.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

public class SelectDCItemRecycleView extends CustomRecycleView<DisplayCategoryBean> {
    private ViewHandleListener viewHandleListener;

    public SelectDCItemRecycleView(Context context) {
        super(context);
    }

    public SelectDCItemRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDCItemRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    protected void initView() {
        super.initView();
        // Items are laid out left to right in a single scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_select_dc_item);
        return new MViewHolder(itemView);
    }


    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_item_name;
        ImageView ivw_close;


        public MViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }


        private void bindView(View itemView) {
            tvw_item_name = itemView.findViewById(R.id.tvw_item_name);
            ivw_close = itemView.findViewById(R.id.ivw_close);
        }

        @Override
        public void setValue(int Position) {
            DisplayCategoryBean itemDetailsBean = dataList.get(Position);
            tvw_item_name.setText(itemDetailsBean.getDisplayName());

            // Only the close icon reacts to taps; the name does not. The position is captured at
            // bind time, so rows must be rebound after the data changes for the reported position
            // to match the item shown.
            ivw_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(Position);
                    }
                }
            });
        }
    }


    /**
     * With no listener set, close taps do nothing.
     */
    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }
}
