/*
 * Draws a horizontal arrow inside a shelf view from an inflated layout that holds a head image and
 * a tail image, both sized from point_width. setPoint_width must be called first. It inflates the
 * layout, binds the images and creates the two stretch-point images that the other methods use.
 * While dragging, onDragStatus widens the parent shelf view and adds a stretch point at each end,
 * then undoes this afterwards. switchDirection moves the head to the start or the end.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.LogUtils;

/**
 * @description: 箭头view
 */
public class ShelfArrowView extends FrameLayout {
    ImageView ivw_head_point;
    ImageView ivw_tail_point;
    ConstraintLayout clt_layout;
    ImageView ivw_head;
    ImageView ivw_tail;
    //箭头头部摆放方向
    public boolean direction;
    /**
     * Side length of each stretch-point image; initView derives the head and tail sizes from it.
     */
    private int point_width;

    public ShelfArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShelfArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfArrowView(Context context) {
        super(context);
    }

    private void bindView() {
        ivw_head = findViewById(R.id.ivw_head);
        ivw_tail = findViewById(R.id.ivw_tail);
        clt_layout = findViewById(R.id.clt_layout);
    }

    private void initView() {
        // Inflated without a root, so the layout params are set explicitly before the view is
        // added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shelf_arrow, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        bindView();
        // Head width is 30% of point_width and tail height is 8%, each at least 1. The tail ends a
        // third of the head width short of the edge. Example: point_width 40 gives head width 12,
        // tail height 3 and tail end margin 4.
        ConstraintLayout.LayoutParams headParam = (ConstraintLayout.LayoutParams) ivw_head.getLayoutParams();
        headParam.width = ((Double) (point_width * 0.3)).intValue();
        if (headParam.width <= 0) {
            headParam.width = 1;
        }
        ConstraintLayout.LayoutParams tailParam = (ConstraintLayout.LayoutParams) ivw_tail.getLayoutParams();
        tailParam.setMarginEnd(headParam.width / 3);
        tailParam.height = ((Double) (point_width * 0.08)).intValue();
        if (tailParam.height <= 0) {
            tailParam.height = 1;
        }

        // The stretch points are created here but only attached to the parent in onDragStatus.
        ivw_tail_point = new ImageView(getContext());
        ivw_head_point = new ImageView(getContext());
        ivw_head_point.setId(R.id.ivw_1);
        ivw_tail_point.setId(R.id.ivw_2);
        ivw_head_point.setLayoutParams(new ConstraintLayout.LayoutParams(point_width, point_width));
        ivw_tail_point.setLayoutParams(new ConstraintLayout.LayoutParams(point_width, point_width));
        ivw_head_point.setImageResource(R.mipmap.ico_stretch_point);
        ivw_tail_point.setImageResource(R.mipmap.ico_stretch_point);
    }

    public void onDragStatus(boolean isDrag, ShelfDragView parentView) {
        try {
            // The width and margin changes are relative, so calls must alternate between true and
            // false to restore the original geometry.
            if (isDrag) { //添加重心点
                // The pivot sits at the arrow's vertical centre and the centre of the tail point.
                // The parent grows by point_width and moves left by half of it, so the arrow keeps
                // its place with half a point outside each end. Example: point_width 40 turns
                // width 200 at margin 100 into width 240 at margin 80.
                parentView.setPivotY(this.getHeight() / 2);
                parentView.setPivotX(point_width / 2);
                FrameLayout.LayoutParams parentParam = (LayoutParams) parentView.getLayoutParams();
                parentParam.width += point_width;
                parentParam.leftMargin -= (point_width / 2);
                //head point
                ConstraintLayout.LayoutParams headParam = (ConstraintLayout.LayoutParams) ivw_head_point.getLayoutParams();
                headParam.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                headParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                headParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                parentView.addView(ivw_head_point);
                //tail point
                ConstraintLayout.LayoutParams tailParam = (ConstraintLayout.LayoutParams) ivw_tail_point.getLayoutParams();
                tailParam.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                tailParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                tailParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                parentView.addView(ivw_tail_point);
                //arrow layout
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) getLayoutParams();
                param.startToStart = ivw_tail_point.getId();
                param.endToEnd = ivw_head_point.getId();
                param.setMargins(point_width / 2, 0, point_width / 2, 0);
            } else { //移除重心点
                // Reverses the drag layout. The pivot x returns to 0, the size and margin are
                // restored, the arrow fills the parent again with no margins, and both points are
                // detached.
                parentView.setPivotY(this.getHeight() / 2);
                parentView.setPivotX(0);
                FrameLayout.LayoutParams parentParam = (LayoutParams) parentView.getLayoutParams();
                parentParam.width -= point_width;
                parentParam.leftMargin += (point_width / 2);
                //arrow layout
                ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(0, 0);
                param.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                param.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                param.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                param.setMargins(0, 0, 0, 0);
                setLayoutParams(param);

                parentView.removeView(ivw_head_point);
                parentView.removeView(ivw_tail_point);
            }
        } catch (Exception e) {

        }
        // Runs even when the layout changes above threw, since their exceptions are swallowed.
        parentView.requestLayout();
    }

    //转动箭头摆方向
    public void switchDirection(boolean direction) {
        this.direction = direction;
        ConstraintLayout.LayoutParams headParam = (ConstraintLayout.LayoutParams) ivw_head.getLayoutParams();
        ConstraintLayout.LayoutParams tailParam = (ConstraintLayout.LayoutParams) ivw_tail.getLayoutParams();
        // Here the tail margin on the head side equals the full head width, not the third used in
        // initView.
        if (direction) {
            headParam.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            headParam.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            ivw_head.setRotation(180);
            tailParam.setMarginEnd(0);
            tailParam.setMarginStart(headParam.width);
        } else {
            headParam.startToStart = ConstraintLayout.LayoutParams.UNSET;
            headParam.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            ivw_head.setRotation(0);
            tailParam.setMarginEnd(headParam.width);
            tailParam.setMarginStart(0);
        }
        LogUtils.d("arrowView", "marginStart: " + tailParam.getMarginStart() + " marginEnd:  " + tailParam.getMarginEnd());
        ivw_head.setLayoutParams(headParam);
        ivw_tail.setLayoutParams(tailParam);
    }

    public void setPoint_width(int point_width) {
        this.point_width = point_width;
        initView();
    }

    /**
     * Null until setPoint_width has run.
     */
    public ImageView getIvw_head_point() {
        return ivw_head_point;
    }

    public ImageView getIvw_tail_point() {
        return ivw_tail_point;
    }


}
