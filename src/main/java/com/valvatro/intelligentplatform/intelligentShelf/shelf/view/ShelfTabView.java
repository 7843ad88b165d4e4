/*
 * A segmented tab bar of up to three text tabs, each with its own badge image. The constructors
 * hide the center tab, so the bar starts with two tabs. Clicks and outside callers go through
 * changeTab, which stores the position, restyles the tabs and badges so one looks selected, and
 * then notifies the optional ViewTabListener. Whether the center tab is visible decides the right
 * tab's index: 2 with three tabs, 1 with two. The text setters return this so calls can be
 * chained.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valvatro.intelligentplatform.R;

public class ShelfTabView extends FrameLayout {

    /**
     * Last value passed to changeTab, even one outside 0..2; stays 0 until the first call.
     */
    private int position;
    TextView tvw_left, tvw_right, tvw_center;
    ImageView img_tab_badge_left, img_tab_badge_center, img_tab_badge_right;
    /**
     * Loaded once in bindView and reused by every changeTab call; the same badge drawable objects
     * are set on several image views.
     */
    Drawable bg1, shape_badge, shape_badge_white, shape_bg_cc2821_left_tb_radius_3, shape_bg_cc2821_right_tb_radius_3;
    int cl_red, cl_white, cl_333333;

    public ShelfTabView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ShelfTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShelfTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating into this view must come before bindView, whose lookups search the inflated
     * children. The center tab starts GONE, so the view is a two-tab bar until setCenterText gets
     * non-empty text.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_shelf_tab, this, true);
        bindView();
        tvw_center.setVisibility(GONE);
    }


    private void bindView() {
        shape_bg_cc2821_left_tb_radius_3 = ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_cc2821_left_tb_radius_3);
        shape_bg_cc2821_right_tb_radius_3 = ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_cc2821_right_tb_radius_3);
        shape_badge = ContextCompat.getDrawable(getContext(), R.drawable.shape_badge);
        shape_badge_white = ContextCompat.getDrawable(getContext(), R.drawable.shape_badge_white);
        bg1 = ContextCompat.getDrawable(getContext(), R.drawable.bg1);
        cl_white = ContextCompat.getColor(getContext(), R.color.white);
        cl_red = ContextCompat.getColor(getContext(), R.color.cl_red);
        cl_333333 = ContextCompat.getColor(getContext(), R.color.cl_333333);

        tvw_left = findViewById(R.id.tvw_left);
        tvw_right = findViewById(R.id.tvw_right);
        tvw_center = findViewById(R.id.tvw_center);
        img_tab_badge_left = findViewById(R.id.img_tab_badge_left);
        img_tab_badge_center = findViewById(R.id.img_tab_badge_center);
        img_tab_badge_right = findViewById(R.id.img_tab_badge_right);

        findViewById(R.id.tvw_left).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_left_onClic();
            }
        });
        findViewById(R.id.tvw_center).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_center_onClic();
            }
        });
        findViewById(R.id.tvw_right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_right_onClic();
            }
        });

    }

    public void tvw_left_onClic() {
        changeTab(0);
    }

    public void tvw_center_onClic() {
        changeTab(1);
    }

    public void tvw_right_onClic() {
        // With the center tab visible the right tab is index 2, and with it hidden index 1, so a
        // two-tab bar uses positions 0 and 1 and changeTab's fall-through styles the right tab.
        changeTab(tvw_center.getVisibility() == View.VISIBLE ? 2 : 1);
    }

    public TextView getTvwCenter() {
        return tvw_center;
    }

    /**
     * The selected tab gets white text, a filled background and the white badge, and the others
     * get grey text, no background and the normal badge. An index other than 0, 1 or 2 changes no
     * styling but is still stored and reported. The listener fires on every call, including
     * reselecting the current tab.
     */
    public void changeTab(int position) {
        this.position = position;
        switch (position) {
            case 0:
                tvw_left.setTextColor(cl_white);
                tvw_left.setBackground(shape_bg_cc2821_left_tb_radius_3);
                img_tab_badge_left.setImageDrawable(shape_badge_white);
                tvw_right.setTextColor(cl_333333);
                tvw_right.setBackground(null);
                img_tab_badge_center.setImageDrawable(shape_badge);
                tvw_center.setTextColor(cl_333333);
                tvw_center.setBackground(null);
                img_tab_badge_right.setImageDrawable(shape_badge);
                break;
            case 1:
                tvw_left.setTextColor(cl_333333);
                tvw_left.setBackground(null);
                img_tab_badge_left.setImageDrawable(shape_badge);
                tvw_right.setTextColor(cl_333333);
                tvw_right.setBackground(null);
                img_tab_badge_right.setImageDrawable(shape_badge);
                tvw_center.setTextColor(cl_white);
                tvw_center.setBackground(bg1);
                img_tab_badge_center.setImageDrawable(shape_badge_white);
                // Example: with the center hidden, a right-tab click calls changeTab(1). This
                // block styles the hidden center tab, the check fails, and case 2 clears that
                // styling and selects the right tab. The listener still receives 1.
                if (tvw_center.getVisibility() == View.VISIBLE) {
                    break;
                }
                // center tab hidden: fall through and select the right tab
            case 2:
                tvw_left.setTextColor(cl_333333);
                tvw_left.setBackground(null);
                img_tab_badge_left.setImageDrawable(shape_badge);
                tvw_center.setTextColor(cl_333333);
                tvw_center.setBackground(null);
                img_tab_badge_center.setImageDrawable(shape_badge);
                tvw_right.setTextColor(cl_white);
                tvw_right.setBackground(shape_bg_cc2821_right_tb_radius_3);
                img_tab_badge_right.setImageDrawable(shape_badge_white);
                break;
        }
        if (viewTabListener != null) {
            viewTabListener.tabChange(position);
        }
    }


    /**
     * TextView.setTextSize(float) takes scaled-pixel units; the size is applied to all three tabs,
     * hidden or not.
     */
    public ShelfTabView setTabTextSize(int tabTextSize) {
        tvw_left.setTextSize(tabTextSize);
        tvw_right.setTextSize(tabTextSize);
        tvw_center.setTextSize(tabTextSize);
        return this;
    }


    /**
     * Null or empty text hides the tab with GONE; the text is set either way.
     */
    public ShelfTabView setLeftCon(String leftCon) {
        tvw_left.setVisibility(TextUtils.isEmpty(leftCon) ? GONE : VISIBLE);
        tvw_left.setText(leftCon);
        return this;
    }

    /**
     * Showing or hiding the center tab changes the index tvw_right_onClic uses for the right tab,
     * but the current selection is not restyled here.
     */
    public ShelfTabView setCenterText(String centerText) {
        tvw_center.setVisibility(TextUtils.isEmpty(centerText) ? GONE : VISIBLE);
        tvw_center.setText(centerText);
        return this;
    }

    public ShelfTabView setRightCon(String rightCon) {
        tvw_right.setVisibility(TextUtils.isEmpty(rightCon) ? GONE : VISIBLE);
        tvw_right.setText(rightCon);
        return this;
    }

    /**
     * Takes a View visibility constant; changeTab only swaps the badge drawable and leaves this
     * visibility alone.
     */
    public void setLeftBadgeVisibility(int visibility) {
        img_tab_badge_left.setVisibility(visibility);
    }

    public void setCenterBadgeVisibility(int visibility) {
        img_tab_badge_center.setVisibility(visibility);
    }

    public void setRightBadgeVisibility(int visibility) {
        img_tab_badge_right.setVisibility(visibility);
    }

    public int getPosition() {
        return position;
    }


    /**
     * Receives the index passed to changeTab; with the center tab hidden, 1 means the right tab.
     */
    public interface ViewTabListener {
        void tabChange(int position);
    }

    private ViewTabListener viewTabListener;

    public void setViewTabListener(ViewTabListener viewTabListener) {
        this.viewTabListener = viewTabListener;
    }

}
