/*
 * Receives settings presenter results for logout and version-info requests.
 */
package com.valvatro.intelligentplatform.setting.iview;

public interface ISettingView {
    void loginOutRes(boolean vailable);

    void getVersionRes(boolean vailable);
}
