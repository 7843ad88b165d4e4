/*
 * Handles a compensate chosen in the reason-select popup. It stores the new compensate on the
 * given bean, clears the reason on each row whose itemType is 1, sets the activity adapter's
 * hidePlatform flag and redraws the whole list. The item must be a CompensateType, or the cast
 * fails.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvatro.intelligentplatform.storeloss.bean.CompensateType
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReasonBaseBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportDetailDataBean
import com.valvatro.intelligentplatform.storeloss.view.StoreLossReportReasonSelectPopup

internal class CompensateSelectCallback(
    private val activity: StoreLossReportDetailActivity,
    private val bean: StoreLossReportDetailDataBean,
    private val adapter: BaseQuickAdapter<*, *>
) : StoreLossReportReasonSelectPopup.OnCallBackListener {
    override fun confirm(item: StoreLossReasonBaseBean) {
        // If the first row already holds this value, the method returns before anything is reset.
        if (activity.adapter.data[0].mCompensate == item) return
        bean.changeCompensate(item as CompensateType)
        activity.adapter.data.forEach {
            if (it.itemType == 1) {
                it.changeReason(null)
            }
        }
        activity.adapter.hidePlatform = true
        adapter.notifyDataSetChanged()
    }
}
