/*
 * Shows a label on the left and content on the right; both texts can be set from XML attributes or
 * from code.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.StringUtils;

/**
 * @描述:左右布局
 */

public class ConLRItemView extends FrameLayout {

    TextView tvw_left_label;
    TextView tvw_right_con;

    public ConLRItemView(Context context) {
        super(context);
        initView(null);
    }

    public ConLRItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ConLRItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }




    /**
     * 1、初始化视图,获取自定义参数
     */
    private void initView(AttributeSet attrs) {
        // The layout is attached to this view first, so bindView can find both text views before
        // the attributes are applied.
        LayoutInflater.from(getContext()).inflate(R.layout.view_con_lr_item, this, true);
        bindView();
        if(attrs!=null){
            TypedArray array=getContext().obtainStyledAttributes(attrs, R.styleable.ConLRItemView);
            if(array!=null){
                // Entries are read by index from the ConLRItemView styleable; a null or empty
                // value keeps whatever text the layout already shows.
                String left_con = array.getString(0);
                String right_con = array.getString(1);

                if(!StringUtils.isEmpty(left_con)){
                    tvw_left_label.setText(left_con);
                }

                if(!StringUtils.isEmpty(right_con)){
                    tvw_right_con.setText(right_con);
                }

            }
        }
    }

    /**
     * 2、绑定控件
     */
    private void bindView() {
        tvw_left_label=findViewById(R.id.tvw_left_label);
        tvw_right_con=findViewById(R.id.tvw_right_con);
    }


    /**
     * Setters apply text directly, including empty values, which the XML path skips.
     */
    public void setLeft_con(String left_label_con) {
        tvw_left_label.setText(left_label_con);
    }

    public void setRight_con(String right_con) {
        tvw_right_con.setText(right_con);
    }
}
