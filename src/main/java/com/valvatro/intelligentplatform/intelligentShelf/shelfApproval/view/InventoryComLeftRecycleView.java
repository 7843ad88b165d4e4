/*
 * Draws a fixed-width column of display names, one per StockCompareBean row. Rows with isContain
 * set are shown in cl_3e8aef and respond to taps; other rows are shown in cl_333333. A tap on a
 * contained row passes its displayCode to the public mCallback, which callers assign directly.
 * Each row's background draws top and right lines, and the last row adds a bottom line to close
 * the column.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

import java.math.BigDecimal;

public class InventoryComLeftRecycleView extends CustomRecycleView<StockCompareBean> {
    public Callback mCallback;

    public InventoryComLeftRecycleView(Context context) {
        super(context);
    }

    public InventoryComLeftRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InventoryComLeftRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_inventory_com_left_data);
        // Rows are fixed at 140dp wide regardless of the parent's width.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dp2px(140), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }


    protected class MViewHolder extends CustomViewHolder implements View.OnClickListener {
        TextView tvw_display_class;
        ConstraintLayout llt_display_class;
        /**
         * Holds the bean from the latest bind, so onClick acts on the row currently shown rather
         * than the one first bound to this holder.
         */
        private StockCompareBean mBean;
        private BigDecimal submitMeter;

        public MViewHolder(View view) {
            super(view);
            bindView(view);
        }

        private void bindView(View view) {
            tvw_display_class = (TextView) view.findViewById(R.id.tvw_display_class);
            llt_display_class = (ConstraintLayout) view.findViewById(R.id.llt_display_class);
        }

        @Override
        public void setValue(int position) {
            itemView.setOnClickListener(this);
            mBean = dataList.get(position);
            submitMeter = new BigDecimal(TextUtils.isEmpty(mBean.submitMeter) ? "0" : mBean.submitMeter);
            // Color is set in both branches because holders are reused across rows with different
            // isContain values.
            if (mBean.isContain) {
                tvw_display_class.setTextColor(tvw_display_class.getResources().getColor(R.color.cl_3e8aef));
            } else {
                tvw_display_class.setTextColor(tvw_display_class.getResources().getColor(R.color.cl_333333));
            }
            tvw_display_class.setText(mBean.getDisplayName());

            // The plain background is reset first, so a recycled holder that was last in the list
            // loses its bottom line.
            llt_display_class.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            if (position == dataList.size() - 1) {
                llt_display_class.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
            }
        }

        @Override
        public void onClick(View view) {
            // Rows without isContain ignore taps, and so does every row while mCallback is null.
            if (mBean.isContain && mCallback != null) {
                mCallback.onClick(mBean.displayCode);
            }
        }
    }

    public interface Callback {
        void onClick(String displayCode);
    }
}
