/*
 * Turns a numeric approval status into a styled badge on a TextView, reading the status
 * differently for each user role. The constructor resolves every drawable and color once from a
 * view's context. initViewStatus first maps the role and status to one of seven display states,
 * then applies that state's text, text color and background.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;

public class ApprovalProcessStatusHandle {

    /**
     * Resolved once and reused for every TextView this handle styles.
     */
    Drawable shape_bg_ffedca_round;
    Drawable shape_bg_d6ebfe_round;
    Drawable shape_bg_ffdcdb_round;
    Drawable shape_bg_efefef_round;
    Drawable shape_bg_cc2821_radius_3;
    Drawable shape_line_cc2821_radius_3;

    /**
     * Color ints already resolved from resources, ready for setTextColor.
     */
    int cl_f07320;
    int cl_2078f0;
    int cl_cc2821;
    int cl_999999;
    int cl_5daa28;
    int cl_white;

    public ApprovalProcessStatusHandle(View rootView) {
        shape_bg_ffedca_round = ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_bg_ffedca_round);
        shape_bg_d6ebfe_round = ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_bg_d6ebfe_round);
        shape_bg_ffdcdb_round = ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_bg_ffdcdb_round);
        shape_bg_efefef_round = ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_bg_efefef_round);
        shape_bg_cc2821_radius_3 = ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_bg_cc2821_radius_3);
        shape_line_cc2821_radius_3 = ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_line_cc2821_radius_3);

        cl_f07320 = ContextCompat.getColor(rootView.getContext(), R.color.cl_f07320);
        cl_2078f0 = ContextCompat.getColor(rootView.getContext(), R.color.cl_2078f0);
        cl_cc2821 = ContextCompat.getColor(rootView.getContext(), R.color.cl_cc2821);
        cl_999999 = ContextCompat.getColor(rootView.getContext(), R.color.cl_999999);
        cl_5daa28 = ContextCompat.getColor(rootView.getContext(), R.color.cl_5daa28);
        cl_white = ContextCompat.getColor(rootView.getContext(), R.color.white);
    }

    /**
     * Maps per role. A shop manager sees 1 or 3 as "in approval". Area, big-area and OTHER
     * managers see 1 as "awaiting approval" and 3 as "in approval". An operation specialist sees 3
     * as "awaiting" and 1 as "in approval". Operation managers see both 1 and 3 as "in approval".
     * For example, a shop manager with status 3 gets showStatus 2, shown as 审批中 in blue on light
     * blue.
     */
    public void initViewStatus(TextView textView, int status) {
        // The default of 0 stays for any role or status no branch matches. For example, status 7
        // for any role shows 待发起.
        int showStatus = 0;
        UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
        // 门店负责人 status：1 待设计， 3 待审批， 2 已通过， 4 不通过 ， 6 已撤销
        if (userRole == UserRoleEnum.SHOP_MANAGER) {
            if (status == 1 || status == 3) {// 门店负责人在提交审批、审批中的审批状态是“审批中”
                showStatus = 2;
            } else if (status == 2 || status == 4) { // 通过、不通过  门店负责人在审批通过、审批未通过状态
                // In every role group, 2 becomes state 6 (approved) and 4 becomes state 3
                // (rejected).
                showStatus = status == 2 ? 6 : 3;
            } else if (status == 6) { // 已撤销
                showStatus = 5;
            }
        } // 商城经理：1 待审批、3 审批中
        else if (userRole == UserRoleEnum.AREA_MANAGER || userRole == UserRoleEnum.BIG_AREA_MANAGER || userRole == UserRoleEnum.OTHER) {
            if (status == 1) {// 待审批
                showStatus = 1;
            } else if (status == 2 || status == 4) { // 通过、不通过
                showStatus = status == 2 ? 6 : 3;
            } else if (status == 3) {
                showStatus = 2;
            }
        } // 产品运营专员：3 待审批、1 门店未提交审批的数据、2 通过、4 不通过
        else if (userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST) {
            if (status == 3) {
                showStatus = 1;
            } else if (status == 2 || status == 4) {
                showStatus = status == 2 ? 6 : 3;
            } else if (status == 1) { // 1 门店未提交審批的数据，展示 审批中
                showStatus = 2;
            }
        } // 产品运营经理、产品运营经历：3 审批中、2 通过 、4 不通过、 1 门店未提交审批的数据
        else if (userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER || userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER2) {
            if (status == 2 || status == 4) {
                showStatus = status == 2 ? 6 : 3;
            } else if (status == 1 || status == 3) {
                showStatus = 2;
            }
        }

        // Checked after the role branches, so status 5 shows as finished for every role, including
        // roles that match no branch.
        if (status == 5) { // 已完结
            showStatus = 4;
        }

        // States 0, 1 and 5 share the orange-on-cream style. States 4 and 6 share the grey
        // background and differ only in text color.
        if (showStatus == 0) { // 待发起
            textView.setText("待发起");
            textView.setTextColor(cl_f07320);
            textView.setBackground(shape_bg_ffedca_round);
        } else if (showStatus == 1) { // 待审批
            textView.setText("待审批");
            textView.setTextColor(cl_f07320);
            textView.setBackground(shape_bg_ffedca_round);
        } else if (showStatus == 2) { // 审批中
            textView.setText("审批中");
            textView.setTextColor(cl_2078f0);
            textView.setBackground(shape_bg_d6ebfe_round);
        } else if (showStatus == 3) { // 审批不通过
            textView.setText("审批不通过");
            textView.setTextColor(cl_cc2821);
            textView.setBackground(shape_bg_ffdcdb_round);
        } else if (showStatus == 4) { // 已完结
            textView.setText("已完结");
            textView.setTextColor(cl_999999);
            textView.setBackground(shape_bg_efefef_round);
        } else if (showStatus == 5) { // 已撤回
            textView.setText("已撤回");
            textView.setTextColor(cl_f07320);
            textView.setBackground(shape_bg_ffedca_round);
        } else if (showStatus == 6) { // 审批通过
            textView.setText("审批通过");
            textView.setTextColor(cl_5daa28);
            textView.setBackground(shape_bg_efefef_round);
        }
    }

}
