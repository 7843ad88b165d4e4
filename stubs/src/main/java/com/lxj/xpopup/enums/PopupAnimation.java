// Stand-in for XPopup 2.x (com.lxj.xpopup): show animations a popup may be given.
package com.lxj.xpopup.enums;

public enum PopupAnimation { TranslateFromBottom, TranslateAlphaFromBottom }
