/*
 * Shows the main function entries as a two-column grid of cards sized from the screen width.
 * initView sets up the grid and the spacing, getViewHolder sizes each card, and
 * MViewHolder.setValue binds one MainListBean per position: its icon, name colour, click handler
 * and an optional count badge. setPushNumber only stores the badge state on the list. Holders read
 * that state when they bind, so it affects only rows bound afterwards.
 */
package com.valvatro.intelligentplatform.setting.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.component.MsgSettingComponent;
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum;
import com.valvatro.intelligentplatform.setting.bean.MainListBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

public class MainListRecycleView extends CustomRecycleView<MainListBean> {
    public MainListRecycleView(Context context) {
        super(context);
    }

    public MainListRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainListRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // The span count 2 must match the 2 passed to getSpanIndex below and the halving in
        // getViewHolder.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        setLayoutManager(gridLayoutManager);

        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);

                // With the default span lookup each item spans one column, so the index alternates
                // 0 and 1 along the positions.
                int spanIndex = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(childAdapterPosition, 2);
                // Column 0 gets 10dp on the left and 5dp on the right, and column 1 gets 5dp on
                // the left and 10dp on the right. That makes both outer edges and the middle gap
                // (5 + 5) 10dp each.
                switch (spanIndex) {
                    case 0:
                        outRect.left = SizeUtils.dp2px(0f + 10f);
                        outRect.right = SizeUtils.dp2px(10f - 5f);
                        break;
                    case 1:
                        outRect.left = SizeUtils.dp2px(10f - 5f);
                        outRect.right = SizeUtils.dp2px(10f);
                        break;

                }
                // Every item gets 10dp below it, which spaces the rows.
                outRect.bottom = SizeUtils.dp2px(10f);
            }
        });
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_main_list);
        // Subtracts the 30dp of horizontal spacing (10 outer + 10 middle + 10 outer) and halves
        // the rest. For example, a 1080px width at 3px per dp gives (1080 - 90) / 2 = 495px wide
        // and (int)(495 * 0.75) = 371px high.
        int width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(30)) / 2;

        view.setLayoutParams(new LayoutParams(width, (int) (width * (3.0f / 4.0f))));
        return new MViewHolder(view);
    }

    /**
     * Badge state shared by every holder, set through setPushNumber. Setting it does not itself
     * trigger a rebind.
     */
    private boolean pushNumberIsVisble;
    private int pushNumber;

    public void setPushNumber(boolean visble, int pushNumber) {
        pushNumberIsVisble = visble;
        this.pushNumber = pushNumber;
    }

    protected class MViewHolder extends CustomViewHolder {
        ConstraintLayout notice_bg;
        TextView notice_number;
        TextView tvw_item_name;
        ImageView ivw_img;
        int cl_333333, cl_999999;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View itemView) {
            notice_bg = itemView.findViewById(R.id.notice_cl);
            notice_number = itemView.findViewById(R.id.notice_number_tv);
            tvw_item_name = itemView.findViewById(R.id.tvw_item_name);
            ivw_img = itemView.findViewById(R.id.ivw_img);

            cl_333333 = ContextCompat.getColor(itemView.getContext(), R.color.cl_333333);
            cl_999999 = ContextCompat.getColor(itemView.getContext(), R.color.cl_999999);
        }

        @Override
        public void setValue(int position) {
            MainListBean bean = dataList.get(position);
            MainFunEnum mainFunEnum = bean.getMainFunEnum();

            // ic_logo is a drawable resource id; a value of 0 or less hides the icon instead of
            // loading it.
            if (bean.getMainFunEnum().getIc_logo() > 0) {
                ivw_img.setVisibility(View.VISIBLE);
                ivw_img.setImageResource(mainFunEnum.getIc_logo());
            } else {
                ivw_img.setVisibility(View.GONE);
            }

            // MORE_FUTURE rows get the grey 999999 colour. Both branches set a colour because
            // holders are reused across rows.
            if (mainFunEnum == MainFunEnum.MORE_FUTURE) {
                tvw_item_name.setTextColor(cl_999999);
            } else {
                tvw_item_name.setTextColor(cl_333333);
            }

            tvw_item_name.setText(mainFunEnum.getItemName());
            // The listener comes from the bean, so each bind replaces the one left by the row this
            // view showed before.
            itemView.setOnClickListener(bean.getItemOnClickListener());
            // The badge shows only when shelf display is enabled, the count is switched on and
            // this row's name equals the intelligent_shelf string. Every other path hides it, so a
            // recycled row never keeps a stale badge.
            if (MsgSettingComponent.getInstance().isShelfVisible()) {
                if (pushNumberIsVisble) {
                    if (getContext().getResources().getString(R.string.intelligent_shelf).equals(mainFunEnum.getItemName())) {
                        String number;

                        number = pushNumber + "";
                        notice_number.setText(number);
                        notice_bg.setVisibility(View.VISIBLE);
                    } else {
                        notice_bg.setVisibility(View.GONE);
                    }
                } else {
                    notice_bg.setVisibility(View.GONE);
                }
            } else {
                notice_bg.setVisibility(View.GONE);
            }

        }
    }
}
