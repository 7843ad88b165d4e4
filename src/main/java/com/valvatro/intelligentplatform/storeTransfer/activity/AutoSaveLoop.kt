/*
 * Waits until more than waitTime ms have passed since the call, then runs one save step through
 * the view model and returns. The step's result callback asks the activity to schedule the next
 * round.
 */
package com.valvatro.intelligentplatform.storeTransfer.activity

import kotlinx.coroutines.delay
import kotlin.math.min

suspend fun autoSaveLoop(activity: StoreTransferDetailActivity, waitTime: Long) {
    val startTime = System.currentTimeMillis()
    while (true) {
        if (System.currentTimeMillis() - startTime > waitTime) { //检测时间和开始检测时间差值超过指定等待时间
            // A true result schedules the next round after autoSaveWaitTime, and a false one after
            // 60000 ms.
            val callback: (Boolean) -> Unit = {
                activity.taskAutoSave(if (it) activity.autoSaveWaitTime else 60000L)
            }
            if (activity.checkSaveFailed(false)) {
                activity.viewModel.renewedAuthority(callback)
            } else {
                activity.viewModel.saveOrCommit(3, callback)
            }
            break
        }
        // Sleeps for the shorter of the check interval and the elapsed time. For example, with a
        // 1000 ms interval and 300 ms elapsed, it waits 300 ms.
        val delayTime = min(
            activity.taskCheckIntervalTime,
            System.currentTimeMillis() - startTime
        )
        delay(delayTime) //检测间隔
    }
}
