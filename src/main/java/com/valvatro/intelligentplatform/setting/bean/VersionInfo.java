/*
 * Plain holder for an update's download URL, current version and description.
 */
package com.valvatro.intelligentplatform.setting.bean;

public class VersionInfo {
    /**
     * 更新url
     */
    public String downloadUrl;
    /**
     * 当前版本号
     */
    public String currentVersion;
    /**
     * 更新描述
     */
    public String updateInfo;
}
