/*
 * Centred popup about a version update, built on XPopup's CenterPopupView. Callers set the tips,
 * button labels, version and confirm-only mode through chained setters that only store values.
 * onCreate binds the views from popwin_update_version and applies those values, so they must be
 * set before the popup is created. Button clicks go to the optional PopwinHandlerListener.
 */
package com.valvatro.intelligentplatform.setting.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

public class UpdateVersionPopwin extends CenterPopupView {

    private XPopup.Builder builder;
    private PopwinHandlerListener handlerListener;

    private String tips;
    private String confirm_text;
    private String cancel_text;
    private String version;
    private int styleMode;

    public UpdateVersionPopwin(@NonNull Context context) {
        super(context);
        // Back presses and outside touches do not dismiss it, and asCustom registers this view as
        // the builder's content.
        builder = new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false);
        builder.asCustom(this);
    }

    TextView tvw_tips_content;
    Button btn_cancel;
    Button btn_confirm;
    TextView tvw_version;
    String label_version_name;
    View view_btn_line;

    /**
     * Takes the version label from resources so the version line can be built in onCreate.
     */
    private void bindView() {
        label_version_name = getContext().getString(R.string.label_version_name);

        tvw_version = findViewById(R.id.tvw_version);
        tvw_tips_content = findViewById(R.id.tvw_tips_content);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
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

    @Override
    protected void onCreate() {
        super.onCreate();
        bindView();
        // A null or empty value leaves the text from the layout in place.
        if (!StringUtils.isEmpty(tips)) tvw_tips_content.setText(tips);
        if (!StringUtils.isEmpty(cancel_text)) btn_cancel.setText(cancel_text);
        if (!StringUtils.isEmpty(confirm_text)) btn_confirm.setText(confirm_text);
        // Example: version 2.6.1 shows as the label followed by ：V2.6.1.
        if (!StringUtils.isEmpty(version)) tvw_version.setText(label_version_name + "：V" + version);

        // Mode 1, set by setConfirmMode(true), hides the cancel button and its divider line,
        // leaving only confirm.
        if (styleMode == 1) {
            view_btn_line.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDismiss() {
        // Hides the soft keyboard before the base dismissal runs.
        UIUtils.hideSoftInput(this);
        super.onDismiss();
    }


    protected void btn_confirm_onClick() {
        // Without a listener a click does nothing.
        if (handlerListener != null) handlerListener.onConfirm();
    }

    protected void btn_cancel_onClick() {
        if (handlerListener != null) handlerListener.onCancel();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_update_version;
    }

    /**
     * Each setter returns this so calls can be chained before showing.
     */
    public UpdateVersionPopwin setTips(String tips) {
        this.tips = tips;
        return this;
    }

    /**
     * Stored as 1 or 0 and read only in onCreate.
     */
    public UpdateVersionPopwin setConfirmMode(boolean mode) {
        this.styleMode = mode ? 1 : 0;
        return this;
    }

    public UpdateVersionPopwin setLeftBtnText(String tips) {
        this.cancel_text = tips;
        return this;
    }

    public UpdateVersionPopwin setRightBtnText(String tips) {
        this.confirm_text = tips;
        return this;
    }

    public UpdateVersionPopwin setVersion(String version) {
        this.version = version;
        return this;
    }

    public UpdateVersionPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }
}
