package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * @description NestedScrollView加上maxHeight设置
 */
public class CustomNestedScrollView extends NestedScrollView {
    private int maxHeight = Integer.MAX_VALUE;

    public CustomNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The limit applies only once the current height has reached maxHeight; before the first
        // layout the height is 0 and the parent's spec is used unchanged.
        try {
            // Example: with maxHeight 500 and a current height of 600, the spec becomes AT_MOST
            // 500.
            heightMeasureSpec = this.getHeight()>=maxHeight? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST):heightMeasureSpec;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
