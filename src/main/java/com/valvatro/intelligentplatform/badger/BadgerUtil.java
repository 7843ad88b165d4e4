/*
 * Sends a launcher badge-count broadcast that names the app's launch activity. Nothing is sent
 * when the package has no launch intent or that intent has no component.
 */
package com.valvatro.intelligentplatform.badger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BadgerUtil {

    /**
     * 设置桌面角标：向桌面发送角标数量广播（支持该广播的桌面会在应用图标上显示数字）
     */
    public static void addBadger(Context context, int count) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launchIntent == null ? null : launchIntent.getComponent();
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are sent as 0; for example, -3 becomes 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        // The package and class of the launch activity tell the launcher which icon gets the
        // badge.
        intent.putExtra("badge_count_package_name", launcher.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
