/*
 * Builds one action entry for a tracking request: an action code, a local timestamp down to the
 * second, and a map of page parameters taken from TrackParams.
 */
package com.valvatro.intelligentplatform.monitor

import com.blankj.utilcode.util.TimeUtils
import com.valvatro.monitorlib.core.TrackParams

class TrackEventAction {

    /**
     * 行为代码，如：enter_page
     */
    var actionCode: String? = null

    /**
     * 触发时间
     */
    var triggerTime: String? = null

    /**
     * 上报的page参数内容
     */
    var content: Map<String, Any>? = null

    companion object {
        /**
         * Every action built here gets ACTION_ENTER_PAGE, whatever the caller wants. The time
         * comes from the device clock in yyyy-MM-dd HH:mm:ss format.
         */
        fun getAction(): TrackEventAction {
            return TrackEventAction().apply {
                this.actionCode = ACTION_ENTER_PAGE
                this.triggerTime =
                    TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            }
        }

        /**
         * Fills content from params.toMap() and keeps the code and time set by getAction.
         */
        fun getEnterPageAction(pageName: TrackParams): TrackEventAction {
            return getAction().apply {
                this.content = pageName.toMap()
            }
        }
    }

}
