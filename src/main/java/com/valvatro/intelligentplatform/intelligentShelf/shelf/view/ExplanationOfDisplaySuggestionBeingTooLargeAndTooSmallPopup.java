/*
 * Shows a centered dialog that explains when a category display suggestion counts as too large or
 * too small. It returns no result and only closes.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;

/**
 * 品类陈列建议为大/小的说明
 */
public class ExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup extends CenterPopupView {

    public ExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_explanation_of_display_suggestion_being_too_large_and_too_small;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        new ExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup_ViewBinding(this);
    }

    /**
     * 关闭和确认都关闭弹窗
     */
    public void onViewClicked(View view) {
        // The clicked view is ignored, so any click routed here closes the dialog.
        dismiss();
    }
}
