package com.valvatro.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.intelligentplatform.bean.response.DisplayAdjustRule;

/**
 * View callbacks for the shelf display list and its approval actions.
 */
public interface IShelfDisplayInfoView {
    void getShelfDisplayListRes(boolean isRefresh);
    void checkApprovalHasFinished(boolean isRefresh, boolean isHistory);

    /**
     * 重新发起审批
     * @param message
     */
    void relaunchShelfDisplay(String message);
    /**
     * 变更删除单品
     * @param isRefresh
     * @param goodsId
     */
    void deleteShelfInfo(boolean isRefresh, int goodsId);

    /**
     * 撤回审批
     * @param isRefresh
     * @param shelfInfoId
     */
    void revokeApprovalProcess(boolean isRefresh, int shelfInfoId);
    /**
     * 获取到审核规则
     * @param displayAdjustRule
     */
    void getDisplayAdjustRule(DisplayAdjustRule displayAdjustRule);
}
