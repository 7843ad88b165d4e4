/*
 * Inflates the zoom control layout into this frame and forwards taps on three of its children to
 * an optional listener: the background view as reset, and the enlarge and narrow images as enlarge
 * and narrow. Each tap goes through a protected method, so a subclass can change the reaction.
 * With no listener set, the taps do nothing.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valvatro.intelligentplatform.R;

public class ZoomBottomControlView extends FrameLayout {
    public ZoomBottomControlView(Context context) {
        super(context);
        initView();
    }

    public ZoomBottomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZoomBottomControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as root with attachToRoot true adds the layout's views as children, which
        // is why the findViewById calls that follow can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_zoom_control,this,true);

        view_bg = findViewById(R.id.view_bg);
        view_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                view_bg_onClick();
            }
        });
        findViewById(R.id.ivw_enlarge).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivw_enlarge_onClick();
            }
        });
        findViewById(R.id.ivw_narrow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivw_narrow_onClick();
            }
        });
    }

    View view_bg;

    protected void view_bg_onClick(){
        if (zoomBottomViewListener != null) {
            zoomBottomViewListener.resetClick();
        }
    }

    protected void ivw_enlarge_onClick(){
        if (zoomBottomViewListener != null) {
            zoomBottomViewListener.enlargeClick();
        }
    }

    protected void ivw_narrow_onClick(){
        if (zoomBottomViewListener != null) {
            zoomBottomViewListener.narrowClick();
        }
    }

    /**
     * Set through setZoomBottomViewListener and may stay null; each click handler checks for null
     * before calling it.
     */
    private ZoomBottomViewListener zoomBottomViewListener;

    public interface ZoomBottomViewListener{
        void resetClick();
        void enlargeClick();
        void narrowClick();
    }

    public void setZoomBottomViewListener(ZoomBottomViewListener zoomBottomViewListener) {
        this.zoomBottomViewListener = zoomBottomViewListener;
    }
}
