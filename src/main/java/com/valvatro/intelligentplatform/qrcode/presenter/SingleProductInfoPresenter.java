/*
 * Loads the full details of one product for the detail screen. The constructor takes the barcode
 * and store code from the GoodInfoBean stored under KEY_GOOD_ARGS in the launching intent.
 * getGoodInfo posts them and reports the outcome, and getGoodInfoBean hands the loaded bean back
 * to the view.
 */
package com.valvatro.intelligentplatform.qrcode.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean;
import com.valvatro.intelligentplatform.qrcode.iview.ISingleProductInfoView;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 单品详情界面
 */
public class SingleProductInfoPresenter extends SPBasePresenter {

    public static final String KEY_GOOD_ARGS = "KEY_GOOD_ARGS";

    private ISingleProductInfoView iView;
    private GoodInfoBean goodInfoBean;
    /**
     * Null when the intent has no extras or no bean under the key; getGoodInfo then reports
     * failure without sending a request.
     */
    private GoodInfoBean codeArgs;

    public SingleProductInfoPresenter(Activity activity, ISingleProductInfoView iSingleProductInfoView) {
        this.iView = iSingleProductInfoView;
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            codeArgs = (GoodInfoBean) extras.getSerializable(KEY_GOOD_ARGS);
        }

    }

    public void getGoodInfo() {
        if (codeArgs == null) {
            iView.getGoodInfo(false);
            return;
        }
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("barCode", codeArgs.getBarCode());
        requestBodyMap.put("storeCode", codeArgs.getStoreCode());
        enqueue(((API) mApi).getGoodsInfo(makeRequestBody(requestBodyMap)), new INetworkCallBack<BaseResponse<GoodInfoBean>>() {
            @Override
            public void onSucceed(BaseResponse<GoodInfoBean> data, Response response) {
                // A non-null response is success even if its data is null; getGoodInfoBean then
                // returns null and the screen applies nothing.
                if (data != null) {
                    goodInfoBean = data.getData();
                    iView.getGoodInfo(true);
                    return;
                }
                iView.getGoodInfo(false);
            }

            @Override
            public void onFail(Throwable e) {
                iView.getGoodInfo(false);
            }
        });
    }

    /**
     * Besides returning the bean, each call tells the view whether store code or store name is
     * non-empty, choosing setStoreInfoBackground or setStoreInfoBackgroundNull.
     */
    public GoodInfoBean getGoodInfoBean() {
        if (goodInfoBean == null) {
            return null;
        }
        if (!TextUtils.isEmpty(goodInfoBean.getStoreCode()) || !TextUtils.isEmpty(goodInfoBean.getStoreName())) {
            iView.setStoreInfoBackground();
        } else {
            iView.setStoreInfoBackgroundNull();
        }
        return goodInfoBean;
    }
}
