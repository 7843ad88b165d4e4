// Stand-in for XPopup 2.x (com.lxj.xpopup): cancel button callback.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
