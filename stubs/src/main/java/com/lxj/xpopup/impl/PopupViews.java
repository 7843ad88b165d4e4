// Stand-in for XPopup 2.x (com.lxj.xpopup): builds the views of the popups whose layouts XPopup owns.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

final class PopupViews {
    private PopupViews() {
    }

    static int dp(Context c, float dp) {
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    static LinearLayout box(Context c, int color, float radiusDp) {
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(c, radiusDp));
        box.setBackground(bg);
        return box;
    }

    static TextView text(Context c, CharSequence s, float sp, int color) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        int p = dp(c, 12);
        t.setPadding(p, p, p, p);
        t.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        return t;
    }

    /** A titled list of rows; a tap reports the row to listener, then dismisses when autoDismiss. */
    static View list(BasePopupView popup, CharSequence title, String[] data, OnSelectListener listener) {
        Context c = popup.getContext();
        LinearLayout box = box(c, 0xFFFFFFFF, 10);
        TextView head = text(c, title, 16, 0xFF333333);
        head.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(head);
        LinearLayout rows = new LinearLayout(c);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = text(c, data[i], 15, 0xFF222222);
            row.setVisibility(View.VISIBLE);
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                if (popup.popupInfo.autoDismiss) popup.dismiss();
            });
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(c);
        scroll.addView(rows);
        box.addView(scroll);
        return box;
    }
}
