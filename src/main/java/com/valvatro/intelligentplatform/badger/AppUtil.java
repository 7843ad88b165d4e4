/*
 * Reports whether the app is in the background. It finds the foreground process name (API 21 and
 * up) or the top task's package name (older versions), and returns true when that name differs
 * from the app's own package name, including when nothing was found.
 */
package com.valvatro.intelligentplatform.badger;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.valvatro.minisolibrary.utils.ListUtils;

import java.lang.reflect.Field;
import java.util.List;

public class AppUtil {

    /**
     * 判断程序是否在后台
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        String runningProcessName = null;
        if (Build.VERSION.SDK_INT >= 21) {
            Field processStateField = null;
            try {
                // processState is read by reflection. If the lookup or a later read fails, the
                // error is logged and that process is not counted.
                processStateField = ActivityManager.RunningAppProcessInfo.class.getField("processState");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (ListUtils.isEmptyList(processes)) {
                // An empty process list makes the app count as not in the background.
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    try {
                        int state = processStateField.getInt(process);
                        // Only foreground-importance processes whose state equals 2 count, and if
                        // several match, the last one wins.
                        if (state == 2) {
                            runningProcessName = process.processName;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            ActivityManager.RunningTaskInfo runningTaskInfo = tasks.get(0);
            runningProcessName = runningTaskInfo.topActivity.getPackageName();
        }
        // This compares names exactly, so a foreground process whose name is not exactly the
        // package name leaves the result true.
        return !context.getPackageName().equals(runningProcessName);
    }

}
