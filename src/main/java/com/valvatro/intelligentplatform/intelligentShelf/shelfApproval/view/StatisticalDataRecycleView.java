/*
 * Shows StatisticalBean rows as table lines: shelf name, proportion, change in proportion, label
 * name, depth coefficient, weight tag and display area. Number cells use three decimals; a
 * positive change gets a leading "+", and a zero or negative proportion is shown as "空". The four
 * bordered cells get a bottom border only on the last row. Cells are found partly with
 * findViewById and partly through a view binding on the same item view.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.databinding.ItemStatisticalDataBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.utils.ShelfConstants;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

public class StatisticalDataRecycleView extends CustomRecycleView<StatisticalBean> {
    public StatisticalDataRecycleView(Context context) {
        super(context);
    }

    public StatisticalDataRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticalDataRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }


    @Override
    protected CustomRecycleView<StatisticalBean>.CustomViewHolder getViewHolder() {
        // getItemView comes from the base class; the params give full-width, content-height rows.
        View itemView = getItemView(R.layout.item_statistical_data);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }

    protected class MViewHolder extends CustomViewHolder {

        TextView tvw_shelf;
        TextView tvw_id_meters;
        TextView tvw_num;
        TextView tvw_ip_label;

        TextView tv_depth_coefficient;

        /**
         * Binding over the same item view, used only for the tag and display-area cells, which
         * have no findViewById field.
         */
        ItemStatisticalDataBinding viewBinding;

        public MViewHolder(View itemView) {
            super(itemView);
            viewBinding = ItemStatisticalDataBinding.bind(itemView);
            bindView(itemView);
        }

        private void bindView(View view) {
            tvw_shelf = view.findViewById(R.id.tvw_shelf);
            tvw_id_meters = view.findViewById(R.id.tvw_id_meters);
            tvw_num = view.findViewById(R.id.tvw_num);
            tvw_ip_label = view.findViewById(R.id.tvw_ip_label);
            tv_depth_coefficient = view.findViewById(R.id.tv_depth_coefficient);
        }

        /**
         * Three decimals; String.format uses the default locale, so the decimal separator can
         * differ by device.
         */
        private static final String formatString = "%.3f";

        @Override
        public void setValue(int position) {
            final StatisticalBean bean = dataList.get(position);
            // Set before the proportion check because a non-positive proportion clears it again
            // below.
            tv_depth_coefficient.setText(bean.convertDC());
            tvw_shelf.setText(StringUtils.isEmpty(bean.getShelfName()) ? "" : bean.getShelfName());
            // A proportion of 0.12345 shows as "0.123"; zero or a negative value shows "空" and
            // blanks the depth coefficient.
            if (bean.getProportion() > 0) {
                tvw_num.setText(String.format(formatString, bean.getProportion()));
            } else {
                tvw_num.setText("空");
                tv_depth_coefficient.setText("");
            }
            // Only an exact zero blanks the cell. A positive change gets a "+" prefix (0.05 gives
            // "+0.050"), while a negative one keeps the minus from the format (-0.05 gives
            // "-0.050").
            if (bean.getUpdateProportion() == 0) {
                tvw_id_meters.setText("");
            } else {
                // The local formatString hides the static field, so the field has to be named
                // through MViewHolder.
                String formatString = bean.getUpdateProportion() > 0 ? "+" + MViewHolder.formatString : MViewHolder.formatString;
                tvw_id_meters.setText(String.format(formatString, bean.getUpdateProportion()));
            }
            tvw_ip_label.setText(StringUtils.isEmpty(bean.getIpName()) ? "" : bean.getIpName());
            viewBinding.tvTag.setText(ShelfConstants.Companion.weightToTag(bean.weight));
            viewBinding.tvDisplayArea.setText(bean.displayAreaName);
            // 最后一项使用带底边框的背景
            tvw_shelf.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            // The four cells are reset to the plain border first, so a holder that was last before
            // recycling loses its bottom border; the depth-coefficient and binding cells are left
            // unchanged.
            tvw_num.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            tvw_id_meters.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            tvw_ip_label.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            // With 5 rows, only position 4 takes the bottom-border background.
            if (position == dataList.size() - 1) {
                tvw_shelf.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_num.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_id_meters.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_ip_label.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
            }
        }
    }
}
