/*
 * Supported languages, each pairing the device language code with the code sent to the server and
 * a display description.
 */
package com.valvatro.minisolibrary.bean;

import com.valvatro.minisolibrary.utils.StringUtils;

public enum SysLanEnum {
    ZH_CN("zh", "zh_cn", "简体中文"),
    EN("en", "en", "英语"),
    TH("th", "th", "泰语");

    public String phoneCode;
    public String serverCode;
    public String des;

    SysLanEnum(String phoneCode, String serverCode, String des) {
        this.phoneCode = phoneCode;
        this.serverCode = serverCode;
        this.des = des;
    }

    /**
     * Maps a device language code to its entry by exact match. A code that StringUtils.isEmpty
     * reports as empty, or one matching none of the three entries such as "fr", falls back to
     * ZH_CN.
     */
    public static SysLanEnum getLanEnum(String phoneCode) {
        if (!StringUtils.isEmpty(phoneCode)) {
            if (phoneCode.equals(ZH_CN.phoneCode)) {
                return ZH_CN;
            }

            if (phoneCode.equals(EN.phoneCode)) {
                return EN;
            }

            if (phoneCode.equals(TH.phoneCode)) {
                return TH;
            }
        }
        return ZH_CN;
    }
}
