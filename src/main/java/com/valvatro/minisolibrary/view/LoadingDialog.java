/*
 * Builds its layout in code: a vertical, rounded, dark translucent panel with a progress spinner
 * above a white text line. Callers use show(msg, cancelable), which can be called again while the
 * dialog is visible to change the text or whether it can be cancelled.
 */
package com.valvatro.minisolibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.DisplayUtils;

/**
 * The loading dialog of the base screens: a spinner with an optional message.
 */
public class LoadingDialog extends Dialog {
    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = DisplayUtils.dp2px(20);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An ARGB colour with alpha 0xCC, so the panel is mostly opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(DisplayUtils.dp2px(8));
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        content.addView(message);
        setContentView(content);
        if (getWindow() != null) {
            // Removing the window background leaves only the rounded panel visible, without the
            // dialog's default frame.
            getWindow().setBackgroundDrawable(null);
        }
        setCanceledOnTouchOutside(false);
    }

    public void show(String msg, boolean cancelable) {
        message.setText(msg);
        // An empty or null message hides the text view, so the spinner sits alone.
        message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        setCancelable(cancelable);
        if (!isShowing()) {
            show();
        }
    }
}
