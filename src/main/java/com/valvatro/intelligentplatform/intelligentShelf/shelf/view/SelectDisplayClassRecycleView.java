/*
 * Shows DisplayCategoryBean rows on top of CustomRecycleView. Each row shows a display name; when
 * the bean's display code is in select_list, the row is recolored and lists its small category
 * names beneath. Row taps go to the registered ViewHandleListener with the bound position.
 * select_list is created empty in initView and can be swapped by setSelect_list; refreshAdapter
 * re-renders after either list changes.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 展示列表
 */
public class SelectDisplayClassRecycleView extends CustomRecycleView<DisplayCategoryBean> {
    /**
     * Items checked for highlighting; matched by display code, not by object identity.
     */
    private List<DisplayCategoryBean> select_list;

    //allow the max size select can support,default is Integer.MAX_VALUE
    private int maxSize=Integer.MAX_VALUE;
    public SelectDisplayClassRecycleView(Context context) {
        super(context);
    }

    public SelectDisplayClassRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDisplayClassRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        select_list = new ArrayList<>();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // An inflated row has no parent params, so full-width, wrap-height params are set here to
        // stretch each row across the list.
        View succeed_item = getItemView(R.layout.item_select_displayclass);
        succeed_item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(succeed_item);
    }

    /**
     * Only non-empty codes can match, so a selected bean with an empty display code never
     * highlights anything.
     */
    private boolean listContainsBean(DisplayCategoryBean bean){
        if (!ListUtils.isEmptyList(select_list)){
            for (DisplayCategoryBean selectBean : select_list){
                if (!StringUtils.isEmpty(selectBean.getDisplayCode())&&selectBean.getDisplayCode().equals(bean.getDisplayCode())){
                    return true;
                }
            }
        }
        return false;
    }
    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_shelf_name;
        TextView tvw_smallCategory;
        /**
         * Colors are resolved once per holder so setValue does not look them up on every bind.
         */
        int cl_cc2821;
        int cl_333333;


        public MViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View root) {
            tvw_shelf_name = root.findViewById(R.id.tvw_shelf_name);
            tvw_smallCategory = root.findViewById(R.id.tvw_smallCategory);
            cl_cc2821= ContextCompat.getColor(root.getContext(),R.color.cl_cc2821);
            cl_333333= ContextCompat.getColor(root.getContext(),R.color.cl_333333);
        }

        @Override
        public void setValue(int holderPosition) {
            DisplayCategoryBean mBean = dataList.get(holderPosition);
            tvw_shelf_name.setText(mBean.getDisplayName());
            final int commonPadding = DisplayUtils.dp2px(15.0f);
            // Color, padding and visibility are reset on every bind, because recycled holders
            // would otherwise keep the highlighted look of an earlier row.
            tvw_shelf_name.setTextColor(cl_333333);
            tvw_shelf_name.setPadding(commonPadding, commonPadding, commonPadding, commonPadding);
            tvw_smallCategory.setVisibility(View.GONE);
            if (listContainsBean(mBean)){
                final int smallPadding = DisplayUtils.dp2px(2.0f);
                tvw_shelf_name.setTextColor(cl_cc2821);
                if (!ListUtils.isEmptyList(mBean.getSmallCategoryNameList())){
                    // The bottom padding shrinks to 2 dp so the small-category line sits close
                    // under the name.
                    tvw_shelf_name.setPadding(commonPadding, commonPadding, commonPadding, smallPadding);
                    tvw_smallCategory.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String name:mBean.getSmallCategoryNameList()){
                        // Each name gets a leading "、" and the first one is then dropped, so ["A",
                        // "B"] becomes "、A、B" and then "A、B".
                        stringBuilder.append("、"+name);
                    }
                    String smallCate = stringBuilder.substring(1,stringBuilder.length());
                    tvw_smallCategory.setText(smallCate);
                }
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHandleListener != null) {
                        // The position is captured at bind time, and the listener is read at click
                        // time, so a listener set later still gets the tap.
                        viewHandleListener.itemClick(holderPosition);
                    }
                }
            });
        }
    }

    /**
     * Needed after select_list changes, because highlight state is read only during binding.
     */
    public void refreshAdapter(){
        adapter.notifyDataSetChanged();
    }

    private ViewHandleListener viewHandleListener;

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    public List<DisplayCategoryBean> getSelect_list() {
        return select_list;
    }

    public void setSelect_list(List<DisplayCategoryBean> select_list) {
        this.select_list = select_list;
    }
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
