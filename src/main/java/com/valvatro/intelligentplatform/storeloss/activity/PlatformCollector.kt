/*
 * Takes the platform list response from a flow and opens a platform popup without search. The
 * user's choice goes to a PlatformSelectCallback bound to the same bean and adapter. The popup is
 * stored in the activity's selectReasonDialog, replacing any earlier one, before it is shown.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportDetailDataBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportPlatform
import com.valvatro.intelligentplatform.storeloss.view.StoreLossReportReasonSelectPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class PlatformCollector(
    private val activity: StoreLossReportDetailActivity,
    private val bean: StoreLossReportDetailDataBean,
    private val adapter: BaseQuickAdapter<*, *>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Every emitted value is cast to a response carrying a list of platforms.
        val resp = value as BaseResponse<List<StoreLossReportPlatform>>
        activity.selectReasonDialog = StoreLossReportReasonSelectPopup(
            activity,
            activity.getString(R.string.store_loss_report_select_platform),
            needSearch = false,
            items = resp.data as MutableList<StoreLossReportPlatform>,
            callBack = PlatformSelectCallback(
                bean,
                adapter
            )
        )
        activity.selectReasonDialog?.show()
    }
}
