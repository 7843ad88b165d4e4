// Stand-in for XPopup 2.x (com.lxj.xpopup): list item choice callback.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
