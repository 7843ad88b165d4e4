/*
 * Shows a full-screen swipeable gallery of images passed in through an intent, with a page
 * indicator and a title. start packs the image list and the start position into extras. onCreate
 * reads them back, builds the pager and shows the current image's displayName as the title, and
 * onPageSelected updates it after each swipe. Tapping an image or the back icon closes the screen.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ImageBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.IndicatorView;
import com.valvatro.minisolibrary.utils.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViewImageActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private FrameLayout mFlHeader;
    private IndicatorView mIndicatorView;
    private ViewPager mViewPager;
    private List<ImageBean> mDisplayStandardBeans;
    private ImageView mIvBack;
    private TextView mTvTitle;

    /**
     * The list is cast to Serializable, so it must be a serializable List such as ArrayList.
     * position must be a valid index, because onCreate reads data.get(position).
     */
    public static void start(Context context, List<ImageBean> data, int position, String title) {
        Intent intent = new Intent(context, ViewImageActivity.class);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);

        // With a transparent status bar, the header is padded by the status bar height so it
        // starts below the bar. Light mode is off, so the bar icons are drawn light.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);

        mFlHeader = findViewById(R.id.fl_header);
        BarUtils.setStatusBarLightMode(this, false);
        mFlHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        mViewPager = findViewById(R.id.view_pager);
        mIndicatorView = findViewById(R.id.indicator_view);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mIndicatorView.setColor(Color.parseColor("#80858585"));
        mIndicatorView.setSelectColor(Color.parseColor("#ffffff"));

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a data extra the pager gets no adapter and the title stays unset. An empty list
        // makes data.get(position) throw IndexOutOfBoundsException.
        if (getIntent().getSerializableExtra("data") != null) {
            List<ImageBean> data = (List<ImageBean>) getIntent().getSerializableExtra("data");
            mDisplayStandardBeans = data;
            mViewPager.setAdapter(new Adapter(data));
            mIndicatorView.bindViewPager(mViewPager);
            // The limit equals the image count, so every page is kept alive once loaded.
            mViewPager.setOffscreenPageLimit(data.size());
            int position = getIntent().getIntExtra("position", 0);
            // The listener is added after the start page is set, so the title for that page is set
            // by hand on the next line.
            mViewPager.setCurrentItem(position);
            mViewPager.addOnPageChangeListener(this);
            mTvTitle.setText("" + data.get(position).displayName);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the title on the displayName of the page now showing.
        mTvTitle.setText("" + mDisplayStandardBeans.get(position).displayName);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps one PhotoView per position in mViews, so a page that is shown again reuses its own
     * view. Views stay in the list after destroyItem.
     */
    private static class Adapter extends PagerAdapter {

        private List<PhotoView> mViews = new ArrayList<>();
        private List<ImageBean> mData;

        public Adapter(List<ImageBean> data) {
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Grows mViews up to position+1 entries. For example, with 0 views and position 2, i2
            // = 3 views are added, so index 2 exists.
            if (position > mViews.size() - 1) {
                final int i2 = position + 1 - mViews.size();
                for (int i = 0; i < i2; i++) {
                    mViews.add(new PhotoView(container.getContext()));
                }
            }
            container.addView(mViews.get(position));
            // The image is reloaded from picUrl each time the page is instantiated.
            GlideUtils.builder(container).url(mData.get(position).picUrl).initImg(mViews.get(position));
            // Tapping an image closes the screen when the view's context is an Activity.
            mViews.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getContext() instanceof Activity) {
                        ((Activity) v.getContext()).finish();
                    }
                }
            });
            return mViews.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the PhotoView itself, so a page is matched by identity.
            return view == o;
        }
    }
}
