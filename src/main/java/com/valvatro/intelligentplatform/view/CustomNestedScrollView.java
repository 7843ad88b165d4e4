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
        // Once a maxHeight has been set the spec becomes AT_MOST maxHeight from the first measure on;
        // unset (Integer.MAX_VALUE), the parent's spec is used unchanged.
        try {
            // Example: with maxHeight 500, the spec becomes AT_MOST 500.
            heightMeasureSpec = maxHeight != Integer.MAX_VALUE? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST):heightMeasureSpec;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
