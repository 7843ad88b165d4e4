/*
 * A bottom popup sheet that offers three actions and a cancel option, and passes each action to a
 * listener. The constructor binds this view to an XPopup builder. onCreate wires taps on the
 * inflated layout to handlers. Each action handler calls its listener method and then dismisses
 * the popup. Cancel only dismisses. Every dismissal also hides the soft keyboard.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.UIUtils;

public class ShelfBuildMorePopwin extends BottomPopupView {
    private ShelfBuildMorePopwinListener listener;
    /**
     * Set up once in the constructor; it holds the XPopup display settings for this view.
     */
    private XPopup.Builder builder;

    // nested class //////////////////////////////////////////////////////////////////////////////////////////

    public interface ShelfBuildMorePopwinListener {
        void onShelfDesClick();

        void onDownloadClick();

        void onDownloadCategoryData();
    }

    // init method ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public ShelfBuildMorePopwin(Context context) {
        super(context);
        // Auto-focus of edit text and moving the popup above the keyboard are both turned off.
        // asCustom then attaches this view, so it is shown with these settings.
        builder = new XPopup.Builder(context).autoFocusEditText(false).moveUpToKeyboard(false);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelfbuild_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each id must exist in popwin_shelfbuild_more, or findViewById returns null and
        // setOnClickListener throws.
        findViewById(R.id.tvw_shelf_des).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvw_shelf_des_onClick();
            }
        });
        findViewById(R.id.tvw_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvw_download_onClick();
            }
        });
        findViewById(R.id.tvw_download_category_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvw_download_category_data();
            }
        });

        findViewById(R.id.tvw_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvw_cancel_onClick();
            }
        });
    }

    // custom control event ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    protected void tvw_shelf_des_onClick() {
        // With no listener set, tapping an action does nothing and the popup stays open; only
        // cancel closes it unconditionally.
        if (listener != null) {
            listener.onShelfDesClick();
            // The callback runs first, while the popup is still showing, and the popup is
            // dismissed afterwards.
            dismiss();
        }
    }

    protected void tvw_download_onClick() {
        if (listener != null) {
            listener.onDownloadClick();
            dismiss();
        }
    }

    protected void tvw_download_category_data() {
        if (listener != null) {
            listener.onDownloadCategoryData();
            dismiss();
        }
    }

    protected void tvw_cancel_onClick() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Placed in the override so every close path, including cancel, hides the soft keyboard
        // after the popup is dismissed.
        UIUtils.hideSoftInput(this);
    }

    // set method ///////////////////////////////////////////////////////////////////////////////////////////////////

    public void setListener(ShelfBuildMorePopwinListener listener) {
        this.listener = listener;
    }

}
