/*
 * Shows SearchApprovalBean rows in one of two layouts picked by the inherited styleMode. Modes 0
 * and 1 use a single-line history/store row with a delete icon, and any other value uses an
 * approval-process row with title, date, status and an action button. Each holder saves the
 * position given to setValue and reports it to the OnItemHandlerListener when tapped. For approval
 * rows, the button's label and style come from the current user role, read from ConfigComponent,
 * together with the row's approval status.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ApprovalProcessStatusHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

public class SearchApprovalRecycleView extends CustomRecycleView<SearchApprovalBean> {

    /**
     * Shared by both holder types and read at click time, so a listener set after binding still
     * gets clicks; while it is null, every tap is ignored.
     */
    private OnItemHandlerListener onItemHandlerListener;

    public SearchApprovalRecycleView(Context context) {
        super(context);
    }

    public SearchApprovalRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchApprovalRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Turns off nested scrolling and focus for the list, and fixes its size, so content
        // changes do not trigger a full re-measure.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }


    @Override
    protected CustomRecycleView<SearchApprovalBean>.CustomViewHolder getViewHolder() {
        View view;
        CustomViewHolder viewHolder = null;
        // Only 0 and 1 pick the history/store row; for example, styleMode 2 or -1 both produce an
        // ApprovalProcessVH.
        if (styleMode == 0 || styleMode == 1) {
            // Inflating with a null parent drops the root's layout_* attributes, so width and
            // height are set explicitly after the branch.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_approval, null);
            viewHolder = new HistoryAndStoreVH(view);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_approval_process, null);
            viewHolder = new ApprovalProcessVH(view);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return viewHolder;
    }


    /**
     * Row for search history (mode 0) or store results (mode 1); the same layout serves both, and
     * only the delete icon and click callback differ.
     */
    protected class HistoryAndStoreVH extends CustomViewHolder implements View.OnClickListener {

        TextView tvw_con;
        ImageView ivw_delete;
        /**
         * Position from the latest setValue, so a recycled holder reports the row it currently
         * shows.
         */
        private int position;

        public HistoryAndStoreVH(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View view) {
            tvw_con = view.findViewById(R.id.tvw_con);
            ivw_delete = view.findViewById(R.id.ivw_delete);
            // Delete taps go through ivw_delete_onClick, which passes the saved position to
            // deleteHistory.
            view.findViewById(R.id.ivw_delete).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivw_delete_onClick();
                }
            });
        }

        @Override
        public void setValue(int position) {
            this.position = position;
            SearchApprovalBean bean = dataList.get(position);
            // When the store code is empty only the name is shown; otherwise the two are joined
            // with no separator, e.g. code "A01" and name "North" give "A01North".
            tvw_con.setText((StringUtils.isEmpty(bean.getStoreCode()) ? "" : bean.getStoreCode()) + bean.getStoreName());
            // Visibility is set on every bind, so a recycled holder never keeps a state from an
            // earlier row; mode 1 then hides the icon.
            ivw_delete.setVisibility(View.VISIBLE);
            if (styleMode == 1) {
                ivw_delete.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(this);
        }

        public void ivw_delete_onClick() {
            if (onItemHandlerListener != null) {
                onItemHandlerListener.deleteHistory(position);
            }
        }

        @Override
        public void onClick(View v) {
            if (onItemHandlerListener != null) {
                // Mode 0 reports a history tap and mode 1 a store tap; any other mode does nothing
                // here.
                if (styleMode == 0) {
                    onItemHandlerListener.itemHistoryClick(position);
                } else if (styleMode == 1) {
                    onItemHandlerListener.itemStoreClick(position);
                }
            }
        }
    }

    /**
     * Row for approval-process results; only the action button is clickable, the row itself gets
     * no listener.
     */
    protected class ApprovalProcessVH extends CustomViewHolder implements View.OnClickListener {

        TextView tvw_title;
        TextView tvw_date;
        TextView tvw_status;
        TextView tvw_relaunch;
        TextView tvw_control;
        private int position;

        public ApprovalProcessVH(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View view) {
            tvw_title = view.findViewById(R.id.tvw_title);
            tvw_date = view.findViewById(R.id.tvw_date);
            tvw_status = view.findViewById(R.id.tvw_status);
            tvw_relaunch = view.findViewById(R.id.tvw_relaunch);
            tvw_control = view.findViewById(R.id.tvw_control);
        }

        @Override
        public void setValue(int position) {
            this.position = position;
            SearchApprovalBean bean = dataList.get(position);
            tvw_title.setText(bean.getTitle());
            tvw_date.setText(bean.getActionDate());
            // The relaunch button is hidden for every row in this list.
            tvw_relaunch.setVisibility(View.GONE);
            tvw_control.setText("查看");
            tvw_control.setOnClickListener(this);
            int approvalStatus = bean.getApprovalStatus();
            // A new status handle is built on each bind around this row's view and styles the
            // status text for the given approval status.
            ApprovalProcessStatusHandle approvalHandle = new ApprovalProcessStatusHandle(itemView);
            approvalHandle.initViewStatus(tvw_status, approvalStatus);
            initViewControl(approvalStatus);
        }


        /**
         * 根据用户角色和审批状态设置操作按钮的文字和样式
         *
         * @param approvalState 审批状态
         */
        private void initViewControl(int approvalState) {
            // The role is read from the ConfigComponent singleton on every bind, so a role change
            // shows on rows bound afterwards.
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            int controlType;// 0代表编辑,1代表查看,2代表审批,
            // Shop manager example: status 2 gives edit (0), status 5 gives view (1).
            if (userRole == UserRoleEnum.SHOP_MANAGER) {// 门店经理
                // 状态为0、2、4、6时显示编辑，否则显示查看
                if (approvalState == 0 || approvalState == 2 || approvalState == 4 || approvalState == 6) {
                    controlType = 0;
                } else {
                    controlType = 1;
                }

            } else if (userRole == UserRoleEnum.OTHER
                    || userRole == UserRoleEnum.AREA_MANAGER
                    || userRole == UserRoleEnum.BIG_AREA_MANAGER) {
                //经理
                // 状态为1时显示审批，否则显示查看
                if (approvalState == 1) {
                    controlType = 2;
                } else {
                    controlType = 1;
                }
            } else if (userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST && approvalState == 3) {
                controlType = 2;
            } else {
                controlType = 1;
            }

            // The chosen type is stored on the button, so code holding the view can read back
            // which action it shows.
            tvw_control.setTag(controlType);

            // Edit is a filled button with white text; view and approve share the outlined style
            // in the accent colour and differ only in label.
            if (controlType == 0) {
                tvw_control.setText("编辑");//编辑
                tvw_control.setTextColor(Color.WHITE);
                tvw_control.setBackgroundResource(R.drawable.shape_bg_cc2821_radius_3);
            } else if (controlType == 1) {
                tvw_control.setText("查看");//查看
                tvw_control.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                tvw_control.setBackgroundResource(R.drawable.shape_line_cc2821_radius_3);
            } else if (controlType == 2) {
                tvw_control.setText("审批");//审批
                tvw_control.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                tvw_control.setBackgroundResource(R.drawable.shape_line_cc2821_radius_3);
            }

        }

        @Override
        public void onClick(View v) {
            if (onItemHandlerListener != null) {
                onItemHandlerListener.itemApprovalProcess(position);
            }
        }
    }


    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }

    /**
     * Each callback gets the adapter position saved in the tapped holder's last setValue.
     */
    public interface OnItemHandlerListener {
        void deleteHistory(int position);

        void itemHistoryClick(int position);

        void itemStoreClick(int position);

        void itemApprovalProcess(int position);
    }
}
