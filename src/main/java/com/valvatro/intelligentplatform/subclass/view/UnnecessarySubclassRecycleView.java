/*
 * Read-only list of small categories. Each row is a fixed 50dp-high item showing the category's
 * code, name, calibration SKU and calibration PCS values, taken straight from dataList. No click
 * handling is set on any row.
 */
package com.valvatro.intelligentplatform.subclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

/**
 * 功能作用：非必要小科目RecycleView
 */

public class UnnecessarySubclassRecycleView extends CustomRecycleView<SubclassFeedbackDetailListBean.ListBean> {

    public UnnecessarySubclassRecycleView(Context context) {
        super(context);
    }

    public UnnecessarySubclassRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnnecessarySubclassRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_unnecessary_subclass);
        // The height is converted from 50dp to pixels, so rows keep the same physical height on
        // every screen density.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dp2px(50.0f));
        view.setLayoutParams(layoutParams);
        return new MViewHolder(view);
    }

    /**
     * Holds the four TextViews found once per inflated row, so binding a new position only sets
     * text.
     */
    protected class MViewHolder extends CustomViewHolder {

        TextView tvw_smallCategory_code;
        TextView tvw_smallCategory_name;
        TextView tvw_calibrationSku;
        TextView tvw_calibrationPcs;

        public MViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View itemView) {
            tvw_smallCategory_code = (TextView) itemView.findViewById(R.id.tvw_smallCategory_code);
            tvw_smallCategory_name = (TextView) itemView.findViewById(R.id.tvw_smallCategory_name);
            tvw_calibrationSku = (TextView) itemView.findViewById(R.id.tvw_calibrationSku);
            tvw_calibrationPcs = (TextView) itemView.findViewById(R.id.tvw_calibrationPcs);
        }

        @Override
        public void setValue(int position) {
            // The position must lie within dataList, otherwise get throws.
            SubclassFeedbackDetailListBean.ListBean bean = dataList.get(position);
            tvw_smallCategory_code.setText(bean.getSmallCategoryCode());
            tvw_smallCategory_name.setText(bean.getSmallCategoryName());
            // Appending an empty string makes the argument a String, so setText receives text and
            // never the setText(int) overload that takes a resource id.
            tvw_calibrationSku.setText(bean.getCalibrationSku()+"");
            tvw_calibrationPcs.setText(bean.getCalibrationPcs()+"");
        }

    }

}
