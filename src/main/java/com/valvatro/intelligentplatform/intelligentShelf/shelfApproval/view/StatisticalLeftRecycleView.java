/*
 * Shows StatisticalBean rows as fixed-size left-column cells with a display name, a thumbnail of
 * the first image and an image count. Image URLs come from splitting displayPicList on "|", or
 * from picList when that gives nothing. Tapping the thumbnail opens ViewImageActivity with the
 * non-empty URLs. Tapping the row passes the bean's display code to mCallback.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ArrayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ViewImageActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ImageBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StatisticalLeftRecycleView extends CustomRecycleView<StatisticalBean> {
    /**
     * Typed as InventoryComLeftRecycleView.Callback and read at click time; while it is null, row
     * taps are ignored.
     */
    public InventoryComLeftRecycleView.Callback mCallback;

    public StatisticalLeftRecycleView(Context context) {
        super(context);
    }

    public StatisticalLeftRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticalLeftRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    protected CustomRecycleView<StatisticalBean>.CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_statistical_left_data);
        // Every cell is fixed at 170 by 55 dp, converted to pixels, whatever the content.
        view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dp2px(170), DisplayUtils.dp2px(55)));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder implements View.OnClickListener {

        ImageView ivw_img;
        ConstraintLayout llt_display_class;
        TextView tvw_display_class;
        TextView tv_image_sum;
        /**
         * Bean from the latest bind, so onClick reports the display code of the row currently
         * shown.
         */
        private StatisticalBean bean;


        public MViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        private void bindView(View view) {
            ivw_img = view.findViewById(R.id.ivw_img);
            tvw_display_class = view.findViewById(R.id.tvw_display_class);
            tv_image_sum = view.findViewById(R.id.tv_image_sum);
            llt_display_class = view.findViewById(R.id.llt_display_class);
        }

        @Override
        public void setValue(int position) {
            itemView.setOnClickListener(this);
            bean = dataList.get(position);
            tvw_display_class.setText(StringUtils.isEmpty(bean.getDisplayName()) ? "" : bean.getDisplayName());
            // Colour and background are set on every bind; the bottom-border background replaces
            // the plain one only on the last row.
            tvw_display_class.setTextColor(tvw_display_class.getResources().getColor(R.color.cl_3e8aef));
            llt_display_class.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            if (position == dataList.size() - 1) {
                llt_display_class.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
            }
            // The old image and its listener are cleared first, so a recycled row with no pictures
            // shows neither the previous thumbnail nor the previous viewer.
            ivw_img.setImageDrawable(null);
            ivw_img.setOnClickListener(null);

            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(bean.displayPicList)) {
                // The pipe is escaped because split takes a regex, and a bare "|" would split
                // between every character; for example, "a|b|c" gives three URLs.
                list.addAll(ArrayUtils.asList(bean.displayPicList.split("\\|")));
            }
            // picList is used only when displayPicList gives no entries; the two sources are never
            // merged.
            if (ListUtils.isEmptyList(list)) {
                list.addAll(bean.picList);
            }
            if (list.size() > 0) {
                Glide.with(ivw_img.getContext())
                        .load(list.get(0))
                        .transform(new CenterCrop())
                        .into(ivw_img);
                // The count includes empty entries while the viewer skips them; for example,
                // "a||b" shows 3 but opens 2 images.
                tv_image_sum.setText("" + list.size());
                // The lambda captures the list built in this bind, so each row opens its own
                // images.
                ivw_img.setOnClickListener(view -> {
                    List<ImageBean> list1 = new ArrayList<>();
                    for (String item : list) {
                        if (TextUtils.isEmpty(item)) {
                            continue;
                        }
                        ImageBean imageBean = new ImageBean();
                        imageBean.picUrl = item;
                        imageBean.displayName = "";
                        list1.add(imageBean);
                    }
                    // The viewer always opens at the first image and gets an empty display name
                    // for every entry.
                    ViewImageActivity.start(getContext(), list1, 0, "");
                });
            } else {
                // With no images the count reads "0", and the thumbnail stays cleared and not
                // clickable.
                tv_image_sum.setText("0");
            }
        }

        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                // Passes the display code of the bean saved in the last bind.
                mCallback.onClick(bean.getDisplayCode());
            }
        }

    }

    /**
     * Gives the display code of a tapped row.
     */
    public interface Callback {
        void onClick(String displayCode);
    }
}
