/*
 * Handles a reason picked in the popup. Picking the current reason does nothing. Replacing an
 * existing reason while the list has more than one row asks for confirmation first; otherwise the
 * activity changes the reason at once.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.storeloss.bean.Reason
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReasonBaseBean
import com.valvatro.intelligentplatform.storeloss.view.StoreLossReportReasonSelectPopup

internal class ReasonSelectCallback(
    private val activity: StoreLossReportDetailActivity
) : StoreLossReportReasonSelectPopup.OnCallBackListener {
    override fun confirm(item: StoreLossReasonBaseBean) {
        if (activity.adapter.data[0].mStoreLossReason == item) return
        if (activity.adapter.data[0].mStoreLossReason != null && activity.adapter.data.size > 1) {
            activity.showConfirmChangeReasonDialog(item as Reason)
        } else {
            activity.changeReportReason(item as Reason)
        }
    }
}
