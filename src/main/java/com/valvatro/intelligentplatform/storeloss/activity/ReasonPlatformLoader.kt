/*
 * Fetches the platforms for the given reason's code through the activity's view model and collects
 * them with a PlatformResponseCollector built on the activity.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.storeloss.bean.Reason

class ReasonPlatformLoader(
    private val activity: StoreLossReportDetailActivity,
    private val reason: Reason
) {

    suspend fun load() {
        activity.viewModel
            .getPlatform(reason.code)
            .collect(PlatformResponseCollector(activity))
    }
}
