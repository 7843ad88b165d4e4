/*
 * Renders one row per StockCompareBean through the generated view binding for
 * item_inventory_comparison_data. Each row shows submitted meters, stock meters and quantity, a
 * status label, a weight tag, stock meters and count, turnover days, and 7-day arrival and 14-day
 * sale values. Each field has its own rule for blank or missing values. The four comparison cells
 * use the same last-row border logic as the left column view.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.databinding.ItemInventoryComparisonDataBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.utils.ShelfConstants;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.math.BigDecimal;

public class InventoryComparisonRecycleView extends CustomRecycleView<StockCompareBean> {

    public InventoryComparisonRecycleView(Context context) {
        super(context);
    }

    public InventoryComparisonRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InventoryComparisonRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_inventory_comparison_data);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }

    protected class MViewHolder extends CustomViewHolder {
        private final ItemInventoryComparisonDataBinding mViewBinding;

        public MViewHolder(View view) {
            super(view);
            // The binding is created once per holder, so setValue only assigns values.
            mViewBinding = ItemInventoryComparisonDataBinding.bind(view);
        }

        @Override
        public void setValue(int position) {
            StockCompareBean bean = dataList.get(position);
            mViewBinding.tvwSubmitMeter.setText(StringUtils.isEmpty(bean.getSubmitMeter()) ? "" : bean.getSubmitMeter());
            // Stock meter and quantity show blank only when the value is exactly "0". A value such
            // as "0.00" is shown as is.
            mViewBinding.tvwStockMeter.setText(("0").equals(bean.getStockMeter()) ? "" : bean.getStockMeter());
            mViewBinding.tvwStockQuantity.setText(("0").equals(bean.getStockQuantity()) ? "" : bean.getStockQuantity());

            String status = "";
            // Integer.valueOf throws NumberFormatException on a null or non-numeric status. Codes
            // 1, 2 and 3 map to fixed labels, and any other number leaves the cell empty.
            switch (Integer.valueOf(bean.getCompareStatus())) {
                case 1:
                    status = "显著偏小";
                    break;
                case 2:
                    status = "显著偏大";
                    break;
                case 3:
                    status = "未填报";
                    break;
            }
            mViewBinding.tvwCompareStatus.setText(status);

            // The tag text comes from ShelfConstants.weightToTag applied to the bean's weight.
            mViewBinding.tvTag.setText(ShelfConstants.Companion.weightToTag(bean.weight));
            mViewBinding.tvStockMetersOnWay.setText(bean.stockMeters);
            mViewBinding.tvStockNumOnWay.setText(bean.stockNum);
            // Turnover days are rounded half up to a whole number, so "12.5" shows as "13" and
            // "12.4" as "12". An empty or null value shows "0", and non-numeric text throws from
            // the BigDecimal constructor.
            mViewBinding.tvTurnoverDays.setText(TextUtils.isEmpty(bean.getTurnoverDays()) ? "0" : new BigDecimal(bean.getTurnoverDays()).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            // Null counts show "0" rather than an empty cell, unlike the meter cells above.
            mViewBinding.tvwArrivalQuantity7d.setText(bean.arrivalQuantity7d == null ? "0" : bean.arrivalQuantity7d.toString());
            mViewBinding.tvwSaleAmt14d.setText(bean.saleAmt14d == null ? "0" : bean.saleAmt14d.toString());


            // Backgrounds are reset first, so a recycled holder that was last in the list keeps no
            // bottom line. The last row then gets the closing border on all four cells.
            mViewBinding.tvwSubmitMeter.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            mViewBinding.tvwStockMeter.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            mViewBinding.tvwStockQuantity.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            mViewBinding.tvwCompareStatus.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            if (position == dataList.size() - 1) {
                mViewBinding.tvwSubmitMeter.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                mViewBinding.tvwStockMeter.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                mViewBinding.tvwStockQuantity.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                mViewBinding.tvwCompareStatus.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
            }
        }
    }
}
