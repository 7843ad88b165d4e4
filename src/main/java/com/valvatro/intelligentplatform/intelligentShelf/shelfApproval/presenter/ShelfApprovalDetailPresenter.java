/*
 * Drives the shelf approval detail screen. It takes the shelf display passed in the launching
 * Intent, loads its detail, and then chains a request for the store's conversion factor so that
 * shelf meters can be compared with store stock. It also sends pass or reject decisions for that
 * display, and downloads its statistics Excel after first fetching the file address. Each request
 * reports to IShelfApprovalDetailView with a success flag or null, and every request uses the
 * shelf display id from the bean set up in the constructor.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity.ShelfApprovalDetailActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.iview.IShelfApprovalDetailView;
import com.valvatro.intelligentplatform.utils.FileUtils;
import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 货架审批明细：详情、库存对比、通过/不通过、统计数据 Excel 下载
 */
public class ShelfApprovalDetailPresenter extends SPBasePresenter {
    private Context context;
    private IShelfApprovalDetailView iView;
    private ShelfDisplayBean shelfDisplayBean;
    private ShelfApprovalDetailBean detailBean;

    public ShelfApprovalDetailPresenter(Context context, IShelfApprovalDetailView iView) {
        this.context = context;
        this.iView = iView;
        // The extra is only read when the context is an Activity. Otherwise, or when the extra is
        // missing, an empty ShelfDisplayBean is used so that later id lookups never hit a null
        // bean.
        if (context instanceof Activity) {
            Intent intent = ((Activity) context).getIntent();
            shelfDisplayBean = (ShelfDisplayBean) intent.getSerializableExtra(ShelfApprovalDetailActivity.SHELFDISPLAYBEAN);
        }
        if (shelfDisplayBean == null) {
            shelfDisplayBean = new ShelfDisplayBean();
        }
    }

    public void getDetail() {
        enqueue(mApi.getShelfDisplayDetail(shelfDisplayBean.getShelfDisplayId()), new INetworkCallBack<BaseResponse<ShelfApprovalDetailBean>>() {
            @Override
            public void onSucceed(BaseResponse<ShelfApprovalDetailBean> res, Response response) {
                detailBean = res.getData();
                // A response with no data, or with no shelf display, is reported as a failure, and
                // the conversion factor request is not started.
                if (detailBean == null || detailBean.getShelfDisplay() == null) {
                    iView.getDetailRes(false);
                    return;
                }
                iView.getDetailRes(true);
                // The store code comes from the loaded detail when it has a store, and otherwise
                // from the bean passed in the Intent.
                getConversionFactor(detailBean.getStore() != null ? detailBean.getStore().getStoreCode() : shelfDisplayBean.getStoreCode());
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getDetailRes(false);
            }
        });
    }

    /**
     * 门店米数系数 → 货架与库存的对比
     */
    private void getConversionFactor(String storeCode) {
        enqueue(mApi.conversionFacto(storeCode), new INetworkCallBack<BaseResponse<ConversionFactorRespBean>>() {
            @Override
            public void onSucceed(BaseResponse<ConversionFactorRespBean> res, Response response) {
                // Relies on detailBean from the successful detail load. The handle is given this
                // display's shelves and the store's factor before inventoryComparison is called,
                // and the comparison result goes to the view.
                ShelfConvertHandle instance = ShelfConvertHandle.getInstance();
                instance.setShelfInfoBeans(detailBean.getShelfDisplay().getShelfDetailList());
                instance.setConversionFactorBean(res.getData());
                iView.getConversionFactor(instance.inventoryComparison());
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getConversionFactor(null);
            }
        });
    }

    public void passApproval() {
        Map<String, Object> map = new HashMap<>();
        map.put("shelfDisplayId", shelfDisplayBean.getShelfDisplayId());
        enqueue(mApi.passApproval(makeRequestBody(map)), new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse res, Response response) {
                iView.passApproval(true);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.passApproval(false);
            }
        });
    }

    public void noPassApproval(String comment) {
        Map<String, Object> map = new HashMap<>();
        map.put("shelfDisplayId", shelfDisplayBean.getShelfDisplayId());
        map.put("comment", comment);
        enqueue(mApi.noPassApproval(makeRequestBody(map)), new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse res, Response response) {
                iView.noPassApproval(true);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.noPassApproval(false);
            }
        });
    }

    /**
     * 统计数据 Excel：先取地址，再下载到 shelfInfo/excel/
     */
    public void downExcelFile(DownloadListener listener) {
        enqueue(mApi.getDownExcelULR(shelfDisplayBean.getShelfDisplayId()), new INetworkCallBack<BaseResponse<String>>() {
            @Override
            public void onSucceed(BaseResponse<String> res, Response response) {
                // The address request is reported to the view as successful before the address is
                // checked. An empty address is reported only to the download listener.
                iView.getExcelURLRes(true);
                String url = res.getData();
                if (StringUtils.isEmpty(url)) {
                    listener.onFail("下载地址为空");
                    return;
                }
                // The file name is the text after the last slash, so files/report.xls gives
                // report.xls. An address that ends in a slash gives an empty name, so the display
                // id plus .xls is used instead, such as 42.xls.
                String name = url.substring(url.lastIndexOf('/') + 1);
                if (StringUtils.isEmpty(name)) {
                    name = shelfDisplayBean.getShelfDisplayId() + ".xls";
                }
                // onStart is called before the download is queued into the excel folder under the
                // app's save path.
                listener.onStart();
                enqueueDownload(mApi.downloadOrganizeExcel(url), FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/excel/") + name, listener);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getExcelURLRes(false);
            }
        });
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    public ShelfApprovalDetailBean getDetailBean() {
        return detailBean;
    }
}
