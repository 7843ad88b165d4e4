package com.valvatro.minisolibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon tone.
 */
public class StatusTitleUtils {

    /** Colours the status bar; darkText gives dark icons for a light bar. */
    public static void setStatuesColor(Activity activity, int color, boolean darkText) {
        Window window = activity.getWindow();
        // The status bar colour has no effect while FLAG_TRANSLUCENT_STATUS is set. The window
        // draws the bar background only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Read and changed bit by bit, so other visibility flags keep their state.
        int flags = decor.getSystemUiVisibility();
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Transparent status bar with the content (an image) drawn beneath it. */
    public static void setTransparentImage(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces all visibility flags, which also clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the
        // icons are light.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** The content extends under the status bar, which stays transparent with light icons. */
    public static void setViewToBar(Activity activity) {
        setTransparentImage(activity);
    }
}
