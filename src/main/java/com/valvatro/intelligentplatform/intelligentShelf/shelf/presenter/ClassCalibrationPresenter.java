/*
 * Loads the store's current calibration detail, keeps its shelf display, and derives floor names
 * from it on demand. It also asks whether any approval is still running and fetches the display
 * adjustment rule. Each request reports back to IClassCalibrationView through a matching callback,
 * passing a success flag, or null on failure. getFloorList and getShelfDisplayBean only reflect
 * loaded data after getCalibrationDetail has succeeded.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.bean.response.DisplayAdjustRule;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IClassCalibrationView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 细类定标：门店当前定标的陈列、层列表，以及新建陈列前的审批状态和调整规则
 */
public class ClassCalibrationPresenter extends SPBasePresenter {
    private IClassCalibrationView iView;
    /**
     * Null until a detail load succeeds, and set back to null when the response carries no detail.
     */
    private ShelfDisplayBean shelfDisplayBean;
    private List<String> floorList = new ArrayList<>();

    public ClassCalibrationPresenter(IClassCalibrationView iView) {
        this.iView = iView;
    }

    public void getCalibrationDetail() {
        enqueue(mApi.getCalibrationDetail(), new INetworkCallBack<BaseResponse<ShelfApprovalDetailBean>>() {
            @Override
            public void onSucceed(BaseResponse<ShelfApprovalDetailBean> res, Response response) {
                ShelfApprovalDetailBean detailBean = res.getData();
                shelfDisplayBean = detailBean == null ? null : detailBean.getShelfDisplay();
                // The floor list is replaced with an empty one so that getFloorList rebuilds it
                // from the newly loaded display instead of returning names from an earlier load.
                floorList = new ArrayList<>();
                iView.getClassCalibrationRes(true);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getClassCalibrationRes(false);
            }
        });
    }

    /**
     * 层名称："1层"、"2层"……
     */
    public List<String> getFloorList() {
        // Built lazily once per load: a floor count of 3 yields "1层", "2层", "3层". While no display
        // is loaded the list stays empty, and it is retried on the next call.
        if (floorList.isEmpty() && shelfDisplayBean != null) {
            for (int i = 0; i < shelfDisplayBean.getFloorNum(); i++) {
                floorList.add((i + 1) + "层");
            }
        }
        return floorList;
    }

    /**
     * 是否没有审批中的流程
     */
    public void checkApprovalHasFinished() {
        enqueue(mApi.checkApprovalHasFinished(), new INetworkCallBack<BaseResponse<Boolean>>() {
            @Override
            public void onSucceed(BaseResponse<Boolean> res, Response response) {
                // The first argument says the request itself succeeded; a null data value counts
                // as false.
                iView.checkApprovalHasFinished(true, Boolean.TRUE.equals(res.getData()));
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.checkApprovalHasFinished(false, false);
            }
        });
    }

    public void getDisplayAdjustRule() {
        enqueue(mApi.getDisplayAdjustRule(), new INetworkCallBack<BaseResponse<DisplayAdjustRule>>() {
            @Override
            public void onSucceed(BaseResponse<DisplayAdjustRule> res, Response response) {
                iView.getDisplayAdjustRule(res.getData());
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getDisplayAdjustRule(null);
            }
        });
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }
}
