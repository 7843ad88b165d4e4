/*
 * Renders one shelf or one arrow as a child of a FrameLayout board and lets the user move, rotate,
 * resize and edit it. setShelfInfoBean turns the bean's grid coordinates and half-unit sizes into
 * pixel margins and sizes using shelf_default_unit, so setShelfUnit, setViewList and
 * setParentHeight need to run before it. After each gesture the margins are snapped back to the
 * grid and the new coordinates, angle and size are written into the same bean. onTouchEvent sends
 * each touch to one mode: rotation after addSpinBtn, stretching after addStretchBtn, arrow
 * reshaping after addArrowBtn, or plain dragging, where a touch that did not move becomes a click
 * that opens the edit, rotate, copy and delete popups. Two shelves whose related points name each
 * other's coordinates form a pair, found by isRelated in the shared view list, and dragging,
 * rotating, turning and deleting act on both; results go out through ShelfDragViewListener and
 * EventBus.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.bean.view.SingleDoubleClickListener;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.eventBus.DepthCoefficientEvent;
import com.valvatro.intelligentplatform.eventBus.ShelfSettingEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfAddCropPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoPopup;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.handle.AddArrowHelper;
import com.valvatro.intelligentplatform.view.CenterInputNumPopwin;
import com.valvatro.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 构建货架,可拖拽
 */
public class ShelfDragView extends ConstraintLayout {

    /**
     * Padding added around the shelf body while the rotate or stretch handles are shown.
     * initHeightWidth replaces the 14 with half a grid unit, and addSpinBtn/cancelSpinBtn and
     * addStretchBtn/cancelStretchBtn grow and shrink the layout by this same amount, so it has to
     * stay unchanged between an add call and its cancel call.
     */
    private int margin_expand=14;
    /**
     * Thickness of an arrow view in pixels, reset to 0.8 of a grid unit in initHeightWidth. An
     * arrow's top margin sits half of this above its stored y, so the arrow's centre line, not its
     * top edge, lies on the grid.
     */
    private int arrow_height = 20;
    /**
     * isDraged records whether a MOVE in the current gesture has produced a non-zero scaled
     * offset; isDrag is what ACTION_UP reads to choose between grid correction and a click. Both
     * are cleared on ACTION_DOWN.
     */
    private boolean isDraged = false;
    private boolean isDrag = false;
    private TextView textView;
    /**
     * Grid cell size in pixels, set by setShelfUnit. Bean coordinates are counts of these cells
     * and pixel margins are divided by it, so it has to hold a positive value before
     * setShelfInfoBean derives the arrow height, handle padding and minimum stretch size from it.
     */
    int shelf_default_unit;
    private TextView tvTooBigOrSmall;
    /**
     * Current board zoom. Raw finger offsets are in screen pixels, so they are divided by this
     * before being added to margins: a 30 px finger move at scale 1.5 moves the view 20 px in
     * layout terms.
     */
    private float scale;
    private ShelfInfoBean shelfInfoBean;//货架Bean信息
    private ShelfDragViewListener shelfDragViewListener;
    /**
     * Horizontal limit for dragging, stretching and arrow bounds; initHeightWidth fills it with
     * the screen width in pixels rather than the board width. The vertical limit, parentHeight,
     * comes only from setParentHeight.
     */
    private int parentWidth;
    /**
     * Every drag view on the same board. isRelated iterates it to find this view's partner, so it
     * must be set before any touch, turn, delete or popup that looks for the partner.
     */
    private List<ShelfDragView> viewList;
    private CenterInputNumPopwin customCenterPopwin;
    private ImageView ivw_spin;
    private ShelfAddCropPopwin shelfAddCropPopwin;
    /**
     * Mode flags read by onTouchEvent; each is set by its add method and cleared by its cancel
     * method, and spin is checked before stretch, stretch before arrow reshaping.
     */
    private boolean isSpin, isArrowOperating;
    /**
     * oldRawX/oldRawY hold the last finger position for drag, stretch and arrow gestures,
     * preRawX/preRawY the last position for rotation; both are replaced after each handled MOVE so
     * every step uses only the newest offset.
     */
    private float oldRawX, oldRawY, preRawX, preRawY;
    /**
     * Edges of the view in parent coordinates captured at ACTION_DOWN. Stretching moves these four
     * values and rebuilds the layout from them; rotation reuses oriLeft/oriTop as the pivot point.
     */
    private int oriLeft, oriTop, oriRight, oriBottom;
    /**
     * touchDistance is the width, in view pixels, of the edge band that getDirectionTouch treats
     * as a handle; the other values are the edge and corner codes it returns.
     */
    private static final int touchDistance = 80, TOUCH_LEFT_TOP = 17, TOUCH_RIGHT_TOP = 18
            , TOUCH_LEFT_BOTTOM = 19, TOUCH_RIGHT_BOTTOM = 20, TOUCH_TOP = 21
            , TOUCH_BOTTOM = 23, TOUCH_CENTER = 25, TOUCH_TOUCH_TWO = 33;
    /**
     * Besides being edge codes, these two are the only values arrow_drag_direction takes:
     * TOUCH_RIGHT keeps the arrow's anchor, TOUCH_LEFT means the anchor was moved to the other end
     * for the current gesture.
     */
    public static final int TOUCH_LEFT = 22, TOUCH_RIGHT = 24;
    /**
     * Screen point the arrow is turned around during arrowViewTouchEvent, fixed at ACTION_DOWN;
     * both the angle step and the length change are measured relative to it.
     */
    private float bgOX, bgOY;
    /**
     * Rotation accumulated over a gesture. It starts from getRotation() at ACTION_DOWN, each MOVE
     * adds the swept angle and the view rotation is set from it, so resetting it to getRotation()
     * discards the step in progress.
     */
    private float defaultAngle;
    private TipsCenterPopwin tipsCenterPopwin;
    private int parentHeight;
    /**
     * Zero-saturation filter built in initView and put on the text background when highLightStatus
     * is -1, showing the shelf in grey.
     */
    ColorFilter grayColorFilter;
    /**
     * Arrow width at ACTION_DOWN. During MOVE the width is this plus arrowOperatiogSubDist, the
     * running sum of radial finger movement, so integer truncation of the width does not pile up
     * from step to step; checkArrowFinal resets both to zero.
     */
    private float arrowOperatingOriginWidth = 0;
    private float arrowOperatiogSubDist = 0f;
    /**
     * Pixel size of the shelf before turning, computed from the bean's length and width in
     * setStyleByShelfInfo; the text size is derived from the height.
     */
    private int mOriHeight;//根据shelf的宽高比例,自适应控件高度
    private int mOriWidth;
    private float mOriTextSize;
    /**
     * Bean sizes use units where one grid cell equals 0.5, so a bean length of 2.0 spans 2.0 / 0.5
     * = 4 cells, or 4 * shelf_default_unit pixels.
     */
    private static final float min_unit = 0.5f;
    /**
     * When set, onTouchEvent hands every event to the ConstraintLayout default handling, so clicks
     * still arrive but nothing moves.
     */
    private boolean noAllowDrag = false;
    private ClassCalibrationPopwin calibrationPopwin;
    private boolean showRedFrame = false;
    private boolean isStretch=false;
    private boolean isBringToFront=false;
    /**
     * dragDirection is the edge code captured at ACTION_DOWN for stretch and arrow gestures;
     * arrow_drag_direction records whether the arrow was flipped for the current gesture and is
     * set back to TOUCH_RIGHT when the gesture ends.
     */
    private int dragDirection,arrow_drag_direction=TOUCH_RIGHT;
    /**
     * Margins the arrow had before a grab near its anchor moved the anchor to the far end;
     * checkArrowFinal restores them when the gesture turns out to be a tap.
     */
    private Point preOriginArrowPoint = new Point();
    /**
     * MOVE events counted since ACTION_DOWN in arrow mode. While the count is below
     * touchMoveFilter the move is ignored, so with a filter of 2 the first MOVE never reshapes the
     * arrow and a gesture with at most one MOVE is treated as a tap.
     */
    private int touchMoveCount = 0;
    private int touchMoveFilter = 2;
    private AddArrowHelper mAddArrowHelper;
    private ShelfBuildView.ShelfScaleHelper mShelfScaleHelper;
    /**
     * Time of the last accepted arrow ACTION_DOWN; another DOWN within 500 ms of it is refused by
     * returning false.
     */
    private long mFirstClickTime;
    private long MAX_ClICK_TIME = 500;
    /**
     * Set by every arrow MOVE and cleared by checkArrowFinal, so cancelArrowBtn can tell that the
     * arrow changed without an ACTION_UP or ACTION_CANCEL finishing the work.
     */
    private boolean mShouldArrowFinalCheck = false;

    /**
     * Actions from the operation popup. Each one dismisses the popup first, so it is gone before
     * the view switches mode, opens another dialog or leaves for the edit screen.
     */
    private ShelfAddCropPopwin.ShelfAddCropPopwinListener shelfAddCropPopwinListener=new ShelfAddCropPopwin.ShelfAddCropPopwinListener(){
        @Override
        public void onEditClick() {//编辑
            shelfAddCropPopwin.dismiss();//隐藏信息条
            // The bean is flagged as being edited before being passed to SetShelfInfoActivity as a
            // Serializable; a DepthCoefficientEvent of type 1 clears the flag on this view's bean.
            shelfInfoBean.isEditing=1;
            Bundle bundle=new Bundle();
            bundle.putSerializable("key_ShelfInfoBean",shelfInfoBean);
            new NavigationComponent(getContext()).readyGo(SetShelfInfoActivity.class,bundle);
        }

        @Override
        public void onWhirlClick() {//旋转
            shelfAddCropPopwin.dismiss();//隐藏信息条
            addSpinBtn();
        }

        @Override
        public void onCropClick() {//复制
            shelfAddCropPopwin.dismiss();//隐藏信息条
               showCorpPopwin();
        }

        @Override
        public void onDeleteClick() {//删除
            shelfAddCropPopwin.dismiss();//隐藏信息条
            showDeleteTips();
        }

        @Override
        public void onAddArrow() {
            shelfAddCropPopwin.dismiss();//隐藏信息条
            shelfDragViewListener.addArrow(ShelfDragView.this);
        }

        @Override
        public void onScaleClick() {
            shelfAddCropPopwin.dismiss();//隐藏信息条
            // The same scale action means two things: arrows enter arrow reshaping, every other
            // shelf code enters corner stretching.
            if(ShelfColorEnum.ARROW.shelfCode.equals(ShelfDragView.this.shelfInfoBean.getShelfCode())) {
                addArrowBtn();
            } else {
                addStretchBtn();
            }
        }
    };
    /**
     * 1 makes the view pulse between half and full opacity, -1 greys its background and text, any
     * other value shows it normally. Both click callbacks set it to 0 and recolour before doing
     * anything else.
     */
    public int highLightStatus = 0;
    private ValueAnimator mHighLightAnimator;
    /**
     * Cancelling alone would leave the alpha wherever the pulse stopped, so it is forced back to
     * 1.
     */
    public void stopHighLightAnimator(){
        if (mHighLightAnimator != null && mHighLightAnimator.isRunning()){
            mHighLightAnimator.cancel();
        }
        ShelfDragView.this.setAlpha(1);
    }

    private int clTextGray = Color.parseColor("#88FFFFFF");

   /**
    * Later steps override earlier ones: base or highlight drawable from the shelf code, then
    * grey-out (which returns before anything else when a background exists), then the compare
    * badge and colour, and last the shelf status colour and text, which win whenever shelfStatus
    * is 1, 2 or 3.
    */
   public void setShelfColor(ShelfInfoBean bean) {
        ShelfColorEnum shelfColorEnum = ShelfColorEnum.getShelfColorEnum(bean.getShelfCode());
        int drawable_level = shelfColorEnum.normalDrawable;
        if (highLightStatus == 1){
            // The pulse animator is created once and reused; it runs from 0.5 to 1 alpha over 1000
            // ms and repeats until cancelled. onAttachedToWindow restarts it and
            // onDetachedFromWindow stops it.
            if (null == mHighLightAnimator){
                mHighLightAnimator = ValueAnimator.ofFloat(0.5f, 1f);
                mHighLightAnimator.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);
                mHighLightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        ShelfDragView.this.setAlpha(value);
                    }
                });
            }
            mHighLightAnimator.start();
        }else if (highLightStatus == -1){
            stopHighLightAnimator();
        }else {
            stopHighLightAnimator();
        }

        // A highlighted bean swaps the normal drawable of its colour entry for the highlight
        // drawable.
        if (bean.getIsHighlight() == 1){
            drawable_level = shelfColorEnum.highLightDrawable;
        }
        // Arrows draw through their own child view, so the text background is left alone for them.
        if (shelfColorEnum != ShelfColorEnum.ARROW){
            textView.setBackgroundResource(drawable_level);
        }

        textView.setTextColor(ShelfColorEnum.getShelfTextColor(getContext(), shelfColorEnum));
        // The grey filter is applied to the background drawable, so it needs one; when the text
        // view has none, the grey text is skipped and the compare and status colouring below still
        // run.
        if (highLightStatus == -1){
            if (null != textView.getBackground()){
                textView.getBackground().setColorFilter(grayColorFilter);
                textView.setTextColor(clTextGray);
                return;
            }
        }else {
            if (null != textView.getBackground()){
                textView.getBackground().clearColorFilter();
            }
        }
        // A non-zero compare status switches to white text on a solid colour. Statuses 1 and 2
        // also show the corner badge in the same colour as the background, status 3 only recolours
        // the background.
        if (bean.getCompareStatus() != 0) {
            tvTooBigOrSmall.setBackground(shape_bg_white_left_radius_2);
            textView.setTextColor(white);
            switch (bean.getCompareStatus()) {
                case 1:
                    tvTooBigOrSmall.setVisibility(VISIBLE);
                    tvTooBigOrSmall.setText("小");
                    tvTooBigOrSmall.setTextColor(cl_2a7ae6);
                    textView.setBackgroundColor(cl_2a7ae6);
                    break;
                case 2:
                    tvTooBigOrSmall.setVisibility(VISIBLE);
                    tvTooBigOrSmall.setText("大");
                    tvTooBigOrSmall.setTextColor(cl_e72822);
                    textView.setBackgroundColor(cl_e72822);
                    break;
                case 3:
                    textView.setBackgroundColor(cl_8a5c90);
                    break;
            }
        }
        //货架状态显示
        switch (bean.shelfStatus) {
            // Applied last, so these backgrounds and texts replace the shelf name and any compare
            // colouring; other status values leave everything as set above.
            case 1:
                textView.setBackgroundColor(Color.parseColor("#333333"));
                textView.setText("失效货架类型");
                textView.setTextColor(cl_white);
                break;
            case 2:
                textView.setBackgroundColor(Color.parseColor("#4D4D4D"));
                textView.setText("弃用陈列类");
                textView.setTextColor(cl_white);
                break;
            case 3:
                //失效货架
                textView.setBackgroundColor(Color.parseColor("#5F5F5F"));
                textView.setText("失效");
                textView.setTextColor(cl_white);
                break;
        }
    }

    int cl_039273, cl_6551b6, cl_cb4c50, cl_c37702, cl_0c5a9f, cl_6E8498, cl_666666, cl_e72822, cl_2a7ae6, cl_8a5c90, white, cl_white, cl_ACACAC, cl_CBCBCB, cl_DADADA;
    Drawable shape_bg_white_left_radius_2;

    /**
     * Resolves the colours and the badge drawable once per view, so setShelfColor, which runs on
     * every click, does not look them up again.
     */
    private void bindView() {
        cl_0c5a9f = ContextCompat.getColor(getContext(), R.color.cl_0c5a9f);
        cl_c37702 = ContextCompat.getColor(getContext(), R.color.cl_c37702);
        cl_cb4c50 = ContextCompat.getColor(getContext(), R.color.cl_cb4c50);
        cl_6551b6 = ContextCompat.getColor(getContext(), R.color.cl_6551b6);
        cl_039273 = ContextCompat.getColor(getContext(), R.color.cl_039273);
        cl_6E8498 = ContextCompat.getColor(getContext(), R.color.cl_6E8498);
        cl_666666 = ContextCompat.getColor(getContext(), R.color.cl_666666);
        cl_e72822 = ContextCompat.getColor(getContext(), R.color.cl_e72822);
        cl_2a7ae6 = ContextCompat.getColor(getContext(), R.color.cl_2a7ae6);
        cl_8a5c90 = ContextCompat.getColor(getContext(), R.color.cl_8a5c90);
        white = ContextCompat.getColor(getContext(), R.color.white);
        cl_white = ContextCompat.getColor(getContext(), R.color.white);
        shape_bg_white_left_radius_2 = ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_white_left_radius_2);
    }

    private Paint framePaint;
    private ShelfBuildFromSrcEnum fromSrc;

    public ShelfDragView(Context context) {
        super(context);
        initView();
    }

    public ShelfDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShelfDragView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs from every constructor. It creates the name text view and the hidden compare badge as
     * children, prepares the 4 dp red frame paint and the grey filter, and installs the click
     * handling that performClick in touchDrag ends up calling.
     */
    public void initView() {
        bindView();
        textView = new TextView(getContext());
        tvTooBigOrSmall = new TextView(getContext());
        tvTooBigOrSmall.setVisibility(GONE);
        addView(textView);
        addView(tvTooBigOrSmall);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        fromSrc = ShelfBuildFromSrcEnum.DEFAULT;
        scale = 1.0f;
        framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setColor(Color.RED);
        float paintWidth = DisplayUtils.dp2px(4);
        framePaint.setStrokeWidth(paintWidth);
        framePaint.setStyle(Paint.Style.STROKE);
        setNestedScrollingEnabled(false);
        setFocusable(false);
        // Both callbacks first clear the highlight, then give priority to add-arrow mode and next
        // to the board's scale mode, and only after that ask the listener to restore the board's
        // edit state before acting on the source mode.
        setOnClickListener(new SingleDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                highLightStatus = 0;
                setShelfColor(ShelfDragView.this.shelfInfoBean);
                if (mAddArrowHelper != null && mAddArrowHelper.isAddArrowMode()) {
                    return;
                }
                if (mShelfScaleHelper != null && mShelfScaleHelper.isScaling()){
                    mShelfScaleHelper.changeScale(false);
                    return;
                }
                shelfDragViewListener.restoreBoardEditStatus();
                if (fromSrc == ShelfBuildFromSrcEnum.DEFAULT) {//默认状态
                    // Only an unrotated shelf swaps length and width; a rotated one skips the swap
                    // but still reports the double click to the listener.
                    if (getRotation() == 0) {
                        switchDiration();
                    }
                    doubleClick();
                }
            }
            @Override
            public void onSingleClick(View v) {
                highLightStatus = 0;
                setShelfColor(ShelfDragView.this.shelfInfoBean);
                if (mAddArrowHelper != null && mAddArrowHelper.isAddArrowMode()) {
                    // In add-arrow mode a click picks the target the new arrow points to, which
                    // has to be a side shelf or a space box; any other shelf only gets a toast.
                    if (ShelfDragView.this.isSideShelfOrSpaceShelf()) {
                        mAddArrowHelper.setTargetView(ShelfDragView.this);
                    } else {
                        ToastUtils.showShort("请选中箭头指向的边场货架或太空箱");
                    }
                    return;
                }
                if (mShelfScaleHelper != null && mShelfScaleHelper.isScaling()){
                    mShelfScaleHelper.changeScale(false);
                    return;
                }
                shelfDragViewListener.restoreBoardEditStatus();
                if (fromSrc == ShelfBuildFromSrcEnum.DEFAULT) {//默认状态
                    showAddCropPopwin();
                }else if (fromSrc == ShelfBuildFromSrcEnum.CLASSCALIBRATION){//细分类定标
                    showClassCalibrationPopwin();
                } else {
                    singleClick();
                }
            }
        });
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayColorFilter = new ColorMatrixColorFilter(cm);
    }

    /**
     * The frame is drawn after super.draw, so it sits over the children, stroked along the view
     * bounds.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (showRedFrame){
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            canvas.drawRect(rect, framePaint);
        }
    }

    public void showAddCropPopwin() {//显示操作弹框
        if (shelfAddCropPopwin != null) {
            shelfAddCropPopwin.dismiss();
        }
        // A space box that has a partner passes the request to the partner, so the popup opens on
        // that view instead of this one.
        if (ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {//太空箱单独处理
            ShelfDragView related = isRelated();
            if (null != related) {
                related.showAddCropPopwin();
                return;
            }
        }

        shelfAddCropPopwin=new ShelfAddCropPopwin(getContext());
        shelfAddCropPopwin.setShelfAddCropPopwinListener(shelfAddCropPopwinListener);
        shelfAddCropPopwin.show(this);
    }

    private void showCorpPopwin() {
        if (null != customCenterPopwin) {
            customCenterPopwin.dismiss();
            customCenterPopwin = null;
        }
        // Input is capped at 10 in the popup, and onConfirm checks the count again, keeping the
        // popup open with a toast when it exceeds 10; a valid count goes to the listener's
        // cropClick.
        customCenterPopwin = new CenterInputNumPopwin(getContext())
                .setTitle("复制货架数量")
                .setLeftBtnText("取消")
                .setRightBtnText("确认")
                .setMaxInputNum(10)
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        customCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        int cropCount = customCenterPopwin.getInputCont();
                        if (cropCount > 10) { //复制货架不能大于10
                            ToastUtils.showShort("复制货架数最多可输入 10");
                        } else {
                            customCenterPopwin.dismiss();
                            cropShelf(cropCount);
                        }

                    }
                });
        customCenterPopwin.show();
    }

    private void showDeleteTips() {
        if (tipsCenterPopwin != null && tipsCenterPopwin.isShown()) {
            tipsCenterPopwin.dismiss();
        }

        String tips = "确认删除当前货架?";
        // Arrows get their own wording but go through the same delete event as shelves.
        if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
            tips = "确认删除当前箭头吗?";
        }
        tipsCenterPopwin = new TipsCenterPopwin(getContext())
                .setTips(tips)
                .setLeftBtnText("取消")
                .setRightBtnText("删除")
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        tipsCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        tipsCenterPopwin.dismiss();
                        // The partner, if any, is reported first so both halves of a pair are
                        // removed together; each event carries status 2, the bean and the bean's
                        // floor.
                        ShelfDragView related = isRelated();
                        if (related != null) {
                            ShelfSettingEvent settingEvent = new ShelfSettingEvent();
                            settingEvent.setFragmentFloor(related.getShelfInfoBean().getFloor());
                            settingEvent.setStatus(2);
                            settingEvent.setShelfInfoBean(related.getShelfInfoBean());
                            EventBus.getDefault().post(settingEvent);
                        }
                        ShelfSettingEvent settingEvent = new ShelfSettingEvent();
                        settingEvent.setFragmentFloor(ShelfDragView.this.shelfInfoBean.getFloor());
                        settingEvent.setStatus(2);
                        settingEvent.setShelfInfoBean(ShelfDragView.this.shelfInfoBean);
                        EventBus.getDefault().post(settingEvent);
                    }
                });
        tipsCenterPopwin.show();
    }

    private void cropShelf(int cropCount) {//复制
        if (shelfDragViewListener != null) {
            shelfDragViewListener.cropClick(cropCount, this);
        }
    }

    private void doubleClick() {
        if (shelfDragViewListener != null) {
            shelfDragViewListener.doubleClick(this);
        }
    }

    private void singleClick(){
        if (shelfDragViewListener != null){
            shelfDragViewListener.singleClick(this);
        }
    }

    private void showClassCalibrationPopwin() {//展示分类定标
        // An empty calibration list ends here with a toast and no popup.
        if (ListUtils.isEmptyList(shelfInfoBean.getCalibrationList())) {
            ToastUtils.showShort("无细类定标数据");
            return;
        }

        if (calibrationPopwin != null && calibrationPopwin.isShow()) {
            calibrationPopwin.dismiss();
        }

        ShelfInfoPopup shelfInfoPopup = new ShelfInfoPopup(getContext(), shelfInfoBean);
        new XPopup.Builder(getContext()).asCustom(shelfInfoPopup).show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checks run in order: a disabled view consumes nothing, noAllowDrag leaves the default
        // handling, add-arrow mode lets shelves click but gives arrows nothing, then the first
        // MOVE raises the view, and finally the active mode handler gets the event.
        final int action = event.getAction();
        if (!isEnabled()) {
            return false;
        }
        if (noAllowDrag) {
            return super.onTouchEvent(event);
        }
        if (mAddArrowHelper != null && mAddArrowHelper.isAddArrowMode()) {
            if (!ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                return super.onTouchEvent(event);
            } else {
                return false;
            }
        }
        // The flag limits raising to once per gesture; the partner is raised right after this view
        // so the pair stays above other shelves while it moves.
        if (action == MotionEvent.ACTION_DOWN) {
            isBringToFront = false;
        }else if (action == MotionEvent.ACTION_MOVE) {
            if (!isBringToFront) {
                isBringToFront = true;
                getParent().bringChildToFront(this);
                ShelfDragView related = isRelated();
                if (null != related) {
                    getParent().bringChildToFront(related);
                }
            }
        }
        if (isSpin) {
            return spinTouchEvent(event);
        } else if(isStretch){
            return stretchTouchEvent(event);
        } else if (isArrowOperating) {
            return arrowViewTouchEvent(event);
        }
        return touchDrag(event);
    }


    /**
     * 拖动释放后矫正坐标位置
     */
    public void correctPosition() {
        // Snaps to the nearest grid line by rounding: with a 20 px unit a top margin of 47 gives
        // round(2.35) = 2 and becomes 40, while 51 becomes 60. For arrows half the arrow height is
        // added first so the centre line is what snaps, and it is taken off again before the
        // margin is stored.
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            int topMargin = layoutParams.topMargin;
            int leftMargin = layoutParams.leftMargin;
            if (ShelfColorEnum.ARROW.shelfCode.equals(this.shelfInfoBean.getShelfCode())) {//箭头以高度中线矫正
                topMargin += arrow_height / 2;
            }
            int sepNum = shelf_default_unit;
            topMargin = Math.round((float) topMargin / sepNum) * shelf_default_unit;
            leftMargin = Math.round((float) leftMargin / sepNum) * shelf_default_unit;
            //关联货架检测一下位置，矫正
            ShelfDragView related = isRelated();
            // The partner is re-aligned against this view's pre-snap margins. If they share a left
            // margin it takes the snapped left and sits exactly one unit above or below; if they
            // share a top margin it takes the snapped top and sits one unit left or right. A
            // partner matching neither keeps its margins.
            if (null != related) {
                ShelfInfoBean otherInfoBean = related.getShelfInfoBean();
                FrameLayout.LayoutParams otherLayoutParams = (FrameLayout.LayoutParams) related.getLayoutParams();
                //leftMargin相等，上下关联摆放
                if (otherLayoutParams.leftMargin == layoutParams.leftMargin) {
                    otherLayoutParams.leftMargin = leftMargin;
                    if (layoutParams.topMargin > otherLayoutParams.topMargin) {
                        otherLayoutParams.topMargin = topMargin - shelf_default_unit;

                    } else {
                        otherLayoutParams.topMargin = topMargin + shelf_default_unit;
                    }
                } else if (otherLayoutParams.topMargin == layoutParams.topMargin) {
                    otherLayoutParams.topMargin = topMargin;
                    if (layoutParams.leftMargin > otherLayoutParams.leftMargin) {
                        otherLayoutParams.leftMargin = leftMargin - shelf_default_unit;
                    } else {
                        otherLayoutParams.leftMargin = leftMargin + shelf_default_unit;
                    }
                }
                related.setLayoutParams(otherLayoutParams);
                related.postInvalidate();

                //同时关联货架也需要
                if (otherInfoBean != null) {
                    // The partner's bean gets the same update as this view's below: pixel
                    // location, grid coordinates by integer division, and the copy-location flag
                    // cleared.
                    ShelfLocationBean shelfLocationBean = otherInfoBean.getShelfLocationBean();
                    shelfLocationBean.setCropLocation(false);
                    shelfLocationBean.setX(otherLayoutParams.leftMargin);
                    shelfLocationBean.setY(otherLayoutParams.topMargin);
                    shelfLocationBean.setxCoordinate(otherLayoutParams.leftMargin / shelf_default_unit);
                    shelfLocationBean.setyCoordinate(otherLayoutParams.topMargin / shelf_default_unit);

                    otherInfoBean.setxCoordinate(shelfLocationBean.getxCoordinate());
                    otherInfoBean.setyCoordinate(shelfLocationBean.getyCoordinate());
                }
            }
            // An arrow turns around its left mid-point, so its far end lies (cos * width, sin *
            // width) from the anchor. Example with a 20 px unit: angle 180 and width 100 give disX
            // = -100; a left margin of 60 would put the end at -40, so the margin becomes ceil(100
            // / 20) * 20 = 100 and the end lands on 0.
            if (ShelfColorEnum.ARROW.shelfCode.equals(this.shelfInfoBean.getShelfCode())) {//箭头是有方向的，不能简单的根据左上角来算
                topMargin -= arrow_height / 2;
                double angle = getRotation() % 360;
                double radians = Math.toRadians(angle);//角度转弧度
                double sin = Math.sin(radians);
                double cos = Math.cos(radians);
                double disX = cos * getWidth();
                double disY = sin * getWidth();
                if (disX < 0) {
                    if (leftMargin + disX <= 0) {//左侧越界
                        leftMargin = Double.valueOf(Math.ceil(-disX / shelf_default_unit)).intValue() * shelf_default_unit;
                    }
                } else if (leftMargin + disX >= parentWidth) {//右侧越界
                    leftMargin = Double.valueOf((parentWidth - disX) / shelf_default_unit).intValue() * shelf_default_unit;
                }
                if (disY < 0) {
                    if (topMargin + disY <= 0) {
                        topMargin = Double.valueOf(Math.ceil(-disY / shelf_default_unit)).intValue() * shelf_default_unit - arrow_height / 2;
                    }
                } else if (topMargin + disY >= parentHeight) {
                    topMargin = Double.valueOf((parentHeight - disY) / shelf_default_unit).intValue() * shelf_default_unit;
                }
                // A vertical arrow on the left edge, or on a margin equal to parentWidth, is
                // pushed one unit inward; a horizontal arrow whose centre line sits on the top or
                // bottom edge is pushed one unit inward as well.
                angle = Math.abs(angle);
                if (angle != 0 && angle != 180) {
                    if (angle == 90 || angle == 270) {//箭头为垂直线时，x左右值校验
                        if (leftMargin == 0) {
                            leftMargin += shelf_default_unit;
                        } else if (leftMargin == parentWidth) {
                            leftMargin -= shelf_default_unit;
                        }
                    }
                } else {//箭头为水平线时，贴合上下边沿一个单位
                    if (topMargin == -arrow_height / 2) {
                        topMargin += shelf_default_unit;
                    } else if (topMargin == parentHeight - arrow_height / 2) {
                        topMargin -= shelf_default_unit;
                    }
                }

                // Pivot goes back to the left mid-point, matching setArrowStyle.
                setPivotY(arrow_height / 2);//以左侧中点为旋转中心
                setPivotX(0);

            }
            layoutParams.leftMargin = leftMargin;
            layoutParams.topMargin = topMargin;
            //修改数据
            if (shelfInfoBean != null) {
                ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
                shelfLocationBean.setCropLocation(false);
                shelfLocationBean.setX(leftMargin);
                shelfLocationBean.setY(topMargin);
                shelfLocationBean.setxCoordinate(leftMargin / shelf_default_unit);
                // For arrows the y coordinate is taken from the centre line, undoing the
                // half-height offset applied to the margin.
                if (ShelfColorEnum.ARROW.shelfCode.equals(this.shelfInfoBean.getShelfCode())) {
                    topMargin += arrow_height / 2;
                }
                shelfLocationBean.setyCoordinate(topMargin / shelf_default_unit);
                shelfInfoBean.setxCoordinate(shelfLocationBean.getxCoordinate());
                shelfInfoBean.setyCoordinate(shelfLocationBean.getyCoordinate());
                // Each bean's related point is rewritten to the other's new coordinates; isRelated
                // matches only when both sides agree, so without this the pair would no longer be
                // found after a move.
                if (related != null) {
                    related.getShelfInfoBean().setRelatedPointX("" + shelfInfoBean.getxCoordinate());
                    related.getShelfInfoBean().setRelatedPointY("" + shelfInfoBean.getyCoordinate());
                    shelfInfoBean.setRelatedPointX("" + related.getShelfInfoBean().getxCoordinate());
                    shelfInfoBean.setRelatedPointY("" + related.getShelfInfoBean().getyCoordinate());
                }
            }
            setLayoutParams(layoutParams);
            postInvalidate();
        } catch (Exception e) {
        }
    }

    private void viewDraggedHandle() {
        if (shelfDragViewListener != null){
            shelfDragViewListener.viewDragged(this);
        }
    }

    /**
     * Turns a shelf by a quarter: width and height swap, the bean direction toggles between 0 and
     * 1, and the bean coordinates are rebuilt from the new margins. For a pair, margins shift by
     * one unit so the two halves stay adjacent after both swap their sizes. Arrows return at once.
     */
    public void switchDiration() {
        if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {//箭头不走这儿
            return;
        }
        // The parent is cast to FrameLayout, so the view must sit directly in one; its size is
        // needed only for the right and bottom margins of a single shelf.
        FrameLayout parentView = (FrameLayout) getParent();
        int clWidth = parentView.getWidth();
        int clHeight = parentView.getHeight();
        //更新ui
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        ShelfDragView related = isRelated();
        if (related != null) {
            FrameLayout.LayoutParams otherLayoutParams = (FrameLayout.LayoutParams) related.getLayoutParams();
            if (layoutParams.leftMargin == otherLayoutParams.leftMargin) {
                if (layoutParams.topMargin < otherLayoutParams.topMargin) {
                    layoutParams.leftMargin += shelf_default_unit;
                    otherLayoutParams.topMargin -= shelf_default_unit;
                } else {
                    layoutParams.topMargin -= shelf_default_unit;
                    otherLayoutParams.leftMargin += shelf_default_unit;
                }
            } else if (layoutParams.topMargin == otherLayoutParams.topMargin) {
                if (layoutParams.leftMargin < otherLayoutParams.leftMargin) {
                    otherLayoutParams.leftMargin -= shelf_default_unit;
                    otherLayoutParams.topMargin += shelf_default_unit;
                } else {
                    layoutParams.leftMargin -= shelf_default_unit;
                    layoutParams.topMargin += shelf_default_unit;
                }
            }
            int tempWidth = layoutParams.width;
            layoutParams.width = layoutParams.height;
            layoutParams.height = tempWidth;

            int otherTempWidth = otherLayoutParams.width;
            otherLayoutParams.width = otherLayoutParams.height;
            otherLayoutParams.height = otherTempWidth;
            setLayoutParams(layoutParams);
            related.setLayoutParams(otherLayoutParams);
        } else {
            // A single shelf swaps its measured size, so it relies on having been laid out; right
            // and bottom margins are filled in from the parent size.
            int width = getWidth();
            layoutParams.width = getHeight();
            layoutParams.height = width;
            layoutParams.leftMargin = layoutParams.leftMargin;
            layoutParams.topMargin = layoutParams.topMargin;
            layoutParams.rightMargin = clWidth - layoutParams.leftMargin - layoutParams.width;
            layoutParams.bottomMargin = clHeight - layoutParams.topMargin - layoutParams.height;
            setLayoutParams(layoutParams);
        }

        if (related != null) {
            related.requestLayout();
            related.postInvalidate();
        }

        //更新数据
        shelfInfoBean.setxCoordinate(layoutParams.leftMargin / shelf_default_unit);
        // Coordinates use integer division, so a margin that is not a multiple of the unit is
        // truncated, and the stored pixel location is rebuilt from the truncated value.
        shelfInfoBean.setyCoordinate(layoutParams.topMargin / shelf_default_unit);

        ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
        shelfLocationBean.setxCoordinate(shelfInfoBean.getxCoordinate());
        shelfLocationBean.setyCoordinate(shelfInfoBean.getyCoordinate());
        shelfLocationBean.setX(shelfLocationBean.getxCoordinate() * shelf_default_unit);
        shelfLocationBean.setY(shelfLocationBean.getyCoordinate() * shelf_default_unit);

        if (related != null) {
            FrameLayout.LayoutParams otherLayoutParams = (FrameLayout.LayoutParams) related.getLayoutParams();
            ShelfInfoBean otherShelfInfoBean = related.getShelfInfoBean();
            otherShelfInfoBean.setxCoordinate(otherLayoutParams.leftMargin / shelf_default_unit);
            otherShelfInfoBean.setyCoordinate(otherLayoutParams.topMargin / shelf_default_unit);
            ShelfLocationBean otherShelfInfoLocation = otherShelfInfoBean.getShelfLocationBean();
            otherShelfInfoLocation.setxCoordinate(otherShelfInfoBean.getxCoordinate());
            otherShelfInfoLocation.setyCoordinate(otherShelfInfoBean.getyCoordinate());

            otherShelfInfoLocation.setX(otherShelfInfoLocation.getxCoordinate() * shelf_default_unit);
            otherShelfInfoLocation.setY(otherShelfInfoLocation.getyCoordinate() * shelf_default_unit);

            shelfInfoBean.setRelatedPointX("" + otherShelfInfoBean.getxCoordinate());
            shelfInfoBean.setRelatedPointY("" + otherShelfInfoBean.getyCoordinate());
            otherShelfInfoBean.setRelatedPointX("" + shelfInfoBean.getxCoordinate());
            otherShelfInfoBean.setRelatedPointY("" + shelfInfoBean.getyCoordinate());

            // Both beans flip direction here, so the pair changes orientation together.
            otherShelfInfoBean.setDirection(otherShelfInfoBean.getDirection() == 0 ? 1 : 0);
        }

        shelfInfoBean.setDirection(shelfInfoBean.getDirection() == 0 ? 1 : 0);
        requestLayout();
        postInvalidate();
    }

    /**
     * initHeightWidth runs first because both style methods use the arrow height, handle padding
     * and minimum sizes it sets from shelf_default_unit.
     */
    public void setShelfInfoBean(ShelfInfoBean shelfInfoBean) {
        this.shelfInfoBean = shelfInfoBean;
        initHeightWidth();
        if (shelfInfoBean.getShelfCode().equals(ShelfColorEnum.ARROW.shelfCode)){
            setArrowStyle();
        }else {
            setStyleByShelfInfo();
        }
    }

    /**
     * Arrow length in pixels is unit * length / 0.5, so a 20 px unit and length 3 give 120 px. The
     * arrow child fills the view, the top margin is raised by half the arrow height so the stored
     * y marks the centre line, and a negative angle is stored back as its positive equivalent, -30
     * becoming 330.
     */
    private void setArrowStyle(){
        shelfArrowView = new ShelfArrowView(getContext());
        shelfArrowView.setPoint_width(arrow_height);
        int arrowLength = Double.valueOf(shelf_default_unit * shelfInfoBean.getLength() / min_unit).intValue();//箭头要包含头和屁股
        ConstraintLayout.LayoutParams arrowLayoutParams = new ConstraintLayout.LayoutParams(0, 0);
        arrowLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        arrowLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        arrowLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        arrowLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        shelfArrowView.setLayoutParams(arrowLayoutParams);

        ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
        if (shelfLocationBean == null){
            shelfLocationBean = new ShelfLocationBean();
            shelfLocationBean.setxCoordinate(shelfInfoBean.getxCoordinate());
            shelfLocationBean.setyCoordinate(shelfInfoBean.getyCoordinate());
            shelfLocationBean.setX(shelf_default_unit * shelfInfoBean.getxCoordinate());
            shelfLocationBean.setY(shelf_default_unit * shelfInfoBean.getyCoordinate());
            shelfInfoBean.setShelfLocationBean(shelfLocationBean);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(arrowLength, arrow_height);
        layoutParams.leftMargin = shelfLocationBean.getX();
        layoutParams.topMargin = shelfLocationBean.getY() - (arrow_height / 2);
        setLayoutParams(layoutParams);
        setPivotX(0);
        setPivotY(arrow_height / 2);
        float angle = Float.valueOf(StringUtils.isEmpty(shelfInfoBean.getAngle())?"0":shelfInfoBean.getAngle());
        if (angle < 0){
            angle = 360 + angle;
            shelfInfoBean.setAngle(""+angle);
        }
        setRotation(angle);

        addView(shelfArrowView);
        requestLayout();
    }

    private void setStyleByShelfInfo(){
        // Text size is 30% of the shelf height in dp but not below 30% of one unit in dp, and
        // other-display-scene shelves use that minimum directly. Example: a 20 px unit with length
        // 1.5 and width 1 gives a 60 x 40 px shelf.
        float leastH2 = DisplayUtils.px2dp(shelf_default_unit)*0.3f;
         mOriWidth = Double.valueOf(shelf_default_unit * shelfInfoBean.getLength() / min_unit).intValue();//以横坐标为准
         mOriHeight = Double.valueOf(shelf_default_unit * shelfInfoBean.getWidth() / min_unit).intValue();//以横坐标为准
        mOriTextSize = DisplayUtils.px2dp(mOriHeight) * 0.3f;
        if (mOriTextSize < leastH2) {
            mOriTextSize = leastH2;
        }
        if (ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode())) {
            mOriTextSize = leastH2;
        }


        tvTooBigOrSmall.setTextSize(mOriTextSize * 0.78f);
        tvTooBigOrSmall.setGravity(Gravity.CENTER);
        tvTooBigOrSmall.setIncludeFontPadding(false);
        tvTooBigOrSmall.setPadding(DisplayUtils.dp2px(1), 0, DisplayUtils.dp2px(0.5f), DisplayUtils.dp2px(0.5f));

        textView.setTextSize(mOriTextSize);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        //货架名称
        if (shelfInfoBean.getType() == 0) {
            // Type 0 shows the shelf name, replaced by the detail remark for other-display-scene
            // shelves when one exists. Other types show the IP name when an IP code is set, else
            // the display names joined with leading spaces, where hole-plate entries appear only
            // with a positive quantity.
            textView.setText(shelfInfoBean.getShelfName());
            if (isOtherDisplayScean()){
                String shelfDetailRemark = shelfInfoBean.getShelfDetailRemark();
                if (!TextUtils.isEmpty(shelfDetailRemark)) {
                    textView.setText(shelfDetailRemark);
                }
            }
        } else {//只显示码链细类定标
            if (!StringUtils.isEmpty(shelfInfoBean.getIpCode())) {
                textView.setText(shelfInfoBean.getIpName());
            } else {
                List<DisplayCategoryBean> displayDetailList = shelfInfoBean.getDisplayDetailList();
                if (!ListUtils.isEmptyList(displayDetailList)) {
                    StringBuilder displayBuilder = new StringBuilder();
                    for (DisplayCategoryBean displayCategoryBean : displayDetailList) {
                        if (!StringUtils.isEmpty(displayCategoryBean.getDisplayName())) {
                            if (SpecialScenesEnum.getEnum(displayCategoryBean.getDisplayCode()) == SpecialScenesEnum.HOLE_PLATE){
                                if (displayCategoryBean.getQuantity() > 0){
                                    displayBuilder.append(" ").append(displayCategoryBean.getDisplayName());
                                }
                            } else {
                                displayBuilder.append(" ").append(displayCategoryBean.getDisplayName());
                            }
                        }
                    }
                    textView.setText(displayBuilder.toString());
                } else {
                    textView.setText("");
                }
            }
        }
        //设置位置
        ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
        // Beans without a location get one built from their grid coordinates, so later corrections
        // have an object to write into.
        if (shelfLocationBean == null) {
            shelfLocationBean = new ShelfLocationBean();
            shelfLocationBean.setxCoordinate(shelfInfoBean.getxCoordinate());
            shelfLocationBean.setyCoordinate(shelfInfoBean.getyCoordinate());
            shelfLocationBean.setX(shelf_default_unit * shelfInfoBean.getxCoordinate());
            shelfLocationBean.setY(shelf_default_unit * shelfInfoBean.getyCoordinate());
            shelfInfoBean.setShelfLocationBean(shelfLocationBean);
        }
        setShelfColor(shelfInfoBean);
        //调整宽高
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mOriWidth, mOriHeight);
        // Direction 1 means turned, so width and height swap.
        if (shelfInfoBean.getDirection() == 1) {
            layoutParams = new FrameLayout.LayoutParams(mOriHeight, mOriWidth);
        }
        layoutParams.leftMargin = shelfLocationBean.getX();
        layoutParams.topMargin = shelfLocationBean.getY();
        setLayoutParams(layoutParams);
        //view 中text
        ConstraintLayout.LayoutParams textLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        textLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        textLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        textView.setLayoutParams(textLayoutParams);

        // The badge is pinned to the top-right corner, 1 px in; its params are the
        // ConstraintLayout defaults it received from addView in initView.
        ConstraintLayout.LayoutParams tvOutLayoutParams = (ConstraintLayout.LayoutParams) tvTooBigOrSmall.getLayoutParams();
        tvOutLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        tvOutLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        tvOutLayoutParams.topMargin = 1;
        tvOutLayoutParams.rightMargin = 1;
        tvTooBigOrSmall.setLayoutParams(tvOutLayoutParams);


        // Shelves pivot on their top-left corner, unlike arrows, which pivot on their left
        // mid-point.
        setPivotX(0);
        setPivotY(0);
        float angle = Float.valueOf(StringUtils.isEmpty(shelfInfoBean.getAngle())?"0":shelfInfoBean.getAngle());
        setRotation(angle);
    }

    private boolean touchDrag(MotionEvent event) {
        // Plain dragging. Each MOVE adds the scaled finger offset to the margins and clamps the
        // result inside the parent, or hands it to the pair or arrow variant; ACTION_UP either
        // snaps and reports the drag or, if nothing moved, calls performClick, because this
        // handler consumes every event and the click listener would otherwise never run.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                isDraged = false;
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.d("--ShelfDragView---MotionEvent.ACTION_MOVE:" + event.getRawX());
                // Offsets are truncated to whole pixels and the old position is replaced after
                // every move, so sub-pixel remainders are dropped rather than carried over.
                int tempX = Float.valueOf((event.getRawX() - oldRawX) / scale).intValue();
                int tempY = Float.valueOf((event.getRawY() - oldRawY) / scale).intValue();
                if (isDraged) {
                    isDrag = true;//移动中，直接判断已移动过
                } else {
                    if (tempX == 0 && tempY == 0) {
                        isDraged = false;
                    } else {
                        isDraged = true;
                        isDrag = true;
                    }
                }
                // Walks up to the first HorizontalScrollView and stops it, and a NestedScrollView
                // directly above it, from intercepting, so the board does not scroll while a shelf
                // is being moved. The loop ends at the first match or when the parents run out.
                ViewParent parentView = getParent();
                do {
                    if (parentView instanceof HorizontalScrollView) {
                        parentView.requestDisallowInterceptTouchEvent(true);
                        if (parentView.getParent() instanceof NestedScrollView) {
                            parentView.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    } else {
                        parentView = parentView.getParent();
                    }
                } while (parentView != null);
                ShelfDragView related = isRelated();
                if (null != related) {//有关联货架，一块儿移动
                    dragRelatedShelf(related, tempX, tempY);
                } else if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {//箭头时特殊处理
                    dragArrowShelf(tempX, tempY);
                } else {
                    // Clamps the new margins to the parent: with parentWidth 1000 and a 200 px
                    // wide shelf, a left of -15 becomes 0 and a left of 850 becomes 800.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    int left = layoutParams.leftMargin;
                    int top = layoutParams.topMargin;
                    left += tempX;
                    top += tempY;
                    int realHeight = parentHeight - top - getHeight();
                    int realWidth = parentWidth - left - getWidth();
                    if (left < 0) {//超出左侧
                        left = 0;
                        realWidth = parentWidth - getWidth();
                    }
                    if (realWidth < 0) {//超出右侧
                        left = parentWidth - getWidth();
                    }
                    if (top < 0) {
                        top = 0;
                        realHeight = parentHeight - getHeight();
                    }

                    if (realHeight < 0) {
                        top = parentHeight - getHeight();
                    }

                    layoutParams.leftMargin = left;
                    layoutParams.topMargin = top;
                    setLayoutParams(layoutParams);
                }
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL takes the same path as ACTION_UP, so an interrupted drag is still
                // snapped to the grid and reported.
                if (isDrag) {
                    //正常调整位置
                    correctPosition();
                    //通知观察者更新
                    viewDraggedHandle();
                } else {//仅仅是点击
                    performClick();
                }
                break;
        }

        return true;
    }



    /**
     * Shows the rotate handle. In a pair only one view carries it: the right one for side-by-side
     * shelves and the upper one for stacked shelves, so the other view forwards the call. The
     * layout grows by margin_expand to the right and upward while the top margin moves up by the
     * same amount, so the body stays put, and the pivot at (0, expand) is the body's top-left
     * corner.
     */
    public void addSpinBtn() {
        int expand = margin_expand;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        ShelfDragView related = isRelated();
        if (null != related) {
            FrameLayout.LayoutParams otherLayout = (FrameLayout.LayoutParams) related.getLayoutParams();
            if (layoutParams.topMargin == otherLayout.topMargin) {//左右摆放，由左侧货架展示旋转按钮
                if (layoutParams.leftMargin < otherLayout.leftMargin) {
                    related.addSpinBtn();
                    return;
                }
            } else if (layoutParams.leftMargin == otherLayout.leftMargin) {//上下摆放，由下方货架展示旋转按钮
                if (layoutParams.topMargin > otherLayout.topMargin) {
                    related.addSpinBtn();
                    return;
                }
            }
        }
        isSpin = true;
        setPivotY(expand);
        setPivotX(0);
        if (null != related) {
            FrameLayout.LayoutParams otherLayout = (FrameLayout.LayoutParams) related.getLayoutParams();
            // The partner is disabled so its own onTouchEvent returns false while this view drives
            // the turn; for side-by-side shelves the pivot moves to the partner's left edge, the
            // left end of the pair.
            related.setEnabled(false);
            if (layoutParams.topMargin == otherLayout.topMargin) {//左右摆放时调整旋转中心
                setPivotX(otherLayout.leftMargin - layoutParams.leftMargin);
                setPivotY(expand);
            }
        }

        // The text view is pinned bottom-left at the body's old size, so the added space holds
        // only the handle, a 2 * expand square in the top-right corner.
        ConstraintLayout.LayoutParams textLayoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        textLayoutParams.width = layoutParams.width;
        textLayoutParams.height = layoutParams.height;
        textLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        textLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

        layoutParams.width += expand;
        layoutParams.height += expand;
        layoutParams.topMargin -= expand;
        ivw_spin = new ImageView(getContext());
        ivw_spin.setImageResource(R.mipmap.ico_whirl);
        ConstraintLayout.LayoutParams ivwLayoutParams = new ConstraintLayout.LayoutParams(expand * 2, expand * 2);
        ivw_spin.setLayoutParams(ivwLayoutParams);
        ivwLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        ivwLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(ivw_spin);
        requestLayout();
    }

    /**
     * Reverses addSpinBtn: re-enables the partner, removes the handle, shrinks the layout by
     * margin_expand and moves the top margin back down. Pivots are set from the body's corner so
     * this view and its partner keep turning about the same point on the next gesture.
     */
    public void cancelSpinBtn() {

        if (isSpin) {
            int expand = margin_expand;
            isSpin = false;
            setPivotY(0);
            setPivotX(0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            ShelfDragView related = isRelated();
            if (null != related) {
                FrameLayout.LayoutParams otherLayout = (FrameLayout.LayoutParams) related.getLayoutParams();
                related.setEnabled(true);
                if (layoutParams.leftMargin == otherLayout.leftMargin) {
                    related.setPivotX(0);
                    related.setPivotY(layoutParams.topMargin + expand - otherLayout.topMargin);
                } else if (layoutParams.topMargin + expand == otherLayout.topMargin) {
                    setPivotX(otherLayout.leftMargin - layoutParams.leftMargin);
                    setPivotY(0);
                }
            }
            if (ivw_spin != null) {
                ivw_spin.setVisibility(View.GONE);
                removeView(ivw_spin);
                ivw_spin = null;
            }
            layoutParams.width -= expand;
            layoutParams.height -= expand;
            layoutParams.topMargin += expand;
            ConstraintLayout.LayoutParams textLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            textLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            textLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            textView.setLayoutParams(textLayoutParams);
            requestLayout();
        }
    }

    /**
     * 旋转事件处理
     *
     * @param event
     * @return
     */
    private boolean spinTouchEvent(MotionEvent event) {
        // Rotation around the body's top-left corner or the pair's left end. The pivot's screen
        // position is the board's screen location plus oriLeft/oriTop times the scale, and each
        // MOVE adds the signed angle between pivot-to-previous-finger and pivot-to-current-finger.
        ShelfDragView related = isRelated();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        final int expandHeight = margin_expand;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                preRawX = event.getRawX();
                preRawY = event.getRawY();
                oriLeft = getLeft();
                oriTop = getTop() + expandHeight;
                //贴合
                setPivotY(expandHeight);
                setPivotX(0);

                // With a partner on the left, this view's pivot moves to the partner's left edge
                // and the partner pivots on its own corner; with a partner below, the partner's
                // pivot is placed at this view's body top, so both turn about one point.
                if (null != related) {
                    FrameLayout.LayoutParams otherLayout = (FrameLayout.LayoutParams) related.getLayoutParams();
                    int left = layoutParams.leftMargin;
                    int top = layoutParams.topMargin;
                    int leftOfOther = otherLayout.leftMargin;
                    int topOfOther = otherLayout.topMargin;

                    if (left > leftOfOther) {//关联货架在左侧
                        setPivotX(leftOfOther - left);
                        related.setPivotX(0);
                        related.setPivotY(0);

                    } else if (top < topOfOther) {//关联货架在下方
                        related.setPivotX(0);
                        related.setPivotY(top - topOfOther + expandHeight);
                    }
                }
                defaultAngle = getRotation() % 360;//记录视图在初始放置时的角度变换值
                break;
            case MotionEvent.ACTION_MOVE:
                ViewParent parentView = getParent();
                do {
                    if (parentView instanceof HorizontalScrollView) {
                        parentView.requestDisallowInterceptTouchEvent(true);
                        if (parentView.getParent() instanceof NestedScrollView) {
                            parentView.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    } else {
                        parentView = parentView.getParent();
                    }
                } while (parentView != null);
                int[] boardLoc = new int[2];
                ((View) getParent()).getLocationOnScreen(boardLoc);
                int left = boardLoc[0] + Math.round(oriLeft * scale);
                int top = boardLoc[1] + Math.round(oriTop * scale);

                Point eventStart = new Point(left, top);
                Point eventStop = new Point((int) preRawX, (int) preRawY);
                Point eventDest = new Point((int) event.getRawX(), (int) event.getRawY());
                defaultAngle += angle(eventStart, eventStop, eventDest);
                // The union of both views' hit rectangles, which follow the rotated bounds, is
                // tested against the parent edges. When it has crossed an edge while the finger
                // keeps going that way, the angle is reset to the current rotation, cancelling
                // this step; the limits differ per edge, past -expand at the top and within 10 px
                // elsewhere.
                Rect rect = new Rect();
                getHitRect(rect);
                Rect otherRect = new Rect();
                if (null != related) {
                    related.getHitRect(otherRect);
                    if (otherRect.right > rect.right) {
                        rect.right = otherRect.right;
                    }
                    if (otherRect.left < rect.left) {
                        rect.left = otherRect.left;
                    }
                    if (otherRect.top < rect.top) {
                        rect.top = otherRect.top;
                    }
                    if (otherRect.bottom > rect.bottom) {
                        rect.bottom = otherRect.bottom;
                    }
                }
                if (rect.top < -expandHeight && event.getRawY() - preRawY <= 10) {
                    defaultAngle = getRotation() % 360;
                }
                if (rect.left < 10 && event.getRawX() - preRawX <= 10) {
                    defaultAngle = getRotation() % 360;
                }
                if (rect.right > parentWidth - 10 && event.getRawX() - preRawX > 10) {
                    defaultAngle = getRotation() % 360;

                }
                if (rect.bottom > parentHeight - 10 && event.getRawY() - preRawY > 0) {
                    defaultAngle = getRotation() % 360;

                }
                LogUtils.d("shelfAngle:", defaultAngle + " rect left " + rect.left + " evetMin " + (event.getRawX() - preRawX));
                preRawX = event.getRawX();
                preRawY = event.getRawY();
                setRotation(defaultAngle);
                // The partner's bean gets the angle as a positive value on every move, -30 stored
                // as 330; this view's own bean is written only on release.
                String angleStr = (defaultAngle < 0 ? defaultAngle + 360f : defaultAngle) + "";
                if (null != related) {
                    related.setRotation(defaultAngle);
                    related.getShelfInfoBean().setAngle(angleStr);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the angle snaps to a nearby right angle through
                // checkAngleIntervalValue, 87 becoming 90, and the same value goes to both views
                // and both beans.
                float finalAngle = getRotation()%360;
                finalAngle = Double.valueOf(checkAngleIntervalValue(finalAngle)).floatValue();
                setRotation(finalAngle);
                if (null != related) {
                    related.setRotation(finalAngle);
                    related.getShelfInfoBean().setAngle(finalAngle + "");
                }
                shelfInfoBean.setAngle(finalAngle + "");
                requestLayout();
                break;
        }
        return true;
    }

    /**
     * Enters arrow reshaping: the arrow child switches to its drag look and onTouchEvent sends
     * events to arrowViewTouchEvent until cancelArrowBtn runs.
     */
    private void addArrowBtn() {
        shelfArrowView.onDragStatus(true, this);
        isArrowOperating = true;
    }

    /**
     * If a move changed the arrow but no ACTION_UP or ACTION_CANCEL finished it, the grid snap and
     * bean update run here before the mode ends.
     */
    public void cancelArrowBtn() {
        if (isArrowOperating) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            if (mShouldArrowFinalCheck){
                checkArrowFinal(layoutParams);
            }
            shelfArrowView.onDragStatus(false, this);
            isArrowOperating = false;
        }
    }

    private boolean arrowOptTouchEvent(MotionEvent event) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                preRawX = event.getRawX();
                preRawY = event.getRawY();
                ShelfArrowView arrowView = this.shelfArrowView;
                ImageView ivHead = arrowView.getIvw_head_point();
                arrowView.getIvw_tail_point();
                setPivotY(ivHead.getHeight() / 2);
                setPivotX(ivHead.getWidth() / 2);
                oriLeft = getLeft() + ivHead.getWidth() / 2;
                oriTop = getTop() + ivHead.getHeight() / 2;
                defaultAngle = getRotation() % 360;//记录视图在初始放置时的角度变换值
                break;
            case MotionEvent.ACTION_MOVE:

                ViewParent parentView = getParent();
                do {
                    if (parentView instanceof HorizontalScrollView) {
                        parentView.requestDisallowInterceptTouchEvent(true);
                        if (parentView.getParent() instanceof NestedScrollView) {
                            parentView.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    } else {
                        parentView = parentView.getParent();
                    }
                } while (parentView != null);
                int left = oriLeft;
                int top = oriTop;
                Point eventStart = new Point(left, top);
                Point eventStop = new Point((int) preRawX, (int) preRawY);
                Point eventDest = new Point((int) event.getRawX(), (int) event.getRawY());

                defaultAngle += angle(eventStart, eventStop, eventDest);
                setRotation(defaultAngle);
                float spacingLeft = spacing(preRawX, preRawY, event.getRawX(), event.getRawY());
                layoutParams.width = (int) (layoutParams.width + spacingLeft);//宽度变更
                Log.d("shelfDragView", "" + layoutParams.width);
                int toDistance = shelf_default_unit * 3;
                if (layoutParams.width < toDistance) {
                    layoutParams.width = toDistance;
                } else {
                    //3个单位以上时，需要实时调整宽度，不允许超出边界,要考虑旋转角度
                    double radians = Math.toRadians(this.defaultAngle);//角度转弧度
                    int parentLeft = layoutParams.leftMargin;
                    int parentRight = parentWidth - parentLeft;
                    int parentTop = layoutParams.topMargin;
                    int parentBottom = parentHeight - parentTop;

                    double cos = Math.cos(radians);
                    double sin = Math.sin(radians);


                    double disX = cos * layoutParams.width;//宽度在横坐标轴逻辑坐标
                    double disY = sin * layoutParams.width;//宽度在纵坐标轴逻辑坐标
                    disX = Math.abs(disX);
                    disY = Math.abs(disY);

                    if (cos < 0 && sin > 0) {
                        if (disX > parentLeft) {
                            disX = parentLeft;
                            double absCos = Math.abs(cos);
                            layoutParams.width = Double.valueOf(disX / absCos).intValue();
                        }
                        if (disY > parentBottom) {
                            disY = parentBottom;
                            double absSin = Math.abs(sin);
                            layoutParams.width = Double.valueOf(disY / absSin).intValue();
                        }
                    } else if (cos < 0 && sin < 0) {
                        if (disX > parentLeft) {
                            disX = parentLeft;
                            double absCos = Math.abs(cos);
                            layoutParams.width = Double.valueOf(disX / absCos).intValue();
                        }
                        if (disY > parentTop) {
                            disY = parentTop;
                            double absSin = Math.abs(sin);
                            layoutParams.width = Double.valueOf(disY / absSin).intValue();
                        }
                    } else if (cos > 0 && sin > 0) {
                        if (disX > parentRight) {
                            disX = parentRight;
                            double absCos = Math.abs(cos);
                            layoutParams.width = Double.valueOf(disX / absCos).intValue();
                        }
                        if (disY > parentBottom) {
                            disY = parentBottom;
                            double absSin = Math.abs(sin);
                            layoutParams.width = Double.valueOf(disY / absSin).intValue();
                        }
                    } else if (cos > 0 && sin < 0) {
                        if (disX > parentRight) {
                            disX = parentRight;
                            double absCos = Math.abs(cos);
                            layoutParams.width = Double.valueOf(disX / absCos).intValue();
                        }
                        if (disY > parentTop) {
                            disY = parentTop;
                            double absSin = Math.abs(sin);
                            layoutParams.width = Double.valueOf(disY / absSin).intValue();
                        }
                    }
                }
                preRawX = event.getRawX();
                preRawY = event.getRawY();
                requestLayout();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                double fixedAng = getRotation() % 360;
                fixedAng = checkAngleIntervalValue(fixedAng);
                setRotation(Double.valueOf(fixedAng).floatValue());//   校验角度在规定区域
                double fixedLength = layoutParams.width / shelf_default_unit * min_unit;
                shelfInfoBean.setAngle(String.valueOf(fixedAng));
                shelfInfoBean.setLength(fixedLength);
                checkArrowLengthAngleIntervalValue();
                requestLayout();
                break;
        }

        return true;
    }





    /**
     * Turns stretched edges back into a grid-aligned shelf. Each edge gets half the padding added
     * and is floored to the grid, and the layout keeps the padding because stretch mode is still
     * on. Example, 20 px unit and padding 10: oriLeft 95 and oriRight 225 give 100 and 220, a 130
     * px wide layout at margin 95, and a length of (220 - 100) / 20 / 2 = 3.0.
     */
    private void correctStretchPosition() {
        int expandHeight = margin_expand;
        int left = oriLeft + expandHeight / 2;
        int top = oriTop + expandHeight / 2;
        int right = oriRight + expandHeight / 2;
        int bottom = oriBottom + expandHeight / 2;
        left = left / shelf_default_unit * shelf_default_unit;
        top = top / shelf_default_unit * shelf_default_unit;
        right = right / shelf_default_unit * shelf_default_unit;
        bottom = bottom / shelf_default_unit * shelf_default_unit;
        dragDirection = 0;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(right - left + expandHeight, bottom - top + expandHeight);
        layoutParams.setMargins(left - expandHeight / 2, top - expandHeight / 2, 0, 0);
        setLayoutParams(layoutParams);

        if (shelfInfoBean != null) {
            ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
            shelfLocationBean.setX(left);
            shelfLocationBean.setY(top);
            shelfLocationBean.setxCoordinate(left / shelf_default_unit);
            shelfLocationBean.setyCoordinate(top / shelf_default_unit);

            //调整宽高
            boolean turned = shelfInfoBean.getDirection() == 1;
            // Dividing by two converts cells into bean units; for a turned shelf the on-screen
            // width is the bean length and the on-screen height the bean width.
            shelfInfoBean.setWidth((turned ? right - left : bottom - top) * 1.0 / shelf_default_unit / 2);
            shelfInfoBean.setLength((turned ? bottom - top : right - left) * 1.0 / shelf_default_unit / 2);
            //设置shelfInfoBean
            shelfInfoBean.setxCoordinate(shelfLocationBean.getxCoordinate());
            shelfInfoBean.setyCoordinate(shelfLocationBean.getyCoordinate());
        }
    }


    /**
     * x and y are view-local. Corners are tested before edges, so a touch inside two bands counts
     * as a corner. For a 300 x 200 view, (50, 190) lies within 80 px of the left and bottom and
     * gives TOUCH_LEFT_BOTTOM, while (150, 100) lies in no band and gives TOUCH_CENTER, which
     * stretching ignores.
     */
    protected int getDirectionTouch(View target, int x, int y) {

        int width = target.getRight() - target.getLeft();
        int height = target.getBottom() - target.getTop();

        int direction;
        if (x < touchDistance && y < touchDistance) {
            direction = TOUCH_LEFT_TOP;// 左上角
        } else if (y < touchDistance && (width - x) < touchDistance) {
            direction = TOUCH_RIGHT_TOP;// 右上角
        } else if (x < touchDistance && (height - y) < touchDistance) {
            direction = TOUCH_LEFT_BOTTOM;// 左下角
        } else if ((width - x) < touchDistance && (height - y) < touchDistance) {
            direction = TOUCH_RIGHT_BOTTOM;// 右下角
        } else if (x < touchDistance ) {
            direction = TOUCH_LEFT;
        } else if ( y < touchDistance ) {
            direction = TOUCH_TOP;
        } else if ((width - x) < touchDistance ) {
            direction = TOUCH_RIGHT;
        } else if ((height - y) < touchDistance) {
            direction = TOUCH_BOTTOM;
        } else {
            direction = TOUCH_CENTER;
        }
        return direction;
    }

    /**
     * Each edge mover clamps against the parent and then against the minimum size: with minHeight
     * 20 and oriBottom 100, dragging the top to 90 leaves oriTop at 80, and dragging it to -5
     * leaves it at 0.
     */
    private void top(int offsetY) {
        oriTop += offsetY;
        if (oriTop < 0) {
            oriTop = 0;
        }
        if (oriBottom - oriTop < minHeight) {
            oriTop = oriBottom - minHeight;
        }
    }


    /**
     * The bottom edge is capped at parentHeight, which only setParentHeight provides.
     */
    private void bottom(int offsetY) {
        oriBottom += offsetY;

        int parentHeight = this.parentHeight;
        if (oriBottom > parentHeight) {
            oriBottom = parentHeight;
        }
        if (oriBottom - oriTop < minHeight) {
            oriBottom = oriTop + minHeight;
        }
    }

    /**
     * The right edge is capped at parentWidth, which initHeightWidth sets to the screen width.
     */
    private void right(int offsetX) {
        oriRight += offsetX;
        int parentWidth = this.parentWidth;
        if (oriRight > parentWidth) {
            oriRight = parentWidth;
        }
        if (oriRight - oriLeft < minWidth) {
            oriRight = oriLeft + minWidth;
        }
    }

    private void left(int offsetX) {
        oriLeft += offsetX;
        if (oriLeft < 0) {
            oriLeft = 0;
        }
        if (oriRight - oriLeft < minWidth) {
            oriLeft = oriRight - minWidth;
        }
    }

    /**
     * Defaults only; initHeightWidth replaces both with one grid unit.
     */
    private int minHeight = 120, minWidth = 180;

    /**
     * Distance between two points, made negative when the second x is closer to zero than the
     * first: (100, 0) to (97, 4) is 5 long and returns -5.
     */
    private float spacing(float x, float y, float nx, float ny) {
        float disX = Math.abs(x - nx);
        float disY = Math.abs(y - ny);
        float disZ = (float) Math.sqrt(disX * disX + disY * disY);
        float dis_scal=(Math.abs(nx)-Math.abs(x));
        if(dis_scal<0){
            disZ=-disZ;
        }
        return disZ;
    }


    /**
     * Length of the vector (x, nx); arrow reshaping uses it for the finger's distance from the
     * rotation base.
     */
    private float spacing(float x, float nx) {

        float disZ = (float) Math.sqrt(x * x + nx * nx);
        return disZ;
    }

    /**
     *   Calcule angle formed by AB and AC, with ABCfollowing trigonometric rules (counterclockwise).
     */
    public float angle (Point A, Point B, Point C) {
        // Angle at A between AB and AC from the law of cosines, signed by the cross product of AB
        // and AC. Example: A (0, 0), B (10, 0), C (0, 10) give cos 0 and a positive cross product,
        // so +90. The clamp keeps rounding from pushing cos outside the range acos accepts.
        float AB_x = B.x - A.x;
        float AB_y = B.y - A.y;
        float AC_x = C.x - A.x;
        float AC_y = C.y - A.y;

        float BC_2 = (C.x - B.x) * (C.x - B.x) + (C.y - B.y) * (C.y - B.y);
        float AC_2 = AB_x * AB_x + AB_y * AB_y;
        float AB_2 = AC_x * AC_x + AC_y * AC_y;

        int scalar_product = (B.x - A.x) * (C.y - A.y) - (B.y - A.y) * (C.x - A.x);
        boolean counterclockwise = scalar_product > 0;

        double cos = (AC_2 + AB_2 - BC_2) / (2 * Math.sqrt(AC_2) * Math.sqrt(AB_2));

        // Just in case of calculation error
        if (cos > 1) {
            cos = 1;
        }
        if (cos < -1) {
            cos = -1;
        }

        return counterclockwise
                ? (float) Math.toDegrees(Math.acos(cos))
                : (float) -Math.toDegrees(Math.acos(cos));
    }

    public int getShelf_default_unit() {
        return shelf_default_unit;
    }

    public ImageView getIvw_spin() {
        return ivw_spin;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Registers for EventBus while attached and resumes a pulse that onDetachedFromWindow stopped;
     * register and unregister are paired across the two callbacks.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        if (highLightStatus == 1 && mHighLightAnimator != null) {
            mHighLightAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        stopHighLightAnimator();
    }

    /**
     * Every attached view receives each ShelfSettingEvent. Depth coefficients are copied into this
     * view's display entries that share a display code with an entry in the event's bean, stopping
     * at the first match for each.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfSettingResponse(ShelfSettingEvent event) {
        com.blankj.utilcode.util.LogUtils.d(event);
        ShelfInfoBean bean = event.getShelfInfoBean();
        if (bean != null && !ListUtils.isEmptyList(bean.getDisplayDetailList())) {
            for (DisplayCategoryBean displayCategoryBean : bean.getDisplayDetailList()) {
                for (DisplayCategoryBean displayCategoryBean2 : this.getShelfInfoBean().getDisplayDetailList()) {
                    if (displayCategoryBean2.getDisplayCode().equals(displayCategoryBean.getDisplayCode())) {
                        displayCategoryBean2.depthCoefficient = displayCategoryBean.depthCoefficient;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Type 1 ends editing on this view's bean; type 2 copies one depth coefficient into the first
     * entry with the event's display code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfSetResponse(DepthCoefficientEvent event) {
        if (event.getType() == 1) {
            getShelfInfoBean().isEditing = 0;
        }
        if (event.getType() == 2) {
            for (DisplayCategoryBean categoryBean :getShelfInfoBean().getDisplayDetailList()) {
                if (categoryBean.getDisplayCode().equals(event.getDisplayCode())) {
                    categoryBean.depthCoefficient=event.getDepthCoefficient();
                    break;
                }
            }
        }
    }

    public ShelfInfoBean getShelfInfoBean() {
        return shelfInfoBean;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Has to be called before setShelfInfoBean, since the sizes and coordinates built there are
     * derived from it.
     */
    public void setShelfUnit(int shelfUnit) {
        this.shelf_default_unit = shelfUnit;
    }

    public void setShelfDragViewListener(ShelfDragViewListener shelfDragViewListener) {
        this.shelfDragViewListener = shelfDragViewListener;
    }

    public void setViewList(List<ShelfDragView> viewList) {
        this.viewList = viewList;
    }

    public List<ShelfDragView> getViewList() {
        return viewList;
    }

    public void setParentHeight(int parentHeight) {
        this.parentHeight = parentHeight;
    }

    /**
     * Callbacks to the board: doubleClick for default-mode double clicks, cropClick with a
     * confirmed copy count of at most 10, restoreBoardEditStatus before a click is handled outside
     * arrow and scale modes, addArrow from the popup, singleClick for sources other than default
     * and class calibration, and viewDragged after a drag or stretch ends.
     */
    public interface ShelfDragViewListener {

        void doubleClick(ShelfDragView shelfDragView);

        void cropClick(int cropCount, ShelfDragView shelfDragView);

        void restoreBoardEditStatus();

        void addArrow(ShelfDragView v);

        void singleClick(ShelfDragView v);

        void viewDragged(ShelfDragView v);
    }

    /**
     * null is ignored, keeping the previous source, which starts as DEFAULT.
     */
    public void setFromSrc(ShelfBuildFromSrcEnum fromSrc) {
        if (fromSrc != null) {
            this.fromSrc = fromSrc;
        }
    }

    public void setNoAllowDrag(boolean noAllowDrag) {
        this.noAllowDrag = noAllowDrag;
    }

    /**
     * Redraws at once so the frame appears or disappears without waiting for another change.
     */
    public void setShowRedFrame(boolean showRedFrame) {
        this.showRedFrame = showRedFrame;
        postInvalidate();
    }

    private ShelfArrowView shelfArrowView;

    /**
     * Mid-point of the arrow along its rotated direction, half the width along the angle from the
     * anchor margins. x stays in board coordinates while y has the board's window y added.
     */
    public Point getArrowCenter() {

        int[] parentLoc = new int[2];
        ViewGroup vg= (ViewGroup) getParent();
        vg.getLocationInWindow(parentLoc);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        double angle = getRotation() % 360;
        double radians = Math.toRadians(angle);
        double disX = (layoutParams.width / 2) * Math.cos(radians);
        double disY = (layoutParams.width / 2) * Math.sin(radians);
        double centerX = layoutParams.leftMargin + disX;
        double centerY = layoutParams.topMargin + disY;

        Point point = new Point();
        point.x = Double.valueOf(centerX).intValue();
        point.y = parentLoc[1]+Double.valueOf(centerY).intValue();
        return point;
    }

    public void setAddArrowHelper(AddArrowHelper addArrowHelper){
        this.mAddArrowHelper = addArrowHelper;
    }

    public void setShelfScaleHelper(ShelfBuildView.ShelfScaleHelper shelfScaleHelper) {
        this.mShelfScaleHelper = shelfScaleHelper;
    }

    /**
     * 边场货架或太空箱
     * @return
     */
    public boolean isSideShelfOrSpaceShelf() {
        // Valid targets for a new arrow in add-arrow mode.
        return ShelfColorEnum.SIDE_SHELF.shelfCode.equals(this.shelfInfoBean.getShelfCode()) || ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(this.shelfInfoBean.getShelfCode());
    }

    public boolean isSpaceBoxShelf(){
        return ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(this.shelfInfoBean.getShelfCode());
    }
    public boolean isOtherDisplayScean(){
        return ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(this.shelfInfoBean.getShelfCode());
    }

    /**
     * 查找与此货架互为关联的货架，没有时返回null
     */
    public ShelfDragView isRelated() {
        // Two views pair when each bean's related point equals the other's grid coordinates: a
        // shelf at (3, 4) pointing to (4, 4) pairs with one at (4, 4) pointing to (3, 4). Beans
        // with an empty related point never pair, and the first match in viewList is returned.
        for (ShelfDragView view : getViewList()) {
            ShelfInfoBean otherInfoBean = view.getShelfInfoBean();
            if (StringUtils.isEmpty(this.shelfInfoBean.getRelatedPointX())
                    || StringUtils.isEmpty(this.shelfInfoBean.getRelatedPointY())) {
                continue;
            }
            int relatedX = Integer.parseInt(this.shelfInfoBean.getRelatedPointX());
            int relatedY = Integer.parseInt(this.shelfInfoBean.getRelatedPointY());
            if (StringUtils.isEmpty(otherInfoBean.getRelatedPointX())
                    || StringUtils.isEmpty(otherInfoBean.getRelatedPointY())) {
                continue;
            }
            int otherRelatedX = Integer.parseInt(otherInfoBean.getRelatedPointX());
            int otherRelatedY = Integer.parseInt(otherInfoBean.getRelatedPointY());
            if (relatedX == otherInfoBean.getxCoordinate() && relatedY == otherInfoBean.getyCoordinate()
                    && this.shelfInfoBean.getxCoordinate() == otherRelatedX
                    && this.shelfInfoBean.getyCoordinate() == otherRelatedY) {
                return view;
            }
        }
        return null;
    }

    private double checkAngleIntervalValue(double resultAngle) {
        // Values within 5 degrees of a right angle snap to it, negatives included: 87 becomes 90,
        // -93 becomes -90, 358 becomes 360, and 200 comes back unchanged.
        if (resultAngle >= -5 && resultAngle <=5) resultAngle = 0;
        else if (resultAngle >= 85 && resultAngle <= 95) resultAngle = 90;
        else if (resultAngle >= 175 && resultAngle <= 185) resultAngle = 180;
        else if (resultAngle >= 265 && resultAngle <= 275) resultAngle = 270;
        else if (resultAngle >= 355 && resultAngle <= 360) resultAngle = 360;
        else if (resultAngle <= -85 && resultAngle >= -95) resultAngle = -90;
        else if (resultAngle <= -175 && resultAngle >= -185) resultAngle = -180;
        else if (resultAngle <= -265 && resultAngle >= -275) resultAngle = -270;
        return resultAngle;
    }

    /**
     * 检测一下箭头最终长度角度
     */
    private void checkArrowLengthAngleIntervalValue() {
        // Snaps the arrow's far end to the grid. The end is found from the anchor centre (margins
        // plus half the arrow height) along the current angle, rounded to the nearest cell with 0
        // raised to 1, and width and angle are rebuilt from anchor to that point. Example, unit
        // 20, arrow height 16: margins (32, 52) give anchor (40, 60); width 100 at 0 degrees ends
        // on (140, 60), so width becomes 100 + 16 = 116.
        double angle = getRotation() % 360;
        double radians = Math.toRadians(angle);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        int left = layoutParams.leftMargin + arrow_height / 2;
        int top = layoutParams.topMargin + arrow_height / 2;
        float tailX = Double.valueOf((double) layoutParams.width * Math.cos(radians)).floatValue();
        float taily = Double.valueOf((double) layoutParams.width * Math.sin(radians)).floatValue();
        //格子attach， 点的求算以为head原点求算
        float toX = tailX + left;
        float toY = taily + top;

        int num_X = Math.round(toX / shelf_default_unit);
        int num_Y = Math.round(toY / shelf_default_unit);

        if (num_X == 0) num_X=1;
        if (num_Y == 0) num_Y=1;
        toX = num_X * shelf_default_unit;
        toY = num_Y * shelf_default_unit;
        float finnalWidth = Math.abs(spacing(left, top, toX, toY));
        layoutParams.width = Float.valueOf(finnalWidth).intValue() + arrow_height;
        double finalAngle = Math.toDegrees(Math.atan2(toY - top, toX - left)) % 360;
        finalAngle = checkAngleIntervalValue(finalAngle);

        // A flipped arrow is turned back: 180 degrees off the angle, anchor moved to the snapped
        // end less half the arrow height, and the drawing direction switched again.
        if (arrow_drag_direction==TOUCH_LEFT){//箭头方向反转
            finalAngle-=180;
            //主点移到转换为头点的左上角
            layoutParams.leftMargin=Double.valueOf(toX-arrow_height/2).intValue();//左
            layoutParams.topMargin=Double.valueOf(toY-arrow_height/2).intValue();//顶部
            shelfArrowView.switchDirection(!shelfArrowView.direction);//箭头指向反转
        }
        setRotation(Double.valueOf(finalAngle).floatValue());// 校验角度在规定区域
        LogUtils.d("回正角度", "length: " + finnalWidth+" angle: "+finalAngle);

        // The pivot moves to (half height, half height) for the next gesture.
        setPivotX(arrow_height/2);
        setPivotY(arrow_height/2);
        setLayoutParams(layoutParams);
    }

    /**
     * Corner or edge stretching. DOWN records the edges and which band was touched, each MOVE
     * moves only the touched edges by the scaled offset and rebuilds the layout, and UP snaps to
     * the grid and reports the change.
     */
    private boolean stretchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                oriLeft = getLeft();
                oriRight = getRight();
                oriTop = getTop();
                oriBottom = getBottom();
                dragDirection = getDirectionTouch(ShelfDragView.this, (int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.d("--ShelfDragView---MotionEvent.ACTION_MOVE:" + event.getRawX());

                int tempX = Float.valueOf((event.getRawX() - oldRawX) / scale).intValue();
                int tempY = Float.valueOf((event.getRawY() - oldRawY) / scale).intValue();
                ViewParent parentView = getParent();
                do {
                    if (parentView instanceof HorizontalScrollView) {
                        parentView.requestDisallowInterceptTouchEvent(true);
                        if (parentView.getParent() instanceof NestedScrollView) {
                            parentView.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    } else {
                        parentView = parentView.getParent();
                    }
                } while (parentView != null);
                switch (dragDirection) {
                    case TOUCH_LEFT:
                        left(tempX);
                        break;
                    case TOUCH_TOP:
                        top(tempY);
                        break;
                    case TOUCH_RIGHT:
                        right(tempX);
                        break;
                    case TOUCH_BOTTOM:
                        bottom(tempY);
                        break;
                    case TOUCH_LEFT_TOP:
                        left(tempX);
                        top(tempY);
                        break;
                    case TOUCH_RIGHT_TOP:
                        right(tempX);
                        top(tempY);
                        break;
                    case TOUCH_LEFT_BOTTOM:
                        left(tempX);
                        bottom(tempY);
                        break;
                    case TOUCH_RIGHT_BOTTOM:
                        right(tempX);
                        bottom(tempY);
                        break;
                }

                // A centre touch leaves the layout alone, and the ACTION_UP that follows neither
                // snaps nor reports.
                if (dragDirection != TOUCH_CENTER) {
                    FrameLayout.LayoutParams arcLayout = new FrameLayout.LayoutParams(oriRight - oriLeft, oriBottom - oriTop);
                    arcLayout.setMargins(oriLeft, oriTop, 0, 0);
                    setLayoutParams(arcLayout);//更新可拖拽色块
                }
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (dragDirection != TOUCH_CENTER) {
                    correctStretchPosition();
                viewDraggedHandle();
                }
                break;
        }
        return true;
    }

    /**
     * Sizes follow the grid unit: with a 20 px unit the arrow is 16 px thick, the handle padding
     * is 10 px and the minimum stretch size is 20 x 20.
     */
    private void initHeightWidth() {
        arrow_height = Double.valueOf((double) shelf_default_unit * 0.8).intValue();//箭头控件高度
        margin_expand =shelf_default_unit/2;
        minWidth =shelf_default_unit;
        minHeight = shelf_default_unit;
        parentWidth = getResources().getDisplayMetrics().widthPixels;
    }
    /**
     * The four corner handles are created on the first stretch and afterwards only shown or
     * hidden.
     */
    List<ImageView> ivStretchViews=new ArrayList<>();
    /**
     * Enters stretch mode and turns on the board's scale mode, listening for it to end. The layout
     * grows by the padding and shifts up-left by half of it, while the text gets half the padding
     * as inset, so the shelf body stays in place with a handle in each corner.
     */
    private void addStretchBtn() {
        isStretch=true;
        if (null != this.mShelfScaleHelper){
            this.mShelfScaleHelper.changeScale(true);
            this.mShelfScaleHelper.setListener(onScaleStatusChangeListener);
        }
        int expand =margin_expand;
        LayoutParams textLayoutParams = (LayoutParams) this.textView.getLayoutParams();
        textLayoutParams.leftMargin = expand/2;
        textLayoutParams.topMargin = expand/2;
        textLayoutParams.rightMargin = expand/2;
        textLayoutParams.bottomMargin = expand/2;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.width += expand;
        layoutParams.height+=expand;
        layoutParams.topMargin-=expand/2;
        layoutParams.leftMargin-=expand/2;
        if (ivStretchViews.size()>0){
            for (ImageView iv:ivStretchViews){
                iv.setVisibility(VISIBLE);
            }
        } else {
            for (int i = 0; i < 4; i++) {
                ImageView ivOnline = new ImageView(getContext());
                ivOnline.setImageResource(R.mipmap.ico_stretch_point);
                LayoutParams arcLayout = new LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                arcLayout.width=expand;
                arcLayout.height=expand;
                ivOnline.setLayoutParams(arcLayout);
                switch (i){
                    case 0:
                        arcLayout.topToTop=ConstraintLayout.LayoutParams.PARENT_ID;
                        arcLayout.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
                        break;
                    case 1:
                        arcLayout.topToTop=ConstraintLayout.LayoutParams.PARENT_ID;
                        arcLayout.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
                        break;
                    case 2:
                        arcLayout.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
                        arcLayout.bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID;
                        break;
                    case 3:
                        arcLayout.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
                        arcLayout.bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID;
                        break;
                }
                addView(ivOnline);
                ivStretchViews.add(ivOnline);
            }
        }
        requestLayout();
    }

    /**
     * When the board leaves scale mode the listener removes itself and closes this view's stretch
     * mode.
     */
    private ShelfBuildView.ShelfScaleHelper.OnScaleStatusChangeListener onScaleStatusChangeListener = new ShelfBuildView.ShelfScaleHelper.OnScaleStatusChangeListener() {
        @Override
        public void onChange(boolean isShow) {
            if (!isShow){
                mShelfScaleHelper.removeListener(this);
                if (isStretch){
                    cancelStretchBtn();
                }
            }

        }
    };

    /**
     * Exact reverse of addStretchBtn, so it depends on the same margin_expand; it also turns the
     * board's scale mode off if it is still on.
     */
    public void cancelStretchBtn() {
        if (isStretch) {
            isStretch=false;
            if (mShelfScaleHelper != null && mShelfScaleHelper.isScaling()){
                mShelfScaleHelper.changeScale(false);
            }
            if (ivStretchViews.size()>0){
                for (ImageView iv:ivStretchViews){
                    iv.setVisibility(GONE);
                }
            }
             LayoutParams textLayoutParams = (LayoutParams) this.textView.getLayoutParams();
            textLayoutParams.leftMargin = 0;
            textLayoutParams.topMargin = 0;
            textLayoutParams.rightMargin = 0;
            textLayoutParams.bottomMargin = 0;
            int expand =margin_expand;
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            layoutParams.width -= expand;
            layoutParams.height-=expand;
            layoutParams.topMargin+=expand/2;
            layoutParams.leftMargin+=expand/2;
            requestLayout();
        }
    }

    /**
     * 箭头拉伸、旋转的触摸处理
     */
    private boolean arrowViewTouchEvent(MotionEvent event) {
        // Reshapes an arrow by turning and lengthening it around a base point. DOWN decides which
        // end was grabbed, flipping the arrow when it was the anchor end; MOVE adds the swept
        // angle and the change in distance from the base; UP or CANCEL hand over to
        // checkArrowFinal.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                arrowOperatingOriginWidth = layoutParams.width;
                touchMoveCount = 0;
                //防止快速重复点击
                long mCurrentClickTime = System.currentTimeMillis();
                // A DOWN within 500 ms of the previous accepted one is refused, and returning
                // false also drops the rest of that gesture.
                long mIntervalTime=mCurrentClickTime-mFirstClickTime;
                if (mIntervalTime < MAX_ClICK_TIME) {
                    return false;
                }
                mFirstClickTime = mCurrentClickTime;
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                defaultAngle = getRotation() % 360;//记录视图在初始放置时的角度变换值

                dragDirection = getDirectionTouch(ShelfDragView.this, (int) event.getX(), (int) event.getY());
                double radians = Math.toRadians(getRotation() % 360);//角度转弧度

                int[] screenLoc = new int[2];
                int[] tailtLoc = new int[2];
                int[] headLoc = new int[2];

                getLocationOnScreen(screenLoc);
                shelfArrowView.getIvw_tail_point().getLocationOnScreen(tailtLoc);
                shelfArrowView.getIvw_head_point().getLocationOnScreen(headLoc);
                switch (dragDirection) {
                    // Grabbing near the anchor end moves the anchor to the far end, turns the view
                    // 180 degrees and switches the drawing direction, so the grabbed end becomes
                    // the free one. The old margins go to preOriginArrowPoint for a possible undo,
                    // and the end-point locations are swapped to match.
                    case TOUCH_LEFT://头点为主点
                    case TOUCH_LEFT_TOP:
                    case TOUCH_LEFT_BOTTOM:
                        arrow_drag_direction=TOUCH_LEFT;//朝向主点
                        double disX = (layoutParams.width - arrow_height) * Math.cos(radians);
                        double disY = (layoutParams.width - arrow_height) * Math.sin(radians);
                        double headPointX = layoutParams.leftMargin + disX;
                        double headPointY = layoutParams.topMargin + disY;
                        Point headPoint = new Point();
                        headPoint.x = Double.valueOf(headPointX).intValue();
                        headPoint.y = Double.valueOf(headPointY).intValue();
                        screenLoc[0] = headPoint.x;
                        screenLoc[1] = headPoint.y;
                        preOriginArrowPoint.x = layoutParams.leftMargin;
                        preOriginArrowPoint.y = layoutParams.topMargin;
                        layoutParams.leftMargin=headPoint.x;
                        layoutParams.topMargin=headPoint.y;
                        setLayoutParams(layoutParams);
                        setRotation(defaultAngle+=180);
                        shelfArrowView.switchDirection(!shelfArrowView.direction);//箭头指向反转
                        int[] temp = tailtLoc;
                        tailtLoc = headLoc;
                        headLoc = temp;
                        break;
                    case TOUCH_RIGHT://尾点为主点
                    case TOUCH_RIGHT_TOP:
                    case TOUCH_RIGHT_BOTTOM:
                        arrow_drag_direction=TOUCH_RIGHT;//默认朝向尾点
                        break;
                    default:
                        break;
                }


                float tailWidth = Math.abs(tailtLoc[0] - headLoc[0]) * 0.5f;
                float tailHeight = Math.abs(tailtLoc[1] - headLoc[1]) * 0.5f;
                float bg_width = tailWidth;
                float bg_height = tailHeight;
                //计算旋转基准点
                if (screenLoc[0] < headLoc[0]) {
                    // The base point is offset from screenLoc by half the distance between the two
                    // end-point images on each axis; after a flip the offset is added, otherwise
                    // its sign depends on which side of the head image screenLoc lies.
                    bgOX = screenLoc[0] + bg_width;
                } else {
                    if (arrow_drag_direction==TOUCH_LEFT){
                        bgOX = screenLoc[0]  + bg_width;
                    }else {
                        bgOX = screenLoc[0] - bg_width;
                    }
                }
                if (screenLoc[1] < headLoc[1]) {
                    bgOY = screenLoc[1] + bg_height;
                } else {
                    if (arrow_drag_direction==TOUCH_LEFT){
                        bgOY = screenLoc[1]  + bg_height;
                    }else {
                        bgOY = screenLoc[1]  - bg_height;
                    }
                }

                LogUtils.d("drag_margin", "down topMargin: " + layoutParams.topMargin + " leftMargin: " + layoutParams.leftMargin + " touchMoveCount: " + touchMoveCount);
                setLayoutParams(layoutParams);
                requestLayout();
                break;
            case MotionEvent.ACTION_MOVE:
                // Every move, even a filtered one, marks the arrow for a final check.
                mShouldArrowFinalCheck = true;
                touchMoveCount++;
                if (touchMoveCount < touchMoveFilter) {//过滤误触的移动
                    return true;
                }
                ViewParent parentView = getParent();
                do {
                    if (parentView instanceof HorizontalScrollView) {
                        parentView.requestDisallowInterceptTouchEvent(true);
                        if (parentView.getParent() instanceof NestedScrollView) {
                            parentView.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    } else {
                        parentView = parentView.getParent();
                    }
                } while (parentView != null);
                // cos and sin come from the angle before this move's step and decide below which
                // way an arrow at the top edge is laid flat.
                double radians1 = Math.toRadians(defaultAngle);//角度转弧度
                double cosValue = Math.cos(radians1);
                double sinValue = Math.sin(radians1);
                // The step is the angle the finger sweeps around the base point from its old to
                // its new position.
                float sub=angleBetweenLines(oldRawX/scale,oldRawY/scale,event.getRawX()/scale,event.getRawY()/scale,bgOX/scale,bgOY/scale);
                if (arrow_drag_direction==TOUCH_LEFT){//箭头方向反转
                    sub=-angleBetweenLines(event.getRawX()/scale,event.getRawY()/scale,oldRawX/scale,oldRawY/scale,bgOX/scale,bgOY/scale);
                }
                defaultAngle+=sub;
                defaultAngle=defaultAngle%=360;
                setRotation(defaultAngle);
                LogUtils.d("shelfDragView", "angle: " + defaultAngle % 360);

                // Width follows the change in the finger's distance from the base: going from 100
                // to 130 px away at scale 1.5 adds 20 to the running sum. checkWidthMaxValue then
                // keeps the arrow inside the board.
                float tempSub = (spacing(event.getRawX() - bgOX, event.getRawY() - bgOY) - spacing(oldRawX - bgOX, oldRawY - bgOY)) / scale;
                arrowOperatiogSubDist += tempSub;
                layoutParams.width = (int) (arrowOperatingOriginWidth + arrowOperatiogSubDist);
                //宽度在不超屏幕情况下的不越界最大值检测
                ShelfDragView.this.checkWidthMaxValue(layoutParams);
                //顶部越界时将箭头放平
                if (layoutParams.topMargin<=0){
                    // An arrow at the top edge that pointed upward is laid flat, at 180 when it
                    // pointed left and 0 when it pointed right.
                    if (cosValue<0&&sinValue<0){
                        defaultAngle=180;
                        setRotation(defaultAngle);
                    }else if (cosValue>0&&sinValue<0){
                        defaultAngle=0;
                        setRotation(defaultAngle);
                    }
                }
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                LogUtils.d("drag_margin", "move topMargin: " + layoutParams.topMargin + " leftMargin: " + layoutParams.leftMargin + " touchMoveCount: " + touchMoveCount);
                setLayoutParams(layoutParams);
                requestLayout();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Falls through to default, which does nothing.
                checkArrowFinal(layoutParams);
            default:
        }
        return true;
    }

    private void checkArrowFinal(FrameLayout.LayoutParams finalParams) {
        // Gesture state is cleared first. At most one MOVE counts as a tap: a flipped arrow is put
        // back at its saved margins and direction, and nothing is written to the bean.
        mShouldArrowFinalCheck = false;
        arrowOperatingOriginWidth = 0;
        arrowOperatiogSubDist = 0;
        if (touchMoveCount < touchMoveFilter) {//防止误触
            if (arrow_drag_direction == TOUCH_LEFT){
                arrow_drag_direction=TOUCH_RIGHT;//复原来默认方向
                finalParams.leftMargin=preOriginArrowPoint.x;
                finalParams.topMargin=preOriginArrowPoint.y;
                setLayoutParams(finalParams);
                setRotation(defaultAngle-=180);
                shelfArrowView.switchDirection(!shelfArrowView.direction);
                requestLayout();
            }
            return;
        }
        LogUtils.d("drag_margin", "up topMargin: " + finalParams.topMargin + " leftMargin: " + finalParams.leftMargin + " touchMoveCount: " + touchMoveCount);

        //angle interval
        checkArrowLengthAngleIntervalValue();
        // After snapping, a negative angle is stored as its positive equivalent.
        float angleValue = getRotation() % 360;
        if (angleValue < 0) {
            angleValue += 360f;
            setRotation(angleValue);
            LogUtils.d("angle_end: " + angleValue);
        }

        //--------------------数值赋值---------------
        double length = Double.valueOf(finalParams.width - arrow_height) / shelf_default_unit * min_unit;//长度不含头尾点
        // Length leaves out the arrow height and is in bean units: width 136, arrow height 16 and
        // unit 20 give (136 - 16) / 20 * 0.5 = 3.0. Grid coordinates round the margins up, so a 41
        // px margin becomes cell 3.
        int leftMargin = Double.valueOf(Math.ceil(Double.valueOf(finalParams.leftMargin) / shelf_default_unit)).intValue();
        int topMargin = Double.valueOf(Math.ceil(Double.valueOf(finalParams.topMargin) / shelf_default_unit)).intValue();
        shelfInfoBean.setxCoordinate(leftMargin);
        shelfInfoBean.setyCoordinate(topMargin);

        ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
        shelfLocationBean.setxCoordinate(shelfInfoBean.getxCoordinate());
        shelfLocationBean.setyCoordinate(shelfInfoBean.getyCoordinate());
        shelfLocationBean.setX(shelfInfoBean.getxCoordinate() * shelf_default_unit);
        shelfLocationBean.setY(shelfInfoBean.getyCoordinate() * shelf_default_unit);
        shelfInfoBean.setAngle(String.valueOf(angleValue));
        shelfInfoBean.setLength(length);

        requestLayout();

        //恢复原方向
        arrow_drag_direction=TOUCH_RIGHT;//复原来默认方向
    }

    //限制箭头长度不越界，越界时矫正角度
    private void checkWidthMaxValue(FrameLayout.LayoutParams finalParams) {
        // Keeps a turning arrow inside the board. Width is at least one unit; beyond that, its
        // horizontal and vertical reach toward the side it points to is limited to the space left
        // there. Then the rotation is bent so an end still past the top, bottom, left or right
        // edge lands on it, and the final rotation becomes the base for later steps.
        double angle = getRotation() % 360;
        double radians = Math.toRadians(angle);//角度转弧度
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        double disX = finalParams.width * (cos < 0 ? -cos : cos);
        double disY = finalParams.width * (sin < 0 ? -sin : sin);
        if (finalParams.width < shelf_default_unit) {
            finalParams.width = shelf_default_unit;
        } else {
            //需要实时调整宽度，矫正移到最大边界的宽度,要考虑旋转角度
            int parentLeft = finalParams.leftMargin;
            // Example for an arrow pointing down-left at 135 degrees with left margin 50 and width
            // 100: the horizontal reach 70.7 exceeds 50, so width becomes 50 / 0.707 = 70.
            int parentRight = parentWidth - parentLeft;
            int parentTop = finalParams.topMargin;
            int parentBottom = parentHeight - parentTop;
            if (cos < 0 && sin > 0) {
                if (disX > parentLeft) {
                    disX = parentLeft;
                    double absCos = cos < 0 ? -cos : cos;
                    finalParams.width = Double.valueOf(disX / absCos).intValue();
                }
                if (disY > parentBottom) {
                    disY = parentBottom;
                    double absSin = sin < 0 ? -sin : sin;
                    finalParams.width = Double.valueOf(disY / absSin).intValue();
                }
            } else if (cos < 0 && sin < 0) {
                if (disX > parentLeft) {
                    disX = parentLeft;
                    double absCos = cos < 0 ? -cos : cos;
                    finalParams.width = Double.valueOf(disX / absCos).intValue();
                }
                if (disY > parentTop) {
                    disY = parentTop;
                    double absSin = sin < 0 ? -sin : sin;
                    finalParams.width = Double.valueOf(disY / absSin).intValue();
                }
            } else if (cos > 0 && sin > 0) {
                if (disX > parentRight) {
                    disX = parentRight;
                    double absCos = cos < 0 ? -cos : cos;
                    finalParams.width = Double.valueOf(disX / absCos).intValue();
                }
                if (disY > parentBottom) {
                    disY = parentBottom;
                    double absSin = sin < 0 ? -sin : sin;
                    finalParams.width = Double.valueOf(disY / absSin).intValue();
                }
            } else if (cos > 0 && sin < 0) {
                if (disX > parentRight) {
                    disX = parentRight;
                    double absCos = cos < 0 ? -cos : cos;
                    finalParams.width = Double.valueOf(disX / absCos).intValue();
                }
                if (disY > parentTop) {
                    disY = parentTop;
                    double absSin = sin < 0 ? -sin : sin;
                    finalParams.width = Double.valueOf(disY / absSin).intValue();
                }
            }

            if (finalParams.width < shelf_default_unit) {
                finalParams.width = shelf_default_unit;
            }

        }
        double mHeight = finalParams.width * sin;
        double mWidth = finalParams.width * cos;

        // 相对于屏幕顶部
        if (finalParams.topMargin + mHeight <= 0) {//顶部越界
            // The angle is chosen so the end lands on the top edge: top margin 50 and width 100
            // give asin(0.5) = 30, so -30 when pointing right and -150 when pointing left.
            double arcsin = Math.toDegrees(Math.asin(1.0F * finalParams.topMargin / (finalParams.width)));
            if (cos > 0) {//右上方
                arcsin = -arcsin;
                setRotation(Double.valueOf(arcsin).floatValue());
            } else {//左上方
                arcsin = -(180-arcsin);
                setRotation(Double.valueOf(arcsin).floatValue());
            }
        } else if (finalParams.topMargin + mHeight >= parentHeight) {//底部越界
            // The bottom edge uses the same rule with the space below: asin(space / width) when
            // pointing right, 180 minus it when pointing left.
            double arcsin = Math.toDegrees(Math.asin(1.0F * (parentHeight - finalParams.topMargin) / (finalParams.width)));
            if (cos > 0) {//右下方
                setRotation(Double.valueOf(arcsin).floatValue());
            } else {//左下方
                setRotation(Double.valueOf(180-arcsin).floatValue());
            }
        } else if (finalParams.topMargin > parentHeight - shelf_default_unit) {//贴屏幕底部
            // An arrow within one unit of the bottom that does not already point upward is turned
            // to 10 degrees above horizontal, on the side it points to.
            double originAngle=getRotation()%360;
            boolean isAngleFixed=!(originAngle<-10&&originAngle>-170)&&!(originAngle>190&&originAngle<350);
            if (isAngleFixed){
                if (cos<0){
                    if (originAngle>0){
                        setRotation(190);
                    }else {
                        setRotation(-170);
                    }
                }else {
                    if (originAngle>0){
                        setRotation(350);
                    }else {
                        setRotation(-10);
                    }
                }
            }
        }
        //相对于屏幕左边 和 右边
        if (finalParams.leftMargin + mWidth <= 0) {//左侧越界
            // Left edge: with left margin 50 and width 100, acos(0.5) = 60 gives 120 when pointing
            // down and 240 when pointing up, both ending at x = 0.
            double arcsin = Math.toDegrees(Math.acos(1.0F * (finalParams.leftMargin ) / (finalParams.width)));
            if (sin > 0) {
                setRotation(Double.valueOf(180 - arcsin).floatValue());
            } else {
                setRotation(Double.valueOf(180 + arcsin).floatValue());
            }
        } else if (finalParams.leftMargin + mWidth >= parentWidth) {//右侧越界
            double arcsin = Math.toDegrees(Math.acos(1.0F * (parentWidth - finalParams.leftMargin) / (finalParams.width)));
            if (sin > 0) {
                setRotation(Double.valueOf(arcsin).floatValue());
            } else {
                setRotation(Double.valueOf(-arcsin).floatValue());
            }
        } else if (finalParams.leftMargin > parentWidth - shelf_default_unit) {//贴屏幕右侧
            // Within one unit of the right edge, an arrow not already pointing left is turned to
            // 10 degrees past vertical toward the left.
            double originAngle=getRotation()%360;
            boolean isAngleFixed=!(originAngle<-100&&originAngle>-260)&&!(originAngle>100&&originAngle<260);
            if (isAngleFixed){
                if (sin<0){
                    if (originAngle>0){
                        setRotation(100);
                    }else {
                        setRotation(-260);
                    }
                }else {
                    if (originAngle>0){
                        setRotation(260);
                    }else {
                        setRotation(-100);
                    }
                }
            }
        }
        defaultAngle = getRotation();//以此角度为后续角度变更依据
    }

    private void dragArrowShelf(int tempX, int tempY) {
        // Moves an arrow by its anchor while keeping its rotated extent in the board; disX/disY
        // locate the far end. Each bound applies only while moving toward it, so an arrow already
        // past an edge can still move back. On the left an arrow pointing left stops when its end
        // reaches 0, otherwise when the anchor does; right and bottom keep the extent half an
        // arrow height inside.
        double radians = Math.toRadians(getRotation() % 360);//角度转弧度
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        double disX = cos * getWidth();
        double disY = sin * getWidth();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        int left = layoutParams.leftMargin;
        int top = layoutParams.topMargin;
        left += tempX;
        top += tempY;
        int realBottom = Double.valueOf(parentHeight - top - (sin > 0 ? disY : 0)).intValue();
        int realRight = Double.valueOf(parentWidth - left - (cos > 0 ? disX : 0)).intValue();

        if (left + (cos < 0 ? disX : 0) < 0 && tempX < 0) {
            if (cos < 0) {//箭头只要超出左边，就不让越过
                left = Double.valueOf(-disX).intValue();
            } else left = 0;
        }
        if (realRight - arrow_height < 0 && tempX > 0) {//越过右边界
            left = Double.valueOf((parentWidth - arrow_height / 2) - (cos > 0 ? disX : 0)).intValue();
        }
        if (top + (disY < 0 ? disY : 0) < 0 && tempY < 0) {
            if (sin < 0) {//当箭头只要超出上边，就不让越过
                top = Double.valueOf(-disY).intValue();
            } else {
                top = 0;
            }
        }

        if (realBottom - arrow_height < 0 && tempY > 0) {//越过底部边界
            top = Double.valueOf((parentHeight - arrow_height / 2) - (sin > 0 ? disY : 0)).intValue();
        }

        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        setLayoutParams(layoutParams);
    }

    private void dragRelatedShelf(ShelfDragView related, int tempX, int tempY) {
        // Moves a pair as one block: both views get the same offset, then the block is clamped.
        // For a stacked pair the view reaching an edge is placed on it, the other is set right
        // next to it, and both share the clamped left margin; for a side-by-side pair the same is
        // done horizontally and both share the clamped top.
        FrameLayout.LayoutParams relatedParams = (FrameLayout.LayoutParams) related.getLayoutParams();
        int diffWidth = related.getWidth();
        int diffHeight = related.getHeight();
        int left = relatedParams.leftMargin;
        int top = relatedParams.topMargin;
        left += tempX;
        top += tempY;
        FrameLayout.LayoutParams paddingLayoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        int oriLeft = paddingLayoutParams.leftMargin;
        int oriTop = paddingLayoutParams.topMargin;
        oriLeft += tempX;
        oriTop += tempY;
        int oriDiffWidth = getWidth();
        int oriDiffHeight = getHeight();

        //关联货架
        if (paddingLayoutParams.leftMargin == relatedParams.leftMargin) {//上下摆放
            if (top > oriTop) {//关联货架在下侧
                if (top + diffHeight >= parentHeight) {
                    top = parentHeight - diffHeight;
                    oriTop = parentHeight - diffHeight - oriDiffHeight;
                }
                if (oriTop <= 0) {
                    top = oriDiffHeight;
                    oriTop = 0;
                }
            } else {
                if (oriTop + oriDiffHeight >= parentHeight) {
                    oriTop = parentHeight - oriDiffHeight;
                    top = parentHeight - oriDiffHeight - diffHeight;
                }
                if (top <= 0) {
                    top = 0;
                    oriTop = diffHeight;
                }
            }

            if (oriLeft <= 0) {
                oriLeft = 0;
            } else if (oriLeft + oriDiffWidth >= parentWidth) {
                oriLeft = parentWidth - oriDiffWidth;
            }
            left = oriLeft;

        } else if (paddingLayoutParams.topMargin == relatedParams.topMargin) {//同行摆放
            if (left < oriLeft) {//关联货架在左侧
                if (left <= 0) {//贴合左侧
                    left = 0;
                    oriLeft = diffWidth;
                }
                if (oriLeft + oriDiffWidth >= parentWidth) {
                    oriLeft = parentWidth - oriDiffWidth;
                    left = parentWidth - oriDiffWidth - diffWidth;
                }

            } else {

                if (oriLeft <= 0) {
                    oriLeft = 0;
                    left = oriDiffWidth;
                }
                if (left + diffWidth >= parentWidth) {
                    left = parentWidth - diffWidth;
                    oriLeft = parentWidth - diffWidth - oriDiffWidth;
                }
            }

            if (oriTop <= 0) {
                top = 0;
            } else if (oriTop + oriDiffHeight >= parentHeight) {
                top = parentHeight - oriDiffHeight;
            } else {
                top = oriTop;
            }
            oriTop = top;
        }

        relatedParams.leftMargin = left;
        relatedParams.topMargin = top;
        related.setLayoutParams(relatedParams);
        related.postInvalidate();
        paddingLayoutParams.leftMargin = oriLeft;
        paddingLayoutParams.topMargin = oriTop;
        setLayoutParams(paddingLayoutParams);
    }

    /**
     * 获取两个向量之间的夹角（线段ac到线段bc）
     */
    private float angleBetweenLines(float  ax,float ay,float bx,float by,float cx,float cy)
    {
        // Signed angle from ca to cb in degrees, reduced by % 360: c (0, 0), a (10, 0) and b (0,
        // 10) give 90.
        float angle1 = (float)Math.atan2( (ay- cy),(ax- cx));
        float angle2 = (float)Math.atan2((by - cy),(bx - cx));
        float angle = ((float)Math.toDegrees(angle2 - angle1))%360;
        return angle;
    }
}
