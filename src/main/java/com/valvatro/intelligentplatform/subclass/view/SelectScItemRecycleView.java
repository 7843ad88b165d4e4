/*
 * Shows small-category items in a horizontal strip, each a name with an optional close icon.
 * setValue sets visibility and style from categoryListStatus, then hides the close icon for any
 * role other than SHOP_MANAGER. Last, it gives the final item a right margin, so the strip ends
 * with the same spacing it starts with. Taps on the close icon go to the optional
 * ViewHandleListener with the row's position.
 */
package com.valvatro.intelligentplatform.subclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

public class SelectScItemRecycleView extends CustomRecycleView<SubclassFeedbackDetailListBean.ListBean> {
    private ViewHandleListener viewHandleListener;

    public SelectScItemRecycleView(Context context) {
        super(context);
    }

    public SelectScItemRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectScItemRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();

        // This is set after super.initView, so the horizontal manager is the one in effect.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_select_dc_item);
        return new MViewHolder(itemView);
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_item_name;
        ImageView ivw_close;
        View view_bg;

        public MViewHolder(View view) {
            super(view);
            bindView(view);
        }

        private void bindView(View view) {
            tvw_item_name = view.findViewById(R.id.tvw_item_name);
            ivw_close = view.findViewById(R.id.ivw_close);
            view_bg = view.findViewById(R.id.view_bg);
        }

        @Override
        public void setValue(final int position) {
            SubclassFeedbackDetailListBean.ListBean bean = dataList.get(position);
            //查询出来是已找，就要把关闭按钮隐藏
            if(bean.getCategoryListStatus() == 2){
                tvw_item_name.setVisibility(View.GONE);
                ivw_close.setVisibility(View.GONE);
            }else {
                tvw_item_name.setVisibility(View.VISIBLE);
                ivw_close.setVisibility(View.VISIBLE);
            }

            // Only status 0 shows dark text and a working close icon. For example, status 1 shows
            // the name in grey with the icon hidden, and status 2 shows neither.
            if(bean.getCategoryListStatus() == 0){
                tvw_item_name.setTextColor(getResources().getColor(R.color.cl_333333));
                tvw_item_name.setText(bean.getSmallCategoryName());
                ivw_close.setVisibility(View.VISIBLE);
                // The listener captures this bind's position. A row with another status may still
                // hold an older listener, but its icon is GONE, so it cannot be tapped.
                ivw_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewHandleListener != null) {
                            viewHandleListener.itemClick(position);
                        }
                    }
                });
            }else {
                tvw_item_name.setTextColor(getResources().getColor(R.color.cl_979797));
                tvw_item_name.setText(bean.getSmallCategoryName());
                //灰色已查找
                ivw_close.setVisibility(View.GONE);
            }

            //非店长不显示删除按钮
            if(ConfigComponent.getInstance().getUserRole() != UserRoleEnum.SHOP_MANAGER){
                // This runs after the status checks, so it overrides status 0, and no role but
                // SHOP_MANAGER sees the close icon.
                ivw_close.setVisibility(View.GONE);
            }
            //最后一条小分类添加与外边距一致的右边距
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_bg.getLayoutParams();
            // For example, with 5 items, position 4 copies the left margin into the right margin.
            // Every other position resets it to 0, which matters because a reused holder may last
            // have shown the final item.
            if (position == (adapter.getItemCount() - 1)) {
                layoutParams.rightMargin = layoutParams.leftMargin;
            } else {
                layoutParams.rightMargin = 0;
            }
            // Setting the params again makes the view apply the changed margin.
            view_bg.setLayoutParams(layoutParams);
        }
    }
}
