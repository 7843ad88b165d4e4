/*
 * Draws a shelf display plan as one view per floor in a container, then turns those views into
 * image files, uploads them and passes the resulting URLs to a listener. The constructor draws
 * every floor at once through drawAllPlan and drawView, which keep each layout in mBoardViews.
 * uploadPlanPic chains createPlanPic, which saves one bitmap per stored view in list order, into
 * uploadPic, which makes one multipart upload per path. That work is subscribed on the io
 * scheduler and results arrive on the main thread. On both success and error the drawn views are
 * removed, so another upload needs drawAllPlan again first.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.UDAPI;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.bean.response.SetShelfInfoUpdatePicRes;
import com.valvatro.intelligentplatform.component.FileUDComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.utils.ImageUtils;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.DateUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class StoreShelfApplyHandle extends SPBasePresenter {
    private Context context;
    private ConstraintLayout cl_container;
    /**
     * Store code followed by store name, with empty parts dropped. Each drawView call overwrites
     * it, so the last bean drawn decides the name used in every file name.
     */
    private String mSapStoreName;
    /**
     * Layouts in drawing order. Position plus one becomes the floor number in saved file names.
     */
    private List<LinearLayout> mBoardViews = new ArrayList<>();
    private final static float min_unit = 0.5f;

    public StoreShelfApplyHandle(Context context, ConstraintLayout cl_container, ShelfDisplayBean shelfDisplayBean) {
        this.context = context;
        this.cl_container = cl_container;
        drawAllPlan(shelfDisplayBean);
    }

    /**
     * Floors are numbered from 1. A null bean or a floorNum of zero or less draws nothing.
     */
    public void drawAllPlan(ShelfDisplayBean shelfDisplayBean) {
        if (shelfDisplayBean != null) {
            int floorNum = shelfDisplayBean.getFloorNum();//层数
            //生成多层图片
            for (int i = 0; i < floorNum; i++) {
                drawView(i + 1, shelfDisplayBean);
            }
        }
    }

    public void drawView(int floor, ShelfDisplayBean shelfDisplayBean) {
        mSapStoreName = (StringUtils.isEmpty(shelfDisplayBean.getStoreCode()) ? "" : shelfDisplayBean.getStoreCode()) +
                (StringUtils.isEmpty(shelfDisplayBean.getStoreName()) ? "" : shelfDisplayBean.getStoreName());
        LinearLayout layout = ImageUtils.createShelfView(context, shelfDisplayBean, floor);
        // A null layout skips that floor, which shifts later list positions. For example, if floor
        // 2 of 3 yields null, floor 3 is saved with the suffix for floor 2.
        if (layout != null) {
            cl_container.addView(layout);
            mBoardViews.add(layout);
        }
    }

    /**
     * 移除绘制图片的view
     */
    public void removeDragBoardView() {
        // Views are removed from the container and the list is emptied, so a later upload only
        // renders views drawn afterwards.
        for (LinearLayout view : mBoardViews) {
            cl_container.removeView(view);
        }
        mBoardViews.clear();
    }

    /**
     * Nothing keeps the Disposable from onSubscribe, so the chain runs to its end once started.
     */
    public void uploadPlanPic(ShelfDisplayBean shelfDisplayBean) {
        createPlanPic(shelfDisplayBean)
                .flatMap(new Function<List<String>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(List<String> strings) throws Exception {
                        return uploadPic(strings);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<String> urlList) {
                        // The views are cleared before the listener runs, so the listener sees an
                        // empty container.
                        removeDragBoardView();
                        if (onShelfApplyListener != null) {
                            onShelfApplyListener.onSuccess(urlList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeDragBoardView();
                        if (onShelfApplyListener != null) {
                            onShelfApplyListener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Emits one list of saved paths, or one error if any save fails. The date is today as
     * yyyyMMdd, unless the bean's action date is set, in which case it is converted from
     * yyyy-MM-dd HH:mm:ss to yyyyMMdd.
     */
    private Observable<List<String>> createPlanPic(ShelfDisplayBean shelfDisplayBean) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < mBoardViews.size(); i++) {
                    LinearLayout layout = mBoardViews.get(i);
                    String date = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
                    if (!StringUtils.isEmpty(shelfDisplayBean.getActionDate())) {
                        date = DateUtils.formatDate(shelfDisplayBean.getActionDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd");
                    }
                    // The name is date, then store name, then a fixed plan label, then a hyphen,
                    // the 1-based position and a floor suffix.
                    String fileName = date + mSapStoreName + "店铺平面图" + "-" + (i + 1) + "层";
                    Bitmap bitmap = ImageUtils.getViewBitmap(layout);
                    String savePath = ImageUtils.saveImage(context, bitmap, fileName);
                    // An empty save path ends the stream with an error, and the paths saved so far
                    // for earlier views are not emitted.
                    if (TextUtils.isEmpty(savePath)) {
                        emitter.onError(new RuntimeException("图片生成失败"));
                        emitter.onComplete();
                        return;
                    }
                    paths.add(savePath);
                }
                LogUtils.d("drawPic savePath:" + paths.toString());
                emitter.onNext(paths);
                emitter.onComplete();
            }
        });
    }

    private Observable<List<String>> uploadPic(List<String> filePaths) {
        // Each path is uploaded in its own inner stream, and toList gathers every emitted URL into
        // one list once all of them complete. Because flatMap merges the streams as they finish,
        // the URL order follows upload completion, not floor order.
        return Observable.fromIterable(filePaths)
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String localPath) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                if (!StringUtils.isEmpty(localPath)) {
                                    File file = new File(localPath);
                                    UDAPI api = new FileUDComponent().getUDApi();
                                    RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
                                    requestBody.contentType().charset(Charset.defaultCharset());
                                    // The form field is named "file", and the file name is
                                    // URL-encoded as UTF-8.
                                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "utf-8"), requestBody);
                                    enqueue(api.uploadPic(part), new INetworkCallBack<BaseResponse<SetShelfInfoUpdatePicRes>>() {
                                        @Override
                                        public void onSucceed(BaseResponse<SetShelfInfoUpdatePicRes> response, Response rawResponse) {
                                            // Each upload contributes exactly one URL, taken from
                                            // picUrl in the response data.
                                            SetShelfInfoUpdatePicRes res = response.getData();
                                            emitter.onNext(res.picUrl);
                                            emitter.onComplete();
                                        }

                                        @Override
                                        public void onFail(Throwable error) {
                                            // One failed upload fails the whole list, and toList
                                            // then emits no partial result.
                                            emitter.onError(error);
                                        }
                                    });
                                }
                            }
                        });
                    }
                })
                .toList()
                .toObservable();
    }

    public void setOnShelfApplyListener(OnShelfApplyListener onShelfApplyListener) {
        this.onShelfApplyListener = onShelfApplyListener;
    }

    /**
     * Optional. When it is null, results and errors are dropped after the views are removed.
     */
    private OnShelfApplyListener onShelfApplyListener;

    /**
     * onSuccess receives the uploaded picture URLs. onError receives the message of the throwable
     * that ended the chain.
     */
    public interface OnShelfApplyListener {
        void onSuccess(List<String> urlList);

        void onError(String message);
    }
}
