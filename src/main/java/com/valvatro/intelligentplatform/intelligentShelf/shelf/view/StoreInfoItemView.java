/*
 * A clickable form row with a left label, an editable text field, and either a unit label or an
 * arrow icon, configured from StoreInfoItemView XML attributes when inflated. initView reads the
 * attributes once, and after that the public setters change the label, unit, text and the field's
 * input rules. The text and unit setters ignore null or empty values, so they cannot clear those
 * fields.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomEditText;
import com.valvatro.minisolibrary.utils.StringUtils;

public class StoreInfoItemView extends FrameLayout {

    /**
     * Set only from the XML attribute, which defaults to true; stays false when the view is built
     * without attributes.
     */
    private boolean isEdit;
    CustomEditText edt_con;
    TextView tvw_left_label, tvw_unit;
    ImageView ivw_arrow;

    public StoreInfoItemView(@NonNull Context context) {
        super(context);
        initView(null);
    }


    public StoreInfoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public StoreInfoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void bindView() {
        tvw_left_label = findViewById(R.id.tvw_left_label);
        tvw_unit = (TextView) findViewById(R.id.tvw_unit);
        edt_con = (CustomEditText) findViewById(R.id.edt_con);
        ivw_arrow = findViewById(R.id.ivw_arrow);
    }

    /**
     * Without attributes the layout's own defaults are kept for every child.
     */
    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_store_info_item, this, true);
        setClickable(true);
        bindView();
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StoreInfoItemView);
            if (typedArray != null) {
                // indices into the R.styleable.StoreInfoItemView attribute array
                String leftLabel, unit, text;
                leftLabel = typedArray.getString(7);
                unit = typedArray.getString(8);
                text = typedArray.getString(0);
                isEdit = typedArray.getBoolean(4, true);
                boolean arrowVisibility = typedArray.getBoolean(5, false);
                // Read as a string and parsed with Color.parseColor, for example "#333333"; a
                // string it cannot parse throws.
                String textColor = typedArray.getString(3);
                int hintColor = typedArray.getColor(2, -1);
                String hintString = typedArray.getString(1);
                Drawable arrowDrawable = typedArray.getDrawable(6);

                if (!StringUtils.isEmpty(textColor)) {
                    edt_con.setTextColor(Color.parseColor(textColor));
                }

                // -1 marks a hint colour that was not given.
                if (hintColor != -1) {
                    edt_con.setHintTextColor(hintColor);
                }

                // Editability drives focusability and the custom field's edit flag together. A
                // non-editable field is cleared first, but attribute text applied below still
                // shows.
                edt_con.setFocusable(isEdit);
                edt_con.setFocusableInTouchMode(isEdit);
                edt_con.setAllowEdit(isEdit);
                if (!isEdit) {
                    edt_con.setText("");
                }

                if (!StringUtils.isEmpty(leftLabel)) {
                    tvw_left_label.setText(leftLabel);
                }
                if (!StringUtils.isEmpty(unit)) {
                    tvw_unit.setText(unit);
                }
                if (!StringUtils.isEmpty(text)) {
                    edt_con.setText(text);
                }
                if (!StringUtils.isEmpty(hintString)) {
                    edt_con.setHint(hintString);
                }


                // With the arrow shown, the unit becomes INVISIBLE and keeps its space, while a
                // hidden arrow uses GONE. Without a custom arrow drawable, the layout's own image
                // stays.
                if (arrowVisibility) {
                    tvw_unit.setVisibility(View.INVISIBLE);
                    ivw_arrow.setVisibility(View.VISIBLE);
                    if (arrowDrawable != null) {
                        ivw_arrow.setImageDrawable(arrowDrawable);
                    }
                } else {
                    tvw_unit.setVisibility(View.VISIBLE);
                    ivw_arrow.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Uses setEnabled, which is separate from the focus and edit flags set from XML.
     */
    public void setIsAllowEdit(boolean isAllowEdit) {
        edt_con.setEnabled(isAllowEdit);
    }

    public String getEdt_con() {
        return edt_con.getText().toString();
    }

    public void setEdit_con(String edtCon) {
        if (!StringUtils.isEmpty(edtCon)) {
            this.edt_con.setText(edtCon);
        }
    }

    public void setUnit(String mUnit) {
        if (!StringUtils.isEmpty(mUnit)) {
            this.tvw_unit.setText(mUnit);
        }
    }

    public void setInputType(int inputType) {
        edt_con.setInputType(inputType);
    }

    /**
     * Limits accepted characters to those in the string. Setting a key listener also sets the
     * input type, so the order of calls with setInputType matters.
     */
    public void setDigists(String digists) {
        edt_con.setKeyListener(DigitsKeyListener.getInstance(digists));
    }

    public void setFilters(InputFilter[] filters) {
        edt_con.setFilters(filters);
    }

    /**
     * Unlike setUnit, sets the text even when it is null or empty.
     */
    public void setLeftLabel(String label) {
        tvw_left_label.setText(label);
    }
}
