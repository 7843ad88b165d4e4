/*
 * Shows the approval history list. refreshData stores each non-empty log list in the presenter,
 * and the recycler view is filled from the presenter's copy, either on lazy load or at once when
 * refreshData arrives after the view is bound. Because the presenter holds the data, a list
 * delivered before the view exists is still shown later.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter.ApprovalOpinionPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalOpinionRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.List;

/**
 * 审批历史页
 */
public class ApprovalOpinionFragment extends SPLazyBaseFragment<ApprovalOpinionPresenter> {

    ApprovalOpinionRecycleView rcy_list;

    @Override
    protected ApprovalOpinionPresenter getPresenter() {
        return new ApprovalOpinionPresenter();
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rcy_list = (ApprovalOpinionRecycleView) findViewById(R.id.rcy_list);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_approval_opinion;
    }

    @Override
    protected void lazyLoad() {
        // Runs on lazy load, so the list shows whatever the presenter held at that moment; a later
        // refreshData redraws it.
        rcy_list.refreshData(this.presenter.getApprovalList());
    }

    public void refreshData(List<ApprovalLogListBean> logList) {
        // A list that ListUtils.isEmptyList rejects is ignored, so the last non-empty list stays
        // on screen instead of being cleared.
        if(!ListUtils.isEmptyList(logList)){
            this.presenter.setApprovalList(logList);
            // rcy_list is only assigned in onFragmentCreateView; before that the data waits in the
            // presenter for lazyLoad.
            if (rcy_list != null) {
                rcy_list.refreshData(this.presenter.getApprovalList());
            }
        }
    }

}
