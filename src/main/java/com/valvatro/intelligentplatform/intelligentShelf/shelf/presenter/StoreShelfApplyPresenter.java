/*
 * Backs the store's shelf-display apply screen. The constructor reads the display bean and process
 * type from the launching activity's intent extras. getShelfDisplayInfo then loads the server
 * detail, replaces the held bean with the detail's display, copies store and stock-comparison data
 * into it, and requests the material conversion factor, which is kept here and also pushed into
 * the shared ShelfConvertHandle singleton. Before submitting, dealShelf runs the stock comparison
 * off the main thread and hands the reminders to the view. saveShelfDsData uploads plan pictures
 * through StoreShelfApplyHandle and then creates or updates the display. The bindable getters turn
 * the approval status into the button label and icon.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.blankj.utilcode.util.ThreadUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.StoreShelfApplyHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IStoreShelfApply;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StoreShelfApplyPresenter extends SPBasePresenter {
    /**
     * Intent extra key for the process type; when it is absent the type defaults to 0.
     */
    public static final String KEY_SELECTPROCESSTYPE = "KEY_SELECTPROCESSTYPE";
    private Activity activity;
    private ShelfDisplayBean shelfDisplayBean;
    private ShelfApprovalDetailBean detailBean;
    private IStoreShelfApply iView;
    /**
     * Must be set through setCl_container before saveShelfDsData, which posts the upload on this
     * view and hands it to StoreShelfApplyHandle.
     */
    private ConstraintLayout cl_container;
    private ConversionFactorRespBean conversionFactorBean;
    private int selectProcessType;
    /**
     * Holds the reminders from the last dealShelf or updateStockMetersReminder call, and
     * showShelfTooBigOrSmall reads them.
     */
    private List<StockCompareBean> mStockMetersReminder;

    public StoreShelfApplyPresenter(Activity activity, IStoreShelfApply iView) {
        this.iView = iView;
        this.activity = activity;
        if (activity != null) {
            // Without extras, shelfDisplayBean stays null and selectProcessType stays 0.
            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {
                shelfDisplayBean = (ShelfDisplayBean) extras.getSerializable("key_ShelfDisplayBean");
                selectProcessType = extras.getInt(KEY_SELECTPROCESSTYPE, 0);
            }
        }
    }

    public void setCl_container(ConstraintLayout cl_container) {
        this.cl_container = cl_container;
    }

    /**
     * 获取材料转换系数
     */
    public void getConversionFactor(String storeCode) {
        enqueue(mApi.conversionFacto(storeCode), new INetworkCallBack<BaseResponse<ConversionFactorRespBean>>() {
            @Override
            public void onSucceed(BaseResponse<ConversionFactorRespBean> res, Response response) {
                // The response code is a string parsed to int, so a non-numeric code throws here.
                // Any code other than 200 keeps the previous factor.
                if (Integer.parseInt(res.getCode()) == 200) {
                    conversionFactorBean = res.getData();
                    // The singleton gets the same factor, so later comparisons run by
                    // ShelfConvertHandle use it.
                    ShelfConvertHandle.getInstance().setConversionFactorBean(conversionFactorBean);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // Failure is only printed; the view is not told, and the factor keeps its earlier
                // value, which may be null.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 获取货架陈列详情
     */
    public void getShelfDisplayInfo() {
        // The detail request is sent with an empty id when there is no bean or the bean has no id.
        String shelfDisplayId = "";
        if (shelfDisplayBean != null && !StringUtils.isEmpty(shelfDisplayBean.getShelfDisplayId())) {
            shelfDisplayId = shelfDisplayBean.getShelfDisplayId();
        }
        enqueue(mApi.getNewShelfDisplayDetail(selectProcessType, shelfDisplayId), new INetworkCallBack<BaseResponse<ShelfApprovalDetailBean>>() {
            @Override
            public void onSucceed(BaseResponse<ShelfApprovalDetailBean> res, Response response) {
                detailBean = res.getData();
                if (detailBean == null) {
                    return;
                }
                // The factor is requested here only when the detail carries a store.
                if (detailBean.getStore() != null) {
                    getConversionFactor(detailBean.getStore().getStoreCode());
                }
                //货架陈列详情bean
                SharedPreferUtil.setList("SP_MINISO", "KEY_SHELF_APPROVAL_DETAIL_BEAN", detailBean.displayProposalMeterList);
                //重新赋值陈列的审批状态
                if (shelfDisplayBean != null && detailBean.getShelfDisplay() != null) {
                    // Only for process type 4 does the approval status brought in through the
                    // intent override the one in the server detail.
                    if (selectProcessType == 4) {
                        detailBean.getShelfDisplay().setApprovalStatus(shelfDisplayBean.getApprovalStatus());
                    }
                }
                // From here on the presenter holds the server's display object instead of the
                // intent's, so every getter and save works on the server copy.
                shelfDisplayBean = detailBean.getShelfDisplay();
                if (shelfDisplayBean == null) {
                    // A missing display gets an empty bean, attached to the detail, so the setters
                    // below and later callers never see null.
                    shelfDisplayBean = new ShelfDisplayBean();
                    detailBean.setShelfDisplay(shelfDisplayBean);
                }
                //将库存对比数据赋值回去
                shelfDisplayBean.setStockCompareList(detailBean.getStockCompareList());
                //设置门店信息
                if (detailBean.getStore() != null) {
                    shelfDisplayBean.setStoreCode(detailBean.getStore().getStoreCode());
                    shelfDisplayBean.setStoreName(detailBean.getStore().getStoreName());
                    shelfDisplayBean.setSpaceBoxNum(detailBean.getStore().getSpaceBoxNum());
                    shelfDisplayBean.setSideShelfHeight(detailBean.getStore().getSideShelfHeight());
                    shelfDisplayBean.setMaxFloor(detailBean.getStore().getMaxFloor());
                }

                iView.getShelfDisplayInfo(true);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getShelfDisplayInfo(false);
            }
        });

        // This runs right after the request is queued, before any response, using the bean from
        // the intent. The factor can therefore be requested twice, and whichever response arrives
        // last is the one stored.
        if (shelfDisplayBean == null) {
            return;
        }
        getConversionFactor(shelfDisplayBean.getStoreCode());
    }

    /**
     * 保存货架陈列信息
     */
    public void saveShelfDsData() {
        ((StoreShelfApplyActivity) activity).showLoading("图片上传中，请勿关闭页面", false);

        // Built with the currently held bean, so getShelfDisplayInfo should have finished first
        // for the server copy to be saved.
        StoreShelfApplyHandle applyHandle = new StoreShelfApplyHandle(activity, cl_container, shelfDisplayBean);
        applyHandle.setOnShelfApplyListener(new StoreShelfApplyHandle.OnShelfApplyListener() {
            @Override
            public void onSuccess(List<String> planPicList) {
                shelfDisplayBean.setActionType(1);
                shelfDisplayBean.setFlatPicUrlList(planPicList);
                //空间零食造型陈列 清空陈列列表数据
                if (!ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
                    // Shelves whose code matches SPACE_BOX_SHELF are sent with an empty display
                    // list.
                    for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
                        if (ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                            shelfInfoBean.setDisplayDetailList(new ArrayList<>());
                        }
                    }
                }

                Call mCall = mApi.createShelfDisplay(makeRequestBody(shelfDisplayBean));
                // With an existing id the update call replaces the create call, and the create
                // call object is never queued.
                if (!StringUtils.isEmpty(shelfDisplayBean.getShelfDisplayId())) {
                    mCall = mApi.updateShelfDisplay(makeRequestBody(shelfDisplayBean));
                }
                enqueue(mCall, new INetworkCallBack<BaseResponse<String>>() {
                    @Override
                    public void onSucceed(BaseResponse<String> response, Response tResponse) {
                        // Success passes an empty message; failure passes the exception's message.
                        iView.saveShelfDsRes(true, "");
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        iView.saveShelfDsRes(false, throwable.getMessage());
                    }
                }, false);
            }

            @Override
            public void onError(String msg) {
                // Errors from the picture upload reach the view through the same callback as save
                // failures.
                iView.saveShelfDsRes(false, msg);
            }
        });

        // The listener above is registered before the upload is posted, and the upload starts 1000
        // ms later on the container view's thread.
        cl_container.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyHandle.uploadPlanPic(shelfDisplayBean);
            }
        }, 1000);
    }

    /**
     * 判断货架是否存在无效商品及无效货架
     *
     * @return true：存在无效商品(过季或者废弃)及无效货架
     */
    public boolean checkInvalidShelfDisplay() {
        // Requires shelfDisplayBean, its shelf list, each shelf code, and the display list of each
        // shelf that is checked to be non-null.
        for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
            if (shelfInfoBean.getShelfCode().equals("A03") || shelfInfoBean.getShelfCode().equals("A01")) {
                //空间零食陈列和造型陈列，不存在无效陈列的类型 且这两种陈列默认前端显示
                continue;
            }
            // Returns true at the first deleted shelf or deleted display it finds, without
            // checking the rest.
            if (shelfInfoBean.shelfDeleted == 1) {
                return true;
            }
            for (DisplayCategoryBean displayCategoryBean : shelfInfoBean.getDisplayDetailList()) {
                if (displayCategoryBean.displayDeleted == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 转换无效货架数据  shelfDeleted和displayDeleted 都是1 说明 ：无效货架+无效陈列
     * shelfStatus=0，正常状态
     * shelfStatus=1，有效陈列+无效货架
     * shelfStatus=2，无效陈列+货架
     * shelfStatus=3, 无效陈列+无效货架
     */
    public void transformInvalidShelfDisplay() {
        if (!ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
                // shelfStatus is only raised, never reset to 0, so a repeated call keeps the
                // results of earlier calls.
                if (shelfInfoBean.shelfDeleted == 1) {
                    shelfInfoBean.shelfStatus = 1;
                }
                if (!ListUtils.isEmptyList(shelfInfoBean.getDisplayDetailList())) {
                    for (DisplayCategoryBean displayCategoryBean : shelfInfoBean.getDisplayDetailList()) {
                        if (displayCategoryBean.displayDeleted == 1) {
                            // For example, a deleted shelf (status 1) with a deleted display
                            // becomes 3, while a kept shelf at 0 with a deleted display becomes 2.
                            shelfInfoBean.shelfStatus = shelfInfoBean.shelfStatus == 1 || shelfInfoBean.shelfStatus == 3 ? 3 : 2;
                        }
                    }
                } else {
                    //具体货架上陈列为0 可以保存
                    LogUtils.e("shelfInfoBean.getDisplayDetailList() null or empty ");
                }
            }
        } else {
            //整个陈列货架为0 可以保存
            LogUtils.e("shelfDisplayBean.getShelfDetailList() null or empty ");
        }
    }

    /**
     * 库存对比，完成后展示提交弹框
     */
    public void dealShelf() {
        // The singleton is shared state, so both inputs are set right before each comparison. The
        // factor may still be null if it has not loaded yet.
        ShelfConvertHandle instance = ShelfConvertHandle.getInstance();
        instance.setShelfInfoBeans(shelfDisplayBean.getShelfDetailList());
        instance.setConversionFactorBean(conversionFactorBean);

        // The comparison runs on a CPU pool thread, and ThreadUtils delivers onSuccess on the main
        // thread, where the view is updated.
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<List<StockCompareBean>>() {
            @Override
            public List<StockCompareBean> doInBackground() throws Throwable {
                return instance.inventoryComparison();
            }

            @Override
            public void onSuccess(List<StockCompareBean> stockMetersList) {
                // The comparison result is stored in the bean so it is submitted with the next
                // save.
                shelfDisplayBean.setStockCompareList(stockMetersList);
                //拿到所有的数据量 执行弹框的展示
                mStockMetersReminder = instance.getStockMetersReminder(stockMetersList);
                iView.showCommitDialog(mStockMetersReminder);
            }
        });
    }

    /**
     * Runs the same comparison synchronously on the calling thread and only refreshes the stored
     * reminders, without calling the view.
     */
    public void updateStockMetersReminder() {
        ShelfConvertHandle instance = ShelfConvertHandle.getInstance();
        instance.setShelfInfoBeans(shelfDisplayBean.getShelfDetailList());
        instance.setConversionFactorBean(conversionFactorBean);

        List<StockCompareBean> stockMetersList = ShelfConvertHandle.getInstance().inventoryComparison();
        mStockMetersReminder = ShelfConvertHandle.getInstance().getStockMetersReminder(stockMetersList);
    }

    public void showShelfTooBigOrSmall() {
        // Uses the reminders from the last comparison, which are null if no comparison has run.
        ShelfConvertHandle.getInstance().showShelfTooBigOrSmall(mStockMetersReminder);
    }

    public ShelfApprovalDetailBean getDetailBean() {
        return detailBean;
    }

    @Bindable
    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    public ShelfDisplayBean getSourceShelfDisplayBean() {
        if (detailBean != null) {
            // Null until the detail has loaded.
            return detailBean.getSourceShelfDisplay();
        }
        return null;
    }

    public void setShelfDisplayBean(ShelfDisplayBean shelfDisplayBean) {
        this.shelfDisplayBean = shelfDisplayBean;
        notifyPropertyChanged(1);
    }

    /**
     * 获取新建货架陈列按钮状态
     */
    @Bindable
    public String getAddShelfStatus() {
        // This label is used when there is no bean or the bean has no shelves.
        String str = "新建货架陈列";
        if (shelfDisplayBean != null && !ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            int approvalStatus = shelfDisplayBean.getApprovalStatus();
            if (approvalStatus == 0 || approvalStatus == 2
                    || approvalStatus == 4 || approvalStatus == 6) {
                //可以编辑陈列（门店待流转提交，门店退回待修改，货品退回待修改，材料退回待修改）
                str = "编辑货架陈列";
            } else {
                //不可编辑陈列（门店审批中，门店退回待备货，货品退回待备货，材料退回可备货，陈列备货审批中，待公示审批完成）
                str = "查看货架陈列";
            }
        }
        return str;
    }

    public boolean isLookShelf() {
        String str = getAddShelfStatus();
        // Depends on the exact label text returned by getAddShelfStatus, so the two must change
        // together.
        return str.equals("查看货架陈列");
    }

    public Drawable getAddShelfDrawableByStatus() {
        // Needs a non-null activity; the add icon is the default when there are no shelves.
        Drawable res = activity.getResources().getDrawable(R.drawable.ic_shelf_add);
        if (shelfDisplayBean != null && !ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            int approvalStatus = shelfDisplayBean.getApprovalStatus();
            // The icon rule accepts only 0, 2 and 4, so status 6 shows the edit label with an
            // empty ColorDrawable icon.
            if (approvalStatus == 0 || approvalStatus == 2
                    || approvalStatus == 4) {
                //可以编辑陈列
                res = activity.getResources().getDrawable(R.drawable.ic_shelf_edit);
            } else {
                //不可编辑陈列
                res = new ColorDrawable();
            }
        }
        return res;
    }

    public ConversionFactorRespBean getConversionFactorBean() {
        // Null until a factor response with code 200 arrives.
        return conversionFactorBean;
    }
}
