/*
 * Shows a number box between a minus and a plus button. Each press moves the typed value by a
 * step, clamps it to a minimum or maximum and reports it to a listener. XML attributes may set the
 * starting number, the step and whether typing is allowed. Presses read the current text through
 * getInputNum, so typed edits and button presses work on the same value. With the ex-value flag
 * set, presses only report the new number, and the caller decides what the box shows.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;

/**
 * @描述:自定义加减计数界面
 */

public class AddMinusNumView extends FrameLayout {

    //计数文本框
    EditText edt_num ;

    //添加按钮
    ImageView ivw_add;

    //减按钮
    ImageView ivw_minu;

    //加减的差值
    private int difference_value=1;

    //监听器
    private AddMinusNumViewListener addMinusNumViewListener;

    //最大最小 值
    private int maxValue=Integer.MAX_VALUE;
    private int minValue =Integer.MIN_VALUE;

    //为true时加减后不更新输入框的数值
    private boolean isExValue=false;

    public AddMinusNumView(Context context) {
        super(context);
        initView(null);
    }

    public AddMinusNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public AddMinusNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * 1、初始化视图,获取自定义参数
     */
    private void initView(AttributeSet attrs) {
        // Inflating with attach set to true makes the layout's views children of this FrameLayout.
        // bindView needs that for its findViewById lookups, and the attributes are read afterwards
        // so they can write into the bound box.
        LayoutInflater.from(getContext()).inflate(R.layout.view_add_minus,this,true);
        bindView();
        if(attrs!=null){
            TypedArray array=getContext().obtainStyledAttributes(attrs, R.styleable.AddMinusNumView);
            if(array!=null){
                // Styled values are read by index from the AddMinusNumView styleable. A missing
                // entry falls back to the given default, so an absent start value shows 0 and
                // editing stays on.
                boolean enableEdit= array.getBoolean(4,true);
                int circleWidth = array.getInteger(1, 0);
                // An XML attribute set without the step keeps the default step of 1.
                difference_value = array.getInteger(0, difference_value);
                edt_num.setText(""+circleWidth);
                edt_num.setEnabled(enableEdit);
            }
        }

    }

    /**
     * 2、绑定控件
     */
    private void bindView() {
        edt_num = findViewById(R.id.edt_num);
        ivw_add = findViewById(R.id.ivw_add);
        ivw_minu = findViewById(R.id.ivw_minu);

        findViewById(R.id.ivw_minu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivw_minu_onClick();
            }
        });
        findViewById(R.id.ivw_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivw_add_onClick();
            }
        });
    }

    /**
     * 4、减按钮点击响应事件
     */
    protected void ivw_minu_onClick(){
        // Empty or non-integer text counts as 0; subtraction can wrap below Integer.MIN_VALUE, and
        // the default minValue never clamps.
        int nowNum=getInputNum()-difference_value;
        // Clamp example: text 3, step 5 and min 0 give -2, which becomes 0; the listener then
        // receives 0.
        if(nowNum<minValue){
            nowNum=minValue;
        }
        if(!isExValue){
            edt_num.setText(""+nowNum);
            edt_num.setSelection((""+nowNum).length());
        }
        if(addMinusNumViewListener!=null){
            addMinusNumViewListener.minuNum(nowNum);
        }

    }

    /**
     * 5、加按钮点击响应事件
     */
    protected void ivw_add_onClick(){
        int nowNum=getInputNum()+difference_value;
        // Example: text 5, step 1 and max 5 give 6, so the value is held at 5 and a toast names
        // the limit; the minus path clamps without a toast.
        if(nowNum>maxValue){
            nowNum=maxValue;
            ToastUtils.showShort("当前货架最大数量为"+maxValue);
        }

        if(!isExValue){
            edt_num.setText(""+nowNum);

        }
        // The listener is called even when the box was not updated, which is how an ex-value
        // caller learns the proposed number.
        if(addMinusNumViewListener!=null){
            addMinusNumViewListener.addNum(nowNum);
        }


    }

    /**
     * 获取输入 数量
     */
    public int getInputNum(){
        // Empty or non-numeric text returns 0 here; the click handlers use the same rule.
        try{
            return Integer.valueOf(edt_num.getText().toString());
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * 设置 输入 数字 类型
     */
    public void setInputType(int inputType){
        edt_num.setInputType(inputType);
    }

    /**
     * 设置 输入框 数字
     */
    public void setNum(int dex_num){
        // No clamping happens here, so a caller can show a value outside minValue and maxValue;
        // the next press computes from it and then clamps.
        edt_num.setText(""+ dex_num);
    }


    /**
     * 设置差值
     */
    public void setDifference_value(int difference_value) {
        // The step is not checked: 0 makes both buttons report the same number, and a negative
        // step swaps their direction.
        this.difference_value = difference_value;
    }

    /**
     * 设置最大值
     */
    public void setMaxValue(int maxValue) {
        // Limits take effect only on the next press; the number already shown is not adjusted.
        this.maxValue = maxValue;
    }

    /**
     * 设置最小值
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * 设置加减后是否不更新输入框的数值
     */
    public void setExValue(boolean exValue) {
        isExValue = exValue;
    }

    /**
     * 设置监听器
     */
    public void setAddMinusNumViewListener(AddMinusNumViewListener addMinusNumViewListener) {
        this.addMinusNumViewListener = addMinusNumViewListener;
    }

    /**
     * 设置是否可输入
     */
    public void setEnableEdit(boolean isEnable){
        edt_num.setEnabled(isEnable);
    }


    /**
     * 添加减监听器
     */
    public interface AddMinusNumViewListener{

        /**
         * Called after a plus press with the clamped number; minuNum is called likewise after a
         * minus press.
         */
        void addNum(int currentNum);

        void minuNum(int currentNum);

    }

}
