// Stand-in for XPopup 2.x (com.lxj.xpopup): impl.LoadingPopupView, a spinner with a title; a given
// layout is used instead when it is not 0 (its TextView with id tv_title shows the title).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style { Spinner, ProgressBar }

    private final View content;
    private final TextView titleView;

    public LoadingPopupView(@NonNull Context context, int layoutId, Style style) {
        super(context);
        if (layoutId != 0) {
            content = LayoutInflater.from(context).inflate(layoutId, centerPopupContainer, false);
            int id = getResources().getIdentifier("tv_title", "id", context.getPackageName());
            titleView = id == 0 ? null : content.findViewById(id);
        } else {
            LinearLayout box = PopupViews.box(context, 0xCC000000, 10);
            int p = PopupViews.dp(context, 20);
            box.setPadding(p, p, p, p);
            ProgressBar bar = style == Style.ProgressBar
                    ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) : new ProgressBar(context);
            bar.setIndeterminate(true);
            box.addView(bar);
            titleView = PopupViews.text(context, null, 14, 0xFFFFFFFF);
            box.addView(titleView);
            content = box;
        }
        if (content.getLayoutParams() == null) {
            content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        centerPopupContainer.addView(content);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        // As in XPopup, the title is set on the view's thread, so a download thread may call this.
        post(() -> {
            if (titleView != null) {
                titleView.setText(title);
                titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            }
        });
        return this;
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        return content;
    }
}
