package com.valvatro.intelligentplatform.mainpage.iview;

import android.content.Context;

import com.valvatro.intelligentplatform.mainpage.bean.PushInfomationBean;
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum;

import java.util.List;

/**
 * Calls the presenter makes back into the main screen.
 */
public interface IMainView {
    /**
     * 首页消息
     *
     * @param mainFunEnum
     * @param readBy
     */
    void findReadBy(MainFunEnum mainFunEnum, boolean readBy);


    /**
     * 获取context
     *
     * @return
     */
    Context getContext();

    /**
     * 显示通知设置弹窗
     */
    void showNotificationSettingDialog();

    /**
     * 下推消息数量
     *
     * @param visible
     * @param num
     */
    void setPushCountView(boolean visible, int num);

    /**
     * 设置标签
     *
     * @param tag
     */
    void postTab(String tag);

    /**
     * 陈列类别更新记录
     *
     * @param list
     */
    void onDisplayCategoryUpdate(List<PushInfomationBean.DisplayCategoryUpdateRecordDto> list);
}
