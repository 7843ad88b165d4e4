/*
 * Lists the log entries of an approval flow, one row per entry, showing its message, an optional
 * comment, the handling date and who received it. getViewHolder builds the rows, and setValue
 * fills each one from the inherited dataList by position.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

/**
 * @描述:审批流程列表
 */

public class ApprovalFlowRecycleView extends CustomRecycleView<ApprovalLogListBean> {


    public ApprovalFlowRecycleView(Context context) {
        super(context);
    }

    public ApprovalFlowRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApprovalFlowRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Nested scrolling is off and the view takes no focus; fixed size tells RecyclerView that
        // adapter changes do not alter the view's own size.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // Inflating with a null parent drops the root's layout params, so full width and wrapped
        // height are set by hand.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.item_store_approval_flow,null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_approval_label;
        TextView tvw_approval_des;
        TextView tvw_date;
        TextView tvw_handle_by;

        public MViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View itemView) {
            tvw_approval_label=itemView.findViewById(R.id.tvw_approval_label);
            tvw_approval_des=itemView.findViewById(R.id.tvw_approval_des);
            tvw_date=itemView.findViewById(R.id.tvw_date);
            tvw_handle_by=itemView.findViewById(R.id.tvw_handle_by);
        }

        @Override
        public void setValue(final int position) {
            ApprovalLogListBean bean=dataList.get(position);
            // A null or empty message is shown as an empty string, so a reused row never keeps an
            // earlier entry's text.
            tvw_approval_label.setText(StringUtils.isEmpty(bean.getMessage())?"":bean.getMessage());
            // The comment row is shown only when the item has a comment, and hidden otherwise.
            if(!StringUtils.isEmpty(bean.getComment())){
                tvw_approval_des.setVisibility(VISIBLE);
                tvw_approval_des.setText(bean.getComment());
            } else {
                tvw_approval_des.setVisibility(GONE);
            }

            tvw_date.setText(!StringUtils.isEmpty(bean.getHandleDate())?bean.getHandleDate():"");
            // The receiver is turned into text by string concatenation, so whatever type
            // getReceiveBy returns shows in its string form.
            tvw_handle_by.setText(StringUtils.isEmpty(bean.getReceiveBy())?"":""+bean.getReceiveBy());
        }
    }
}
