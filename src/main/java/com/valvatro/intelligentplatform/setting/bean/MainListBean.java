/*
 * Row model pairing one function entry with the click listener to attach to it. Both are set in
 * the constructor and can be replaced through the setters.
 */
package com.valvatro.intelligentplatform.setting.bean;

import android.view.View;

public class MainListBean {
    private MainFunEnum mainFunEnum;
    private View.OnClickListener itemOnClickListener;

    public MainListBean(MainFunEnum mainFunEnum, View.OnClickListener itemOnClickListener) {
        this.mainFunEnum = mainFunEnum;
        this.itemOnClickListener = itemOnClickListener;
    }

    public MainFunEnum getMainFunEnum() {
        return mainFunEnum;
    }

    public void setMainFunEnum(MainFunEnum mainFunEnum) {
        this.mainFunEnum = mainFunEnum;
    }

    public View.OnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
