// Stand-in for AndroidSwipeLayout 1.2.0 (com.daimajia.swipe): the last child is the surface, the
// children before it lie under it. Dragging the surface sideways uncovers the child under it (on
// the right unless that child has gravity left/start); released past half way it opens, else closes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Only slides the surface over still children, as the library's LayDown mode does; the library
 * defaults to PullOut, where the uncovered child moves with the surface, and also offers top and
 * bottom drags and getOpenStatus.
 */
public class SwipeLayout extends FrameLayout {
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean open;
    private boolean dragging;
    private float downX, downY, startTranslation;
    private VelocityTracker velocity;

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener l) {
        listeners.add(l);
    }

    public void removeSwipeListener(SwipeListener l) {
        listeners.remove(l);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** Signed surface offset when open: negative uncovers a right-hand child, positive a left-hand one. */
    private int openOffset() {
        if (getChildCount() < 2) return 0;
        View under = getChildAt(getChildCount() - 2);
        int g = Gravity.getAbsoluteGravity(((LayoutParams) under.getLayoutParams()).gravity, getLayoutDirection());
        return (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? under.getWidth() : -under.getWidth();
    }

    public void open(boolean smooth) {
        settle(true, smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        settle(false, smooth);
    }

    private void settle(boolean toOpen, boolean smooth) {
        View s = surface();
        if (s == null) return;
        boolean changed = toOpen != open;
        open = toOpen;
        if (changed) for (SwipeListener l : new ArrayList<>(listeners)) {
            if (toOpen) l.onStartOpen(this);
            else l.onStartClose(this);
        }
        float target = toOpen ? openOffset() : 0;
        s.animate().cancel();
        Runnable end = () -> {
            s.setTranslationX(target);
            update();
            if (changed) for (SwipeListener l : new ArrayList<>(listeners)) {
                if (toOpen) l.onOpen(this);
                else l.onClose(this);
            }
        };
        if (smooth && s.getTranslationX() != target) s.animate().translationX(target).setDuration(200).withEndAction(end).start();
        else end.run();
    }

    private void update() {
        View s = surface();
        for (SwipeListener l : new ArrayList<>(listeners)) l.onUpdate(this, (int) s.getTranslationX() + s.getLeft(), s.getTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || surface() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = surface().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || surface() == null) return super.onTouchEvent(ev);
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = surface().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int full = openOffset();
                float t = Math.max(Math.min(startTranslation + ev.getX() - downX, Math.max(full, 0)), Math.min(full, 0));
                surface().setTranslationX(t);
                update();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(this, velocity.getXVelocity(), velocity.getYVelocity());
                velocity.recycle();
                velocity = null;
                dragging = false;
                int o = openOffset();
                // Decides by position alone, at half the open offset; the library also weighs the
                // release velocity and uses other thresholds depending on whether the drag started
                // open or closed.
                boolean toOpen = o != 0 && Math.abs(surface().getTranslationX()) > Math.abs(o) / 2f;
                settle(toOpen, true);
                // A tap (no drag) clicks the row, as the library passes it on to the view's own touch handling.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) <= touchSlop) performClick();
                return true;
        }
        return true;
    }
}
