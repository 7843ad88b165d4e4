/*
 * Shows a floating row of action buttons (crop, delete, scale, edit, add arrow, rotate) above a
 * shelf on the build canvas and forwards each tap to a ShelfAddCropPopwinListener. The constructor
 * inflates and binds the layout once, and the same window is reused. Each call to show reads the
 * shelf's ShelfInfoBean and sets which buttons and separators are visible. It then counts the
 * visible buttons to size the row, centres the row above the shelf (or above an arrow's centre),
 * clamps it to the screen, and moves the small pointer under the shelf's centre.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ShelfAddCropPopwin extends PopupWindow {

    private Context context;
    private View popwin_view;
    private ShelfAddCropPopwinListener shelfAddCropPopwinListener;
    /**
     * Number of visible buttons from the last call to show; it multiplies the 60 dp button width
     * when the popup is placed.
     */
    private int functionCount;

    public ShelfAddCropPopwin(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void bindView(View view) {
        pop_bg = view.findViewById(R.id.pop_cl);
        view_point = view.findViewById(R.id.view_point);
        tvw_shelf_name = view.findViewById(R.id.tvw_shelf_name);
        tvw_crop = view.findViewById(R.id.tvw_crop);
        tvw_delete = view.findViewById(R.id.tvw_delete);
        tvw_add_arrow = view.findViewById(R.id.tvw_add_arrow);
        tvw_scale = view.findViewById(R.id.tvw_scale);
        tvw_edit = view.findViewById(R.id.tvw_edit);

        view_line_2 = view.findViewById(R.id.view_line_2);
        tvw_whirling = view.findViewById(R.id.tvw_whirling);
        view_line_3 = view.findViewById(R.id.view_line_3);
        view_line_4 = view.findViewById(R.id.view_line_4);
        view_line_5 = view.findViewById(R.id.view_line_5);
        shelf_edit_crop_width = view.getResources().getDimension(R.dimen.shelf_edit_crop_width);

        view.findViewById(R.id.tvw_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShelfAddCropPopwin.this.tvw_edit_onClick();
            }
        });
        view.findViewById(R.id.tvw_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShelfAddCropPopwin.this.tvw_delete_onClick();
            }
        });
        view.findViewById(R.id.tvw_whirling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShelfAddCropPopwin.this.tvw_whirling_onClick();
            }
        });
        view.findViewById(R.id.tvw_scale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShelfAddCropPopwin.this.tvw_scale_onClick();
            }
        });
        view.findViewById(R.id.tvw_crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShelfAddCropPopwin.this.tvw_crop_onClick();
            }
        });
        view.findViewById(R.id.tvw_add_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShelfAddCropPopwin.this.tvw_add_arrow_onClick();
            }
        });

    }


    private void initView() {
        // The layout is inflated without a parent, so its size comes from the WRAP_CONTENT
        // settings below.
        popwin_view = LayoutInflater.from(context).inflate(R.layout.popwin_shelf_edit_crop, null);
        popwin_view.setBackgroundColor(Color.TRANSPARENT);
        bindView(popwin_view);


        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The window is focusable, but touches outside it are not handled by the window itself.
        this.setOutsideTouchable(false);
        this.setTouchable(true);
        this.setFocusable(true);

        this.setContentView(popwin_view);
    }


    /**
     * Counts crop, delete, rotate, edit and scale buttons in the VISIBLE state; GONE and INVISIBLE
     * are not counted, and the add-arrow button is not part of the count.
     */
    private int getFunctionBtnCount() {

        int crop = tvw_crop.getVisibility();
        int delete = tvw_delete.getVisibility();
        int whirling = tvw_whirling.getVisibility();
        int scaling = tvw_scale.getVisibility();
        int edit = tvw_edit.getVisibility();

        List<Integer> visibility = new ArrayList<>();
        List<Integer> visible = new ArrayList<>();
        visibility.add(crop);
        visibility.add(delete);
        visibility.add(whirling);
        visibility.add(edit);
        visibility.add(scaling);
        for (int num : visibility) {
            if (num == View.VISIBLE) {
                visible.add(num);
            }
        }
        return visible.size();
    }

    TextView tvw_shelf_name;
    ConstraintLayout pop_bg;
    View view_point;
    TextView tvw_edit, tvw_delete, tvw_whirling, tvw_crop, tvw_add_arrow, tvw_scale;
    View view_line_2, view_line_3, view_line_4, view_line_5;

    /**
     * Read from resources in bindView; show does not use it.
     */
    float shelf_edit_crop_width;

    public void show(ShelfDragView view) {

        ShelfInfoBean shelfInfoBean = view.getShelfInfoBean();
        // The full shelf name is set first; the related-shelf branch below overwrites it.
        tvw_shelf_name.setText(shelfInfoBean.getShelfName());

        boolean isSmallShelf = false;
        // For a related shelf the label is at most the first four characters of the shelf name
        // plus a suffix.
        if (null != view.isRelated()) {
            String sub = shelfInfoBean.getShelfName().substring(0, Math.min(4, shelfInfoBean.getShelfName().length()));
            String str = sub + " - 太空箱";
            tvw_shelf_name.setText(str);
        }

        // Five shelf codes count as small shelves and get their button set trimmed below; every
        // other code skips that block.
        if (ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())
                || ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())
                || ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode())
                || ShelfColorEnum.CASHIER.shelfCode.equals(shelfInfoBean.getShelfCode())
                || ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
            isSmallShelf = true;
        }

        // Small shelf types hide buttons by shelf code. The edit button and its separator are
        // shown again first, so a previous call does not leave them hidden.
        view_line_5.setVisibility(View.VISIBLE);
        tvw_edit.setVisibility(View.VISIBLE);
        if (isSmallShelf) {
            // An arrow keeps only scale among the optional buttons, losing rotate, add-arrow and
            // edit together with their separators.
            if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                view_line_2.setVisibility(View.GONE);
                tvw_whirling.setVisibility(View.GONE);
                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);

                view_line_4.setVisibility(View.VISIBLE);
                tvw_scale.setVisibility(View.VISIBLE);
                view_line_5.setVisibility(View.GONE);
                tvw_edit.setVisibility(View.GONE);
            }
            // A cashier or space box loses edit and add-arrow together with their separators.
            if (ShelfColorEnum.CASHIER.shelfCode.equals(shelfInfoBean.getShelfCode()) || ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                view_line_5.setVisibility(View.GONE);
                tvw_edit.setVisibility(View.GONE);
                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);
            }
            // Every branch here hides add-arrow; a space box with no related shelf also hides the
            // scale separator and edit.
            if (ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                if (view.isSpaceBoxShelf()) {
                    // 有关联货架
                    if (null != view.isRelated()) {
                        view_line_3.setVisibility(View.GONE);
                        tvw_add_arrow.setVisibility(View.GONE);
                    } else {
                        view_line_3.setVisibility(View.GONE);
                        tvw_add_arrow.setVisibility(View.GONE);
                        view_line_4.setVisibility(View.GONE);
                        tvw_edit.setVisibility(View.GONE);
                    }
                } else {
                    view_line_3.setVisibility(View.GONE);
                    tvw_add_arrow.setVisibility(View.GONE);
                }
            }
            if (ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);
            }
            if (ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);

                view_line_4.setVisibility(View.VISIBLE);
                tvw_scale.setVisibility(View.VISIBLE);
            }

        }

        // 显示箭头按钮
        if (shelfInfoBean.getIsAddArrow() == 0) {
            // These two checks set add-arrow and scale on every call, so they override whatever
            // the shelf-code block chose for those buttons. For example, an arrow with isEdit 0
            // ends with scale hidden.
            tvw_add_arrow.setVisibility(View.GONE);
            view_line_3.setVisibility(View.GONE);
        } else {
            tvw_add_arrow.setVisibility(View.VISIBLE);
            view_line_3.setVisibility(View.VISIBLE);
        }

        // 缩放需要被允许
        if (shelfInfoBean.isEdit == 0) {
            tvw_scale.setVisibility(View.GONE);
            view_line_4.setVisibility(View.GONE);
        } else {
            tvw_scale.setVisibility(View.VISIBLE);
            view_line_4.setVisibility(View.VISIBLE);
        }
        // The rotate button is hidden on every call, whatever the shelf code branches set.
        tvw_whirling.setVisibility(View.GONE);

        // Visibility must be final before counting, because the count sets the width used for
        // centring and clamping.
        functionCount = getFunctionBtnCount();
        float scale = view.getScale();
        int screenRealWidth = DisplayUtils.getScreenRealWidth(context);
        // Example at density 3: with crop, delete and scale visible, functionCount is 3 and the
        // row is 3 × 180 = 540 px wide.
        int actionBtnPopWidth = DisplayUtils.dp2px(60) * functionCount;
        int popupVerticalOffset = DisplayUtils.dp2px(102);
        int ivw_down_width = DisplayUtils.dp2px(15);
        // The drag view's size is multiplied by its current scale, so the popup is centred on the
        // shelf as drawn on screen.
        int shelfViewWidth = Float.valueOf(scale * view.getWidth()).intValue();
        int shelfViewHeight = Float.valueOf(scale * view.getHeight()).intValue();

        int[] location = new int[2];
        view.getLocationInWindow(location);
        // For an arrow, the anchor becomes the arrow's centre point and the width is set to 0, so
        // the centring terms below drop out.
        if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
            Point arrowCenter = view.getArrowCenter();
            location[0] = arrowCenter.x;
            location[1] = arrowCenter.y;
            shelfViewWidth = 0;
        }
        // Example: shelf at x 100 with a scaled width of 300 and a row width of 540 gives 100 +
        // 150 − 270 = −20, which the next check clamps to 0.
        int x = location[0] + shelfViewWidth / 2 - actionBtnPopWidth / 2;
        int y = location[1] - popupVerticalOffset;

        if (x < 0) {
            x = 0;
        }
        // This runs after the left clamp, so a row wider than the screen ends up with a negative
        // x.
        if ((x + actionBtnPopWidth) > screenRealWidth) {
            // 不超出屏幕右边
            x = screenRealWidth - actionBtnPopWidth;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_point.getLayoutParams();
        // This places the pointer under the shelf centre relative to the popup's left edge.
        // Continuing the example with a 45 px pointer: |100 + 150 − 22 − 0| = 228. Integer
        // division turns 45 / 2 into 22.
        layoutParams.leftMargin = Math.abs(location[0] + shelfViewWidth / 2 - ivw_down_width / 2 - x);

        // The coordinates are window coordinates, because the location came from
        // getLocationInWindow.
        this.showAtLocation(view, Gravity.TOP | Gravity.LEFT, x, y);
    }

    protected void tvw_edit_onClick() {
        // Each click handler does nothing until a listener has been set.
        if (shelfAddCropPopwinListener != null)
            shelfAddCropPopwinListener.onEditClick();
    }

    protected void tvw_delete_onClick() {
        if (shelfAddCropPopwinListener != null)
            shelfAddCropPopwinListener.onDeleteClick();
    }

    protected void tvw_whirling_onClick() {
        if (shelfAddCropPopwinListener != null)
            shelfAddCropPopwinListener.onWhirlClick();
    }

    protected void tvw_scale_onClick() {
        if (shelfAddCropPopwinListener != null)
            shelfAddCropPopwinListener.onScaleClick();
    }

    protected void tvw_crop_onClick() {
        if (shelfAddCropPopwinListener != null)
            shelfAddCropPopwinListener.onCropClick();
    }

    protected void tvw_add_arrow_onClick() {
        if (shelfAddCropPopwinListener != null)
            shelfAddCropPopwinListener.onAddArrow();
    }

    public void setShelfAddCropPopwinListener(ShelfAddCropPopwinListener shelfAddCropPopwinListener) {
        this.shelfAddCropPopwinListener = shelfAddCropPopwinListener;
    }

    /**
     * Receives one callback per button; the popup does not dismiss itself on any of them.
     */
    public interface ShelfAddCropPopwinListener {
        void onEditClick();

        void onScaleClick();

        void onCropClick();

        void onWhirlClick();

        void onDeleteClick();

        void onAddArrow();
    }
}
