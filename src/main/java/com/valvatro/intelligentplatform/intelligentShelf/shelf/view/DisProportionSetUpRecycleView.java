/*
 * Lists the display categories of a shelf, each with an editable proportion of the shelf, and
 * keeps each category bean's proportion in step with its row's text. Binding picks each row's
 * starting text from the stored proportion or, for some display codes, from the category's
 * maximum, and locks rows that cannot be edited. A text watcher writes every parsable edit back
 * into the bean. isMatchOne checks that all rows are filled and that the proportions add up to 1
 * at three decimals, and correctData adds any shortfall below 1 to the first category.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean.CashierInputFilter;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.math.BigDecimal;
import java.util.Locale;

public class DisProportionSetUpRecycleView extends CustomRecycleView<DisplayCategoryBean> {


    public DisProportionSetUpRecycleView(Context context) {
        super(context);
    }

    public DisProportionSetUpRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisProportionSetUpRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View vew=getItemView(R.layout.item_dis_proportion_set_up);
        return new MViewHolder(vew);
    }

    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_left_label;
        EditText edt_con;

        /**
         * Colours for locked rows (cl_999999) and editable rows (cl_333333), loaded once per
         * holder.
         */
        int cl_999999;
        int cl_333333;

        public MViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View itemView) {
            cl_999999= ContextCompat.getColor(itemView.getContext(),R.color.cl_999999);
            cl_333333= ContextCompat.getColor(itemView.getContext(),R.color.cl_333333);

            edt_con=itemView.findViewById(R.id.edt_con);
            tvw_left_label=itemView.findViewById(R.id.tvw_left_label);

        }

        @Override
        public void setValue(final int position) {
            DisplayCategoryBean bean=dataList.get(position);
            tvw_left_label.setText(bean.getDisplayName());

            initEdtCon(position);

        }

        private void initEdtCon(final int position){
            DisplayCategoryBean bean=dataList.get(position);
            // Holders are reused, so the watcher left by the last bind is removed first. Otherwise
            // the resets below would fire it and write into the previous position's bean.
            if(edt_con.getTag() instanceof TextWatcher){
                edt_con.removeTextChangedListener((TextWatcher) edt_con.getTag());
            }

            CashierInputFilter edtFilter=new CashierInputFilter();
            edtFilter.setPointLength(3);
            // Input passes through the CashierInputFilter set to 3 and a five-character cap; for
            // example, 0.125 fits exactly.
            InputFilter[] filters={edtFilter,new InputFilter.LengthFilter(5)};
            edt_con.setFilters(filters);

            edt_con.setInputType(InputType.TYPE_CLASS_PHONE);

            edt_con.setEnabled(true);
            edt_con.setTextColor(cl_333333);
            edt_con.setText("");

            // A positive proportion on an editable row is shown as stored; otherwise the display
            // code decides, and codes without a special case leave the box empty.
            if(bean.getProportion()>0){
                if(bean.getEditProportion()==0){
                    initSpeDsProportion(edt_con ,bean);
                }else {
                    setEdtCon(edt_con,bean.getProportion());
                }
            }else {
                initSpeDsProportion(edt_con ,bean);
            }

            // Rows whose edit flag is 0 are disabled and switched to the cl_999999 colour after
            // their text is set.
            if(bean.getEditProportion()==0){
                edt_con.setEnabled(false);
                edt_con.setTextColor(cl_999999);
            }


            // Whatever text was chosen is parsed back into the bean, so derived special-case
            // values count in isMatchOne and correctData; an empty box leaves the bean unchanged.
            String result_str=edt_con.getText().toString();
            if(!StringUtils.isEmpty(result_str)){
                dataList.get(position).setProportion(Double.valueOf(result_str));
            }



            TextWatcher textWatcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty or unparsable text throws and is ignored, so the bean keeps its last
                    // good value.
                    try{
                        String result_str=edt_con.getText().toString().trim();
                        dataList.get(position).setProportion(Double.valueOf(result_str));
                    }catch (Exception e){

                    }
                }
            };

            edt_con.addTextChangedListener(textWatcher);
            // The tag stores the watcher so the next bind of this holder can remove it.
            edt_con.setTag(textWatcher);


        }
    }

    /**
     * 处理特殊情况
     */
    private void initSpeDsProportion(EditText tvw_proportion,DisplayCategoryBean bean){
        String display_code=bean.getDisplayCode();
        SpecialScenesEnum scenesEnum=SpecialScenesEnum.getEnum(display_code);
        if(scenesEnum==SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE|| scenesEnum==SpecialScenesEnum.SPWRITING_BRUSH
                ||scenesEnum==SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK){
            setEdtCon(tvw_proportion,bean.getMaxProportion());
        }else if(scenesEnum==SpecialScenesEnum.EYEGLASSES || scenesEnum==SpecialScenesEnum.HOLE_PLATE){
            // These two codes scale the maximum by the count from the hosting
            // SetShelfInfoActivity: max proportion 0.5, max quantity 10 and count 4 give 0.05 × 4
            // = 0.200. The view's context must be that activity for the cast to succeed.
            double proportion=bean.getMaxProportion()/bean.getMaxQuantity();
            double inputNum=((SetShelfInfoActivity)getContext()).getInputNum();
            setEdtCon(tvw_proportion,proportion*inputNum);
        }
    }

    public boolean isMatchOne(){
        if(!ListUtils.isEmptyList(dataList)){
            for (int i=0;i<dataList.size();i++){
                //监测是否为空
                EditText edt_con=getLayoutManager().findViewByPosition(i).findViewById(R.id.edt_con);
                if(StringUtils.isEmpty(edt_con.getText().toString())){
                    ToastUtils.showShort("请输入陈列米数");
                    return false;
                }
            }

            double proportionNum=0.0d;
            for (DisplayCategoryBean bean: dataList) {
                if(bean.getProportion()>0){
                    proportionNum+=bean.getProportion();
                }else {
                    ToastUtils.showShort("请输入陈列米数");
                    return false;
                }
            }

            // The sum is rounded half-up to three decimals before the comparison: 0.333 + 0.333 +
            // 0.334 passes, while three values of 0.3 give 0.900 and fail. An empty list also ends
            // in the failure toast.
            if(new BigDecimal(proportionNum).setScale(3,BigDecimal.ROUND_HALF_UP).doubleValue()==1){
                return true;
            }
        }
        ToastUtils.showShort("货架米数必须等于1");
        return false;
    }

    /**
     * Always three decimals, so 0.2 shows as 0.200, which fits the five-character cap.
     */
    public void setEdtCon(EditText editText,double number){
        // Formats with a fixed locale so the decimal separator is always a point that
        // Double.valueOf can parse.
        editText.setText(String.format(Locale.US,"%.3f",number));
    }

    public void correctData(){
        if(!ListUtils.isEmptyList(dataList)){
            double sumProportion=0;
            for (DisplayCategoryBean bean:dataList) {
                sumProportion+=bean.getProportion();
            }
            //如果比例之和小于1，差值补到第一项
            if(sumProportion<1){
                // Example: proportions 0.3 and 0.5 sum to 0.8, so the first becomes 0.5. Sums of 1
                // or more are left as they are, and the notify rebinds the rows so they show the
                // change.
                DisplayCategoryBean fristBean=dataList.get(0);
                fristBean.setProportion(fristBean.getProportion()+(1-sumProportion));
                adapter.notifyDataSetChanged();
            }
        }
    }


}
