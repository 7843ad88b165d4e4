/*
 * Same two callbacks, each also given the XPopup BasePopupView involved.
 */
package com.valvatro.intelligentplatform.view;

import com.lxj.xpopup.core.BasePopupView;

public interface PopwinHandlerListener2 {
	void onCancel(BasePopupView popupView);
	void onConfirm(BasePopupView popupView);
}
