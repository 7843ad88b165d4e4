// Stand-in for XPopup 2.x (com.lxj.xpopup): impl.InputConfirmPopupView, a confirm popup with a
// text field whose text goes to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private final CharSequence hint;
    private final OnInputConfirmListener inputListener;
    private EditText edit;

    public InputConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content, CharSequence hint,
                                 OnInputConfirmListener inputListener) {
        super(context, title, content, null, null, null, null, false);
        this.hint = hint;
        this.inputListener = inputListener;
    }

    @Override
    void addBody(LinearLayout box) {
        edit = new EditText(getContext());
        edit.setHint(hint);
        box.addView(edit);
    }

    @Override
    void onConfirmClick() {
        if (inputListener != null) inputListener.onConfirm(edit.getText().toString());
    }
}
