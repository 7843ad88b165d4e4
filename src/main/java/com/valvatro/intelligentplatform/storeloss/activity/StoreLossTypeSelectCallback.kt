/*
 * Applies a store loss type picked in the popup to the bean. It then clears the reason on each row
 * of itemType 1, sets the adapter's hidePlatform flag and redraws the whole list.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReasonBaseBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportDetailDataBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossType
import com.valvatro.intelligentplatform.storeloss.view.StoreLossReportReasonSelectPopup

internal class StoreLossTypeSelectCallback(
    private val activity: StoreLossReportDetailActivity,
    private val bean: StoreLossReportDetailDataBean,
    private val adapter: BaseQuickAdapter<*, *>
) : StoreLossReportReasonSelectPopup.OnCallBackListener {
    override fun confirm(item: StoreLossReasonBaseBean) {
        // The repeat check compares against the first row's mCompensateType. Picking the value
        // that row already holds returns before any reset.
        if (activity.adapter.data[0].mCompensateType == item) return
        bean.changeStoreLossType(item as StoreLossType)
        activity.adapter.data.forEach {
            if (it.itemType == 1) {
                it.changeReason(null)
            }
        }
        activity.adapter.hidePlatform = true
        adapter.notifyDataSetChanged()
    }
}
