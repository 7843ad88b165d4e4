/*
 * Centered dialog with a title, a message, and cancel and confirm buttons. The constructor makes
 * an XPopup builder that ignores the back key and attaches this view. The setters only store
 * values, and onCreate applies the non-empty ones after the layout is inflated, so they must all
 * be called before the dialog is created. Clicks are forwarded to both listener kinds when set,
 * and the dialog never dismisses itself on a button press.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

/**
 * 居中信息提示弹窗
 */
public class TitleTipsCenterPopwin extends CenterPopupView {

    TextView tvw_title;
    TextView tvw_tips_content;
    Button btn_cancel;
    Button btn_confirm;
    private String title;
    private String tips;
    /**
     * Zero or any negative value, including the default -1, leaves the message unbounded. A
     * positive value limits the lines shown.
     */
    private int tipMaxLine = -1;
    private String cancel_text;
    private String confirm_text;
    /**
     * A value of 1, set by setConfirmMode, hides the cancel button and its divider line.
     */
    private int styleMode;
    private PopwinHandlerListener handlerListener;
    View view_btn_line;
    private XPopup.Builder builder;
    /**
     * When true, cancel is red and confirm dark; when false, the layout's colours stay. It is read
     * in onCreate.
     */
    public boolean isLeftRed = false;
    private PopwinHandlerListener2 handlerListener2;

    public TitleTipsCenterPopwin(Context context) {
        super(context);
        builder = new XPopup.Builder(context).dismissOnBackPressed(false);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_tips_center_title;
    }

    private void bindView() {
        tvw_title =  findViewById(R.id.tvw_title);
        tvw_tips_content =  findViewById(R.id.tvw_tips_content);
        btn_cancel =  findViewById(R.id.btn_cancel);
        btn_confirm =  findViewById(R.id.btn_confirm);
        view_btn_line = findViewById(R.id.view_btn_line);
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_confirm_onClick();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_cancel_onClick();
            }
        });
    }

    public void setMaxLine(int maxLine) {
        tipMaxLine = maxLine;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views can only be found after inflation, so binding must come before any setText below.
        bindView();
        if (!StringUtils.isEmpty(title)) {
            tvw_title.setText(title);
        }
        if (!StringUtils.isEmpty(tips)) {
            tvw_tips_content.setText(tips);
        }
        if (!StringUtils.isEmpty(cancel_text)) {
            btn_cancel.setText(cancel_text);
        }
        if (!StringUtils.isEmpty(confirm_text)) {
            btn_confirm.setText(confirm_text);
        }
        if (styleMode == 1) {
            view_btn_line.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
        }

        // The scrolling movement method lets the user drag through text past the limit. For
        // example, 20 lines with a maximum of 5 shows 5 lines and scrolls through the rest.
        if (tipMaxLine > 0) {
            tvw_tips_content.setMaxLines(tipMaxLine);
            tvw_tips_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        if (isLeftRed) {
            btn_cancel.setTextColor(getResources().getColor(R.color.cl_cc2821));
            btn_confirm.setTextColor(getResources().getColor(R.color.cl_333333));
        }
    }

    @Override
    protected void onDismiss() {
        // Hides any open soft keyboard before the superclass dismiss work.
        UIUtils.hideSoftInput(this);
        super.onDismiss();
    }

    /**
     * Calls the plain listener first, then the one that receives this dialog. Either may be null.
     */
    protected void btn_confirm_onClick() {
        if (handlerListener != null) {
            handlerListener.onConfirm();
        }

        if (handlerListener2 != null) {
            handlerListener2.onConfirm(this);
        }
    }

    /**
     * Same order as confirm; the dialog stays open unless a listener dismisses it.
     */
    protected void btn_cancel_onClick() {
        if (handlerListener != null) {
            handlerListener.onCancel();
        }

        if (handlerListener2 != null) {
            handlerListener2.onCancel(this);
        }
    }

    public TitleTipsCenterPopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    public TitleTipsCenterPopwin setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public TitleTipsCenterPopwin setConfirmMode() {
        styleMode = 1;
        return this;
    }

    public TitleTipsCenterPopwin setLeftBtnText(String cancel_text) {
        this.cancel_text = cancel_text;
        return this;
    }

    public TitleTipsCenterPopwin setRightBtnText(String confirm_text) {
        this.confirm_text = confirm_text;
        return this;
    }

    public TitleTipsCenterPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }
    /**
     * Overloaded on the parameter type: passing a PopwinHandlerListener2 sets the second listener,
     * which also receives this dialog. Both listeners can be set, and both are called.
     */
    public TitleTipsCenterPopwin setHandlerListener(PopwinHandlerListener2 handlerListener2) {
        this.handlerListener2 = handlerListener2;
        return this;
    }
}
