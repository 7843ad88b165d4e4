/*
 * Shows small-category rows, each with a code, a name and a distribution quantity, in a
 * fixed-height CustomRecycleView. getViewHolder builds one 50dp row from item_required_subclass
 * and wraps it in MViewHolder. MViewHolder looks up its three text views once, then fills them
 * from dataList each time setValue is called.
 */
package com.valvatro.intelligentplatform.subclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

public class RequiredSubclassRecycleView extends CustomRecycleView<SubclassFeedbackDetailListBean.ListBean> {
    public RequiredSubclassRecycleView(Context context) {
        super(context);
    }

    public RequiredSubclassRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequiredSubclassRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_required_subclass);
        // The row fills the list's width, and its height is fixed at 50dp converted to pixels, so
        // every row is the same height however long its text is.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(50)));
        return new MViewHolder(itemView);
    }

    protected class MViewHolder extends CustomViewHolder    {
        TextView tvw_smallCategory_code;

        TextView tvw_smallCategory_name;

        TextView tvw_distribution_quantity;

        public MViewHolder(View view) {
            super(view);
            bindView(view);
        }

        private void bindView(View view) {
            tvw_smallCategory_code =  view.findViewById(R.id.tvw_smallCategory_code);
            tvw_smallCategory_name =  view.findViewById(R.id.tvw_smallCategory_name);
            tvw_distribution_quantity =  view.findViewById(R.id.tvw_distribution_quantity);
        }

        @Override
        public void setValue(int position) {
            // position indexes the base class's dataList and must lie within its bounds.
            SubclassFeedbackDetailListBean.ListBean bean = dataList.get(position);
            tvw_smallCategory_code.setText(bean.getSmallCategoryCode());
            tvw_smallCategory_name.setText(bean.getSmallCategoryName());
            // Appending "" turns the quantity into a String, so the CharSequence overload of
            // setText is used rather than the int overload, which reads a number as a resource id.
            tvw_distribution_quantity.setText(bean.getDistributionQuantity()+"");
        }

    }
}
