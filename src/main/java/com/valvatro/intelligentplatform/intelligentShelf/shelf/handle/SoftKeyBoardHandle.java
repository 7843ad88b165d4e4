/*
 * Detects the soft keyboard appearing or disappearing in an activity by watching the decor view's
 * visible display frame on every global layout pass. The first pass records a baseline height.
 * Each later pass compares the new height with that baseline: a shrink or growth of more than 200
 * pixels is reported to the listener as a show or hide, with the difference, and the baseline is
 * then updated. Changes still update the baseline while no listener is set; they are just not
 * reported.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardHandle {
    private View rootView;
    /**
     * Zero means no baseline yet, so the first layout pass only stores its height and reports
     * nothing.
     */
    int rootViewVisibleHeight;

    public SoftKeyBoardHandle(Activity context) {
        rootView = context.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                System.out.println("" + visibleHeight);
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                //高度变化超过200视为软键盘显示／隐藏
                if(rootViewVisibleHeight-visibleHeight>200){
                    if(onSoftKeyBoardChangeListener!=null){
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight-visibleHeight);
                    }
                    rootViewVisibleHeight=visibleHeight;
                    return;
                }
                if(visibleHeight-rootViewVisibleHeight>200){
                    if(onSoftKeyBoardChangeListener!=null){
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight-rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight=visibleHeight;
                }
            }
        });
    }

    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }
}
