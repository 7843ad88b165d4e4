/*
 * Holds an approval log list that a caller sets and later reads back; it makes no network
 * requests.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;

import java.util.List;

public class ApprovalOpinionPresenter extends SPBasePresenter {

    /**
     * Package-visible and null until setApprovalList is called.
     */
    List<ApprovalLogListBean> approvalList;

    public List<ApprovalLogListBean> getApprovalList() {
        return approvalList;
    }

    public void setApprovalList(List<ApprovalLogListBean> approvalList) {
        this.approvalList = approvalList;
    }
}
