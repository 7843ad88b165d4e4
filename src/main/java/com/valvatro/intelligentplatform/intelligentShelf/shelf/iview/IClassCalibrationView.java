/*
 * Callback contract a view implements to receive class calibration load results, the display
 * adjust rule and approval-flow completion checks, each carrying refresh flags.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.intelligentplatform.bean.response.DisplayAdjustRule;

public interface IClassCalibrationView {
    void getClassCalibrationRes(boolean isRefresh);
    void getDisplayAdjustRule(DisplayAdjustRule displayAdjustRule);
    /**
     * 审批流程状态判断
     * @param isRefresh
     */
    void checkApprovalHasFinished(boolean isRefresh, boolean isHistory);
}
