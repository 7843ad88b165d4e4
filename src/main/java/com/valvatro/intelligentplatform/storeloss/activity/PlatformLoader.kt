/*
 * Asks the activity's view model for the platforms of the bean's current reason code and collects
 * them with a PlatformCollector, which shows the selection popup. The bean must already hold a
 * reason, or the `!!` throws.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportDetailDataBean

class PlatformLoader(
    private val activity: StoreLossReportDetailActivity,
    private val bean: StoreLossReportDetailDataBean,
    private val adapter: BaseQuickAdapter<*, *>
) {

    suspend fun load() {
        activity.viewModel
            .getPlatform(bean.mStoreLossReason!!.code)
            .collect(PlatformCollector(activity, bean, adapter))
    }
}
