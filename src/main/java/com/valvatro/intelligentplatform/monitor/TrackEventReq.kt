/*
 * Assembles the tracking request body from the session code, the previous event id stored in the
 * SP_MINISO preferences, the device model and SDK version, and the current time. getReq adds an
 * action list for page-entry events. setPreEventId writes the id back, so each later request reads
 * whatever id was stored last.
 */
package com.valvatro.intelligentplatform.monitor

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.minisolibrary.utils.SharedPreferUtil
import com.valvatro.monitorlib.core.TrackParams

class TrackEventReq {

    companion object {
        const val KEY_TRACK_EVENT_PRE_ID = "KEY_TRACK_EVENT_PRE_ID"

        /**
         * toLongOrNull gives null for any stored text that is not a valid Long, such as a
         * non-numeric string or a value beyond Long range, so preEventId is then sent as null.
         */
        fun getPreEventId(): Long? {
            return SharedPreferUtil.getString("SP_MINISO", KEY_TRACK_EVENT_PRE_ID).toLongOrNull()
        }

        /**
         * Stored as decimal text so getPreEventId can parse it back; for example, 42 is saved as
         * "42".
         */
        fun setPreEventId(id: Long) {
            SharedPreferUtil.setString("SP_MINISO", KEY_TRACK_EVENT_PRE_ID, id.toString())
        }

        /**
         * Gives a new object on each call and reads the stored id and the clock at call time, so
         * two calls can differ.
         */
        fun getCommonTrackEventReq(): TrackEventReq {
            return TrackEventReq().apply {
                this.sessionCode = ConfigComponent.getInstance().getSessionCode()
                this.preEventId = getPreEventId()
                // eventType is always TYPE_ENTER_PAGE here, even when getReq takes its else branch
                // for another name.
                this.eventType = TYPE_ENTER_PAGE
                this.devices = DeviceUtils.getModel()
                this.devicesSysVersion = DeviceUtils.getSDKVersionName()
                this.produceTime =
                    TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            }
        }

        fun getReq(
            @TrackEventType eventName: String,
            params: TrackParams
        ): TrackEventReq {
            // Only TYPE_ENTER_PAGE gets a one-element actionList. Any other name returns the
            // common request with actionList left null and params ignored.
            return when (eventName) {
                TYPE_ENTER_PAGE -> {
                    return getCommonTrackEventReq().apply {
                        this.actionList = arrayListOf(TrackEventAction.getEnterPageAction(params))
                    }
                }
                else -> {
                    getCommonTrackEventReq()
                }
            }
        }
    }

    /**
     * 会话识别码
     */
    var sessionCode: String? = null

    /**
     * 上一个事件的eventId
     */
    var preEventId: Long? = null

    /**
     * 操作类型 页面进入：EnterPage
     */
    var eventType: String? = null

    /**
     * 客户端类型
     */
    val source: String = "Android"

    /**
     * 设备型号
     */
    var devices: String? = null

    /**
     * 设备系统
     */
    var devicesSysVersion: String? = null

    /**
     * 事件发生时间
     */
    var produceTime: String? = null

    /**
     * 具体埋点信息
     */
    var actionList: MutableList<TrackEventAction>? = null
}
