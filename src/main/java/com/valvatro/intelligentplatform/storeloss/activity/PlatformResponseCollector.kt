/*
 * Receives the platform list response for the detail screen. It hides the platform choice in row 0
 * when the list is null or empty. For a report that already has a platform code, it preselects the
 * platform whose code matches that code.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import android.text.TextUtils
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportPlatform
import kotlinx.coroutines.flow.FlowCollector

class PlatformResponseCollector(
    private val activity: StoreLossReportDetailActivity
) : FlowCollector<BaseResponse<List<StoreLossReportPlatform>>> {

    override suspend fun emit(value: BaseResponse<List<StoreLossReportPlatform>>) {
        activity.adapter.hidePlatform = value.data.isNullOrEmpty()
        // 已提交、已保存过的要，把平台的选项变为已选择
        if (!TextUtils.isEmpty(activity.oldReportBean?.platformCode)) {
            // If several platforms share the code, the last match is kept.
            for (mStoreLossReportPlatform in value.data) {
                if (mStoreLossReportPlatform.platformCode == activity.oldReportBean?.platformCode) {
                    activity.adapter.data[0].mPlatform = mStoreLossReportPlatform
                }
            }
        }
        activity.adapter.notifyItemChanged(0)
    }

}
