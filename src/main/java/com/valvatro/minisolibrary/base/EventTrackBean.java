package com.valvatro.minisolibrary.base;

import java.io.Serializable;

/**
 * One menu-use report: menu, the page or tab in it, the platform, a remark, and who used it.
 */
public class EventTrackBean implements Serializable {
    /**
     * Public fields, and any of them may be null, since nothing here checks them. Serializable
     * lets the bean travel in an Intent or Bundle.
     */
    public String menu;
    public String page;
    public String platform;
    public String remark;
    public String userName;
    public String loginName;

    public EventTrackBean(String menu, String page, String platform, String remark, String userName, String loginName) {
        this.menu = menu;
        this.page = page;
        this.platform = platform;
        this.remark = remark;
        this.userName = userName;
        this.loginName = loginName;
    }
}
