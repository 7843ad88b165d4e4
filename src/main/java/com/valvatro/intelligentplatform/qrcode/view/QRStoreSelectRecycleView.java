/*
 * Vertical list of store names for the picker popup, built on CustomRecycleView with one row
 * layout. Each bind resets the row's check mark and divider, then shows the mark on the selected
 * row and hides the divider on the last row. A click records the new position, tells the listener
 * and redraws every row so the old mark clears.
 */
package com.valvatro.intelligentplatform.qrcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

public class QRStoreSelectRecycleView extends CustomRecycleView<StoreInfoBean> {
    private CustomRecycleView.ViewHandleListener viewHandleListener;
    /**
     * -1 means no row is marked. The popup sets it before the first refresh, and every click
     * updates it.
     */
    private int selectPosition = -1;

    public QRStoreSelectRecycleView(Context context) {
        super(context);
    }

    public QRStoreSelectRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRStoreSelectRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        return new MViewHolder(getItemView(R.layout.item_qr_store_select));
    }

    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_store_name;
        ImageView ivw_select;
        View view_line;

        public MViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View view) {
            tvw_store_name = (TextView) view.findViewById(R.id.tvw_store_name);
            ivw_select = (ImageView) view.findViewById(R.id.ivw_select);
            view_line = view.findViewById(R.id.view_line);
        }

        @Override
        public void setValue(int position) {
            StoreInfoBean bean = dataList.get(position);
            tvw_store_name.setText(bean.getStoreName());
            // Reset first because row views are reused; without this a recycled row could keep an
            // earlier check mark or hidden divider.
            ivw_select.setVisibility(View.GONE);
            view_line.setVisibility(View.VISIBLE);

            if (selectPosition == position) {
                ivw_select.setVisibility(View.VISIBLE);
            }

            // With five stores only position 4 hides its divider; INVISIBLE keeps the row height
            // unchanged, unlike GONE.
            if (position == dataList.size() - 1) {
                view_line.setVisibility(View.INVISIBLE);
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the click does nothing, not even move the mark.
                    if (viewHandleListener != null) {
                        selectPosition = position;
                        viewHandleListener.itemClick(position);
                        // Redraws all rows, so with the mark on row 1 and a click on row 3, row 1
                        // loses its mark and row 3 gains it.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }


    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
