/*
 * A centered popup that lets the user pick one of three new-process options and reports the choice
 * through a listener. The constructor attaches this view to an XPopup builder. onCreate binds the
 * views, caps the scroll area at 56% of the real screen height, and hides the first option when
 * mode is 1. Tapping an option row clears all three rows, then highlights the tapped one and
 * stores 1, 2 or 3 in selectType. Confirm shows a toast while nothing is chosen; otherwise it
 * hands the number to the listener, and btn_confirm_onClick does not dismiss the popup.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomNestedScrollView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

//新建货架弹窗
public class NewShelfProcessPopwin extends CenterPopupView {
    /**
     * -1 means no option chosen yet. view_line_onClick sets it to 1, 2 or 3, and
     * btn_confirm_onClick refuses to confirm while it is still -1.
     */
    private int selectType = -1;
    TextView tvw_1;
    ImageView ivw_1,ivw_select_1;
    View view_line_1;
    ImageView ivw_2, ivw_select_2;
    View view_line_2;
    ImageView ivw_select_3;
    View view_line_3;
    /**
     * The dcdcdc drawable marks unselected rows and the cc2821 drawable marks the selected row.
     * Both are loaded once in bindView and shared by all three rows.
     */
    Drawable shape_line_dcdcdc_radius_3;
    Drawable shape_line_cc2821_radius_3;
    private XPopup.Builder builder;
    CustomNestedScrollView ns_scroll;

    public NewShelfProcessPopwin(Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    /**
     * Runs from onCreate, after the layout from getImplLayoutId exists. setView1Visible and the
     * click handlers dereference these fields, so they work only after onCreate has run.
     */
    private void bindView() {
        ns_scroll = findViewById(R.id.ns_scroll);

        ivw_1 = findViewById(R.id.ivw_1);
        tvw_1 = findViewById(R.id.tvw_1);
        view_line_1 = findViewById(R.id.view_line_1);
        ivw_select_1 = findViewById(R.id.ivw_select_1);

        view_line_2 = findViewById(R.id.view_line_2);
        ivw_2 = findViewById(R.id.ivw_2);
        ivw_select_2 = findViewById(R.id.ivw_select_2);

        view_line_3 = findViewById(R.id.view_line_3);
        ivw_select_3 = findViewById(R.id.ivw_select_3);


        shape_line_dcdcdc_radius_3 = ContextCompat.getDrawable(getContext(), R.drawable.shape_line_dcdcdc_radius_3);
        shape_line_cc2821_radius_3 = ContextCompat.getDrawable(getContext(), R.drawable.shape_line_cc2821_radius_3);


        // All three rows share one handler, which tells them apart by view id.
        findViewById(R.id.view_line_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_line_onClick(v);
            }
        });
        findViewById(R.id.view_line_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_line_onClick(v);
            }
        });
        findViewById(R.id.view_line_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_line_onClick(v);
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_confirm_onClick();
            }
        });
    }

    /**
     * Set through setMode before the popup is created. onCreate reads it once, so a later setMode
     * does not hide or show the first option.
     */
    private int mode;

    @Override
    protected void onCreate() {
        super.onCreate();
        bindView();
        // Example: with a real screen height of 2400 px, the cap is 1344 px; intValue drops any
        // fraction.
        double screenHeight = DisplayUtils.getScreenRealHeight(getContext()) * 0.56;
        ns_scroll.setMaxHeight(Double.valueOf(screenHeight).intValue());
        // In mode 1 the first row is gone, so only 2 or 3 can be picked by tapping.
        if (mode == 1) {
            setView1Visible(View.GONE);
        }

    }

    protected void view_line_onClick(View v) {
        // Every row is reset first so that exactly one row is highlighted after a tap. Tapping the
        // already selected row keeps it selected rather than clearing it.
        view_line_1.setBackground(shape_line_dcdcdc_radius_3);
        view_line_2.setBackground(shape_line_dcdcdc_radius_3);
        view_line_3.setBackground(shape_line_dcdcdc_radius_3);

        ivw_select_1.setVisibility(GONE);
        ivw_select_2.setVisibility(GONE);
        ivw_select_3.setVisibility(GONE);

        if (v.getId() == R.id.view_line_1) {
            selectType = 1;
            view_line_1.setBackground(shape_line_cc2821_radius_3);
            ivw_select_1.setVisibility(VISIBLE);
        } else if (v.getId() == R.id.view_line_2) {
            selectType = 2;
            view_line_2.setBackground(shape_line_cc2821_radius_3);
            ivw_select_2.setVisibility(VISIBLE);
        } else if (v.getId() == R.id.view_line_3) {
            selectType = 3;
            view_line_3.setBackground(shape_line_cc2821_radius_3);
            ivw_select_3.setVisibility(VISIBLE);
        }
    }

    protected void btn_confirm_onClick() {
        if (selectType == -1) {
            ToastUtils.showShort("请选择需要新建的流程类型");
            return;
        }
        // Without a listener, a valid confirm tap has no effect beyond the check above.
        if (newShelfProcessPopwinListener != null) {
            newShelfProcessPopwinListener.onConfirm(selectType);
        }

    }

    /**
     * Sets the first option's icon, label and row to the same visibility. It also sets the second
     * icon's top margin to 0, so the second option moves up. The margin is set to 0 whatever value
     * is passed.
     */
    public void setView1Visible(int visible) {
        ivw_1.setVisibility(visible);
        tvw_1.setVisibility(visible);
        view_line_1.setVisibility(visible);
        ConstraintLayout.LayoutParams topMarginLayoutParams = (ConstraintLayout.LayoutParams) ivw_2.getLayoutParams();
        topMarginLayoutParams.topMargin=0;
    }
    /**
     * Returns this so that it can be chained with setNewShelfProcessPopwinListener.
     */
    public NewShelfProcessPopwin setMode(int mode) {
        this.mode = mode;
        return this;
    }

    private NewShelfProcessPopwinListener newShelfProcessPopwinListener;

    public NewShelfProcessPopwin setNewShelfProcessPopwinListener(NewShelfProcessPopwinListener newShelfProcessPopwinListener) {
        this.newShelfProcessPopwinListener = newShelfProcessPopwinListener;
        return this;
    }

    /**
     * onConfirm receives 1, 2 or 3, matching the tapped row.
     */
    public interface NewShelfProcessPopwinListener {
        void onConfirm(int selectType);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_new_shelf_process;
    }
}
