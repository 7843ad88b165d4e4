/*
 * Stores and reads the app's message settings (vibrate, voice, shelf visibility and three
 * notification switches) as booleans in the "SP_MINISO" preference store through SharedPreferUtil.
 * Each setter writes under the same key its getter reads, and one lazily created shared instance
 * serves every caller.
 */
package com.valvatro.intelligentplatform.component;

import com.valvatro.minisolibrary.utils.SharedPreferUtil;

public class MsgSettingComponent {

    /**
     * Created lazily by getInstance. The class keeps no other state, so every read and write goes
     * straight to the preference store.
     */
    private static MsgSettingComponent instance;

    private MsgSettingComponent() {
        initArgs();
    }

    private void initArgs() {

    }

    /**
     * The outer null test skips locking once the instance exists. The inner test, under the class
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static MsgSettingComponent getInstance() {
        if (instance == null) {
            synchronized (MsgSettingComponent.class) {
                if (instance == null) {
                    instance = new MsgSettingComponent();
                }
            }
        }
        return instance;
    }

    public void setPlayVibrate(boolean isEnable) {
        SharedPreferUtil.setBoolean("SP_MINISO", "KEY_MSG_SETTING_vibrate", isEnable);
    }

    public void setPlayVoice(boolean isEnable) {
        SharedPreferUtil.setBoolean("SP_MINISO", "KEY_MSG_SETTING_voice", isEnable);
    }

    public void setShelfVisible(boolean isEnable) {
        SharedPreferUtil.setBoolean("SP_MINISO", "KEY_MSG_SETTING_shelf_visible", isEnable);
    }

    public void setInformationCollectionNotice(boolean isEnable) {
        SharedPreferUtil.setBoolean("SP_MINISO", "KEY_MSG_SETTING_InformationCollectionNotice", isEnable);
    }

    public void setOmniChannelGuidanceNotice(boolean isEnable) {
        SharedPreferUtil.setBoolean("SP_MINISO", "KEY_MSG_SETTING_OmniChannelGuidanceNotice", isEnable);
    }

    public void setOmniChannelWarReportNotice(boolean isEnable) {
        SharedPreferUtil.setBoolean("SP_MINISO", "KEY_MSG_SETTING_OmniChannelWarReportNotice", isEnable);
    }

    /**
     * Getters given an explicit default report true for a key never written, so these notices and
     * the shelf view start enabled until the matching setter stores false.
     */
    public boolean getInformationCollectionNotice() {
        return SharedPreferUtil.getBoolean("SP_MINISO", "KEY_MSG_SETTING_InformationCollectionNotice", true);
    }

    public boolean getOmniChannelGuidanceNotice() {
        return SharedPreferUtil.getBoolean("SP_MINISO", "KEY_MSG_SETTING_OmniChannelGuidanceNotice", true);
    }

    public boolean getOmniChannelWarReportNotice() {
        return SharedPreferUtil.getBoolean("SP_MINISO", "KEY_MSG_SETTING_OmniChannelWarReportNotice", true);
    }

    public boolean isShelfVisible() {
        return SharedPreferUtil.getBoolean("SP_MINISO", "KEY_MSG_SETTING_shelf_visible", true);
    }

    /**
     * Voice and vibrate use the two-argument lookup, so before the first setPlayVoice or
     * setPlayVibrate call the result is whatever default SharedPreferUtil applies.
     */
    public boolean isVoiceSetting() {
        return SharedPreferUtil.getBoolean("SP_MINISO", "KEY_MSG_SETTING_voice");
    }

    public boolean isVibrateVisible() {
        return SharedPreferUtil.getBoolean("SP_MINISO", "KEY_MSG_SETTING_vibrate");
    }
}
