/*
 * Labelled number picker: it inflates view_select_shelf_num and passes each setting on to the
 * AddMinusNumView inside it. Most setters return this so they can be chained, and the label can be
 * replaced for some special scenes.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;

public class SelectShelfNumView extends FrameLayout {
    TextView tvw_name;
    AddMinusNumView view_add_num;

    public SelectShelfNumView(Context context) {
        super(context);
        initView();
    }

    public SelectShelfNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectShelfNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With a null root the layout's own layout_ attributes are ignored, and addView gives it
        // the default FrameLayout parameters.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_select_shelf_num, null));
        bindView();
        // Runs on every constructor path, so each instance starts with these two AddMinusNumView
        // settings.
        view_add_num.setExValue(true);
        view_add_num.setEnableEdit(false);
    }

    private void bindView() {
        tvw_name = findViewById(R.id.tvw_name);
        view_add_num = findViewById(R.id.view_add_num);
    }


    public SelectShelfNumView setLabelName(String labelName) {
        tvw_name.setText(labelName);
        return this;
    }

    /**
     * HOLE_PLATE appends "数量" to the given name, e.g. "X" becomes "X数量". SPWRITING_BRUSH and
     * EYEGLASSES replace the name with fixed text, and any other scene, null included, keeps
     * labelName unchanged.
     */
    public SelectShelfNumView setLabelName(SpecialScenesEnum specialScenesEnum, String labelName) {
        if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE) {
            labelName += "数量";
        } else if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
            labelName = "笔架数量";
        } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES) {
            labelName = "眼镜架数量";
        }
        tvw_name.setText(labelName);
        return this;
    }

    public SelectShelfNumView setNum(int num) {
        view_add_num.setNum(num);
        return this;
    }

    public SelectShelfNumView setDifference_value(int difference_value) {
        view_add_num.setDifference_value(difference_value);
        return this;
    }

    public SelectShelfNumView setInputType(int inputType) {
        view_add_num.setInputType(inputType);
        return this;
    }

    public SelectShelfNumView setMaxValue(int maxValue) {
        view_add_num.setMaxValue(maxValue);
        return this;
    }

    public SelectShelfNumView setMinValue(int minValue) {
        view_add_num.setMinValue(minValue);
        return this;
    }

    /**
     * Returns whatever value the AddMinusNumView currently holds.
     */
    public int getInputNum() {
        return view_add_num.getInputNum();
    }


    /**
     * The listener is registered on the inner picker, so its callbacks come from AddMinusNumView.
     */
    public void setAddMinusNumViewListener(AddMinusNumView.AddMinusNumViewListener addMinusNumViewListener) {
        view_add_num.setAddMinusNumViewListener(addMinusNumViewListener);
    }
}
