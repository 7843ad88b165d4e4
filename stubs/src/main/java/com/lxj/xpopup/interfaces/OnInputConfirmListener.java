// Stand-in for XPopup 2.x (com.lxj.xpopup): input confirm callback with the typed text.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
