/*
 * Shows a sort-direction indicator made of two arrow images and keeps the chosen state in
 * filterType as 0, 1 or -1. Both images get the same downward arrow drawable, and the upper one is
 * rotated 180 degrees so it points up. The red drawable marks the active direction and grey marks
 * the other. Callers set the state with setUpOrDown and read it back with getFilterType.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvatro.intelligentplatform.R;

/**
 * @description: 自定义的上下排序view
 */
public class CustomUpDownFilterView extends LinearLayout {

    /**
     * Looked up once from the inflated layout in bindView; setUpOrDown expects both to be present.
     */
    ImageView ivw_up, ivw_down;
    private int filterType;

    public CustomUpDownFilterView(Context context) {
        super(context);
        initView();
    }

    public CustomUpDownFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setVisibility(View.VISIBLE);

    }

    public CustomUpDownFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout must be inflated into this view before bindView, which finds the arrows among the
     * inflated children; the state then starts at -1.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_filter_up_down, this);
        bindView();
        setGravity(Gravity.CENTER);
        filterType = -1;
    }

    private void bindView() {
        ivw_up = findViewById(R.id.ivw_up);
        ivw_down = findViewById(R.id.ivw_down);
    }

    public void setUpOrDown(int type) {

        // Any value other than 0 or 1 falls to the last branch and is stored as -1. The rotation
        // is reapplied in every branch, so the upper arrow points up whatever state came before.
        if (type == 0) {
            // up
            filterType = 0;
            ivw_up.setImageResource(R.drawable.ic_filter_down_red);
            ivw_up.setRotation(180f);
            ivw_down.setImageResource(R.drawable.ic_filter_down_grey);
        } else if (type == 1) {
            // down
            filterType = 1;
            ivw_up.setImageResource(R.drawable.ic_filter_down_grey);
            ivw_up.setRotation(180f);
            ivw_down.setImageResource(R.drawable.ic_filter_down_red);
        } else { // -1 什么也没选
            //默认状态
            filterType = -1;
            ivw_up.setImageResource(R.drawable.ic_filter_down_grey);
            ivw_up.setRotation(180f);
            ivw_down.setImageResource(R.drawable.ic_filter_down_grey);
        }

    }


    /**
     * 0 up, 1 down
     * -1 都没选，使用默认排序
     */
    public int getFilterType() {
        return filterType;
    }


}
