/*
 * Shows a centred dialog that explains the shelf types: two three-column grids list the same six
 * ShelfColorEnum entries, the second in highlight style. The dialog width is capped at 85% of the
 * real screen width, both through the XPopup builder and through getMaxWidth. The close icon
 * dismisses it, and the soft keyboard is hidden during dismissal.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ShelfBuildDesPopwin extends CenterPopupView {

    private XPopup.Builder builder;
    /**
     * Evaluated once when the view is constructed; for example, a 1080 px screen gives 918 px.
     */
    private int customMaxWidth = (int) (DisplayUtils.getScreenRealWidth(getContext()) * 0.85F);
    ShelfBuildDesRecycleView rcv_normal, rcv_highlight;
    ConstraintLayout cl_parent;

    public ShelfBuildDesPopwin(Context context) {
        super(context);
        builder = new XPopup.Builder(context)
                .maxWidth(customMaxWidth);
        builder.asCustom(this);
    }

    @Override
    protected int getMaxWidth() {
        return customMaxWidth;
    }

    private void bindView() {
        rcv_normal = findViewById(R.id.rcv_normal);
        rcv_highlight = findViewById(R.id.rcv_highlight);
        cl_parent = findViewById(R.id.cl_parent);


        findViewById(R.id.ivw_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivw_close_onClick();
            }
        });

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindView();
        // The order here sets the grid order: with three columns, the six entries form two rows of
        // three.
        List<ShelfColorEnum> defaultList = new ArrayList<>();
        defaultList.add(ShelfColorEnum.SIDE_SHELF);
        defaultList.add(ShelfColorEnum.CASHIER);
        defaultList.add(ShelfColorEnum.CENTRAL_ISLAND_SHELF);
        defaultList.add(ShelfColorEnum.END_FRAME);
        defaultList.add(ShelfColorEnum.DEFAULT);
        defaultList.add(ShelfColorEnum.SHOW_WINDOW_SHELF);
        rcv_normal.refreshData(defaultList);
        rcv_highlight.refreshData(defaultList);

        // The flag is read when each item is bound, so it has to be set before the grid binds its
        // items.
        rcv_highlight.setHightLight(true);
        // Logs the measured widths after 100 ms, once layout has run; it has no effect on the
        // dialog.
        rcv_highlight.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("getMax = " + getMaxWidth() + ",customMaxWidth = " + customMaxWidth
                        + ",width = " + (cl_parent.getWidth() + DisplayUtils.dp2px(50)));
            }
        }, 100);

    }

    protected void ivw_close_onClick() {
        dismiss();
    }


    @Override
    protected void onDismiss() {
        // The soft keyboard is hidden before the library's own dismissal runs.
        UIUtils.hideSoftInput(this);
        super.onDismiss();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelf_build_des;
    }

}
