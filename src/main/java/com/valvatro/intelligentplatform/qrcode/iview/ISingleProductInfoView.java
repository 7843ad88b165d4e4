/*
 * Callbacks SingleProductInfoPresenter uses to report load outcome and store-info presence.
 */
package com.valvatro.intelligentplatform.qrcode.iview;

public interface ISingleProductInfoView {
    void setStoreInfoBackground();

    void setStoreInfoBackgroundNull();

    void getGoodInfo(boolean b);
}
