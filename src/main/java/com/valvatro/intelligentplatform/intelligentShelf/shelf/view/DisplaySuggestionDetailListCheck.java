/*
 * Shows a list of groups, one row per group, and builds each row by hand: it clears a vertical
 * container and adds one freshly inflated child view for each data bean in the group. Each child
 * is filled from a bean, and its columns get fixed widths from the public float fields. The caller
 * must set those fields before rows are bound, so that every group's children line up in the same
 * columns. A group shows its filterList when that list has entries, and otherwise its respList.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.List;

public class DisplaySuggestionDetailListCheck extends CustomRecycleView<DisplaySuggestionDetailBean.Group> {

    public DisplaySuggestionDetailListCheck(Context context) {
        super(context);
    }

    public DisplaySuggestionDetailListCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplaySuggestionDetailListCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each width is read whenever a child row is built and is cast to int, so 120.7f becomes 120
     * px. A field left at its default of 0 gives that column a width of 0.
     */
    public float itemGoodsShelvesMaxWidth = 0;
    public float itemComparisonResultsMaxWidth = 0;
    public float itemRecommendedMeterMaxWidth = 0;
    public float itemCurrentMeterMaxWidth = 0;
    public float itemNeedIncreaseDecreaseMeterMaxWidth = 0;
    public float itemDisplayMaxWidth = 0;
    public float itemDisplayAreaWidth=0;
    public float itemInventoryMetersWidth =0;
    public float shelfBrandMaxWidth =0;
    public float itemTagMaxWidth =0;
    public float itemReasonWidth =0;
    public boolean isIgnoreDisplayArea = false;
    public boolean isEditable = false;

    @Override
    protected CustomViewHolder getViewHolder() {
        // A null parent is passed, so the inflated row gets no layout params from a parent here.
        View view = View.inflate(getContext(), R.layout.item_display_suggestion_detail_group_check, null);
        return new ViewHolder(view);
    }

    private class ViewHolder extends CustomViewHolder {
        private LinearLayout ll_group;

        public ViewHolder(View itemView) {
            super(itemView);

            ll_group = itemView.findViewById(R.id.ll_group);
        }

        @Override
        public void setValue(int position) {
            // Holders are recycled, so the children from the previous group must go first;
            // otherwise rows would pile up across binds.
            ll_group.removeAllViews();
            DisplaySuggestionDetailBean.Group mdata = dataList.get(position);
            // Filtered rows take priority: with filterList holding 2 beans and respList holding 5,
            // only the 2 are shown. An empty filterList falls back to all 5.
            List<DisplaySuggestionDetailBean.DataBean> dataBeans = ListUtils.isEmptyList(mdata.filterList) ? mdata.respList : mdata.filterList;
            for (DisplaySuggestionDetailBean.DataBean dataBean : dataBeans) {
                View view = postChildViewData(dataBean);
                ll_group.addView(view);
            }
        }

        private View postChildViewData(final DisplaySuggestionDetailBean.DataBean bean) {
            // This calls View's static inflate, so each bean gets its own new view, and no child
            // is ever reused.
            View inflate = inflate(getContext(), R.layout.item_display_suggestion_detail_check, null);

            TextView tv_goods_shelves = inflate.findViewById(R.id.tv_goods_shelves);
            TextView tv_comparison_results = inflate.findViewById(R.id.tv_comparison_results);
            TextView tv_recommended_meter = inflate.findViewById(R.id.tv_recommended_meter);
            TextView tv_current_meter = inflate.findViewById(R.id.tv_current_meter);
            TextView tv_inc_dec_meter = inflate.findViewById(R.id.tv_inc_dec_meter);
            TextView tv_inventory_meters = inflate.findViewById(R.id.tv_inventory_meters);
            TextView tv_dis_name = inflate.findViewById(R.id.tv_dis_name);
            TextView tv_tag = inflate.findViewById(R.id.tv_tag);

            // Widths are set on the existing layout params before the view is added to ll_group,
            // so the values are applied when the row is laid out.
            tv_goods_shelves.getLayoutParams().width = (int) itemGoodsShelvesMaxWidth;
            tv_comparison_results.getLayoutParams().width = (int) itemComparisonResultsMaxWidth;
            tv_recommended_meter.getLayoutParams().width = (int) itemRecommendedMeterMaxWidth;
            tv_current_meter.getLayoutParams().width = (int) itemCurrentMeterMaxWidth;
            tv_dis_name.getLayoutParams().width = (int) itemDisplayMaxWidth;
            tv_inventory_meters.getLayoutParams().width = (int) itemInventoryMetersWidth;
            tv_inc_dec_meter.getLayoutParams().width = (int) itemNeedIncreaseDecreaseMeterMaxWidth;
            tv_tag.getLayoutParams().width = (int) itemTagMaxWidth;

            tv_dis_name.setText(bean.displayName);
            tv_inventory_meters.setText(bean.stockMeter);
            tv_goods_shelves.setText(bean.shelfName);
            // contrastResult codes 0, 1 and 2 map to fixed labels, and 3 blanks the text. Any
            // other code leaves whatever text the freshly inflated layout holds.
            switch (bean.contrastResult) {
                case 0: //未填报
                    tv_comparison_results.setText("未填报");
                    break;
                case 1: //偏小
                    tv_comparison_results.setText("偏小");
                    break;
                case 2://偏大
                    tv_comparison_results.setText("偏大");
                    break;
                case 3:
                    tv_comparison_results.setText("");
                    break;
            }
            tv_recommended_meter.setText(bean.recommendDisplayMeters);
            tv_current_meter.setText(bean.currentDisplayMeter);
            tv_inc_dec_meter.setText(bean.upDownMeters);
            return inflate;
        }
    }

    private OnSelectResult mOnSelectResult;

    /**
     * Stores the listener in mOnSelectResult, and replaces any earlier one.
     */
    public void setOnSelectResult(OnSelectResult onSelectResult) {
        mOnSelectResult = onSelectResult;
    }

    public interface OnSelectResult {
        void onResult(DisplaySuggestionDetailBean.Group group);
    }

    /**
     * Adds nothing to the superclass setup.
     */
    @Override
    protected void initView() {
        super.initView();
    }
}
