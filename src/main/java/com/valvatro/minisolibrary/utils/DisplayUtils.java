/*
 * Converts dp and sp to pixels and back with the system display metrics, and reads the full
 * physical screen size.
 */
package com.valvatro.minisolibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, giving 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // scaledDensity also includes the user's font size setting.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the status and navigation bars, unlike getMetrics.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /** Height of the whole screen in px, status and navigation bars included. */
    public static int getScreenRealHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    public static int getScreenRealWidth(Context context) {
        return realMetrics(context).widthPixels;
    }
}
