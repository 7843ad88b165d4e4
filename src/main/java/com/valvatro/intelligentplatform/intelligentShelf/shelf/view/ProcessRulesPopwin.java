/*
 * A centered popup that shows a DisplayAdjustRule: its title, then each content entry as an
 * enlarged heading followed by its text, rendered from HTML. Views are looked up in onCreate, so
 * setViewData works only after that point.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.bean.response.DisplayAdjustRule;

//展示规则调整策略弹窗
public class ProcessRulesPopwin extends CenterPopupView {
    private TextView mTvText;
    private TextView mTvTitle;
    private Button mBtnConfirm;

    private DisplayAdjustRule mDisplayAdjustRule;
    private View.OnClickListener mOnConfirmListener;

    public ProcessRulesPopwin(Context context, DisplayAdjustRule displayAdjustRule) {
        super(context);
        this.mDisplayAdjustRule = displayAdjustRule;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvTitle = findViewById(R.id.tv_title);
        mTvText = findViewById(R.id.tv_text);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The optional listener runs first. The popup is then dismissed whether or not a
                // listener is set.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onClick(v);
                }
                dismiss();
            }
        });

        // With a null rule, the title and text keep whatever the layout defines.
        if (mDisplayAdjustRule != null) {
            setViewData();
        }
    }

    public ProcessRulesPopwin setOnConfirmClickListener(View.OnClickListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
        return this;
    }


    /**
     * Builds one HTML string. All newlines become <br> at the end, so each heading is followed by
     * one break, entries are separated by two, and newlines inside the content text also become
     * breaks. An empty content list gives empty text.
     */
    public void setViewData() {
        mTvTitle.setText(mDisplayAdjustRule.title);
        StringBuilder sb = new StringBuilder();
        for (DisplayAdjustRule.Content content : mDisplayAdjustRule.content) {
            sb.append("<font><big>");
            sb.append(content.title);
            sb.append("</big></font>");
            sb.append("\n");
            sb.append(content.content);
            // indexOf returns the first entry that equals this one. For three distinct entries at
            // indexes 0, 1 and 2, blank lines follow entries 0 and 1 but not entry 2.
            if (mDisplayAdjustRule.content.indexOf(content) < mDisplayAdjustRule.content.size() - 1) {
                sb.append("\n\n");
            }

        }
        String text = sb.toString().replace("\n", "<br>");
        mTvText.setText(Html.fromHtml(text));


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_process_rules_popup;
    }
}
