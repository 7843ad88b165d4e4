/*
 * Renders a list of approval log entries, one item_approval_opinion row per entry, on top of the
 * CustomRecycleView base, which supplies dataList and calls getViewHolder and setValue. Each
 * holder looks up its four text views and resolves two colors once. setValue then fills those
 * views from the bean at the given position.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

public class ApprovalOpinionRecycleView extends CustomRecycleView<ApprovalLogListBean> {

    public ApprovalOpinionRecycleView(Context context) {
        super(context);
    }

    public ApprovalOpinionRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApprovalOpinionRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // Inflating with a null parent ignores the root layout's XML size attributes, so the next
        // line sets full width and wrap-content height explicitly.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_approval_opinion, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_approval_label, tvw_approval_des, tvw_name, tvw_date;
        /**
         * Colors are resolved once per holder, so binding a row does not look them up again.
         */
        int cl_cc2821, cl_333333;

        public MViewHolder(View view) {
            super(view);
            bindView(view);
        }

        private void bindView(View view) {
            tvw_approval_label = (TextView) view.findViewById(R.id.tvw_approval_label);
            tvw_approval_des = (TextView) view.findViewById(R.id.tvw_approval_des);
            tvw_name = (TextView) view.findViewById(R.id.tvw_name);
            tvw_date = (TextView) view.findViewById(R.id.tvw_date);
            cl_cc2821 = ContextCompat.getColor(getContext(), R.color.cl_cc2821);
            cl_333333 = ContextCompat.getColor(getContext(), R.color.cl_333333);
        }

        @Override
        public void setValue(int position) {
            // Visibility and color are set in both branches because holders are reused. Without
            // this, a row bound for status 2 would keep its comment shown when rebound for status
            // 1.
            ApprovalLogListBean bean = dataList.get(position);
            // Statuses 2 and 4 show the comment view and tint the label with cl_cc2821. Any other
            // status, such as 1 or 3, hides the comment and uses cl_333333.
            if (bean.getApprovalStatus() == 2 || bean.getApprovalStatus() == 4) {
                tvw_approval_des.setVisibility(View.VISIBLE);
                tvw_approval_label.setTextColor(cl_cc2821);
            } else {
                tvw_approval_des.setVisibility(View.GONE);
                tvw_approval_label.setTextColor(cl_333333);
            }
            // Each field falls back to an empty string when StringUtils reports it empty, so text
            // left by a recycled row is always overwritten.
            tvw_approval_label.setText(StringUtils.isEmpty(bean.getMessage()) ? "" : bean.getMessage());
            tvw_approval_des.setText(StringUtils.isEmpty(bean.getComment()) ? "" : bean.getComment());
            tvw_name.setText(StringUtils.isEmpty(bean.getHandleBy()) ? "" : bean.getHandleBy());
            tvw_date.setText(!StringUtils.isEmpty(bean.getHandleDate()) ? bean.getHandleDate() : "");
        }
    }
}
