/*
 * Rotates a ShelfDragView as the finger moves, about a center worked out when the finger goes
 * down. On the down event it stores the start point, fixes the view's pivot, records its current
 * rotation, and computes the rotation center on screen from the view's location, its layout
 * margins and the spin button's location. Each move event stops enclosing scroll views from taking
 * over the gesture. It then sets the rotation to the start rotation plus the angle swept around
 * that center from the start point. A move without a prior down uses whatever values the last down
 * left.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.handle;

import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.core.widget.NestedScrollView;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;

public class ShelfTouchEventHanle {

    /**
     * bgOX and bgOY hold the rotation center in screen coordinates, and oldRawX and oldRawY hold
     * the down point; all four are set on ACTION_DOWN and read on each ACTION_MOVE.
     */
    private float bgOX, bgOY, oldRawX, oldRawY;
    private ShelfDragView shelfDragView;
    private float defaultAngle;
    private float angle;

    public ShelfTouchEventHanle(ShelfDragView shelfDragView) {
        this.shelfDragView = shelfDragView;

    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldRawX = event.getRawX();
                oldRawY = event.getRawY();
                // The pivot is set to (0, cell unit), so setRotation turns the view around that
                // point of its own frame.
                shelfDragView.setPivotY(shelfDragView.getShelf_default_unit());
                shelfDragView.setPivotX(0);
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) shelfDragView.getLayoutParams();
                defaultAngle = shelfDragView.getRotation();

                //获取控件在屏幕上的坐标
                int[] location = new int[2];
                shelfDragView.getLocationOnScreen(location);

                // 布局参数中的左、上外边距
                int[] margins = {frameParams.leftMargin, frameParams.topMargin};
                // 旋转按钮在屏幕上的坐标
                int[] spinLocation = new int[2];
                shelfDragView.getIvw_spin().getLocationOnScreen(spinLocation);
                // 计算旋转中心在屏幕上的x、y坐标
                float halfSpanX = Math.abs(margins[0] - spinLocation[0]) * 0.5f;
                float halfSpanY = Math.abs(margins[1] - spinLocation[1]) * 0.5f;

                // On each axis the center lies half the margin-to-spin distance from the view's
                // position, toward the spin button. Example: a view at x 100, a left margin of 100
                // and a spin button at x 300 give a half span of 100 and bgOX 200.
                if (location[0] < spinLocation[0])
                    bgOX = halfSpanX + location[0];
                else
                    bgOX = location[0] - halfSpanX;
                if (location[1] < spinLocation[1])
                    bgOY = halfSpanY + location[1];
                else
                    bgOY = location[1] - halfSpanY;
                break;
            case MotionEvent.ACTION_MOVE:
            {
                // Walks up from the parent to the first HorizontalScrollView and tells it, and a
                // NestedScrollView directly above it, not to intercept. This way the drag turns
                // the shelf instead of scrolling.
                ViewParent parent = shelfDragView.getParent();
                do {
                    if (parent instanceof HorizontalScrollView){
                        parent.requestDisallowInterceptTouchEvent(true);
                        if (parent.getParent() instanceof NestedScrollView){
                            parent.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }else {
                        parent = parent.getParent();
                    }
                }while (parent != null);
                float currentX = event.getRawX();
                float currentY = event.getRawY();
                // The angle is measured from the down point each time, not from the previous move,
                // so adding defaultAngle gives the absolute rotation.
                angle = angleBetweenLines(oldRawX, oldRawY, currentX, currentY, bgOX, bgOY) + defaultAngle;

                shelfDragView.setRotation(angle);
                break;
            }
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps later move events coming to
        // this handler.
        return true;
    }

    /**
     * Returns, in degrees, the turn from the start point to the end point around the rotation
     * center, as the difference of their atan2 angles; the remainder keeps it between -360 and
     * 360. Example: a start point directly right of the center and an end point directly below it
     * on screen (y grows downward) give 90.
     */
    private float angleBetweenLines(float line1StartX, float line1StartY, float line1EndX, float line1EndY, float rotatePointX, float rotatePointY) {
        float angle1 = (float) Math.atan2((line1StartY - rotatePointY), (line1StartX - rotatePointX));
        float angle2 = (float) Math.atan2((line1EndY - rotatePointY), (line1EndX - rotatePointX));
        float an= (float) Math.toDegrees(angle2 - angle1);
        return an%360.0f;

    }
}
