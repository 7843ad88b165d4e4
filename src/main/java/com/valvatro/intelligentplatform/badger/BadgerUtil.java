package com.valvatro.intelligentplatform.badger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The count shown on the app's launcher icon.
 */
public class BadgerUtil {

    /**
     * Sends the badge count to the launcher with the BADGE_COUNT_UPDATE broadcast that launchers
     * with badges listen to; 0 clears the badge.
     */
    public static void addBadger(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
