/*
 * An EditText whose touch input can be switched off with setAllowEdit(false). While off, taps are
 * not handled, so no cursor is placed and no selection starts from touch.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    private boolean isAllowEdit = true;

    public CustomEditText(Context context) {
        super(context);
    }


    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //处理触摸事件
        return isAllowEdit && super.onTouchEvent(event);
    }

    /**
     * 设置是否能够编辑
     * @param isAllowEdit
     */
    public void setAllowEdit(boolean isAllowEdit) {
        this.isAllowEdit = isAllowEdit;
    }
}
