/*
 * Lists ShelfColorEnum entries in a three-column grid, with each cell showing the shelf name over
 * that shelf's background drawable. A single flag, set with setHightLight, switches every cell
 * between the normal and the highlight drawable. The view holder reads the flag and the inherited
 * dataList each time it binds a position.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

public class ShelfBuildDesRecycleView extends CustomRecycleView<ShelfColorEnum> {

    public ShelfBuildDesRecycleView(Context context) {
        super(context);
    }

    public ShelfBuildDesRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfBuildDesRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Applied after the superclass setup, so the grid layout manager replaces whatever
        // initView in the superclass installed.
        setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        return new MViewHolder(getItemView(R.layout.item_shelf_build_des));
    }

    protected class MViewHolder extends CustomViewHolder {
        int cl_c37702, cl_cb4c50, cl_6551b6, cl_039273, cl_0c5a9f;
        private View view_bg;
        private TextView tvw_name;

        private void bindView(View view) {
            view_bg = view.findViewById(R.id.view_bg);
            tvw_name = view.findViewById(R.id.tvw_name);
            cl_0c5a9f = ContextCompat.getColor(view.getContext(), R.color.cl_0c5a9f);
            cl_c37702 = ContextCompat.getColor(view.getContext(), R.color.cl_c37702);
            cl_cb4c50 = ContextCompat.getColor(view.getContext(), R.color.cl_cb4c50);
            cl_6551b6 = ContextCompat.getColor(view.getContext(), R.color.cl_6551b6);
            cl_039273 = ContextCompat.getColor(view.getContext(), R.color.cl_039273);
        }

        public MViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        @Override
        public void setValue(int position) {
            // dataList belongs to the superclass, and position indexes into it directly.
            ShelfColorEnum shelfColorEnum = dataList.get(position);
            int drawable = shelfColorEnum.normalDrawable;
            // The flag is checked at bind time, so changing it later only affects cells that are
            // bound again.
            if (isHightLight) {
                drawable = shelfColorEnum.highLightDrawable;

            }
            tvw_name.setText(shelfColorEnum.shelfName);
            view_bg.setBackgroundResource(drawable);
            // Text colour comes from ShelfColorEnum.getShelfTextColor, not from the colour fields
            // loaded in bindView.
            tvw_name.setTextColor(ShelfColorEnum.getShelfTextColor(getContext(), shelfColorEnum));

        }
    }

    /**
     * Defaults to false, so the grid shows normal drawables unless setHightLight(true) is called.
     */
    private boolean isHightLight;

    public void setHightLight(boolean hightLight) {
        isHightLight = hightLight;
    }
}
