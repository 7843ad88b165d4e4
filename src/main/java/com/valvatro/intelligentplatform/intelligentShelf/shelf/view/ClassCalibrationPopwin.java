/*
 * Shows a centered popup listing category calibration rows, sorted by how many goods each category
 * holds, with the data's update time below. A caller fills it with setListData and setUpdateTime
 * before it is shown; both return the popup for chaining. onCreate then binds the views, sorts the
 * copied list largest first, caps the list height and loads the rows. Tapping the count header
 * flips the sort order and reloads the list.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean;
import com.valvatro.intelligentplatform.view.CustomUpDownFilterView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类别校正 界面
 */

public class ClassCalibrationPopwin extends CenterPopupView {


    CustomUpDownFilterView filter_num;
    CustomUpDownFilterView filter_stock;
    ClassCalibrationRecycleView rvw_class;
    TextView tvw_update_time;
    private String update_time;
    private List<CalibrationBean> dataList;
    private XPopup.Builder builder;

    public ClassCalibrationPopwin(Context context) {
        super(context);
        // The builder is bound to this popup in the constructor, so each instance holds its own
        // XPopup builder.
        builder=new XPopup.Builder(context);
        builder.asCustom(this);
        dataList=new ArrayList<>();
    }





    /**
     * 2、绑定控件
     *
     */
    private void bindView() {
        rvw_class=findViewById(R.id.rvw_class);

        filter_num=findViewById(R.id.filter_num);
        filter_stock=findViewById(R.id.filter_stock);
        tvw_update_time=findViewById(R.id.tvw_update_time);

        // Only the count header is wired to a click here.
        findViewById(R.id.view_click_num).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_class_num_onClick();
            }
        });
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        bindView();

        // The initial order puts the largest quantity first, and the count header's indicator is
        // set to match.
        filerByClassNum(1);
        filter_num.setUpOrDown(1);
        filter_stock.setUpOrDown(-1);

        //设置最大高度
        double max=DisplayUtils.getScreenRealHeight(getContext())*0.6;
        // List height is capped at 60% of the real screen height; for example, a 2000-pixel screen
        // gives 1200.
        rvw_class.setMaxHeight(Double.valueOf(max).intValue());

        rvw_class.refreshData(dataList);

        tvw_update_time.setText("数据更新时间："+update_time);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_class_calibration;
    }

    /**
     * 点击 类别数量
     */
    public void tvw_class_num_onClick(){
        int checkType=0;
        // Toggle rule: a header reporting 0 sorts with 1 (larger first), and any other state sorts
        // with 0 (smaller first).
        if(filter_num.getFilterType()==0){
            checkType=1;
        }
        filerByClassNum(checkType);
        filter_num.setUpOrDown(checkType);
        rvw_class.refreshData(dataList);
    }

    /**
     * 点击 库存
     */
    public void tvw_class_stock_onClick(){
        // Uses the same toggle rule as the count header, applied to the stock header.
        int checkType=0;
        if(filter_stock.getFilterType()==0){
            checkType=1;
        }
        filerByStock(checkType);
        filter_stock.setUpOrDown(checkType);
        rvw_class.refreshData(dataList);
    }



    /**
     * 根据 类别中包含商品数量 排序
     * @param checkType
     */
    public void filerByClassNum(int checkType){
        CalibrationBean tempBean;
        if(!ListUtils.isEmptyList(dataList)){
            for(int i=0;i<dataList.size()-1;i++){
                for(int j=0;j<dataList.size()-1-i;j++){
                    if(checkType==0){
                        if(dataList.get(j).getQuantity()>dataList.get(j+1).getQuantity()){
                            tempBean=dataList.get(j);
                            dataList.set(j,dataList.get(j+1));
                            dataList.set(j+1,tempBean);
                        }
                    }else if(checkType==1){
                        if(dataList.get(j).getQuantity()<dataList.get(j+1).getQuantity()){
                            tempBean=dataList.get(j);
                            dataList.set(j,dataList.get(j+1));
                            dataList.set(j+1,tempBean);
                        }
                    }
                }
            }
        }

    }

    /**
     * 根据 库存 排序
     * @param checkType
     */
    public void filerByStock(int checkType){

    }

    /**
     * Copies the entries into the popup's own list, so sorting never reorders the caller's list;
     * null or empty input leaves the list empty.
     */
    public ClassCalibrationPopwin  setListData(List<CalibrationBean> dataList) {
        this.dataList.clear();
        if(!ListUtils.isEmptyList(dataList)){
            this.dataList.addAll(dataList);
        }
        return this;
    }

    public ClassCalibrationPopwin setUpdateTime(String update_time) {
        this.update_time = update_time;
        return this;
    }
}
