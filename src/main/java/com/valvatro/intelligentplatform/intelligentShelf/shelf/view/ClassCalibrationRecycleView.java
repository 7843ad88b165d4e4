/*
 * Renders calibration rows, one per category, showing its name, SKU count, quantity, unreserved
 * inventory and turnover days. getViewHolder builds each row at full width, and setValue fills it
 * from the inherited dataList, formatting counts with thousands separators.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.text.DecimalFormat;

public class ClassCalibrationRecycleView extends CustomRecycleView<CalibrationBean> {


    public ClassCalibrationRecycleView(Context context) {
        super(context);

    }

    public ClassCalibrationRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ClassCalibrationRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view=getItemView(R.layout.item_pw_class_calibration);
        // Row params are set explicitly so every row spans the full width and wraps its height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    public class MViewHolder extends CustomViewHolder {

        TextView tvw_class_name;
        TextView tvw_class_sku;
        TextView tvw_class_quantity;
        TextView tvw_class_stock;

        TextView tv_turnover_sum;

        public MViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View itemView) {
            tvw_class_name=itemView.findViewById(R.id.tvw_class_name);
            tvw_class_sku=itemView.findViewById(R.id.tvw_class_sku);
            tvw_class_quantity=itemView.findViewById(R.id.tvw_class_quantity);
            tvw_class_stock=itemView.findViewById(R.id.tvw_class_stock);
            tv_turnover_sum=itemView.findViewById(R.id.tv_turnover_sum);
        }

        @Override
        public void setValue(final int position) {
            CalibrationBean bean=dataList.get(position);

            tvw_class_name.setText(StringUtils.isEmpty(bean.getSmallCategoryName())?"":bean.getSmallCategoryName());
            // Counts of zero or less show as 0; larger ones go through formatString2, so 12345
            // becomes 12,345.
            tvw_class_sku.setText(bean.getSku()>0?""+formatString2(bean.getSku()):"0");

            tvw_class_quantity.setText(bean.getQuantity()>0?""+formatString2(bean.getQuantity()):"0");
            // Inventory and turnover are text values shown as given, with null or empty replaced
            // by 0.
            tvw_class_stock.setText(!TextUtils.isEmpty(bean.getUnResInventory())?""+bean.getUnResInventory():"0");

            tv_turnover_sum.setText(!TextUtils.isEmpty(bean.turnoverDays)?""+bean.turnoverDays:"0");

        }
    }


    /**
     * The pattern groups digits by thousands and keeps no fraction digits. DecimalFormat rounds
     * half-even by default, so 2.5 gives 2 and 3.5 gives 4, and the grouping separator follows the
     * default locale.
     */
    public static String formatString2(float f){
        String str1=new DecimalFormat("#,###").format(f);
        return str1;
    }
}
