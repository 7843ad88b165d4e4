package com.valvatro.intelligentplatform.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may show notifications, the system page to allow them, and the ringer mode.
 */
public class NotificationUtil {
    /**
     * This is the same value as AudioManager's, so results of getRingMode() can be compared with
     * it directly.
     */
    public static final int SILENT = AudioManager.RINGER_MODE_SILENT;

    /**
     * Exactly one method is called, synchronously: onOpened when notifications are allowed,
     * onClsed otherwise.
     */
    public interface OnNextLitener {
        void onOpened();

        void onClsed();
    }

    /** Tells the listener whether notifications are allowed for the app. */
    public static void OpenNotificationSetting(Context context, OnNextLitener listener) {
        // This only reads the current permission and opens no page. goToSet opens the settings
        // page.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            listener.onOpened();
        } else {
            listener.onClsed();
        }
    }

    /** Opens the system page of the app's notification settings. */
    public static void goToSet(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // NEW_TASK lets a non-activity context, such as the application, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** AudioManager.RINGER_MODE_SILENT, _VIBRATE or _NORMAL. */
    public static int getRingMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode();
    }
}
