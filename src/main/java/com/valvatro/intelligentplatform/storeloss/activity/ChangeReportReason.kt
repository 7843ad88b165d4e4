/*
 * Collects the platforms for a newly chosen loss reason and hides the platform choice in row 0
 * when none come back.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.storeloss.bean.Reason
import kotlinx.coroutines.flow.collect

internal suspend fun StoreLossReportDetailActivity.changeReportReason(reason: Reason) {
    viewModel.getPlatform(reason.code).collect {
        adapter.hidePlatform = it.data?.isNullOrEmpty() ?: true
        adapter.notifyItemChanged(0)
    }
}
