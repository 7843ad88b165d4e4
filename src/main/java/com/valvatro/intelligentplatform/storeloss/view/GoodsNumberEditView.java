/*
 * num holds the value last passed to setNum, the single place that updates the field's text, its
 * colour from the listener and whether minus is enabled. Typed input is checked by commitText when
 * Done or Enter is pressed or the field loses focus. Setting the listener, the minimum or the edit
 * mode each re-runs setNum, so the view matches the new state at once.
 */
package com.valvatro.intelligentplatform.storeloss.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valvatro.intelligentplatform.databinding.ViewGoodsNumEditBinding;

/**
 * A quantity field with minus and plus buttons (view_goods_num_edit). The buttons and a typed value
 * only report to {@link OnNumEditListener}; the listener decides and calls {@link #setNum(int)}.
 */
public class GoodsNumberEditView extends FrameLayout {

    /**
     * add and sub receive the current value; onEdit the typed value and the previous one;
     * getTextColor returns a colour int for the field's text.
     */
    public interface OnNumEditListener {
        void add(int currentNum);

        void sub(int currentNum);

        void onEdit(int newNum, int oldNum);

        int getTextColor(int currentNum);
    }

    /**
     * Public, but assigning it directly skips the refresh that setMOnTextUpdateListener runs.
     */
    public OnNumEditListener mOnTextUpdateListener;
    public final ViewGoodsNumEditBinding viewBinding;
    private int num;
    /**
     * Minus is enabled only while num is above this.
     */
    private int minNum = 1;
    private boolean editMode = true;

    public GoodsNumberEditView(Context context) {
        this(context, null);
    }

    public GoodsNumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewBinding = ViewGoodsNumEditBinding.inflate(LayoutInflater.from(context), this, true);
        viewBinding.etText.setInputType(InputType.TYPE_CLASS_NUMBER);
        viewBinding.ivAdd.setOnClickListener(v -> {
            if (editMode && mOnTextUpdateListener != null) mOnTextUpdateListener.add(num);
        });
        viewBinding.ivSubtract.setOnClickListener(v -> {
            if (editMode && mOnTextUpdateListener != null) mOnTextUpdateListener.sub(num);
        });
        viewBinding.etText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                commitText();
            }
            // Returns false so the field's default Done or Enter handling still runs.
            return false;
        });
        viewBinding.etText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) commitText();
        });
    }

    /** A typed value other than the shown one goes to onEdit; an empty or bad one restores the number. */
    private void commitText() {
        int newNum;
        try {
            // Trimmed, so " 12 " gives 12; empty text or a value past int range throws and
            // restores the shown number.
            newNum = Integer.parseInt(viewBinding.etText.getText().toString().trim());
        } catch (NumberFormatException e) {
            setNum(num);
            return;
        }
        // An equal value is rewritten in plain form: "007" with num 7 becomes "7".
        if (newNum != num && mOnTextUpdateListener != null) {
            mOnTextUpdateListener.onEdit(newNum, num);
        } else {
            setNum(num);
        }
    }

    public void setMOnTextUpdateListener(OnNumEditListener listener) {
        mOnTextUpdateListener = listener;
        setNum(num);
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        String text = String.valueOf(num);
        // Only rewrites differing text, so setting the same value leaves the text and cursor as
        // they are.
        if (!text.contentEquals(viewBinding.etText.getText())) viewBinding.etText.setText(text);
        if (mOnTextUpdateListener != null) viewBinding.etText.setTextColor(mOnTextUpdateListener.getTextColor(num));
        // With minNum 1, num 1 disables minus and num 2 enables it; in read mode it is always
        // disabled.
        viewBinding.ivSubtract.setEnabled(editMode && num > minNum);
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
        setNum(num);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Minus is handled by setNum below.
        viewBinding.etText.setEnabled(editMode);
        viewBinding.ivAdd.setEnabled(editMode);
        setNum(num);
    }

    /** Focuses the number and opens the keyboard. */
    public void showKeyBoard() {
        // In read mode nothing is focused.
        if (!editMode) return;
        viewBinding.etText.requestFocus();
        viewBinding.etText.setSelection(viewBinding.etText.getText().length());
        KeyboardUtils.showSoftInput(viewBinding.etText);
    }
}
