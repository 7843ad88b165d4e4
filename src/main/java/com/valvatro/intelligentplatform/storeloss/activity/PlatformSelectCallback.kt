/*
 * Applies a platform picked in the selection popup to the bean and redraws only the list's first
 * row.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReasonBaseBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportDetailDataBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportPlatform
import com.valvatro.intelligentplatform.storeloss.view.StoreLossReportReasonSelectPopup

internal class PlatformSelectCallback(
    private val bean: StoreLossReportDetailDataBean,
    private val adapter: BaseQuickAdapter<*, *>
) : StoreLossReportReasonSelectPopup.OnCallBackListener {
    override fun confirm(item: StoreLossReasonBaseBean) {
        bean.changePlatform(item as StoreLossReportPlatform)
        // Only position 0 is refreshed, so the change appears on screen only where that row
        // displays it.
        adapter.notifyItemChanged(0)
    }
}
