/*
 * Static helpers for the soft keyboard, for dropping a text field's focus on an outside touch, and
 * for telling the media scanner about new files. Each keyboard call gets the InputMethodManager
 * from the view's context and does nothing if it is missing.
 */
package com.valvatro.minisolibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;

public class UIUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's window token still names the window, so the
            // keyboard can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        // The view takes focus first, because the keyboard attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * On a touch outside the focused text field (and outside keepView) the keyboard is hidden and
     * the field loses focus.
     */
    public static void keyBoardDispatchEvent(Activity activity, MotionEvent ev, View keepView) {
        // Only the press decides, so the moves and the release of the same gesture do nothing.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // A null focus also fails the instanceof test. A null keepView leaves only the field
        // itself as a place where the touch keeps focus.
        if (!(focus instanceof EditText) || isTouchInside(focus, ev) || (keepView != null && isTouchInside(keepView, ev))) {
            return;
        }
        hideSoftInput(focus);
        focus.clearFocus();
    }

    private static boolean isTouchInside(View view, MotionEvent ev) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Raw screen coordinates are tested against the visible part of the view only.
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    /** Tells the media scanner about a new file, so galleries show it. */
    public static void scanFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
