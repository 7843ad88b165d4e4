/*
 * Shows a centered dialog with a title, a plus/minus counter and two buttons. Texts and the
 * maximum are stored by chained setters and applied once in onCreate, so they must be set before
 * the popup is shown. Confirm and cancel only notify the PopwinHandlerListener, which reads the
 * chosen number through getInputCont.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.AddMinusNumView;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

/**
 * @ClassName: CenterInputNumPopwin
 * @Description: （中心）添加数量
 */

public class CenterInputNumPopwin extends CenterPopupView {
    private XPopup.Builder builder;
    private String title;
    private String cancel_text;
    private String confirm_text;
    private PopwinHandlerListener handlerListener;
    TextView tvw_title;
    AddMinusNumView view_add_num;
    Button btn_cancel;
    Button btn_confirm;
    /**
     * Integer.MAX_VALUE acts as no upper limit.
     */
    private int maxNum = Integer.MAX_VALUE;
    /**
     * A plus press beyond maxNum is refused with a toast and the value stays put. For example,
     * with maxNum 5 at 5, plus yields 6, which shows the toast and leaves 5. Minus presses are
     * always applied; the lower bound comes from setMinValue(0) in onCreate.
     */
    private AddMinusNumView.AddMinusNumViewListener addMinusNumViewListener = new AddMinusNumView.AddMinusNumViewListener() {
        @Override
        public void addNum(int num) {
            if (num > maxNum) {
                ToastUtils.showShort("最多复制" + maxNum + "个");
                return;
            }
            view_add_num.setNum(num);
        }

        @Override
        public void minuNum(int num) {
            view_add_num.setNum(num);
        }

    };

    public CenterInputNumPopwin(@NonNull Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    private void bindView() {
        tvw_title = findViewById(R.id.tvw_title);
        view_add_num = findViewById(R.id.view_add_num);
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
        return R.layout.popwin_center_input_num;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must be bound before the stored texts and the counter listener are applied below.
        bindView();
        view_add_num.setMinValue(0);
        view_add_num.setExValue(true);
        view_add_num.setAddMinusNumViewListener(addMinusNumViewListener);
        // A null or empty setting keeps the text defined in the layout.
        if (!StringUtils.isEmpty(title)) {
            tvw_title.setText(title);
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
        // Hides the soft keyboard before the base dismissal runs.
        UIUtils.hideSoftInput(this);
        super.onDismiss();
    }

    /**
     * The popup does not dismiss itself, so closing it is left to the listener.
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

    public CenterInputNumPopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    public CenterInputNumPopwin setLeftBtnText(String text) {
        this.cancel_text = text;
        return this;
    }

    public CenterInputNumPopwin setRightBtnText(String text) {
        this.confirm_text = text;
        return this;
    }

    /**
     * Checked only in addNum, so it limits plus presses alone.
     */
    public CenterInputNumPopwin setMaxInputNum(int num) {
        this.maxNum = num;
        return this;
    }

    public CenterInputNumPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }

    /**
     * view_add_num exists only after onCreate has run, so calling this earlier throws
     * NullPointerException.
     */
    public int getInputCont() {
        return view_add_num.getInputNum();
    }
}
