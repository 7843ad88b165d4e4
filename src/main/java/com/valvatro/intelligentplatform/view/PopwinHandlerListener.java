/*
 * Declares two no-argument callbacks, onCancel and onConfirm, for implementers.
 */
package com.valvatro.intelligentplatform.view;

public interface PopwinHandlerListener {
	void onCancel();
	void onConfirm();
}
