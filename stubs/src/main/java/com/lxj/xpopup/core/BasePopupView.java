// Stand-in for XPopup 2.x (com.lxj.xpopup): core.BasePopupView. The popup is a full-window layer
// added to the activity's decor view; its content is getImplLayoutId() inflated into a container.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup container;
    private View implView;
    private boolean created;
    private boolean shown;
    private int keyboardHeight;
    private Runnable afterDismiss;
    private OnBackPressedCallback backCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            int h = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            if (popupInfo.moveUpToKeyboard) setPadding(0, 0, 0, h);
            if (h != keyboardHeight && callback() != null) callback().onKeyBoardStateChanged(this, h);
            keyboardHeight = h;
            return insets;
        });
    }

    /** Makes c the box that holds the content, placed by gravity in the popup's layer. */
    protected void setPopupContainer(ViewGroup c, int width, int gravity) {
        if (container != null) removeView(container);
        container = c;
        addView(c, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The content view; inflates getImplLayoutId() unless a popup builds its content in code. */
    protected View createImplView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    public View getPopupImplView() {
        return implView;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called with this popup's layer just added to the decor view, before it is laid out. */
    protected void onAttachedToLayer(ViewGroup decor) {
    }

    public boolean isShow() {
        return shown;
    }

    /**
     * This stub shows the popup at once and never reads popupAnimation or hasBlurBg; XPopup
     * animates the popup in and can blur what lies behind it.
     */
    public BasePopupView show() {
        if (shown) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("A popup needs an Activity context");
        if (!created) {
            if (container == null) setPopupContainer(new FrameLayout(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            implView = createImplView(container);
            if (implView.getParent() == null) {
                container.addView(implView, implView.getLayoutParams() != null ? implView.getLayoutParams()
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ViewGroup.LayoutParams own = implView.getLayoutParams(), box = container.getLayoutParams();
            if (own.width == ViewGroup.LayoutParams.MATCH_PARENT) box.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (own.height == ViewGroup.LayoutParams.MATCH_PARENT) box.height = ViewGroup.LayoutParams.MATCH_PARENT;
            created = true;
            if (callback() != null) callback().onCreated(this);
            onCreate();
        }
        if (callback() != null) callback().beforeShow(this);
        shown = true;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onAttachedToLayer(decor);
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (callback() != null && callback().onBackPressed(BasePopupView.this)) return;
                    if (popupInfo.dismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        post(() -> {
            if (!shown) return;
            EditText edit = popupInfo.autoFocusEditText ? firstEditText(implView) : null;
            if (edit != null && edit.requestFocus() && popupInfo.autoOpenSoftInput) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edit, 0);
            }
            onShow();
            if (callback() != null) callback().onShow(this);
        });
        return this;
    }

    public void dismiss() {
        if (!shown) return;
        shown = false;
        if (callback() != null) callback().beforeDismiss(this);
        KeyboardUtils.hideSoftInput(this);
        if (backCallback != null) backCallback.remove();
        backCallback = null;
        // The popup is removed at once, with no exit animation; XPopup plays that animation before
        // it removes the popup.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (callback() != null) callback().onDismiss(this);
        Runnable r = afterDismiss;
        afterDismiss = null;
        if (r != null) new Handler(Looper.getMainLooper()).post(r); // after the dismissal, as the library runs it once its animation ends
    }

    public void dismissWith(Runnable runnable) {
        afterDismiss = runnable;
        dismiss();
    }

    public void toggle() {
        if (shown) dismiss();
        else show();
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        if (child == container) {
            widthSpec = limit(widthSpec, getMaxWidth());
            heightSpec = limit(heightSpec, getMaxHeight());
        }
        super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
    }

    private static int limit(int spec, int max) {
        if (max <= 0 || MeasureSpec.getSize(spec) <= max) return spec;
        int mode = MeasureSpec.getMode(spec);
        return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && container != null) {
            float x = event.getX(), y = event.getY();
            if (x < container.getLeft() || x > container.getRight() || y < container.getTop() || y > container.getBottom()) {
                if (callback() != null) callback().onClickOutside(this);
                if (popupInfo.dismissOnTouchOutside) dismiss();
            }
        }
        return true;
    }

    private XPopupCallback callback() {
        return popupInfo.xPopupCallback;
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
