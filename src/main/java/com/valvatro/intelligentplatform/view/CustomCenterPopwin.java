/*
 * Shows a centered dialog with a title, a single text field and two buttons. Title, hint and
 * button texts are stored by chained setters and applied once in onCreate, so they must be set
 * before showing. Confirm and cancel forward to a PopwinHandlerListener, which reads the entered
 * text through getInputCont.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

/**
 * @ClassName: CustomCenterPopwin
 * @Description: （中心）两个自定义按钮的弹框
 */
public class CustomCenterPopwin extends CenterPopupView {
    private XPopup.Builder builder;
    private String title;
    private String edtHint;
    private String cancel_text;
    private String confirm_text;
    private PopwinHandlerListener handlerListener;
    TextView tvw_title;
    EditText edt_con;
    Button btn_cancel;
    Button btn_confirm;

    public CustomCenterPopwin(@NonNull Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        // Registers this view with its own XPopup builder.
        builder.asCustom(this);
    }

    /**
     * Must run before onCreate applies the stored texts, since the fields are null until found
     * here.
     */
    private void bindView() {
        tvw_title = findViewById(R.id.tvw_title);
        edt_con = findViewById(R.id.edt_con);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_confirm_onClick();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_cancel_onClick();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_custom_center;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindView();
        // Null or empty values leave the layout's own title, hint and button texts.
        if (!StringUtils.isEmpty(title)) {
            tvw_title.setText(title);
        }
        if (!StringUtils.isEmpty(edtHint)) {
            edt_con.setHint(edtHint);
        }
        if (!StringUtils.isEmpty(cancel_text)) {
            btn_cancel.setText(cancel_text);
        }
        if (!StringUtils.isEmpty(confirm_text)) {
            btn_confirm.setText(confirm_text);
        }
    }

    @Override
    protected void onDismiss() {
        // Hides the soft keyboard opened by the text field before the base dismissal runs.
        UIUtils.hideSoftInput(this);
        super.onDismiss();
    }

    /**
     * Neither button closes the popup itself; the listener decides.
     */
    protected void btn_confirm_onClick() {
        if (null != handlerListener) {
            handlerListener.onConfirm();
        }
    }

    protected void btn_cancel_onClick() {
        if (null != handlerListener) {
            handlerListener.onCancel();
        }
    }

    /**
     * Stored only; a change after onCreate does not reach a popup already shown.
     */
    public CustomCenterPopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomCenterPopwin setEdtHint(String hint) {
        this.edtHint = hint;
        return this;
    }

    public CustomCenterPopwin setLeftBtnText(String text) {
        this.cancel_text = text;
        return this;
    }

    public CustomCenterPopwin setRightBtnText(String text) {
        this.confirm_text = text;
        return this;
    }

    public CustomCenterPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }

    /**
     * Returns the raw field text, which may be empty. Calling it before onCreate throws, since
     * edt_con is still null.
     */
    public String getInputCont() {
        return edt_con.getText().toString();
    }
}
