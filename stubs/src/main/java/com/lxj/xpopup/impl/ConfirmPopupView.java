// Stand-in for XPopup 2.x (com.lxj.xpopup): impl.ConfirmPopupView, a title, a message and the
// cancel / confirm buttons ("取消" / "确定" unless other texts are given).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        Context c = getContext();
        LinearLayout box = PopupViews.box(c, 0xFFFFFFFF, 10);
        TextView head = PopupViews.text(c, title, 17, 0xFF333333);
        head.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(head);
        box.addView(PopupViews.text(c, content, 15, 0xFF555555));
        addBody(box);
        LinearLayout buttons = new LinearLayout(c);
        TextView cancel = PopupViews.text(c, TextUtils.isEmpty(cancelText) ? "取消" : cancelText, 16, 0xFF666666);
        TextView confirm = PopupViews.text(c, TextUtils.isEmpty(confirmText) ? "确定" : confirmText, 16, 0xFF2078F0);
        if (isHideCancel) cancel.setVisibility(View.GONE);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        box.addView(buttons);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            if (popupInfo.autoDismiss) dismiss();
        });
        confirm.setOnClickListener(v -> {
            onConfirmClick();
            if (popupInfo.autoDismiss) dismiss();
        });
        return box;
    }

    void addBody(LinearLayout box) {
    }

    void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
    }
}
