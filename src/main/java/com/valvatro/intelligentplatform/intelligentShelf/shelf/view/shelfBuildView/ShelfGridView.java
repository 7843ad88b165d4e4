/*
 * Draws a grid of square cells and, when editing is allowed, turns a tap into a cell index. The
 * owner sets the column count, row count and cell size in pixels, then calls initGrid to redraw,
 * because the setters alone do not redraw. onTouchEvent stores the finger-down point, and the
 * click listener later reads it to find the cell, outline it in red through downRectF and pass its
 * index to the listener. An add-arrow helper or a scaling helper, if set and active, takes the tap
 * instead.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.handle.AddArrowHelper;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

/**
 * 货架网格视图：按格子绘制网格线，点击时标出选中的格子并回调其下标
 */
public class ShelfGridView  extends View {

    // 屏幕宽
    int screen_w;

    // 画笔
    Paint paint;

    /**
     * 货架的宽 高 单位：个格子
     */
    int w_num;
    int h_num;

    // 一个格子的单元长度
    int shelf_default_unit;

    int cl_d3d3d3;

    private Canvas canvas;

    // 是否可以编辑
    boolean isAllowEidt;

    private CustomRecycleView.ViewHandleListener viewHandleListener;

    private AddArrowHelper mAddArrowHelper;

    ShelfBuildView.ShelfScaleHelper mShelfScaleHelper;

    /**
     * The checks run in order. Add-arrow mode only shows a short toast, and an active scale only
     * calls changeScale(false). Only when neither applies does an editable grid select a cell.
     * Each earlier case returns, so the cell selection and the listener call are skipped.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(null != mAddArrowHelper && mAddArrowHelper.isAddArrowMode()){
                ToastUtils.showShort("请选中箭头指向的边场货架或太空箱");
                return;
            }

            if(null != mShelfScaleHelper && mShelfScaleHelper.isScaling()){
                mShelfScaleHelper.changeScale(false);
                return;
            }

            // The cell comes from the down point saved by onTouchEvent, divided by the cell size
            // and floored. Example: unit 50 and a down point at (120, 75) give column 2 and row 1,
            // a red rectangle from (100, 50) to (150, 100), and, with 4 columns, the row-major
            // index 1 * 4 + 2 = 6.
            if(isAllowEidt) { // 如果是可以编辑的
                int index_w = (int)Math.floor(downX / shelf_default_unit);
                int index_y = (int)Math.floor(downY / shelf_default_unit);
                int left = shelf_default_unit * index_w;
                int right = left + shelf_default_unit;
                int top  = index_y * shelf_default_unit;
                int bottom = top + shelf_default_unit;
                downRectF = new RectF(left, top, right, bottom);
                invalidate();
                // 获取当前的选中view的下标
                int position_index = index_y * w_num + index_w;
                viewHandleListener.itemClick(position_index);
            }
        }
    };



    public ShelfGridView(Context context) {
        super(context);
        init();
    }

    public ShelfGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShelfGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    /**
     * 功能：初始化动作
     */
    private void init() {

        // 颜色资源值
        cl_d3d3d3 = ContextCompat.getColor(getContext(), R.color.cl_d3d3d3);
        // 初始化成员
        screen_w = DisplayUtils.getScreenRealWidth(getContext());
        // 创建画笔
        paint = new android.graphics.Paint();
        // 抗锯齿
        paint.setAntiAlias(true);
        // 颜色
        paint.setColor(cl_d3d3d3);
        // 描边宽
        paint.setStrokeWidth(1);
        // 样式
        paint.setStyle(Paint.Style.STROKE);

        // The view listens to its own clicks, so the tap logic depends on super.onTouchEvent still
        // receiving the event stream.
        setOnClickListener(onClickListener);
    }


    /**
     * 渲染方式
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {


        // Horizontal lines sit at y = i * unit for i from 0 to h_num - 1, each spanning the full
        // grid width; 3 rows of 50 give lines at y = 0, 50 and 100. The vertical loop does the
        // same along x.
        for (int i = 0; i < h_num; i++) {
            int y = i * shelf_default_unit;
            canvas.drawLine(0, y,w_num * shelf_default_unit, y, paint);
        }

        for (int i = 0; i < w_num; i++) {
            int x = i * shelf_default_unit;
            canvas.drawLine(x, 0, x, h_num * shelf_default_unit, paint);

        }


        // The selected cell stays outlined on every redraw until cleanRedRef clears downRectF.
        if(null != downRectF ) {
            Paint p = new Paint();
            p.setColor(Color.RED);
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.STROKE);
            canvas.drawRect(downRectF, p);
        }

        this.canvas = canvas;
        super.onDraw(canvas);
    }

    RectF downRectF;
    float downX , downY;
    // 交互方式
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down position is kept. The click listener runs after the finger lifts and reads
        // these values, so the down-then-click order is what gives it the tapped point.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }

        // Passing the event on lets the default View handling detect the click that calls
        // onClickListener.
        return super.onTouchEvent(event);

    }

    // 清空选中的标识
    public void cleanRedRef(){
        try{
            this.downRectF = null;
            invalidate();
        }catch (Exception e){

        }


    }

    public void setW_num(int w_num) {
        this.w_num = w_num;
    }

    public void setH_num(int h_num) {
        this.h_num = h_num;
    }

    public void setShelf_default_unit(int shelf_default_unit) {
        this.shelf_default_unit = shelf_default_unit;
    }

    /**
     * Call this after setting the counts and the cell size, since those setters only store values.
     */
    public void initGrid() {
        invalidate();
    }

    public void setAllowEidt(boolean allowEidt) {
        isAllowEidt = allowEidt;
    }

    public void setViewHandleListener(CustomRecycleView.ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    public void setAddArrowHelper(AddArrowHelper addArrowHelper) {
        mAddArrowHelper = addArrowHelper;
    }

    public void setShelfScaleHelper(ShelfBuildView.ShelfScaleHelper shelfScaleHelper) {
        mShelfScaleHelper = shelfScaleHelper;
    }
}
