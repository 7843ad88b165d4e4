/*
 * Bottom sheet offering yes, no and cancel. The constructor builds an XPopup builder that keeps
 * the sheet from moving up for the keyboard and attaches this view. onCreate wires the three text
 * views. Yes and no are passed to the optional listener without closing the sheet, while cancel
 * dismisses it. dismiss also hides the soft keyboard.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.UIUtils;

/**
 * 是/否选择-弹窗
 */
public class WhetherPopwin extends BottomPopupView {


    private WhetherPopwinListener whetherPopwinListener;
    private XPopup.Builder builder;

    public WhetherPopwin(Context context) {
        super(context);
        builder = new XPopup.Builder(context).moveUpToKeyboard(false);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_whether;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvw_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_cancel_onClick();
            }
        });

        findViewById(R.id.tvw_yes).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_yes_onClick();
            }
        });

        findViewById(R.id.tvw_no).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_no_onClick();
            }
        });
    }

    /**
     * Closes the sheet without calling the listener.
     */
    protected void tvw_cancel_onClick() {
        dismiss();
    }

    /**
     * Does nothing without a listener. The sheet stays open, so a listener that wants it closed
     * must call dismiss.
     */
    protected void tvw_yes_onClick() {
        if (whetherPopwinListener != null)
            whetherPopwinListener.onConfirm();
    }

    protected void tvw_no_onClick() {
        if (whetherPopwinListener != null)
            whetherPopwinListener.onNegate();
    }

    @Override
    public void dismiss() {
        // The superclass dismiss runs first, then any open keyboard is hidden.
        super.dismiss();
        UIUtils.hideSoftInput(this);
    }

    public void setWhetherPopwinListener(WhetherPopwinListener whetherPopwinListener) {
        this.whetherPopwinListener = whetherPopwinListener;
    }

    /**
     * Receives yes as onConfirm and no as onNegate; cancel has no callback.
     */
    public interface WhetherPopwinListener {
        void onConfirm();

        void onNegate();
    }
}
