/*
 * Renders search results in one of two row layouts, chosen by the inherited styleMode. Modes 0 and
 * 1 show a code-and-name row with a delete icon; mode 2 shows a feedback entry with a title, a
 * date and a coloured status badge. getViewHolder picks the layout and holder class, and each
 * holder keeps the position passed to setValue so its click handlers can report it. Clicks go to
 * the single OnItemHandlerListener, whose method depends on the row kind and styleMode, and
 * nothing is reported while no listener is set.
 */
package com.valvatro.intelligentplatform.subclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

public class SearchSubclassRecycleView extends CustomRecycleView<SubclassFeedbackListBean.DataBean> {
    public SearchSubclassRecycleView(Context context) {
        super(context);
    }

    public SearchSubclassRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSubclassRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // With nested scrolling off, the list takes no part in nested scrolling with a parent, and
        // as unfocusable it never takes focus. Fixed size lets RecyclerView skip relayout of
        // itself when only item contents change.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = null;
        CustomViewHolder holder = null;
        // Modes 0 and 1 share item_search_approval and HistoryAndStoreVH, and that holder reads
        // styleMode itself to tell them apart. Mode 2 uses item_subclass_feedback.
        if (styleMode == 0 || styleMode == 1) {// 历史记录 、门店
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_approval, null);
            holder = new HistoryAndStoreVH(view);
        } else if (styleMode == 2) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_subclass_feedback, null);
            holder = new SubclassProcessVH(view);
        }
        // The row was inflated without a parent, so it carries no layout params of its own; these
        // give it full width and content height.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return holder;
    }


    //这里是每一项view
    protected class SubclassProcessVH extends CustomViewHolder implements View.OnClickListener {
        TextView tvw_title,tvw_date,tvw_status;
        ConstraintLayout feedback_list_bg;
        private int position;

        public SubclassProcessVH(View view) {
            super(view);
            bindView(view);
        }

        private void bindView(View view) {
            tvw_title = view.findViewById(R.id.tilte_tvw);
            tvw_date = view.findViewById(R.id.feedback_time_tv);
            tvw_status = view.findViewById(R.id.feedback_state_tv);
            feedback_list_bg = view.findViewById(R.id.subclass_feedback_list_cl);
        }

        @Override
        public void setValue(int position) {
            // The position is kept for onClick, which runs later and receives only the view. The
            // listener is placed on the feedback_list_bg container, not on the whole itemView.
            this.position = position;
            feedback_list_bg.setOnClickListener(this);
            SubclassFeedbackListBean.DataBean bean = dataList.get(position);
            tvw_title.setText(bean.getTitle());
            tvw_date.setText(bean.getActionDate());
            int status = bean.getEditStatus();
            // Each editStatus from 0 to 4 sets a matching background drawable, text colour and
            // label together. Statuses 0 and 1 share the grey style and differ only in their
            // label.
            switch (status){
                case 0:
                    tvw_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_efefef_round));
                    tvw_status.setTextColor(getResources().getColor(R.color.cl_999999));
                    tvw_status.setText("未提报");
                    break;
                case 1:
                    tvw_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_efefef_round));
                    tvw_status.setTextColor(getResources().getColor(R.color.cl_999999));
                    tvw_status.setText("已过期");
                    break;
                case 2:
                    tvw_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffedca_round));
                    tvw_status.setTextColor(getResources().getColor(R.color.cl_f07302));
                    tvw_status.setText("已保存");
                    break;
                case 3:
                    tvw_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_d6ebfe_round));
                    tvw_status.setTextColor(getResources().getColor(R.color.cl_2078f0));
                    tvw_status.setText("已提报");
                    break;
                case 4:
                    tvw_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffdcdb_round));
                    tvw_status.setTextColor(getResources().getColor(R.color.cl_cc2821));
                    tvw_status.setText("已反馈");
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Reports the position from the most recent setValue on this holder.
            if (onItemHandlerListener != null) {
                onItemHandlerListener.itemApprovalProcess(position);
            }
        }
    }

    protected class HistoryAndStoreVH extends CustomViewHolder implements View.OnClickListener {
        TextView tvw_con;
        ImageView ivw_delete;
        private int position;

        public HistoryAndStoreVH(View view) {
            super(view);
            tvw_con = view.findViewById(R.id.tvw_con);
            ivw_delete = view.findViewById(R.id.ivw_delete);
            ivw_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivw_delete_onClick();
                }
            });
        }

        @Override
        public void setValue(int position) {
            // Stored for both the row click and the delete-icon click.
            this.position = position;
            SubclassFeedbackListBean.DataBean bean = dataList.get(position);
            // The store code, or an empty string when StringUtils.isEmpty reports it empty, is
            // joined to the store name with no separator. For example, code "A01" and name "Shop"
            // show "A01Shop".
            String str = (StringUtils.isEmpty(bean.getStoreCode()) ? "" : bean.getStoreCode());
            str += bean.getStoreName();
            tvw_con.setText(str);
            // Visibility is reset to VISIBLE on every bind because holders are reused; only
            // styleMode 1 hides the icon.
            ivw_delete.setVisibility(View.VISIBLE);
            if (styleMode == 1) {
                ivw_delete.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(this);
        }

        public void ivw_delete_onClick() {
            if(onItemHandlerListener != null){
                onItemHandlerListener.deleteHistory(position);
            }
        }

        @Override
        public void onClick(View v) {
            if (onItemHandlerListener != null) {
                // styleMode 0 reports a history click and mode 1 a store click; any other mode
                // reports nothing.
                if (styleMode == 0) {
                    onItemHandlerListener.itemHistoryClick(position);
                } else if (styleMode == 1) {
                    onItemHandlerListener.itemStoreClick(position);
                }
            }
        }
    }

    /**
     * Shared by every holder and may be null; each callback site checks it.
     */
    private OnItemHandlerListener onItemHandlerListener;

    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }

    public interface OnItemHandlerListener {
        void deleteHistory(int position);
        void itemApprovalProcess(int position);//下一步处理

        void itemHistoryClick(int position);
        void itemStoreClick(int position);
    }
}
