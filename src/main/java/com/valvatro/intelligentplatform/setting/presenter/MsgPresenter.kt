/*
 * Holds the message-setting rules for MsgSettingActivity, reading and writing preferences in the
 * MsgSettingComponent singleton. The sound and vibration getters let the phone's ring mode
 * override the stored choice. Their setters also push the new choice to the Umeng PushAgent, so
 * notifications follow it.
 */
package com.valvatro.intelligentplatform.setting.presenter

import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.component.MsgSettingComponent
import com.valvatro.intelligentplatform.setting.activity.MsgSettingActivity
import com.valvatro.intelligentplatform.setting.iview.IMsgSettingView
import com.valvatro.intelligentplatform.utils.NotificationUtil
import com.umeng.message.PushAgent

class MsgPresenter(iMsgSettingView: IMsgSettingView) : SPBasePresenter() {

    /**
     * Only a MsgSettingActivity may be passed; any other IMsgSettingView fails this cast when the
     * presenter is built.
     */
    private val msgSettingActivity : MsgSettingActivity = iMsgSettingView as MsgSettingActivity

    fun isPhoneRingState(): Int{
        return NotificationUtil.getRingMode(msgSettingActivity)
    }

    /**
     * 货架开关是否收到推送
     */
    fun isShelfVisible() : Boolean{
        return MsgSettingComponent.getInstance().isShelfVisible
    }

    /**
     * 推送声音设置
     */
    fun isVoiceSetting(): Boolean {
        // In silent mode the answer is false whatever is stored; for example, a saved true still
        // reads as false.
        if(isPhoneRingState() == NotificationUtil.SILENT){
            return false
        }
        return MsgSettingComponent.getInstance().isVoiceSetting
    }

    /**
     * 推送震动设置
     */
    fun isVibrateVisible(): Boolean {
        if(isPhoneRingState() == NotificationUtil.SILENT){
            return false
        }
        return MsgSettingComponent.getInstance().isVibrateVisible
    }

    fun setPlayVibrate(isCheck: Boolean) {
        // The preference is saved first, then PushAgent is given 1 for true and 2 for false.
        MsgSettingComponent.getInstance().setPlayVibrate(isCheck)
        if (isCheck){
            PushAgent.getInstance(msgSettingActivity).setNotificationPlayVibrate(1)
        }else{
            PushAgent.getInstance(msgSettingActivity).setNotificationPlayVibrate(2)
        }
    }

    fun setPlayVoice(isCheck: Boolean) {
        MsgSettingComponent.getInstance().setPlayVoice(isCheck)
        if (isCheck){
            PushAgent.getInstance(msgSettingActivity).setNotificationPlaySound(1)
        }else{
            PushAgent.getInstance(msgSettingActivity).setNotificationPlaySound(2)
        }
    }

    fun setShelfVisible(check: Boolean) {
        MsgSettingComponent.getInstance().isShelfVisible = check
    }
}
