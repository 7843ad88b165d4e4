/*
 * Draws one row per suggestion group and lets the user accept or reject the whole group. Each row
 * has a status label cell, a column of empty TextViews whose height grows by one line per data
 * row, and a rejection-reason cell when the group is not selected. Cell widths come from the
 * public width fields, which the caller must set in pixels. Tapping a row calls switchSelectItem,
 * which flips every respList row between accepted (1) and rejected (2). Rejecting opens
 * ReasonForRejectionPopup to collect a reason, and each change is reported through OnSelectResult
 * and redrawn with notifyItemChanged.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

import java.util.List;

public class DisplaySuggestionDetailDisplayList extends CustomRecycleView<DisplaySuggestionDetailBean.Group> {


    private OnSelectResult mOnSelectResult;
    /**
     * Pixel widths set by the caller and truncated to int when applied; while left at 0 the
     * matching cells have zero width.
     */
    public float itemAcceptRejectWidth = 0.0f;
    public float inventoryStatusMaxWidth = 0.0f;
    public float itemReasonWidth = 0.0f;
    /**
     * While false, row taps do nothing, so the list is read-only.
     */
    public boolean isEditable = false;

    public DisplaySuggestionDetailDisplayList(Context context) {
        super(context);
    }


    public DisplaySuggestionDetailDisplayList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public DisplaySuggestionDetailDisplayList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void refreshData(List<DisplaySuggestionDetailBean.Group> mDataList) {
        super.refreshData(mDataList);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // Inflated with no parent, so the layout params are set by hand to wrap content.
        View inflate = View.inflate(getContext(), R.layout.item_display_suggestion_detail_dispaly, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }


    private class ViewHolder extends CustomViewHolder {
        private LinearLayout mLlGroup;
        private TextView mTvGroupName;
        private LinearLayout ll_placeholder;
        private FrameLayout mFlGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlGroup = (LinearLayout) itemView.findViewById(R.id.ll_group);
            mTvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            ll_placeholder = itemView.findViewById(R.id.ll_placeholder);
            mFlGroup = itemView.findViewById(R.id.fl_group);
        }

        @Override
        public void setValue(int position) {
            DisplaySuggestionDetailBean.Group group = dataList.get(position);
            // A recycled holder still carries the previous group's spacers and reason cell, so
            // they are cleared before rebuilding.
            ll_placeholder.removeAllViews();

            ll_placeholder.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Rows come from filterList when it has entries and from respList otherwise.
            List<DisplaySuggestionDetailBean.DataBean> list = group.filterList.isEmpty() ? group.respList : group.filterList;
            for (DisplaySuggestionDetailBean.DataBean bean : list) {
                // Assigned on every pass, so isSelect ends up reflecting only the last row:
                // isAccept values [1, 2] leave it false.
                group.isSelect = bean.isAccept == 1;
                TextView textView = new TextView(getContext());
                // An empty TextView 1px wide with 15dp top and bottom padding and 16dp text, so
                // each row adds one text line plus 30dp of height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textView.setLayoutParams(layoutParams);
                ll_placeholder.addView(textView);
            }

            // The reason cell is added after the spacers, so it sits below them in the column.
            if (!group.isSelect()) {
                View reasonView = View.inflate(getContext(), R.layout.item_display_suggestion_detail_reason, null);
                ll_placeholder.addView(reasonView);
                reasonView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                reasonView.getLayoutParams().width = (int) itemReasonWidth;
                TextView textReason = reasonView.findViewById(R.id.tv_reason);
                // Type 3 also appends the free-text remarks; type 0 shows its description with no
                // "拒绝原因：" prefix.
                if (group.getReason() == DisplaySuggestionDetailBean.ReasonRejection.TYPE_3) {
                    textReason.setText("拒绝原因：" + group.getReason().des + "；" + group.reasonRejectionRemarks);
                } else {
                    if (group.getReason() == DisplaySuggestionDetailBean.ReasonRejection.TYPE_0)
                        textReason.setText(group.getReason().des);
                    else
                        textReason.setText("拒绝原因：" + group.getReason().des);
                }
            }

            // Uses the caller-supplied width in pixels; at 0 the label cell collapses.
            mLlGroup.getLayoutParams().width = (int) itemAcceptRejectWidth;

            // An isJustmentFinish of 1 gives a white cell labelled 已调版; any other value gives a
            // yellow cell labelled 未调版.
            if (group.isJustmentFinish == 1) {
                mLlGroup.setBackgroundColor(Color.parseColor("#ffffff"));
                mTvGroupName.setText(group.id + "\n" + "已调版");
            } else {
                mLlGroup.setBackgroundColor(Color.parseColor("#FFFF00"));
                mTvGroupName.setText(group.id + "\n" + "未调版");
            }

            // An expired group, or reason code 4, overrides the step above: the background is
            // removed and only the id is shown.
            if (group.isExpired == 1 || group.reasonRejection == 4) {
                mLlGroup.setBackground(null);
                mTvGroupName.setText(group.id + "");
            }


            mFlGroup.setOnClickListener(view -> {
                switchSelectItem(group, position);
            });
        }

    }

    /**
     * Does nothing unless isEditable is true and status is neither 2 nor 4. It then flips isSelect
     * and marks every respList row 1 (accepted, reason cleared) or 2 (rejected). It then redraws
     * the row and reports the change. Rejecting goes on to open the reason popup.
     */
    public void switchSelectItem(DisplaySuggestionDetailBean.Group group, int position) {
        if (!isEditable)
            return;


        if (group.status == 2 || group.status == 4) {
            return;
        }

        group.isSelect = !group.isSelect;

        // Walks respList, not filterList, so rows hidden by a filter are switched too.
        List<DisplaySuggestionDetailBean.DataBean> list = group.respList;
        for (DisplaySuggestionDetailBean.DataBean bean : list) {
            bean.isAccept = group.isSelect ? 1 : 2;
            if (bean.isAccept == 1) {
                bean.reasonRejection = 0;
                bean.reasonRejectionRemarks = "";
            }
        }
        getAdapter().notifyItemChanged(position);
        // This first callback fires before any reason is chosen; a confirmed rejection reports the
        // same group a second time.
        if (mOnSelectResult != null)
            mOnSelectResult.onResult(group);

        // Accepting clears the group's reason and remarks and skips the popup.
        if (group.isSelect) {
            group.reasonRejection = 0;
            group.reasonRejectionRemarks = "";
            return;
        }

        // The popup opens with the group's current reason and remarks.
        ReasonForRejectionPopup reasonForRejectionPopup = new ReasonForRejectionPopup(getContext(), group.reasonRejection,
                group.reasonRejectionRemarks);
        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).asCustom(reasonForRejectionPopup).show();
        // Handlers are attached 200 ms after show(), and setOnClickListener replaces any listener
        // the popup's own buttons had.
        reasonForRejectionPopup.postDelayed(() -> {
            reasonForRejectionPopup.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
                // A reason code of 0 means nothing was picked, so the popup stays open; type 3
                // also needs non-blank remarks.
                if (reasonForRejectionPopup.getReason() == 0) {
                    ToastUtils.showShort("请选择拒绝原因");
                    return;
                }
                if (reasonForRejectionPopup.getReason() == DisplaySuggestionDetailBean.ReasonRejection.TYPE_3.code) {
                    if (TextUtils.isEmpty(reasonForRejectionPopup.getDesString().trim())) {
                        ToastUtils.showShort("请输入其他原因说明");
                        return;
                    }
                }
                reasonForRejectionPopup.dismiss();
                // Remarks are stored trimmed, so "  x " is saved as "x".
                group.reasonRejection = reasonForRejectionPopup.getReason();
                group.reasonRejectionRemarks = reasonForRejectionPopup.getDesString().trim();
                if (mOnSelectResult != null)
                    mOnSelectResult.onResult(group);
                getAdapter().notifyItemChanged(position);
            });

            reasonForRejectionPopup.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
                reasonForRejectionPopup.dismiss();
                // Cancelling flips the group back to accepted and marks every row in respList
                // accepted again.
                group.isSelect = !group.isSelect;
                List<DisplaySuggestionDetailBean.DataBean> list1 = group.respList;
                for (DisplaySuggestionDetailBean.DataBean dataBean : list1) {
                    dataBean.isAccept = group.isSelect ? 1 : 2;
                }
                if (mOnSelectResult != null)
                    mOnSelectResult.onResult(group);
                getAdapter().notifyItemChanged(position);
            });
        }, 200);
    }


    public void setOnSelectResult(OnSelectResult onSelectResult) {
        mOnSelectResult = onSelectResult;
    }

    public interface OnSelectResult {
        void onResult(DisplaySuggestionDetailBean.Group group);
    }
}
