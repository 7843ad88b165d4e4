/*
 * Draws a row of page-indicator dots along the bottom of the view, with the selected dot in its
 * own colour. The dot count and the selected index come either from setters or from a bound
 * ViewPager, whose page-change listener updates the selection and redraws. The row is centred on
 * the screen width rather than on the view's own width. The listener is removed from the bound
 * pager when this view detaches.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Description: 指示器
 */
public class IndicatorView extends View {
    /**
     * One Paint is shared by all dots; its colour is switched before each circle is drawn.
     */
    private Paint mPaint = new Paint();
    private int mCount = 0;
    /**
     * This is the dot radius in pixels. setSizeDp stores its argument as given and uses it
     * directly as this radius.
     */
    private int mIndicatorSize = SizeUtils.dp2px(3);
    private int mIndicatorInterval = SizeUtils.dp2px(10);

    private int mSelectPosition = 0;
    private int mColor = Color.parseColor("#80000000");
    private int mSelectColor = Color.parseColor("#ffffff");

    public IndicatorView(Context context) {
        super(context);
        init();
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Finds the row width: the first dot takes a diameter, and each later dot takes a diameter
        // plus the gap. With 3 dots, radius 6 and gap 20, that is 12 + 32 + 32 = 76, so xxStart =
        // screenWidth/2 - 38.
        int xx = 0;
        //获取总宽度
        int xxTotal = 0;
        for (int i = 0; i < mCount; i++) {
            int r = mIndicatorSize;
            int itemWidth = i == 0 ? r * 2 : (r * 2) + mIndicatorInterval;
            xxTotal = xxTotal + itemWidth;
        }
        int xxStart = ScreenUtils.getScreenWidth() / 2 - xxTotal / 2;
        xx = xxStart;

        for (int i = 0; i < mCount; i++) {
            if (i == mSelectPosition) {
                mPaint.setColor(mSelectColor);
            } else {
                mPaint.setColor(mColor);
            }
            mPaint.setAntiAlias(true);

            // xx is used as the circle centre, and y = measured height minus radius, so each dot
            // touches the bottom edge of the view.
            canvas.drawCircle(xx, this.getMeasuredHeight() - mIndicatorSize, mIndicatorSize, mPaint);
            // Moves the next centre by one diameter plus the gap, the same step used to compute
            // the total width.
            xx = xx + mIndicatorInterval + (mIndicatorSize * 2);
        }
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;
        invalidate();
    }
    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setSelectColor(int color) {
        mSelectColor = color;
        invalidate();
    }

    public void setSizeDp(int size) {
        mIndicatorSize = size;
        invalidate();
    }

    /**
     * The count is read from the adapter once, so later changes to the adapter are not reflected.
     * A pager with no adapter raises a RuntimeException.
     */
    public void bindViewPager(ViewPager viewPager) {
        if (viewPager.getAdapter() == null) {
            throw new RuntimeException("viewPager adapter is null");
        }
        mCount = viewPager.getAdapter().getCount();
        // The listener is created only once and then reused, so onDetachedFromWindow can remove
        // the same instance.
        if (mOnPageChangeListener == null) {
            mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only onPageSelected matters here; it stores the new index and triggers a
                    // redraw.
                    mSelectPosition = position;
                    invalidate();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
        }
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mViewPager = viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the most recently bound pager is remembered, so only that pager loses the listener.
        if (mViewPager != null) {

            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private ViewPager mViewPager;
}
