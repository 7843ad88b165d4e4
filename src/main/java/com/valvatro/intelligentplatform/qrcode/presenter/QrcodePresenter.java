/*
 * Drives the scan screen: it loads the store list, keeps the chosen store, restored from and saved
 * to shared preferences, and sends scanned codes to three backend lookups whose results go to
 * IQrcodeView. Failures and empty pages are reported as false or null rather than thrown.
 * jumpGoodInfo instead opens the single-product detail screen, handing it a GoodInfoBean that
 * carries only the barcode and the chosen store code. storeTransferScanBar reads the public
 * transferOrderId, so callers set that field first.
 */
package com.valvatro.intelligentplatform.qrcode.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.ArrayMap;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeScanBarBean;
import com.valvatro.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity;
import com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean;
import com.valvatro.intelligentplatform.qrcode.iview.IQrcodeView;
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderGoodsBean;
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean;
import com.valvatro.intelligentplatform.storeloss.bean.PageBean;
import com.valvatro.intelligentplatform.storeloss.handle.LossReasonHandle;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 二维码扫描界面
 */
public class QrcodePresenter extends SPBasePresenter {

    private Activity activity;
    private IQrcodeView iView;
    /**
     * Read once at construction; only AREA_MANAGER is required to choose a store before opening
     * product details.
     */
    private UserRoleEnum userRoleEnum;
    /**
     * Null until a store has been chosen and saved; the constructor restores the last choice from
     * shared preferences.
     */
    private StoreInfoBean selectStore;
    /**
     * Null until getStoreInfo succeeds; getSelectPosition and setSelectStore treat a null or empty
     * list as nothing to do.
     */
    private List<StoreInfoBean> storeList;
    /**
     * Sent unchanged in every transfer scan request.
     */
    public String transferOrderId;

    public QrcodePresenter(Activity activity, IQrcodeView iqrcodeView) {
        this.activity = activity;
        this.iView = iqrcodeView;
        userRoleEnum = ConfigComponent.getInstance().getUserRole();
        //获取存储的门店信息
        selectStore = SharedPreferUtil.getObject("SP_MINISO", "KEY_QR_STORE_SELECT", StoreInfoBean.class);
    }

    public void getStoreInfo() {
        enqueue(((API)mApi).getStoreList(), new INetworkCallBack<BaseResponse<List<StoreInfoBean>>>() {

            @Override
            public void onSucceed(BaseResponse<List<StoreInfoBean>> data, Response response) {
                // Any non-null response counts as success, even with null data; storeList then
                // becomes null and getSelectPosition returns -1.
                if (data != null) {
                    storeList = data.getData();
                    iView.getStoreInfo(true);
                    return;
                }
                iView.getStoreInfo(false);
            }

            @Override
            public void onFail(Throwable e) {
                iView.getStoreInfo(false);
            }
        });
    }

    public void storeTransferScanBar(String qrcode) {
        Map<String, Object> requestBodyMap = new ArrayMap<>();
        requestBodyMap.put("transferOrderId", transferOrderId);
        requestBodyMap.put("barCodeOrGoodsName", qrcode);
        enqueue(((API)mApi).transferOrderScan(makeRequestBody(requestBodyMap)), new INetworkCallBack<BaseResponse<PageBean<TransferOrderGoodsBean>>>() {
            @Override
            public void onSucceed(BaseResponse<PageBean<TransferOrderGoodsBean>> data, Response response) {
                // A missing response, a missing page or an empty list is turned into a null
                // result.
                if (data == null || data.getData() == null || ListUtils.isEmptyList(data.getData().getList())) {
                    iView.getGoodsInfo(null);
                    return;
                }
                // Only the first item of the returned page is used.
                iView.getGoodsInfo(data.getData().getList().get(0));
            }

            @Override
            public void onFail(Throwable e) {
                iView.getGoodsInfo(null);
            }
        });
    }

    public void organizeScanBar(String qrcode, String storeCode) {
        enqueue(((API)mApi).organizeScanBar(qrcode, storeCode), new INetworkCallBack<OrganizeScanBarBean>() {
            @Override
            public void onSucceed(OrganizeScanBarBean data, Response response) {
                // The parsed response is passed straight through, without the BaseResponse wrapper
                // the other lookups use.
                iView.organizeScanBar(data);
            }

            @Override
            public void onFail(Throwable e) {
                iView.organizeScanBar(null);
            }
        });
    }

    public void getGoodInfo(String qrcode, String selectStoreCode) {
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("barCodeOrGoodsName", qrcode);
        requestBodyMap.put("storeCode", selectStoreCode);
        // The loss-report day count comes from LossReasonHandle's companion object rather than
        // from the caller.
        requestBodyMap.put("reportedLossDays", LossReasonHandle.Companion.getREASON_DAYS());
        enqueue(((API)mApi).scanGoodInfo(makeRequestBody(requestBodyMap)), new INetworkCallBack<BaseResponse<PageBean<GoodsInfoBean>>>() {
            @Override
            public void onSucceed(BaseResponse<PageBean<GoodsInfoBean>> data, Response response) {
                // Same rule as the transfer scan: only the first item of a non-empty page is
                // returned, and anything else gives null.
                if (data != null && data.getData() != null && !ListUtils.isEmptyList(data.getData().getList())) {
                    iView.getGoodsInfo(data.getData().getList().get(0));
                    return;
                }
                iView.getGoodsInfo(null);
            }

            @Override
            public void onFail(Throwable e) {
                iView.getGoodsInfo(null);
            }
        });
    }

    public boolean jumpGoodInfo(String qrcode) {
        // Example: an area manager with no saved store gets a toast and false, and no screen
        // opens; any other role continues with a null store code.
        if (selectStore == null && userRoleEnum == UserRoleEnum.AREA_MANAGER) {
            ToastUtils.showShort(ResouresUtils.getResString(activity, R.string.tips_select_store));
            return false;
        }

        GoodInfoBean goodInfo = new GoodInfoBean();
        goodInfo.setBarCode(qrcode);
        if(selectStore != null) {
            goodInfo.setStoreCode(selectStore.getStoreCode());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(SingleProductInfoPresenter.KEY_GOOD_ARGS, goodInfo);
        // The detail screen's presenter reads this bean back under KEY_GOOD_ARGS and sends its
        // barcode and store code.
        new NavigationComponent(activity).readyGo(SingleProductInfoDetailActivity.class, bundle);
        return true;
    }

    /**
     * Finds the saved store in the loaded list by store code, so a preference object restored at
     * construction still matches; returns -1 when the list is null or empty, nothing is saved, or
     * no code matches.
     */
    public int getSelectPosition() {
        if (!ListUtils.isEmptyList(storeList) && selectStore != null) {
            for (StoreInfoBean storeInfoBean : storeList) {
                if (storeInfoBean.getStoreCode().equals(selectStore.getStoreCode())) {
                    int index = storeList.indexOf(storeInfoBean);
                    return index;
                }
            }
        }
        return -1;
    }

    public UserRoleEnum getUserRoleEnum() {
        return userRoleEnum;
    }

    public List<StoreInfoBean> getStoreList() {
        return storeList;
    }

    /**
     * selectPosition must be a valid index into storeList; the choice is persisted so the next
     * QrcodePresenter restores it.
     */
    public void setSelectStore(int selectPosition) {
        if(!ListUtils.isEmptyList(storeList)){
            selectStore = storeList.get(selectPosition);
            SharedPreferUtil.setObject("SP_MINISO", "KEY_QR_STORE_SELECT", selectStore);
        }
    }

    public StoreInfoBean getSelectStore(){
        return selectStore;
    }
}
