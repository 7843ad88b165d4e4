/*
 * Presenter behind the shelf-building screen: it loads the working shelf display record, a source
 * copy and approval suggestion groups from shared preferences, then saves edits back to the
 * server. A save starts in beginSave, which counts picture entries that do not parse as URLs and
 * treats them as local files. It uploads those files on an IO thread, reports progress to the
 * view, and rewrites each shelf's pipe-separated picture list with the returned URLs. Only then
 * does it call saveShelfDsData to create or update the record, while saveShelfDsDataFlag stops a
 * second save from starting during a request. The other methods export floor images and an Excel
 * sheet, filter shelves by floor, and decide edit rights from the user role and approval status.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.base.http.UDAPI;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.bean.response.SetShelfInfoUpdatePicRes;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.FileUDComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.DrawShelfPlanHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ShelfExcelHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IShelfBuildView;
import com.valvatro.intelligentplatform.utils.FileUtils;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.DateUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ShelfBuildPresenter extends SPBasePresenter {


    /**
     * Receives loading text, upload progress and save results; only the two-argument constructor
     * sets it.
     */
    private IShelfBuildView iView;
    /**
     * One label per floor, built once in the constructor from the record's floor count.
     */
    private List<String> floorList;
    /**
     * The record that is edited and sent on save; setShelfDisplayBean can replace it.
     */
    private ShelfDisplayBean shelfDisplayBean;
    private ShelfDisplayBean sourceShelfDisplay;
    /**
     * Suggestion groups compared against the shelves at the start of every save.
     */
    private List<DisplaySuggestionDetailBean.Group> mDisplaySuggestions;
    private ShelfBuildActivity activity;
    /**
     * The list being saved; countUploadImagesSum reads it, so beginSave assigns it before
     * counting.
     */
    private List<ShelfInfoBean> mSaveShelfInfoBeans;
    /**
     * Every exit from saveShelfDsData clears it: both network callbacks and the empty-list branch.
     */
    private boolean saveShelfDsDataFlag; //true 已经在调用接口了
    /**
     * Kept so cancelUploadImage can dispose the running upload; null until the first upload
     * starts.
     */
    private DisposableObserver<String> mUploadImageDisposableObserver;

    public ShelfBuildPresenter() {
    }


    /**
     * The floor count is read straight from the cached record, so that record must already be
     * stored under its key. For example, a floor count of 3 gives the labels "1层", "2层" and "3层".
     */
    public ShelfBuildPresenter(ShelfBuildActivity context, IShelfBuildView iView) {
        this.iView = iView;
        this.floorList = new ArrayList<>();
        this.activity = context;
        saveShelfDsDataFlag = false;
        this.shelfDisplayBean = SharedPreferUtil.getObject("SP_MINISO", "key_ShelfDisplayBean", ShelfDisplayBean.class);
        this.sourceShelfDisplay = SharedPreferUtil.getObject("SP_MINISO", "key_Source_ShelfDisplayBean", ShelfDisplayBean.class);
        mDisplaySuggestions = SharedPreferUtil.getList("SP_MINISO",
                "KEY_SHELF_APPROVAL_DETAIL_BEAN", DisplaySuggestionDetailBean.Group.class);
        for (int i = 0; i < shelfDisplayBean.getFloorNum(); i++) {
            floorList.add((i + 1) + "层");
        }
    }

    public List<DisplaySuggestionDetailBean.Group> getDisplaySuggestions() {
        return mDisplaySuggestions;
    }

    /**
     * Disposing stops delivery to the observer, so the save that onComplete would start never
     * runs; this does nothing before any upload has begun.
     */
    public void cancelUploadImage() {
        if (mUploadImageDisposableObserver == null) return;
        mUploadImageDisposableObserver.dispose();
    }

    private int countUploadImagesSum() {
        int countSum = 0;
        for (ShelfInfoBean shelfInfoBean : mSaveShelfInfoBeans) {
            if (TextUtils.isEmpty(shelfInfoBean.displayPicList)) continue;
            String[] imgs = shelfInfoBean.displayPicList.split("\\|");
            for (String img : imgs) {
                if (TextUtils.isEmpty(img)) continue;
                try {
                    new URL(img);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    countSum++;
                }
            }
        }
        return countSum;
    }

    /**
     * Runs on the IO thread and uploads one file at a time. It keeps parseable URLs, uploads every
     * other entry and emits the running upload count after each one. On a failed upload it emits
     * an error and returns: shelves already handled keep their rewritten lists, and onComplete is
     * not sent.
     */
    public void checkUploadImages(List<ShelfInfoBean> shelfInfoBeans, ObservableEmitter<String> emitter) throws UnsupportedEncodingException, MalformedURLException {
        int countIndex = 0;
        for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
            if (TextUtils.isEmpty(shelfInfoBean.displayPicList)) continue;
            // The list is rebuilt from scratch, so empty entries are dropped and "|" appears only
            // between entries.
            StringBuilder displayPicList = new StringBuilder();
            String[] imgs = shelfInfoBean.displayPicList.split("\\|");
            for (String img : imgs) {
                if (TextUtils.isEmpty(img)) continue;
                try {
                    URL url = new URL(img);
                    if (displayPicList.length() > 0)
                        displayPicList.append("|");
                    displayPicList.append(url.toString());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    UDAPI udapi = new FileUDComponent().getUDApi();
                    File file = new File(img);
                    // Sends the file as a multipart form part; the file name is URL-encoded as
                    // UTF-8 for the form-data header.
                    RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
                    requestBody.contentType().charset(Charset.defaultCharset());
                    Call<BaseResponse<SetShelfInfoUpdatePicRes>> call =
                            udapi.uploadPic(MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "utf-8"), requestBody));
                    // enqueueSyn blocks this IO thread until the call returns; a null result
                    // counts as a failed upload.
                    retrofit2.Response<BaseResponse<SetShelfInfoUpdatePicRes>> execute = enqueueSyn(call);
                    if (execute == null || execute.body().getData() == null) {
                        emitter.onError(new RuntimeException("上传失败"));//上传失败
                        return;
                    }
                    SetShelfInfoUpdatePicRes setShelfInfoUpdatePicRes = execute.body().getData();
                    if (displayPicList.length() > 0)
                        displayPicList.append("|");
                    URL url = new URL(setShelfInfoUpdatePicRes.displayPicUrl);
                    displayPicList.append(setShelfInfoUpdatePicRes.displayPicUrl.replace("?" + url.getQuery(), ""));
                    countIndex++;
                    emitter.onNext(countIndex + "");
                }
            }
            // Writes back onto the passed beans, which are the same list that saveShelfDsData
            // later sends.
            shelfInfoBean.displayPicList = displayPicList.toString();
        }
        emitter.onComplete();

    }

    /**
     * With two local images the view first shows "图片上传中：2/0", then "2/1" and "2/2", then "保存中"
     * before the save. With no local images it skips the upload and uses the ordinary loading
     * view.
     */
    public synchronized void beginSave(List<ShelfInfoBean> shelfInfoBeans, boolean autoSave) {
        mSaveShelfInfoBeans = shelfInfoBeans;
        int uploadImagesSum = countUploadImagesSum();
        if (uploadImagesSum == 0) {
            iView.showLoading();
            saveShelfDsData(shelfInfoBeans, autoSave);
        } else {
            iView.showUploadImageLoading("图片上传中：" + uploadImagesSum + "/0");
            // Uploads block, so they run on Schedulers.io; results are observed on the main thread
            // because every callback updates the view.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    checkUploadImages(mSaveShelfInfoBeans, emitter);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mUploadImageDisposableObserver = new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            iView.showUploadImageLoading("图片上传中：" + uploadImagesSum + "/" + s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // No save follows a failed upload; the empty text clears the progress
                            // display and the user has to save again.
                            ToastUtils.showShort("图片上传失败，请稍后重试");
                            iView.showUploadImageLoading("");
                        }

                        @Override
                        public void onComplete() {
                            // The save starts only after every upload has finished, so the saved
                            // picture lists hold URLs only.
                            iView.showUploadImageLoading("保存中");
                            saveShelfDsData(shelfInfoBeans, autoSave);
                        }
                    });
        }
    }

    /**
     * 更新或保存现状陈列数据
     */
    public synchronized void saveShelfDsData(List<ShelfInfoBean> shelfInfoBeans, boolean autoSave) {
        // The check and the set both run inside the synchronized method. A call that arrives while
        // a request is outstanding is dropped and gets no saveShelfDsRes callback.
        if (saveShelfDsDataFlag) return;
        saveShelfDsDataFlag = true;
        // The comparison with the suggestion groups runs before the empty-list check, so it runs
        // even for an empty list.
        ShelfConvertHandle.getInstance().comparisonOfShelfDisplaySuggestions(shelfInfoBeans, getDisplaySuggestions());
        if (!ListUtils.isEmptyList(shelfInfoBeans)) {
            shelfDisplayBean.setShelfDetailList(shelfInfoBeans);
            shelfDisplayBean.setActionType(0);
            if (!ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
                for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
                    // Shelves whose code matches the space-box shelf code are sent with an empty
                    // display detail list.
                    if (ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                        shelfInfoBean.setDisplayDetailList(new ArrayList<>());
                    }
                }
            }
            // Both requests are built, but only the chosen one is enqueued: create when the record
            // has no shelfDisplayId yet, update otherwise.
            Call<BaseResponse<String>> createCall =
                    ((API) mApi).createShelfDisplay(makeRequestBody(shelfDisplayBean));
            Call<BaseResponse<String>> call = StringUtils.isEmpty(shelfDisplayBean.getShelfDisplayId())
                    ? createCall :
                    ((API) mApi).updateShelfDisplay(makeRequestBody(shelfDisplayBean));
            enqueue(call, new INetworkCallBack<BaseResponse<String>>() {
                @Override
                public void onSucceed(BaseResponse<String> response, retrofit2.Response retrofitResponse) {
                    // The first successful create stores the returned id, so later saves of this
                    // record go through update.
                    if (StringUtils.isEmpty(shelfDisplayBean.getShelfDisplayId()))
                        shelfDisplayBean.setShelfDisplayId(response.getData());
                    iView.saveShelfDsRes(true, autoSave);
                    saveShelfDsDataFlag = false;
                    iView.showUploadImageLoading("");
                }

                @Override
                public void onFail(Throwable throwable) {
                    iView.saveShelfDsRes(false, autoSave);
                    saveShelfDsDataFlag = false;
                    iView.showUploadImageLoading("");
                }
            });
        } else {
            // An empty or null list is reported as a failed save without sending any request.
            saveShelfDsDataFlag = false;
            iView.saveShelfDsRes(false, autoSave);
        }
    }

    public void saveViewImg(int currFloorNum, Bitmap bitmap) {
        // The file name is the date (yyyyMMdd), the store code and name, and a floor suffix. The
        // date comes from the record's action date if present, otherwise from the current time.
        String storePrefix = (!StringUtils.isEmpty(shelfDisplayBean.getStoreCode()) ? shelfDisplayBean.getStoreCode() : "")
                + (!StringUtils.isEmpty(shelfDisplayBean.getStoreName()) ? shelfDisplayBean.getStoreName() : "");
        String imageContent = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
        if (!StringUtils.isEmpty(shelfDisplayBean.getActionDate())) {
            imageContent = DateUtils.formatDate(shelfDisplayBean.getActionDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd");
        }
        String fileName = imageContent + storePrefix + "店铺平面图-" + currFloorNum + "层";
        String savePath = FileUtils.getSavePath(
                "/Miniso/com.valvatro.intelligentplatform/shelfInfo/pic/")
                + fileName + ".png";
        FileUtils.saveBitmap(savePath, bitmap);
        UIUtils.scanFile(activity, new File(savePath));
        ToastUtils.showShort("下载成功");
    }

    /**
     * 保存当前楼层货架陈列图
     *
     * @param currFloor 当前楼层
     * @param shelfDisplayBean 货架信息
     * @param shelfInfoList 货架信息
     */
    public void saveViewImg(Context cxt,int currFloor, ShelfDisplayBean shelfDisplayBean,
                            List<ShelfInfoBean> shelfInfoList) {
        // Drawing and file writing are handed to DrawShelfPlanHandle; the listener only hides the
        // activity's loading view and shows a toast. It checks activity for null because the
        // no-argument constructor leaves it unset.
        new DrawShelfPlanHandle.Builder(cxt)
                .setScaleWidth(DrawShelfPlanHandle.DEFAULT_SCALE)
                .drawPlan(currFloor, shelfDisplayBean, shelfInfoList)
                .setOnDrawShelfPlanListener(new DrawShelfPlanHandle.OnDrawShelfPlanListener() {
                    @Override
                    public void onSuccess(List<String> filePaths) {
                        if(activity!=null){
                            activity.hideLoading();
                            ToastUtils.showShort("下载成功");
                        }
                    }
                    @Override
                    public void onError(String errorMsg) {
                        if(activity!=null){
                            activity.hideLoading();
                            ToastUtils.showShort("下载图片失败");
                        }
                    }
                });

    }

    public void createExcel() {
        // Unlike saveViewImg, the date part always comes from the action date, converted from
        // yyyy-MM-dd HH:mm:ss to yyyyMMdd.
        String excelPrefix = (!StringUtils.isEmpty(shelfDisplayBean.getStoreCode()) ? shelfDisplayBean.getStoreCode() : "")
                + (!StringUtils.isEmpty(shelfDisplayBean.getStoreName()) ? shelfDisplayBean.getStoreName() : "");
        String fileName = DateUtils.formatDate(shelfDisplayBean.getActionDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd") + excelPrefix + "货架陈列信息";
        String savePath = FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/excel/") + fileName + ".xlsx";
        // The rows come from the view; the path is handed back so the view can report where the
        // sheet was written.
        ShelfExcelHandle.createShelfExcel(savePath, iView.getStatisticalList());
        iView.createShelfExcelRes(savePath);
    }

    /**
     * Returns null when there is no record or no shelves at all, but an empty list when shelves
     * exist and none are on this floor, so callers must handle both cases.
     */
    public List<ShelfInfoBean> getShelfInfoListByFloor(int currFloor) {
        List<ShelfInfoBean> shelfInfoListByFloor = new ArrayList<>();
        if (shelfDisplayBean != null && !ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
                if (shelfInfoBean.getFloor() == currFloor) {
                    shelfInfoListByFloor.add(shelfInfoBean);
                }
            }
        } else {
            return null;
        }
        return shelfInfoListByFloor;
    }

    /**
     * 校验当前用户身份是否允许编辑数据
     */
    public boolean isAllowEdit() {
        // A null role always gives false. A shop manager may edit when there is no record or its
        // approval status is 0, 2, 4 or 6. The OTHER, area and big-area roles need status 3 or 5,
        // and any other role needs 1 or 5; both of those need a record.
        UserRoleEnum userRoleName = ConfigComponent.getInstance().getUserRole();
        if (userRoleName != null) {
            boolean isEdit = false;
            //门店经理
            if (userRoleName == UserRoleEnum.SHOP_MANAGER) {
                isEdit = shelfDisplayBean == null || shelfDisplayBean.getApprovalStatus() == 0
                        || shelfDisplayBean.getApprovalStatus() == 2 || shelfDisplayBean.getApprovalStatus() == 4
                        || shelfDisplayBean.getApprovalStatus() == 6;
            } else if (userRoleName == UserRoleEnum.OTHER ||
                    userRoleName == UserRoleEnum.AREA_MANAGER ||
                    userRoleName == UserRoleEnum.BIG_AREA_MANAGER) {//区域经理或其他
                isEdit = shelfDisplayBean != null && (shelfDisplayBean.getApprovalStatus() == 3 || shelfDisplayBean.getApprovalStatus() == 5);
            } else {
                isEdit = shelfDisplayBean != null && (shelfDisplayBean.getApprovalStatus() == 1 || shelfDisplayBean.getApprovalStatus() == 5);
            }
            return isEdit;
        } else {
            return false;
        }
    }

    public boolean isShopManagerEdit() {
        // Same rule as the shop-manager branch of isAllowEdit, but without looking up the role.
        return shelfDisplayBean == null || shelfDisplayBean.getApprovalStatus() == 0
                || shelfDisplayBean.getApprovalStatus() == 2 || shelfDisplayBean.getApprovalStatus() == 4
                || shelfDisplayBean.getApprovalStatus() == 6;
    }

    /**
     * 清空所有货架的经纬度
     */
    public void cleanShelfLocation(List<ShelfInfoBean> shelfInfoBeans) {
        // A null or empty list is left alone.
        if (!ListUtils.isEmptyList(shelfInfoBeans)) {
            for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                shelfInfoBean.setShelfLocationBean(null);
            }
        }
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    public List<String> getFloorList() {
        return floorList;
    }

    public void setShelfDisplayBean(ShelfDisplayBean shelfDisplayBean) {
        // Replacing the record does not rebuild floorList, which keeps the floor count read in the
        // constructor.
        this.shelfDisplayBean = shelfDisplayBean;
    }

    public ShelfDisplayBean getSourceShelfDisplay() {
        return sourceShelfDisplay;
    }

}
