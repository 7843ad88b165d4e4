/*
 * Empty view contract for the message settings screen; MsgPresenter casts it to
 * MsgSettingActivity.
 */
package com.valvatro.intelligentplatform.setting.iview

interface IMsgSettingView {

}
