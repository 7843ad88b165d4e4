// Stand-in for XPopup 2.x (com.lxj.xpopup): the settings XPopup.Builder gives a popup.
// Popups here show and hide at once, without animation, drag or blur: enableDrag, isThreeDrag,
// hasBlurBg and popupAnimation are kept but have no effect.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean moveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean autoDismiss = true;
    public boolean hasBlurBg = false;
    public boolean isThreeDrag = false;
    public int maxWidth;
    public int maxHeight;
    public PopupAnimation popupAnimation;
    public View atView;
    public XPopupCallback xPopupCallback;
}
