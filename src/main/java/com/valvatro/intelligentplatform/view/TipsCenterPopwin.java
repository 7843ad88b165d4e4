/*
 * Centered tip dialog with a message, cancel and confirm buttons, and an optional close icon. The
 * constructor makes an XPopup builder that ignores the back key and attaches this view to it.
 * Chained setters and public fields store the text, listeners, gravity, colour choice and a
 * single-button mode; onCreate applies them after the layout is inflated. Button clicks go to both
 * listener kinds when set and do not close the dialog. Of its own views, only the close icon calls
 * dismiss.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

public class TipsCenterPopwin extends CenterPopupView {

    TextView tvw_tips_content;
    Button btn_cancel;
    Button btn_confirm;
    private String tips;
    private String cancel_text;
    private String confirm_text;
    CustomNestedScrollView scrollView;

    private PopwinHandlerListener handlerListener;
    private PopwinHandlerListener2 handlerListener2;
    private SpannableStringBuilder richText;
    /**
     * An Integer, so that null can mean keeping the layout's own gravity.
     */
    private Integer textGravity;
    /**
     * A value of 1, set by setConfirmMode, hides the cancel button and its divider line. The
     * default 0 shows both buttons.
     */
    private int styleMode;
    private XPopup.Builder builder;
    /**
     * When true, confirm is red and cancel dark; when false, the colours swap. It is read in
     * onCreate, so set it before the dialog is created.
     */
    public boolean isRightButtonRed = true;
    ImageView ivClose;
    View view_btn_line;
    /**
     * The close icon stays hidden unless this is true when onCreate runs.
     */
    public boolean showCloseButton = false;

    public TipsCenterPopwin(Context context) {
        super(context);
        builder = new XPopup.Builder(context).dismissOnBackPressed(false);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_tips_center;
    }

    private void bindView() {
        scrollView =  findViewById(R.id.scrollView);
        tvw_tips_content =  findViewById(R.id.tvw_tips_content);
        btn_cancel =  findViewById(R.id.btn_cancel);
        btn_confirm =  findViewById(R.id.btn_confirm);
        view_btn_line = findViewById(R.id.view_btn_line);
        ivClose =  findViewById(R.id.iv_close);
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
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

    /**
     * A value of -1 means no height was given, and onCreate then uses 60% of the real screen
     * height.
     */
    private int maxHeight = -1;

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindView();
        // For example, maxHeight 800 gives 800. Left at -1 on a 2400 px screen, it gives 1440.
        double defaultHeight = maxHeight == -1 ? DisplayUtils.getScreenRealHeight(getContext()) * 0.6d : maxHeight;
        scrollView.setMaxHeight(Double.valueOf(defaultHeight).intValue());
        // Plain text wins when both kinds are set; rich text is used only when tips is null or
        // empty.
        if (!StringUtils.isEmpty(tips)) {
            tvw_tips_content.setText(tips);
        } else if (richText != null) {
            tvw_tips_content.setText(richText);
        }
        if (textGravity != null) {
            tvw_tips_content.setGravity(textGravity);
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

        if (isRightButtonRed) {
            btn_confirm.setTextColor(getResources().getColor(R.color.cl_cc2821));
            btn_cancel.setTextColor(getResources().getColor(R.color.cl_333333));
        } else {
            btn_cancel.setTextColor(getResources().getColor(R.color.cl_cc2821));
            btn_confirm.setTextColor(getResources().getColor(R.color.cl_333333));
        }

        ivClose.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDismiss() {
        // Hides any open soft keyboard before the superclass dismiss work runs.
        UIUtils.hideSoftInput(this);
        super.onDismiss();
    }

    protected void close() {
        dismiss();
    }

    /**
     * Calls the plain listener first, then the one that receives this dialog. The dialog stays
     * open unless a listener dismisses it.
     */
    protected void btn_confirm_onClick() {
        if (handlerListener != null) {
            handlerListener.onConfirm();
        }

        if (handlerListener2 != null) {
            handlerListener2.onConfirm(this);
        }
    }

    protected void btn_cancel_onClick() {
        if (handlerListener != null) {
            handlerListener.onCancel();
        }

        if (handlerListener2 != null) {
            handlerListener2.onCancel(this);
        }
    }

    public TipsCenterPopwin setTips(String tips) {
        this.tips = tips;
        // Before onCreate the view is null, so only the field is stored. After it, the shown text
        // changes at once, which the other setters do not do.
        if (tvw_tips_content != null) {
            tvw_tips_content.setText(tips);
        }
        return this;
    }

    public TipsCenterPopwin setConfirmMode() {
        styleMode = 1;
        return this;
    }

    public TipsCenterPopwin setLeftBtnText(String cancel_text) {
        this.cancel_text = cancel_text;
        return this;
    }

    public TipsCenterPopwin setRightBtnText(String confirm_text) {
        this.confirm_text = confirm_text;
        return this;
    }

    public TipsCenterPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }

    public TipsCenterPopwin setHandlerListener2(PopwinHandlerListener2 handlerListener2) {
        this.handlerListener2 = handlerListener2;
        return this;
    }

    /**
     * Overload for styled text. It does not update a dialog already created, and onCreate uses it
     * only when the String tips is empty.
     */
    public TipsCenterPopwin setTips(SpannableStringBuilder richText) {
        this.richText = richText;
        return this;
    }

    public TipsCenterPopwin setGravity(int textGravity) {
        this.textGravity = textGravity;
        return this;
    }


}
