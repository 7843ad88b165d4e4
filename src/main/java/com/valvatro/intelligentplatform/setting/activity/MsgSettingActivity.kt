/*
 * Shows the notification settings screen: a label reporting whether system notifications are
 * enabled, and four checkboxes whose states are stored in the MsgSettingComponent singleton. The
 * shelf switch goes through MsgPresenter, while the other three read and write the singleton
 * directly. Tapping the label opens the system settings, and onRestart checks the state again when
 * the user comes back, so the label follows changes made outside the app.
 */
package com.valvatro.intelligentplatform.setting.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.component.MsgSettingComponent
import com.valvatro.intelligentplatform.databinding.ActivitySettingMessageBinding
import com.valvatro.intelligentplatform.setting.iview.IMsgSettingView
import com.valvatro.intelligentplatform.setting.presenter.MsgPresenter
import com.valvatro.intelligentplatform.utils.NotificationUtil
import com.valvatro.minisolibrary.utils.ResouresUtils

/**
 * 通知设置
 */
class MsgSettingActivity : SPToolbarBaseActivity<MsgPresenter>(), IMsgSettingView {

    override fun getTitleName(): String = ResouresUtils.getResString(this, R.string.label_message_setting)
    override fun getResLayout(): Int = -1

    lateinit var view: ActivitySettingMessageBinding
    override fun getPresenter(): MsgPresenter = MsgPresenter(this)

    /**
     * This is the only place view is assigned, so anything that reads view, such as init, must run
     * after the base class has called this method.
     */
    override fun getBindingView(): View {
        view = ActivitySettingMessageBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
        return view.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    fun init() {
        // The callback chooses the label text from the current notification state.
        NotificationUtil.OpenNotificationSetting(this, object : NotificationUtil.OnNextLitener{
            override fun onOpened() {
                view.tvwMsgSetting.text = "已开启"
            }
            override fun onClsed() {
                view.tvwMsgSetting.text = "已关闭"
            }
        })

        view.tvwMsgSetting.setOnClickListener {
            // Opens the system notification page; the new state is picked up in onRestart when the
            // user returns.
            NotificationUtil.goToSet(baseContext)
        }
        val isShelfVisible = presenter.isShelfVisible()
        // Initial states are set before any listener is attached below, so loading them does not
        // write the same values back to the store.
        view.cbxSetShelfVisible.isChecked = isShelfVisible

        view.cbxInfoCollect.isChecked = MsgSettingComponent.getInstance().informationCollectionNotice
        view.cbxOmniChannelGuidance.isChecked = MsgSettingComponent.getInstance().omniChannelGuidanceNotice
        view.cbxOmniChannelWarReport.isChecked = MsgSettingComponent.getInstance().omniChannelWarReportNotice

        view.cbxSetShelfVisible.setOnCheckedChangeListener { _, isChecked ->
            presenter.setShelfVisible(isChecked)
        }

        view.cbxInfoCollect.setOnCheckedChangeListener { _, isChecked ->
            MsgSettingComponent.getInstance().informationCollectionNotice = isChecked
        }
        view.cbxOmniChannelGuidance.setOnCheckedChangeListener { _, isChecked ->
            MsgSettingComponent.getInstance().omniChannelGuidanceNotice = isChecked
        }
        view.cbxOmniChannelWarReport.setOnCheckedChangeListener { _, isChecked ->
            MsgSettingComponent.getInstance().omniChannelWarReportNotice = isChecked
        }

        view_back.setOnClickListener { finish() }
    }

    /**
     * Repeats the callback used in init, so any change to the label text must be made in both
     * places.
     */
    override fun onRestart() {
        super.onRestart()
        // 从开启通知页面回来重新检测状态
        NotificationUtil.OpenNotificationSetting(this, object : NotificationUtil.OnNextLitener{
            override fun onOpened() {
                view.tvwMsgSetting.text = "已开启"
            }
            override fun onClsed() {
                view.tvwMsgSetting.text = "已关闭"
            }
        })
    }


}
