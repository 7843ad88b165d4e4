/*
 * Callbacks through which QrcodePresenter returns scan screen results; false or null arguments
 * mean the lookup failed or found nothing.
 */
package com.valvatro.intelligentplatform.qrcode.iview;

import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeScanBarBean;
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean;

public interface IQrcodeView {
    void getStoreInfo(boolean isSuc);

    void organizeScanBar(OrganizeScanBarBean bean);

    void getGoodsInfo(GoodsInfoBean goodsInfoBean);
}
