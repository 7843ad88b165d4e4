/*
 * Draws one row per suggestion group. Each row holds a stack of detail rows, one per data bean,
 * plus a rejection-reason cell. Detail rows come from filterList when it has entries and from
 * respList otherwise, and their column widths come from the public width fields. The reason cell
 * shows for unselected groups unless isHideReason is set. Tapping it opens ReasonForRejectionPopup
 * to edit the reason when editing is allowed. A confirmed choice is written to the group, reported
 * through OnSelectResult and redrawn; accept status itself is never changed here.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.List;

/**
 * 陈列调整建议子列表
 */
public class DisplaySuggestionDetailList extends CustomRecycleView<DisplaySuggestionDetailBean.Group> {


    private OnSelectResult mOnSelectResult;
    /**
     * Column widths in pixels, set by the caller and truncated to int; any left at 0 make their
     * column zero-wide.
     */
    public float itemGoodsShelvesMaxWidth = 0.0f;
    public float itemComparisonResultsMaxWidth = 0.0f;
    public float itemRecommendedMeterMaxWidth = 0.0f;
    public float itemCurrentMeterMaxWidth = 0.0f;
    public float itemNeedIncreaseDecreaseMeterMaxWidth = 0.0f;

    public float itemDisplayMaxWidth = 0.0f;
    public float itemDisplayAreaWidth = 0.0f;
    public float itemInventoryMetersWidth = 0.0f;
    public float shelfBrandMaxWidth = 0.0f;
    public float itemReasonWidth = 0.0f;
    /**
     * When true, the display-area column is hidden in every detail row.
     */
    public boolean isIgnoreDisplayArea = false;
    /**
     * While false, tapping the reason cell does nothing.
     */
    public boolean isEditable = false;


    public DisplaySuggestionDetailList(Context context) {
        super(context);
    }


    public DisplaySuggestionDetailList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public DisplaySuggestionDetailList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // Inflated with no parent and no layout params set here.
        View inflate = View.inflate(getContext(), R.layout.item_display_suggestion_detail_group, null);
        return new ViewHolder(inflate);
    }

    @Override
    protected void initView() {
        super.initView();
    }


    private class ViewHolder extends CustomViewHolder {

        private TextView tv_reason;
        private LinearLayout ll_group;
        private LinearLayout ll_reason;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_reason = (LinearLayout) itemView.findViewById(R.id.ll_reason);
            tv_reason = (TextView) itemView.findViewById(R.id.tv_reason);
            ll_group = (LinearLayout) itemView.findViewById(R.id.ll_group);
        }

        @Override
        public void setValue(int position) {
            // A recycled holder still contains the previous group's detail rows, so they are
            // removed before adding new ones.
            ll_group.removeAllViews();
            DisplaySuggestionDetailBean.Group group = dataList.get(position);
            // The reason cell shows only for an unselected group, and isHideReason hides it
            // whatever the selection.
            ll_reason.setVisibility(group.isSelect() ? View.GONE : View.VISIBLE);
            if (group.isHideReason) {
                ll_reason.setVisibility(View.GONE);
            }
            ll_reason.getLayoutParams().width = (int) itemReasonWidth;
            // Type 3 also appends the free-text remarks; type 0 shows its description with no
            // "拒绝原因：" prefix.
            if (group.getReason() == DisplaySuggestionDetailBean.ReasonRejection.TYPE_3) {
                tv_reason.setText("拒绝原因：" + group.getReason().des + "；" + group.reasonRejectionRemarks);
            } else {
                if (group.getReason() == DisplaySuggestionDetailBean.ReasonRejection.TYPE_0)
                    tv_reason.setText(group.getReason().des);
                else
                    tv_reason.setText("拒绝原因：" + group.getReason().des);
            }

            // For locked groups (status 2 or 4) with no reason, this replaces the text set above
            // with 未选择拒绝原因.
            if ((group.status == 2 || group.status == 4) && group.getReason() == DisplaySuggestionDetailBean.ReasonRejection.TYPE_0) {
                tv_reason.setText("未选择拒绝原因");
            }

            List<DisplaySuggestionDetailBean.DataBean> respList = ListUtils.isEmptyList(group.filterList) ? group.respList : group.filterList;
            for (DisplaySuggestionDetailBean.DataBean bean : respList) {
                View inflate = postChildViewData(bean);
                ll_group.addView(inflate);
            }

            // Locked groups and a non-editable list ignore taps, so their reason cannot be
            // changed.
            ll_reason.setOnClickListener(view -> {
                if (!isEditable) {
                    return;
                }
                if (group.status == 2 || group.status == 4) {
                    return;
                }

                ReasonForRejectionPopup reasonForRejectionPopup = new ReasonForRejectionPopup(getContext(), group.reasonRejection,
                        group.reasonRejectionRemarks);
                new XPopup.Builder(getContext()).dismissOnTouchOutside(false).asCustom(reasonForRejectionPopup).show();
                // The confirm handler is attached 200 ms after show(), replacing any listener the
                // popup's button had.
                reasonForRejectionPopup.postDelayed(() -> {
                    reasonForRejectionPopup.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
                        // Choosing no reason (type 0) keeps the popup open, and type 3 also needs
                        // non-blank remarks.
                        if (reasonForRejectionPopup.getReason() == DisplaySuggestionDetailBean.ReasonRejection.TYPE_0.code) {
                            ToastUtils.showShort(group.getReason().des);
                            return;
                        }

                        if (reasonForRejectionPopup.getReason() == DisplaySuggestionDetailBean.ReasonRejection.TYPE_3.code) {
                            if (TextUtils.isEmpty(reasonForRejectionPopup.getDesString().trim())) {
                                ToastUtils.showShort("请输入其他原因说明");
                                return;
                            }
                        }
                        reasonForRejectionPopup.dismiss();
                        // Remarks are stored trimmed; the row is then redrawn so the new reason
                        // text shows.
                        group.reasonRejection = reasonForRejectionPopup.getReason();
                        group.reasonRejectionRemarks = reasonForRejectionPopup.getDesString().trim();
                        if (mOnSelectResult != null)
                            mOnSelectResult.onResult(group);
                        getAdapter().notifyItemChanged(position);
                    });
                }, 200);
            });
        }


        /**
         * Builds one detail row from a bean, sizing every column from the width fields so that
         * columns line up across rows and groups.
         */
        private View postChildViewData(DisplaySuggestionDetailBean.DataBean bean) {
            View inflate = View.inflate(getContext(), R.layout.item_display_suggestion_detail, null);
            TextView tv_goods_shelves = (TextView) inflate.findViewById(R.id.tv_goods_shelves);
            TextView tv_comparison_results = (TextView) inflate.findViewById(R.id.tv_comparison_results);
            TextView tv_recommended_meter = (TextView) inflate.findViewById(R.id.tv_recommended_meter);
            TextView tv_current_meter = (TextView) inflate.findViewById(R.id.tv_current_meter);
            TextView tv_display_area = (TextView) inflate.findViewById(R.id.tv_display_area);
            TextView tv_inc_dec_meter = (TextView) inflate.findViewById(R.id.tv_inc_dec_meter);
            TextView tv_inventory_meters = (TextView) inflate.findViewById(R.id.tv_inventory_meters);
            TextView tv_dis_name = (TextView) inflate.findViewById(R.id.tv_dis_name);
            TextView tv_shelf_brand = (TextView) inflate.findViewById(R.id.tv_shelf_brand);
            tv_shelf_brand.getLayoutParams().width = (int) shelfBrandMaxWidth;

            tv_goods_shelves.getLayoutParams().width = (int) itemGoodsShelvesMaxWidth;
            tv_comparison_results.getLayoutParams().width = (int) itemComparisonResultsMaxWidth;
            tv_recommended_meter.getLayoutParams().width = (int) itemRecommendedMeterMaxWidth;
            tv_current_meter.getLayoutParams().width = (int) itemCurrentMeterMaxWidth;
            tv_display_area.getLayoutParams().width = (int) itemDisplayAreaWidth;
            tv_dis_name.getLayoutParams().width = (int) itemDisplayMaxWidth;
            tv_inventory_meters.getLayoutParams().width = (int) itemInventoryMetersWidth;
            tv_inc_dec_meter.getLayoutParams().width = (int) itemNeedIncreaseDecreaseMeterMaxWidth;

            // GONE rather than INVISIBLE, so the hidden area column also gives up its width.
            tv_display_area.setVisibility(isIgnoreDisplayArea ? View.GONE : View.VISIBLE);

            tv_dis_name.setText(bean.displayName);
            tv_display_area.setText(bean.areaName);
            tv_inventory_meters.setText(bean.stockMeter);
            tv_goods_shelves.setText(bean.shelfName);
            tv_shelf_brand.setText(bean.getShelfBrandName());


            // A contrastResult of 0 reads 未填报, 1 reads 偏小, 2 reads 偏大 and 3 shows nothing; any
            // other value leaves the layout's default text.
            switch (bean.contrastResult) {
                case 0:
                    tv_comparison_results.setText("未填报");
                    break;
                case 1:
                    tv_comparison_results.setText("偏小");
                    break;
                case 2:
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


    public void setOnSelectResult(OnSelectResult onSelectResult) {
        mOnSelectResult = onSelectResult;
    }

    public interface OnSelectResult {
        void onResult(DisplaySuggestionDetailBean.Group group);
    }
}
