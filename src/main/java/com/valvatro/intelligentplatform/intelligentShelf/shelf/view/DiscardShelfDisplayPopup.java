/*
 * Shows a centered confirmation dialog whose OK button closes it and then runs a listener supplied
 * by the caller.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.databinding.ViewDiscardShelfPopupBinding;

/**
 * 陈列中有已失效的货架或陈列类：确认后终止无效陈列，再进入货架构建
 */
public class DiscardShelfDisplayPopup extends CenterPopupView {
    /**
     * Optional; if it is never set, OK only closes the dialog.
     */
    private View.OnClickListener confirmClickListener;

    public DiscardShelfDisplayPopup(@NonNull Context context) {
        super(context);
    }

    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_discard_shelf_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ViewDiscardShelfPopupBinding binding = ViewDiscardShelfPopupBinding.bind(getPopupImplView());
        binding.tvOk.setOnClickListener(view -> {
            // The dialog is dismissed first, so the listener runs after dismissal has already been
            // requested.
            dismiss();
            if (confirmClickListener != null) {
                confirmClickListener.onClick(view);
            }
        });
    }
}
