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

    public interface OnNumEditListener {
        void add(int currentNum);

        void sub(int currentNum);

        void onEdit(int newNum, int oldNum);

        int getTextColor(int currentNum);
    }

    public OnNumEditListener mOnTextUpdateListener;
    private final ViewGoodsNumEditBinding binding;
    private int num;
    private int minNum = 1;
    private boolean editMode = true;

    public GoodsNumberEditView(Context context) {
        this(context, null);
    }

    public GoodsNumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewGoodsNumEditBinding.inflate(LayoutInflater.from(context), this, true);
        binding.etText.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.ivAdd.setOnClickListener(v -> {
            if (editMode && mOnTextUpdateListener != null) mOnTextUpdateListener.add(num);
        });
        binding.ivSubtract.setOnClickListener(v -> {
            if (editMode && mOnTextUpdateListener != null) mOnTextUpdateListener.sub(num);
        });
        binding.etText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                commitText();
            }
            return false;
        });
        binding.etText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) commitText();
        });
    }

    /** A typed value other than the shown one goes to onEdit; an empty or bad one restores the number. */
    private void commitText() {
        int newNum;
        try {
            newNum = Integer.parseInt(binding.etText.getText().toString().trim());
        } catch (NumberFormatException e) {
            setNum(num);
            return;
        }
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
        if (!text.contentEquals(binding.etText.getText())) binding.etText.setText(text);
        if (mOnTextUpdateListener != null) binding.etText.setTextColor(mOnTextUpdateListener.getTextColor(num));
        binding.ivSubtract.setEnabled(editMode && num > minNum);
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
        binding.etText.setEnabled(editMode);
        binding.ivAdd.setEnabled(editMode);
        setNum(num);
    }

    /** Focuses the number and opens the keyboard. */
    public void showKeyBoard() {
        if (!editMode) return;
        binding.etText.requestFocus();
        binding.etText.setSelection(binding.etText.getText().length());
        KeyboardUtils.showSoftInput(binding.etText);
    }
}
