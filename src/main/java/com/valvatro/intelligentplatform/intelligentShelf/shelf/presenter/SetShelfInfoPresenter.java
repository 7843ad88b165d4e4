/*
 * Backs the shelf-editing screen. It loads shelf, IP, display-class and store sales data from the
 * backend, recognises display classes from a shelf photo, and validates each change to the
 * selection of display classes and special fixtures against capacity rules. When the image check
 * passes, it writes the result into the edited shelf bean and publishes it on EventBus. State
 * starts in the constructor from the launching Intent's extras and two SharedPreferences entries.
 * After that, the activity changes it through setters and the async callbacks replace lists and
 * picture URLs. The capacity rules share one budget of 8, where a hole plate counts 4, a pen
 * holder 4, an eyeglass rack 2 and a normal class 1.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.base.http.UDAPI;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.bean.response.SetShelfInfoUpdatePicRes;
import com.valvatro.intelligentplatform.component.FileUDComponent;
import com.valvatro.intelligentplatform.eventBus.ShelfSettingEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayAreaBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySaleInfoDTO;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DistinguishPicRes;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.HoldPlateEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfIPBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.CategoryCacheHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.DisplaySaleInfoHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.ISetShelfInfoView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.utils.ShelfConstants;
import com.valvatro.intelligentplatform.utils.FileUtils;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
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
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import top.zibin.luban.Luban;

/**
 * Relies on the base presenter for mApi, enqueue and makeRequestBody. Callers must set
 * selectShelfBean, through the edit extras or setSelectShelfBean, before any network, recognition
 * or save call, because most methods read it without a null check.
 */
public class SetShelfInfoPresenter extends SPBasePresenter {
    /**
     * Receives every load result and view refresh. It is assigned at the end of the constructor,
     * so the constructor never calls it.
     */
    private ISetShelfInfoView iView;

    /**
     * Shelf chosen on screen. saveShelfInfo copies its attributes into editShelfInfoBean, so it is
     * the source of truth for shelf code, size, type and direction.
     */
    private ShelfInfoBean selectShelfBean;//选择的货架对象
    /**
     * Boxed value that stays null unless it is seeded from the edited bean or set by the activity.
     * It is copied as is into editShelfInfoBean on save.
     */
    private Integer selectShelfType;
    private ShelfIPBean selectShelfIpBean;//选择的ip
    /**
     * Current selection of display classes. It may be null until first use. Recognition replaces
     * its contents in place, while setSelectedDsCategoryList replaces the reference itself.
     */
    private List<DisplayCategoryBean> selectedDsCategoryList;//弹框中选择的陈列类
    /**
     * Picture URLs to save. They come from the edited bean, from the latest recognition upload, or
     * are blanked by cleanImgCache. When this is null or picUrl is empty, save writes empty
     * strings.
     */
    private SetShelfInfoUpdatePicRes uploadImgPic;//上传的图片

    private List<ShelfInfoBean> shelfInfoList;//货架列表
    private List<ShelfIPBean> shelfIpList;//IP列表
    /**
     * When true, most non-IP capacity limits are skipped, but the pen-holder and eyeglass add
     * rules get their own IP-only limits.
     */
    private boolean isAllowIP; //默认非IP
    /**
     * Special fixture kind in force. It chooses which check* method validates a change, and it
     * holds the fixture's template bean inside the enum constant.
     */
    private SpecialScenesEnum specialScenesEnum = SpecialScenesEnum.DEFAULT;//选择的特殊陈列类
    private boolean isSpot = true;//默认点陈

    /**
     * Display suggestions read from SharedPreferences. This can be null or empty, and
     * checkUploadImageCondition is its only reader.
     */
    private final List<DisplaySuggestionDetailBean.Group> mDisplaySuggestions;
    /**
     * Store context read from SharedPreferences. Its store code is read without a null check by
     * the list and sales requests and by getStoreCode.
     */
    private final ShelfDisplayBean mShelfDisplayBean;
    /**
     * Raw list of classes from the latest recognition. It is cleared and refilled rather than
     * replaced, so isExistDistinguishDisplay always sees the newest result.
     */
    private List<DisplayCategoryBean> identifyDisplayList;
    /**
     * Bean passed in by the caller. It is null when the Intent has no extras, and saveShelfInfo
     * mutates and posts it, so a save needs it to be present.
     */
    private ShelfInfoBean editShelfInfoBean;
    /**
     * Pixels per grid step. fixLocation uses it with parentWidth and parentHeight to keep the
     * shelf inside the board; each is 0 when the extra is missing.
     */
    private int shelf_default_unit;
    private int parentWidth;
    private int parentHeight;
    private SetShelfInfoActivity activity;

    public static final int DIPLAY_CLASS_MAX_SIZE = 4;
    /**
     * Intent extra keys that the constructor reads for the board size and grid unit.
     */
    public static final String KEY_BOARD_WIDTH = "KEY_BOARD_WIDTH";
    public static final String KEY_BOARD_HEIGHT = "KEY_BOARD_HEIGHT";
    public static final String KEY_SHELF_DEFAULT_UNIT = "KEY_SHELF_DEFAULT_UNIT";

    /**
     * Seeds edit state only when the passed bean has a non-empty shelf code. Otherwise every
     * selection field keeps its default, and selectShelfBean stays null until the activity sets
     * it.
     */
    public SetShelfInfoPresenter(SetShelfInfoActivity activity,ISetShelfInfoView iView) {
        this.activity = activity;
        mDisplaySuggestions = (List<DisplaySuggestionDetailBean.Group>) SharedPreferUtil.getList("SP_MINISO", "KEY_SHELF_APPROVAL_DETAIL_BEAN", DisplaySuggestionDetailBean.Group.class);
        mShelfDisplayBean = SharedPreferUtil.getObject("SP_MINISO", "key_ShelfDisplayBean", ShelfDisplayBean.class);
        // The field has no initializer, so this branch always runs here. Later code clears and
        // refills this list and never reassigns it.
        if (identifyDisplayList == null) {
            identifyDisplayList = new ArrayList<>();
        }
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            editShelfInfoBean = (ShelfInfoBean) extras.getSerializable("key_ShelfInfoBean");
            shelf_default_unit = extras.getInt(KEY_SHELF_DEFAULT_UNIT);
            parentWidth = extras.getInt(KEY_BOARD_WIDTH);
            parentHeight = extras.getInt(KEY_BOARD_HEIGHT);
            if (editShelfInfoBean != null && !StringUtils.isEmpty(editShelfInfoBean.getShelfCode())) {
                selectShelfBean = editShelfInfoBean;
                setSelectShelfType(selectShelfBean.getShelfType());
                // A value of 1 marks an IP shelf. The IP bean is rebuilt from the code and name
                // stored on the shelf, because no IP list has been loaded yet.
                if (editShelfInfoBean.getHasIpCategory() == 1) {
                    isAllowIP = true;
                    selectShelfIpBean = new ShelfIPBean();
                    selectShelfIpBean.setIpCode(editShelfInfoBean.getIpCode());
                    selectShelfIpBean.setIpName(editShelfInfoBean.getIpName());
                }
                isSpot = editShelfInfoBean.getIsSpot() == 1;

                List<DisplayCategoryBean> displayDetailList = editShelfInfoBean.getDisplayDetailList();
                // Copies the list, so removing the hole-plate entry below leaves the bean's own
                // list untouched.
                List<DisplayCategoryBean> selectedDsCategoryList = new ArrayList<>();
                if (!ListUtils.isEmptyList(displayDetailList)) {
                    selectedDsCategoryList.addAll(displayDetailList);
                }
                // Finds the special fixture kind from the classes already saved. The enum constant
                // keeps the matching bean as its special bean.
                specialScenesEnum = SpecialScenesEnum.getEnum(selectedDsCategoryList);
                DisplayCategoryBean specialDsBean = specialScenesEnum.getSpecialDsBean();
                // The hole-plate bean stays on the enum, not in the selection.
                // manualCountProportion and autoCountProportion add it back when saving.
                if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE) {
                    selectedDsCategoryList.remove(specialDsBean);
                }
                // Type 3 shelves with no saved special class still get one. It is the first entry
                // of the second-shelf list, or a default hole-plate bean for this shelf code when
                // that list is empty. The bean is then stored on the enum constant found from its
                // display code.
                if (specialScenesEnum == SpecialScenesEnum.DEFAULT && selectShelfBean.getType() == 3) {
                    List<DisplayCategoryBean> list = selectShelfBean.getSecondShelfList();
                    if (ListUtils.isEmptyList(list)) {
                        // Double-brace initialisation builds a one-element list holding the
                        // default hole-plate bean.
                        list = new ArrayList<DisplayCategoryBean>() {
                            {
                                add(HoldPlateEnum.getHoldPlate(selectShelfBean.getShelfCode()));
                            }
                        };
                    }
                    specialDsBean = list.get(0);
                    specialScenesEnum = SpecialScenesEnum.getEnum(specialDsBean.getDisplayCode());
                    specialScenesEnum.setSpecialDsBean(specialDsBean);
                }
                this.selectedDsCategoryList = selectedDsCategoryList;
                // Starts from the saved picture URLs, so saving without a new photo keeps them.
                uploadImgPic = new SetShelfInfoUpdatePicRes();
                uploadImgPic.picUrl = editShelfInfoBean.getPicUrl();
                uploadImgPic.displayPicUrl = editShelfInfoBean.getDisplayPicUrl();
            }
        }
        this.iView = iView;
    }

    /**
     * 根据条码获取陈列类信息
     */
    public void getDisplayData(String barCode) {
        // Sends the selected shelf code and the scanned barcode as a JSON-style body built from
        // the map.
        Map<String, String> params = new HashMap<>();
        params.put("shelfCode", selectShelfBean.getShelfCode() + "");
        params.put("barCode", barCode);
        enqueue(((API) mApi).getDisplayData(makeRequestBody((Object) params)), new INetworkCallBack<BaseResponse<Object>>() {
            @Override
            public void onSucceed(BaseResponse<Object> response, Response rawResponse) {
                // Only String data reaches the view, with status 0. Any other data type produces
                // no callback. A failure reports status 1 with the exception message.
                Object object = response.getData();
                if (object instanceof String) {
                    iView.getDisplayData(0, (String) object);
                }
            }

            @Override
            public void onFail(Throwable e) {
                iView.getDisplayData(1, e.getMessage());
            }
        });
    }

    /**
     * 获取货架列表
     */
    public void getShelfDatas() {
        // Keeps the list for getShelfInfoList, then tells the view whether data arrived. Null data
        // counts as a failure.
        enqueue(((API) mApi).getShelfList(), new INetworkCallBack<BaseResponse<List<ShelfInfoBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<ShelfInfoBean>> listBaseResponse, Response response) {
                if (listBaseResponse.getData() != null) {
                    shelfInfoList = listBaseResponse.getData();
                    iView.getShelfList(true);
                } else {
                    iView.getShelfList(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                iView.getShelfList(false);
            }
        });
    }

    /**
     * 调用后台接口，获取陈列列表信息
     */
    public void getDisplayDatas(boolean boo) {
        // Without a selected shelf there is no request and no callback to the view, so a caller
        // waiting for getDisplayList gets nothing.
        if (selectShelfBean == null) {
            return;
        }
        String shelfCode = selectShelfBean.getShelfCode();
        enqueue(((API) mApi).getDisplayList(shelfCode, mShelfDisplayBean.getStoreCode(), "2.6.1"), new INetworkCallBack<BaseResponse<List<DisplayAreaBean>>>() {

            @Override
            public void onSucceed(BaseResponse<List<DisplayAreaBean>> listBaseResponse, Response response) {
                if (listBaseResponse.getData() != null) {
                    List<DisplayAreaBean> areaBeanList = listBaseResponse.getData();
                    // Stamps each display class with its big category code and name, so flattened
                    // lists such as getShelfDisplayClassBeans keep the grouping. The areas are
                    // then cached under the shelf code, and boo is passed back to the view
                    // unchanged.
                    for (DisplayAreaBean displayAreaBean : areaBeanList) {
                        for (BigCategoryBean bigCategory : displayAreaBean.bigCategorys) {
                            for (DisplayCategoryBean displayCategoryBean : bigCategory.getDisplayCategoryList()) {
                                displayCategoryBean.setBigCategoryCode(bigCategory.getBigCategoryCode());
                                displayCategoryBean.bigCategoryName = (bigCategory.getBigCategoryName());
                            }
                        }
                    }
                    CategoryCacheHandle.Companion.getInstance().setData(selectShelfBean.getShelfCode(), areaBeanList);
                    iView.getDisplayList(true, boo);
                } else {
                    iView.getDisplayList(false, boo);
                }
            }

            @Override
            public void onFail(Throwable e) {
                iView.getDisplayList(false, boo);
            }
        });
    }

    /**
     * 获取IP列表信息
     */
    public void getShelfIpDatas() {
        // Keeps the IP list for getShelfIpList. Null data and failures both report false.
        enqueue(((API) mApi).getShelfIpList(), new INetworkCallBack<BaseResponse<List<ShelfIPBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<ShelfIPBean>> listBaseResponse, Response response) {
                if (listBaseResponse.getData() != null) {
                    shelfIpList = listBaseResponse.getData();
                    iView.getShelfIpList(true);
                } else {
                    iView.getShelfIpList(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                iView.getShelfIpList(false);
            }
        });
    }

    /**
     * With inJustDecodeBounds set, BitmapFactory reads only the image header and allocates no
     * pixels. The MIME type is null when the file cannot be decoded.
     */
    public String getImgMimeType(File uploadFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uploadFile.getPath(), options);
        return options.outMimeType;
    }

    //识别图片
    public void distinguishPic(File uploadFile) {
        // Builds the chain from the inside out: compress on io, upload through the recognition
        // endpoint, then merge the recognised classes with the manual ones. Results are delivered
        // on the main thread. A null file does nothing and shows no loading state.
        if (uploadFile != null) {
            handleDistinguishPic(handleUploadPic(compressPic(uploadFile.getPath())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<DisplayCategoryBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<DisplayCategoryBean> displayCategoryBeans) {
                            // Replaces the contents in place instead of the reference, so anything
                            // holding this list sees the merged result.
                            if (selectedDsCategoryList == null) {
                                selectedDsCategoryList = new ArrayList<>();
                            }
                            selectedDsCategoryList.clear();
                            selectedDsCategoryList.addAll(displayCategoryBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure in compress, upload or merge lands here: the message is
                            // shown as a toast and the activity's loading state is hidden.
                            ToastUtils.showShort(e.getMessage());
                            activity.hideLoading();
                        }

                        @Override
                        public void onComplete() {
                            //再次判断特殊陈列类
                            SpecialScenesEnum rlsSpecialScenes = SpecialScenesEnum.getEnum(selectedDsCategoryList);
                            activity.handleSpecialScenesInteractive(specialScenesEnum, rlsSpecialScenes);
                            activity.refreshProportionSetUpView();
                            iView.refreshDisplayClass(selectedDsCategoryList);
                        }
                    });
        }
    }

    //    压缩图片
    private Observable<File> compressPic(final String imgPath) {
        // The lambda argument and the captured imgPath are the same value, so compression always
        // uses the given path, off the main thread.
        return Observable.just(imgPath)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return executeCompressPic(imgPath);
                    }
                });
    }

    //    上传图片
    private Observable<DistinguishPicRes> handleUploadPic(Observable<File> file) {
        // Turns the callback-based upload into an Observable that emits the recognition response
        // once and then completes, or signals onError with the failure. This lets
        // handleDistinguishPic chain on it.
        return file.flatMap(new Function<File, ObservableSource<DistinguishPicRes>>() {
            @Override
            public ObservableSource<DistinguishPicRes> apply(File file) throws Exception {
                return Observable.create(new ObservableOnSubscribe<DistinguishPicRes>() {
                    @Override
                    public void subscribe(ObservableEmitter<DistinguishPicRes> emitter) throws Exception {
                        if (file != null) {
                            UDAPI udapi = new FileUDComponent().getUDApi();
                            RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
                            // The file name is URL-encoded as UTF-8 before it goes into the
                            // multipart form-data header under the part name "file".
                            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "utf-8"), fileBody);
                            enqueue(udapi.distinguishPic("1", selectShelfBean.getShelfCode(), filePart), new INetworkCallBack<BaseResponse<DistinguishPicRes>>() {
                                @Override
                                public void onSucceed(BaseResponse<DistinguishPicRes> response, Response rawResponse) {
                                    emitter.onNext(response.getData());
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFail(Throwable e) {
                                    emitter.onError(e);
                                }
                            });
                        } else {
                            emitter.onError(new Throwable("file is null"));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
            }
        });
    }

    //识别陈列类
    private Observable<List<DisplayCategoryBean>> handleDistinguishPic(Observable<DistinguishPicRes> distinguishPicRes) {
        // Runs on io and touches presenter fields from there. Toasts go through
        // childThreadShowToast for that reason.
        return distinguishPicRes.subscribeOn(Schedulers.io())
                .flatMap(new Function<DistinguishPicRes, ObservableSource<List<DisplayCategoryBean>>>() {
                    @Override
                    public ObservableSource<List<DisplayCategoryBean>> apply(DistinguishPicRes res) throws Exception {
                        if (selectedDsCategoryList == null) {
                            selectedDsCategoryList = new ArrayList<>();
                        }
                        // The upload URLs replace the current ones before the class list is
                        // checked, so even a photo with no classes found becomes the picture that
                        // is saved.
                        uploadImgPic = new SetShelfInfoUpdatePicRes();
                        uploadImgPic.picUrl = res.getPicUrl();
                        uploadImgPic.displayPicUrl = res.getDisplayPicUrl();

                        identifyDisplayList.clear();
                        List<DisplayCategoryBean> list = new ArrayList<>();
                        List<DisplayCategoryBean> identifyList = res.getDisplayCategoryList();
                        // The merge runs only when recognition returned at least one class.
                        // Otherwise the current selection comes back unchanged in the else branch.
                        if (res != null && (res == null || !ListUtils.isEmptyList(identifyList))) {
                            identifyDisplayList.addAll(identifyList);
                            SpecialScenesEnum identifyPicSpecialEnum = SpecialScenesEnum.DEFAULT;

                            //保留手动选择的（非识别的）陈列类
                            if (!ListUtils.isEmptyList(selectedDsCategoryList)) {
                                for (DisplayCategoryBean checkedBean : selectedDsCategoryList) {
                                    if (!checkedBean.isDistinguish()) {
                                        list.add(checkedBean);
                                        SpecialScenesEnum manualPicSpecialEnum = SpecialScenesEnum.getEnum(checkedBean.getDisplayCode());
                                        if (manualPicSpecialEnum != SpecialScenesEnum.DEFAULT) {
                                            identifyPicSpecialEnum = manualPicSpecialEnum;
                                        }
                                    }
                                }
                            }

                            //type为3的货架默认按洞洞板处理
                            if (identifyPicSpecialEnum == SpecialScenesEnum.DEFAULT && selectShelfBean.getType() == 3) {
                                identifyPicSpecialEnum = SpecialScenesEnum.HOLE_PLATE;
                            }

                            Map<SpecialScenesEnum, DisplayCategoryBean> specialScenesMap = new HashMap<>(); //所有被识别的特殊推荐位
                            List<DisplayCategoryBean> normalResultList = new ArrayList<>();
                            // Each recognised class whose display code is not already kept is
                            // flagged as recognised, then sorted into normal or special. The map
                            // is keyed by kind, so two recognised classes of one kind leave only
                            // the later one.
                            for (DisplayCategoryBean identifyBean : identifyList) {
                                boolean contains = false;
                                for (DisplayCategoryBean checkedBean : list) {
                                    if (checkedBean.getDisplayCode().equals(identifyBean.getDisplayCode())) {
                                        contains = true;
                                    }
                                }
                                if (!contains) {
                                    identifyBean.setDistinguish(true);
                                    SpecialScenesEnum identifyDsSpecialScenes = SpecialScenesEnum.getEnum(identifyBean.getDisplayCode());
                                    if (identifyDsSpecialScenes == SpecialScenesEnum.DEFAULT) {
                                        normalResultList.add(identifyBean);
                                    } else {
                                        specialScenesMap.put(identifyDsSpecialScenes, identifyBean);
                                    }
                                }
                            }
                            // Recognised special classes are added only when nothing conflicts: no
                            // hole-plate count in force, no manual special class of the four
                            // single-kind fixtures, and only one special kind recognised.
                            // Otherwise they are dropped with a toast.
                            if (!specialScenesMap.isEmpty()) {
                                //如果当前陈列的货架是洞洞板，提示不可以选择
                                if (identifyPicSpecialEnum == SpecialScenesEnum.HOLE_PLATE && activity.getInputNum() > 0) {
                                    childThreadShowToast("洞洞板和特殊陈列类不可以选择");
                                } else if (identifyPicSpecialEnum == SpecialScenesEnum.EYEGLASSES || identifyPicSpecialEnum == SpecialScenesEnum.SPWRITING_BRUSH || identifyPicSpecialEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK || identifyPicSpecialEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
                                    childThreadShowToast("不可以同时选择特殊陈列类");
                                } else if (specialScenesMap.size() > 1) {
                                    childThreadShowToast("不可以同时选择特殊陈列类");
                                } else {
                                    normalResultList.addAll(new ArrayList<>(specialScenesMap.values()));
                                }
                            }
                            // Example: manual [A], recognised [B, C, Eyeglass], with no conflict,
                            // gives [A, B, C, Eyeglass]. Kept manual classes come first, then
                            // recognised normal ones, then the one accepted special class.
                            list.addAll(normalResultList);
                        } else {
                            // No class was recognised. The user is told to choose manually, and
                            // the current selection is copied back so onNext restores the same
                            // contents.
                            childThreadShowToast("无法识别陈列类，需要门店手动选择陈列类");
                            list = new ArrayList<>(selectedDsCategoryList);
                        }
                        return Observable.just(list);
                    }
                });
    }

    /**
     * Posts the toast to the UI thread, because the merge runs on an io thread. With no activity
     * attached, nothing is shown.
     */
    private void childThreadShowToast(String msg) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(msg);
                }
            });
        }
    }

    /**
     * Returns null for an empty path or when the compressor returns no file.
     */
    private File executeCompressPic(String imgPath) throws Exception {
        File compressFile = null;
        if (!StringUtils.isEmpty(imgPath)) {
            String targetPath = FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/cache/");
            // The compressor writes into the screen's cache directory. ignoreBy(100) sets the size
            // threshold under which files are left uncompressed.
            List<File> list = Luban.with(activity).load(imgPath)
                    .ignoreBy(100)
                    .setTargetDir(targetPath)
                    .get();
            compressFile = !ListUtils.isEmptyList(list) ? list.get(0) : null;
            // A result still over 500 in the measure reported for unit type 2 is compressed again
            // from its own path, recursing until it falls under that limit.
            if (FileUtils.fileSize(compressFile, 2) > 500.0) {
                compressFile = executeCompressPic(compressFile.getPath());
            }
        }
        return compressFile;
    }

    /**
     * 判断货架能否切换IP状态
     * 改为IP时的提示：
     * 已选4个眼镜架，货架不能改为IP类
     * 已选2组专架笔架，货架不能改为IP类
     * 已选2组原创一次性口罩，货架不能改为IP类
     * 取消IP时，按已选陈列类数量判断是否超出非IP货架的上限
     */
    public boolean allowIPStatusChange(int type) {
        // type 1 means switching the shelf to IP. Any other value means switching IP off, which is
        // checked only when the shelf is IP now and has classes selected.
        int inputNum = activity.getInputNum();
        int dsCount = !ListUtils.isEmptyList(selectedDsCategoryList) ? selectedDsCategoryList.size() : 0;
        if (type == 1) {//改为IP
            // Switching to IP is refused at exactly 2 pen holders, 2 masks or 4 eyeglass racks.
            // Other counts pass.
            if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH && inputNum == 2) {
                ToastUtils.showShort("已选2组专架笔架，货架不能改为IP类");
                return false;
            } else if (specialScenesEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK && inputNum == 2) {
                ToastUtils.showShort("已选2组原创一次性口罩，货架不能改为IP类");
                return false;
            } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES && inputNum == 4) {
                ToastUtils.showShort("已选4个眼镜架，货架不能改为IP类");
                return false;
            }
        } else {
            if (dsCount > 0 && isAllowIP) {
                // Going back to non-IP restores the limit of 8. Single-count fixtures take 4 of
                // it, so at most 4 other classes are allowed, and dsCount minus one excludes the
                // fixture's own entry.
                if (specialScenesEnum == SpecialScenesEnum.DEFAULT && dsCount > 8) {
                    ToastUtils.showShort("已选陈列类超过8个，IP只能为是");
                    return false;
                } else if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH || specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE || specialScenesEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK) {
                    if (dsCount - 1 > 4) {
                        ToastUtils.showShort("已选1个" + specialScenesEnum.getLabel() + "和超过4个陈列类，IP只能为是");
                        return false;
                    }
                } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES) {
                    // Each eyeglass rack takes 2. Example: inputNum 2 leaves 4. With dsCount 6
                    // there are 5 others, which is more than 4, so the change is refused.
                    int maxWidthEyeglasses = (8 - inputNum * 2) / 1;//计算出还可以放置的陈列类的个数
                    if (dsCount - 1 > maxWidthEyeglasses) {
                        ToastUtils.showShort("已选" + inputNum + "个眼镜架和超过" + maxWidthEyeglasses + "个陈列类，IP只能为是");
                        return false;
                    }
                } else if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE) {
                    if (inputNum == 0) {
                        if (dsCount > 8) {
                            ToastUtils.showShort("已选陈列类超过8个，IP只能为是");
                            return false;
                        }
                    } else if (inputNum > 0 && dsCount > 0) {
                        // Each hole plate takes 4, and dsCount is compared without subtracting
                        // one. Example: inputNum 1 leaves 4, so 5 selected classes are refused.
                        int maxWidthHolePlate = (8 - inputNum * 4) / 1;//计算出还可以放置的陈列类的个数
                        if (dsCount > maxWidthHolePlate) {
                            ToastUtils.showShort("已选" + inputNum + "个" + specialScenesEnum.getLabel() + "和超过" + maxWidthHolePlate + "个陈列类，IP只能为是");
                            return false;
                        }
                    }
                }
            }
        }
        // Checked after the capacity rules: once the shelf proportions have been edited, switching
        // to IP is refused in every case.
        if (iView.isEditProportion() && type == 1) {
            ToastUtils.showShort("已修改货架米数，不可改为促销或IP货架");
            return false;
        }
        return true;
    }

    /**
     * 外部命令操作添加陈列分类
     */
    public boolean addDsNumCheck(List<DisplayCategoryBean> dsCategoryList) {
        // Checks adding a class (mode 0) against the special fixture in force. Masks share the
        // pen-holder rules, travelling bottles pass because their check ignores mode 0, and
        // shelves with no special kind always pass.
        if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE) {
            return checkHolePlate(0, dsCategoryList);
        } else if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
            return checkPenHolder(0, dsCategoryList);
        } else if (specialScenesEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK) {
            return checkPenHolder(0, dsCategoryList);
        } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES) {
            return checkEyeglasses(0, dsCategoryList);
        } else if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
            return checkTravellingBottle(0, dsCategoryList);
        }
        return true;
    }

    /**
     * 取消选择陈列分类校验，用于判断当前陈列分类是否合理
     *
     * @param classList 当前已经选择的分类
     * @return 返回是否满足当前规则，true：满足规则；false；不满足规则
     */
    public boolean disSelectCheck(List<DisplayCategoryBean> classList) {
        // Expects a non-empty candidate list: the last entry is read as the class just toggled,
        // and that entry only picks the wording of the toasts.
        final List<SpecialScenesEnum> specialDsList = new ArrayList<>();
        for (DisplayCategoryBean classBean : classList) {
            SpecialScenesEnum bean = SpecialScenesEnum.getEnum(classBean.getDisplayCode());
            if (bean != SpecialScenesEnum.DEFAULT) {
                specialDsList.add(bean);
            }
        }
        DisplayCategoryBean disSelectDsBean = classList.get(classList.size() - 1);
        boolean canSelect = true;
        // Exactly two special kinds in the list are refused with both labels in the toast.
        if (specialDsList.size() == 2) {//2个特殊的
            String label1 = specialDsList.get(0).getLabel();
            String label2 = specialDsList.get(1).getLabel();
            String label = label1 + "、" + label2;
            ToastUtils.showShort(label + "不能同时选择");
            return false;
        } else if (specialDsList.size() == 1 && !isAllowIP) {//1个特殊的，非ip货架
            SpecialScenesEnum specialScenes = specialDsList.get(0);
            if ((specialScenesEnum != SpecialScenesEnum.DEFAULT && specialScenesEnum != specialScenes) || specialScenesEnum == SpecialScenesEnum.DEFAULT) {
                if (specialScenes == SpecialScenesEnum.EYEGLASSES) {
                    // An eyeglass rack takes 2, so more than 6 other classes break the limit of 8.
                    // Example: 7 others gives 7 + 2 = 9, which is refused.
                    if ((classList.size() - 1) * 1 + 2 > 8) {
                        eyeglassesToast(1, classList.size() - 1, SpecialScenesEnum.EYEGLASSES == SpecialScenesEnum.getEnum(disSelectDsBean.getDisplayCode()), false);
                        return false;
                    }
                }
                // Up to 4 other classes fit with any single-count fixture. Above that, each kind
                // gets its own refusal toast, while a hole plate found here falls through to the
                // dispatch below.
                if (classList.size() - 1 <= 4) {
                    return true;
                }
                if (specialScenes == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK) {
                    ToastUtils.showShort("已选原创一次性口罩，非IP类货架最多可选" + 4 + "个其余陈列类");
                    return false;
                } else if (specialScenes == SpecialScenesEnum.SPWRITING_BRUSH) {
                    penHolderToast(1, classList.size() - 1, SpecialScenesEnum.SPWRITING_BRUSH == SpecialScenesEnum.getEnum(disSelectDsBean.getDisplayCode()), false);
                    return false;
                } else if (specialScenes == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
                    travellingBottleToast(1, classList.size() - 1, SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE == SpecialScenesEnum.getEnum(disSelectDsBean.getDisplayCode()));
                    return false;
                }
            }
        }
        // Runs the rule for the kind in force in cancel mode (1). With no special kind, a non-IP
        // shelf is refused above 8 classes, and the generic toast comes from holePlateToast with a
        // count of 0.
        if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE) {//洞洞板
            canSelect = checkHolePlate(1, classList);
        } else if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH || specialScenesEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK) {
            canSelect = checkPenHolder(1, classList);
        } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES) {
            canSelect = checkEyeglasses(1, classList);
        } else if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
            canSelect = checkTravellingBottle(1, classList);
        } else {//无特殊陈列类的非ip货架
            if (!isAllowIP && classList.size() > 8) {
                holePlateToast(0, classList.size(), false);
                return false;
            }
        }
        return canSelect;
    }

    /**
     * @param disOrEnable 0：选择；1：取消选择
     */
    public boolean checkPenHolder(int disOrEnable, List<DisplayCategoryBean> classList) {
        // The local specialScenesEnum hides the field. Here it is found again from the candidate
        // list, so a mode 1 check follows what is actually selected.
        int dsTotalNum = !ListUtils.isEmptyList(classList) ? classList.size() : 0;
        //再次判断已经选择的特殊陈列类
        SpecialScenesEnum specialScenesEnum = SpecialScenesEnum.getEnum(classList);
        if (disOrEnable == 0) {
            // Adding (mode 0) on an IP shelf is always refused with the single-pen-holder toast,
            // so only non-IP shelves reach the count check.
            if (isAllowIP) {//ip货架只能选一个笔架
                penHolderToast(1, dsTotalNum, true, true);
                return false;
            }
            int otherDsNum = dsTotalNum - 1;
            // The other count excludes the fixture's own entry and is compared with the limit that
            // calDsCategoryMaxCount gives for a fixture width of 4.
            if (otherDsNum == ShelfConstants.Companion.calDsCategoryMaxCount(4)) {
                penHolderToast(1, otherDsNum, true, false);
                return false;
            }
        } else if (disOrEnable == 1) {
            // Cancel mode applies limits only to non-IP shelves: first the per-fixture limit on
            // other classes, then the overall cap of 8 on the whole list.
            if (!isAllowIP) {
                int otherDsNum = dsTotalNum - 1;
                if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
                    if (otherDsNum > ShelfConstants.Companion.calDsCategoryMaxCount(4)) {
                        penHolderToast(1, otherDsNum, false, false);
                        return false;
                    }
                } else if (specialScenesEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK) {
                    int maxWidthPenHolder = ShelfConstants.Companion.calDsCategoryMaxCount(4);
                    if (otherDsNum > maxWidthPenHolder) {
                        ToastUtils.showShort("已选原创一次性口罩，非IP类货架最多可选" + maxWidthPenHolder + "个其余陈列类");
                        return false;
                    }
                }
                if (dsTotalNum > 8) {
                    ToastUtils.showShort("此货架最多可选8个陈列类");
                    return false;
                }
            }
        }
        return true;
    }

    /*
     * @param disOrEnable 0：选择；1、2：取消选择
     */
    public boolean checkEyeglasses(int disOrEnable, List<DisplayCategoryBean> disSelectDsList) {
        // The rack count comes from the activity's quantity input. The rack's own list entry, when
        // present, is not counted among the other classes.
        int eyeglassNum = activity.getInputNum();
        int dsTotalNum = !ListUtils.isEmptyList(disSelectDsList) ? disSelectDsList.size() : 0;
        //再次判断已经选择的特殊陈列类
        SpecialScenesEnum specialScenesEnum = SpecialScenesEnum.getEnum(disSelectDsList);
        dsTotalNum = dsTotalNum - (specialScenesEnum == SpecialScenesEnum.EYEGLASSES ? 1 : 0);
        if (disOrEnable == 0) {//选择
            if (isAllowIP) {
                // IP shelves may hold at most 3 racks, so adding is refused only when 3 are
                // already entered.
                if (eyeglassNum == 3) {
                    eyeglassesToast(eyeglassNum, 0, true, true);
                    return false;
                }
            } else {
                // Integer division of the free space by 2 gives the number of racks that fit.
                // Example: 3 other classes leave 5, so 2 racks; with 2 already entered, a third (3
                // > 2) is refused.
                int maxWidthEyeglasses = (8 - dsTotalNum * 1) / 2;
                if (eyeglassNum + 1 > maxWidthEyeglasses) {
                    eyeglassesToast(eyeglassNum + 1, dsTotalNum, true, false);
                    return false;
                }
            }

        } else if (disOrEnable == 1) {//取消选择
            if (!isAllowIP) {
                // Cancel mode checks the other classes against 8 minus 2 per rack. Example: 2
                // racks leave 4, so 5 others are refused. Mode 2 below subtracts one more class
                // before the same comparison.
                if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES && dsTotalNum > ((8 - eyeglassNum * 2) / 1)) {
                    eyeglassesToast(eyeglassNum, dsTotalNum, false, false);
                    return false;
                } else if (dsTotalNum > 8) {
                    holePlateToast(0, dsTotalNum, false);
                    return false;
                }
            }
        } else if (disOrEnable == 2) {
            if (!isAllowIP) {
                if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES && dsTotalNum - 1 > ((8 - eyeglassNum * 2) / 1)) {
                    eyeglassesToast(eyeglassNum, dsTotalNum, false, false);
                    return false;
                } else if (dsTotalNum > 8) {
                    holePlateToast(0, dsTotalNum, false);
                    return false;
                }
            }
        }
        return true;
    }

    /*
     * @param disOrEnable 1：取消选择
     */
    public boolean checkTravellingBottle(int disOrEnable, List<DisplayCategoryBean> disSelectDsList) {
        // Only cancel mode (1) on a non-IP shelf has rules, so the add path through addDsNumCheck
        // always returns true.
        int dsTotalNum = !ListUtils.isEmptyList(disSelectDsList) ? disSelectDsList.size() : 0;
        //再次判断已经选择的特殊陈列类
        SpecialScenesEnum specialScenesEnum = SpecialScenesEnum.getEnum(disSelectDsList);
        if (disOrEnable == 1) {
            if (!isAllowIP) {
                if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
                    // The bottle entry itself is excluded from the count of other classes, which
                    // is compared with the calDsCategoryMaxCount(4) limit before the overall cap
                    // of 8.
                    int otherDsNum = dsTotalNum - 1;
                    if (otherDsNum > ShelfConstants.Companion.calDsCategoryMaxCount(4)) {
                        travellingBottleToast(1, otherDsNum, false);
                        return false;
                    }
                }
                if (dsTotalNum > 8) {
                    ToastUtils.showShort("此货架最多可选8个陈列类");
                    return false;
                }
            }
        }
        return true;
    }

    public boolean checkHolePlate(int disOrEnable, List<DisplayCategoryBean> classList) {
        // The hole-plate count comes from the activity's quantity input, and the selection list
        // does not include the hole-plate bean.
        int holePlateNum = activity.getInputNum();
        int dsTotalNum = !ListUtils.isEmptyList(classList) ? classList.size() : 0;
        if (disOrEnable == 0) {//选择
            // Free space after adding one more plate. Example: 1 plate and 0 classes gives 8 - 8 -
            // 0 = 0, which allows a second plate; 0 plates and 5 classes gives 8 - 4 - 5 = -1,
            // which refuses the first plate.
            double storageSpace = 8 - (holePlateNum + 1) * 4 - dsTotalNum * 1;
            // This rule also holds on IP shelves: once any plate and any class are both selected,
            // no further plate can be added.
            if (holePlateNum > 0 && dsTotalNum > 0) {
                holePlateToast(holePlateNum + 1, dsTotalNum, true);
                LogUtils.e("已经选了洞洞板 并且选了陈列类 就不能再加洞洞板了");
                return false;
            } else if (!isAllowIP && storageSpace < 0) {
                holePlateToast(holePlateNum + 1, dsTotalNum, true);
                return false;
            }
        } else if (disOrEnable == 1) {//取消选择
            List<SpecialScenesEnum> specialDsList = new ArrayList<>();
            for (DisplayCategoryBean specialDisSelectDsBean : classList) {//找出当前已选陈列类中，是否包含特殊陈列类
                SpecialScenesEnum specialDsBean = SpecialScenesEnum.getEnum(specialDisSelectDsBean.getDisplayCode());
                if (specialDsBean != SpecialScenesEnum.DEFAULT) {
                    specialDsList.add(specialDsBean);
                }
            }
            //如果已选陈列类中存在特殊陈列类，且已选洞洞板，则提示不能同时选择
            if (!ListUtils.isEmptyList(specialDsList) && holePlateNum > 0) {//气泡提示只考虑，输入数量大于0时
                String label2 = specialDsList.get(0).getLabel();
                String label1 = specialScenesEnum.getLabel();
                String label = label1 + "、" + label2;
                ToastUtils.showShort(label + "不能同时选择");
                return false;
            } else if (!isAllowIP && 8 - holePlateNum * 4 - dsTotalNum * 1 < 0.0) {
                holePlateToast(holePlateNum, dsTotalNum, false);
                return false;
            }
        }
        return true;
    }

    /**
     * When isAdd is true, holePlateNum is the proposed count, so the count already present is one
     * less. Otherwise it is the current count.
     */
    public void holePlateToast(int holePlateNum, int disSelectionNum, boolean isAdd) {
        if (isAdd) {
            int currentHolePlateNum = holePlateNum - 1;
            if (currentHolePlateNum > 0 && disSelectionNum > 0) {
                ToastUtils.showShort("已选陈列类，货架只可添加" + currentHolePlateNum + "个洞洞板");
            } else if (disSelectionNum > 0) {
                // The number in this message is the calDsCategoryMaxCount(4) limit plus one.
                ToastUtils.showShort("已选" + (ShelfConstants.Companion.calDsCategoryMaxCount(4) + 1) + "个以上陈列类，非IP类货架不可添加洞洞板");
            } else {
                ToastUtils.showShort("货架已选" + currentHolePlateNum + "个洞洞板，不可添加洞洞板");
            }
        } else {
            // Each plate takes 4, so 2 or more plates leave no room for classes. Example: 1 plate
            // gives the message that at most 4 classes are allowed.
            int holePlateStorage = holePlateNum * 4;
            if (holePlateStorage >= 8) {
                ToastUtils.showShort("货架已选" + holePlateNum + "个洞洞板，不可添加陈列类");
            } else {
                if (holePlateNum > 0 && disSelectionNum > 0) {
                    ToastUtils.showShort("已选" + holePlateNum + "个洞洞板，非IP类货架最多可选" + (8 - holePlateStorage) / 1 + "个陈列类");
                } else {
                    ToastUtils.showShort("此货架最多可选8个陈列类");
                }
            }
        }
    }

    /**
     * IP shelves always get the single-pen-holder message. Otherwise the number of other classes
     * allowed is 8 minus 4 per holder, so 1 holder leaves 4.
     */
    private void penHolderToast(int penHolderNum, int disSelectionNum, boolean isAdd, boolean isIp) {
        if (isIp) {//ip货架只可以选一个笔架
            ToastUtils.showShort("IP类货架，只可选择1组笔架");
        } else {
            if (penHolderNum > 0) {
                if (disSelectionNum > 0) {
                    int maxCount = (8 - penHolderNum * 4) / 1;
                    if (isAdd) {
                        ToastUtils.showShort("非IP类货架最多选" + penHolderNum + "组笔架，" + maxCount + "个陈列类");
                    } else {
                        ToastUtils.showShort("已选" + penHolderNum + "组笔架，非IP类货架最多可选" + maxCount + "个其余陈列类");
                    }
                } else {
                    ToastUtils.showShort("已选" + penHolderNum + "组笔架，非IP类货架不可增加其余陈列类");
                }
            } else {
                ToastUtils.showShort("此货架最多可选8个陈列类");
            }
        }
    }

    private void eyeglassesToast(int eyeglassNum, int disSelectionNum, boolean isAdd, boolean isIp) {
        if (isAdd) {
            if (isIp) {
                ToastUtils.showShort("IP类货架，最多只可选择3个眼镜架");
            } else {
                // Integer division gives the racks that still fit next to the selected classes.
                // Example: 3 classes leave 5, so 2 racks.
                int maxWidthEyeglasses = (8 - disSelectionNum * 1) / 2;//计算出还可以放置的眼镜架的个数
                if (disSelectionNum > 0) {
                    ToastUtils.showShort("非IP类货架已添加" + disSelectionNum + "个陈列类，最多可选" + maxWidthEyeglasses + "个眼镜架");
                } else {
                    ToastUtils.showShort("非IP类货架最多可选" + maxWidthEyeglasses + "个眼镜架");
                }
            }
        } else {
            // Other classes allowed beside the racks. Example: 4 racks leave 0, which picks the
            // message that no more classes can be added.
            int dsCategoryNum = (8 - eyeglassNum * 2) / 1;
            if (eyeglassNum > 0) {
                if (dsCategoryNum > 0) {
                    ToastUtils.showShort("已选" + eyeglassNum + "个眼镜架，非IP类货架最多可选" + dsCategoryNum + "个其余陈列类");
                } else {
                    ToastUtils.showShort("已选" + eyeglassNum + "个眼镜架，非IP类货架不可添加其余陈列类");
                }
            } else {
                ToastUtils.showShort("此货架最多可选8个陈列类");
            }
        }
    }

    private void travellingBottleToast(int travellingBottleNum, int disSelectionNum, boolean isAdd) {
        if (travellingBottleNum > 0) {
            // Unlike the other toasts, the fixture width here is the bottle count times 4 before
            // it goes through calDsCategoryMaxCount.
            int maxCount = ShelfConstants.Companion.calDsCategoryMaxCount(travellingBottleNum * 4);
            if (isAdd) {
                ToastUtils.showShort("非IP类货架最多选" + travellingBottleNum + "组旅行空瓶，" + maxCount + "个陈列类");
            } else {
                ToastUtils.showShort("已选旅行空瓶，非IP类货架最多可选" + maxCount + "个其余陈列类");
            }
        } else {
            ToastUtils.showShort("此货架最多可选8个陈列类");
        }
    }

    /**
     * Returns false only when an accepted suggestion, in a group whose stock status is "1",
     * targets this shelf's code and its display code is in editShelfInfoBean's class list. Every
     * early return means no image is required.
     */
    private boolean checkUploadImageCondition() {
        if (!TextUtils.isEmpty(editShelfInfoBean.displayPicList)) return true;
        if (ListUtils.isEmptyList(mDisplaySuggestions)) return true;
        // Only the first group's status and overdue flag are read. Any status other than 2 or 4,
        // or an overdue flag of 2, skips the check.
        if (mDisplaySuggestions.get(0).status != 2 && mDisplaySuggestions.get(0).status != 4) return true;
        if (mDisplaySuggestions.get(0).isDeOverdue == 2) return true;
        for (DisplaySuggestionDetailBean.Group group : mDisplaySuggestions) {
            if (!group.recommendDisplayStockStatus.equals("1")) continue;
            for (DisplaySuggestionDetailBean.DataBean bean : group.respList) {
                if (bean.isAccept != 1) continue;
                // A suggestion for another shelf code still counts when it names a central island
                // shelf and the selected shelf is an end frame.
                if (!bean.shelfCode.equals(selectShelfBean.getShelfCode() + "")) {
                    ShelfColorEnum e1 = ShelfColorEnum.getShelfColorEnum(bean.shelfCode);
                    ShelfColorEnum e2 = ShelfColorEnum.getShelfColorEnum(selectShelfBean.getShelfCode());
                    if (e1 != ShelfColorEnum.CENTRAL_ISLAND_SHELF || e2 != ShelfColorEnum.END_FRAME)
                        continue;
                }
                // saveShelfInfo calls this after setDisplayDetailList, so the match is made
                // against the newly computed classes, not the ones originally saved.
                for (DisplayCategoryBean bean2 : editShelfInfoBean.getDisplayDetailList()) {
                    if (bean2 != null) {
                        if (bean.displayCode.equals(bean2.getDisplayCode())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public boolean saveShelfInfo(List<String> displayImgList) {
        // Joins the non-empty image URLs with "|". Example: ["a", "", "b"] becomes "a|b".
        StringBuilder builder = new StringBuilder();
        for (String url : displayImgList) {
            if (TextUtils.isEmpty(url)) continue;
            if (builder.length() > 0) {
                builder.append("|");
            }
            builder.append(url);
        }
        editShelfInfoBean.displayPicList = builder.toString();

        ShelfSettingEvent shelfSettingEvent = new ShelfSettingEvent();
        // When an existing shelf is swapped for another shelf code, its deleted flag and status
        // are reset to 0 before the status is computed again below.
        if (!TextUtils.isEmpty(editShelfInfoBean.getShelfCode()) && !editShelfInfoBean.getShelfCode().equals(selectShelfBean.getShelfCode())) {
            editShelfInfoBean.shelfDeleted = 0;
            editShelfInfoBean.shelfStatus = 0;
        }
        editShelfInfoBean.setShelfType(getSelectShelfType());
        editShelfInfoBean.setIsFixed(selectShelfBean.getIsFixed());
        editShelfInfoBean.setShelfDetailRemark(selectShelfBean.getShelfDetailRemark());
        editShelfInfoBean.setIsAddArrow(selectShelfBean.getIsAddArrow());
        editShelfInfoBean.setShelfName(selectShelfBean.getShelfName());
        editShelfInfoBean.setLength(selectShelfBean.getLength());
        editShelfInfoBean.setWidth(selectShelfBean.getWidth());
        editShelfInfoBean.setType(selectShelfBean.getType());
        editShelfInfoBean.setEditProportion(selectShelfBean.getEditProportion());
        editShelfInfoBean.setSecondShelfList(selectShelfBean.getSecondShelfList());
        editShelfInfoBean.setPreEditProportionStatus(iView.isEditProportion());
        editShelfInfoBean.isEdit = selectShelfBean.isEdit;
        // The IP fields are set only when the flag is on and an IP is chosen. In every other case
        // they are cleared and the IP marker is 0.
        if (isAllowIP && selectShelfIpBean != null) {
            editShelfInfoBean.setHasIpCategory(1);
            editShelfInfoBean.setIpCode(selectShelfIpBean.getIpCode());
            editShelfInfoBean.setIpName(selectShelfIpBean.getIpName());
        } else {
            editShelfInfoBean.setIpCode(null);
            editShelfInfoBean.setIpName(null);
            editShelfInfoBean.setHasIpCategory(0);
        }

        //将选择的陈列类信息，进行提交
        List<DisplayCategoryBean> list = new ArrayList<>();
        //如果是手动调整过的占比，在修改货架信息时，处理
        if (iView.isEditProportion()) {
            manualCountProportion(list);
        } else {
            autoCountProportion(list);
        }
        if (!StringUtils.isEmpty(editShelfInfoBean.getShelfCode())) {
            boolean deleteStatus = false;
            // For an existing shelf, deleteStatus is true when a class marked as deleted before
            // (displayDeleted 1) shows up again in the new list by display code. The status code
            // then also depends on whether the shelf itself was deleted.
            if (!ListUtils.isEmptyList(editShelfInfoBean.getDisplayDetailList())) {
                for (DisplayCategoryBean bean : editShelfInfoBean.getDisplayDetailList()) {
                    if (bean.displayDeleted == 1) {
                        for (DisplayCategoryBean dsBean : list) {
                            if (dsBean.getDisplayCode().equals(bean.getDisplayCode())) {
                                deleteStatus = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (editShelfInfoBean.shelfDeleted == 0) {
                editShelfInfoBean.shelfStatus = deleteStatus ? 2 : 0;
            } else {//删除再增
                editShelfInfoBean.shelfStatus = deleteStatus ? 3 : 1;
            }
        } else {
            editShelfInfoBean.shelfStatus = 0;
        }
        editShelfInfoBean.setDisplayDetailList(list);
        //判断图片是否上传，没有，进行提示
        if (!checkUploadImageCondition()) {
            ToastUtils.showShort("未上传图片，请检查！");
            return false;
        }

        //清理下数据
        SpecialScenesEnum.SPWRITING_BRUSH.setSpecialDsBean(null);
        SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK.setSpecialDsBean(null);
        SpecialScenesEnum.EYEGLASSES.setSpecialDsBean(null);
        SpecialScenesEnum.HOLE_PLATE.setSpecialDsBean(null);
        SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE.setSpecialDsBean(null);
        // An empty original shelf code means a new shelf (status 0, direction 0). For an existing
        // shelf, a clone is taken before the shelf code is overwritten, so the previous bean keeps
        // its old code.
        if (StringUtils.isEmpty(editShelfInfoBean.getShelfCode())) {
            shelfSettingEvent.setStatus(0);
            editShelfInfoBean.setDirection(0);
        } else {
            shelfSettingEvent.setPreShelfInfoBean(editShelfInfoBean.clone());
            shelfSettingEvent.setStatus(1);
            editShelfInfoBean.setDirection(selectShelfBean.getDirection());
        }

        editShelfInfoBean.setShelfCode(selectShelfBean.getShelfCode());
        editShelfInfoBean.isEditing = 0;
        editShelfInfoBean.setIsSpot(isSpot ? 1 : 0);
        if (uploadImgPic == null || StringUtils.isEmpty(uploadImgPic.picUrl)) {
            editShelfInfoBean.setPicUrl("");
            editShelfInfoBean.setDisplayPicUrl("");
        } else {
            editShelfInfoBean.setPicUrl(uploadImgPic.picUrl);
            editShelfInfoBean.setDisplayPicUrl(uploadImgPic.displayPicUrl);
        }
        // The position is clamped before addSpaceBox reads the coordinates. addSpaceBox may post
        // the companion box's event, and it links both beans before this shelf's own event goes
        // out.
        fixLocation(editShelfInfoBean);
        addSpaceBox();
        shelfSettingEvent.setShelfInfoBean(editShelfInfoBean);
        shelfSettingEvent.setFragmentFloor(editShelfInfoBean.getFloor());
        EventBus.getDefault().post(shelfSettingEvent);
        return true;
    }

    /**
     * Acts only on side and show-window shelves that have no related point yet, so each such shelf
     * gets its companion box once.
     */
    private void addSpaceBox() {//侧架、橱窗架时添加配套的空间盒货架
        if ((ShelfColorEnum.SIDE_SHELF.shelfCode.equals(editShelfInfoBean.getShelfCode()) || ShelfColorEnum.SHOW_WINDOW_SHELF.shelfCode.equals(editShelfInfoBean.getShelfCode())) && (TextUtils.isEmpty(editShelfInfoBean.getRelatedPointX()) && TextUtils.isEmpty(editShelfInfoBean.getRelatedPointY()))) {
            // A y of 0 is moved to 1 and the cached location bean is dropped, so the board places
            // the shelf again from its coordinates.
            if (editShelfInfoBean.getyCoordinate() == 0) {
                editShelfInfoBean.setyCoordinate(1);
                editShelfInfoBean.setShelfLocationBean(null);
            }
            ShelfSettingEvent shelfSettingEvent = new ShelfSettingEvent();
            ShelfInfoBean bean = new ShelfInfoBean();
            // The box sits one shelf length above (direction 0) or to the left. Example: x 10, y
            // 20, length 2.0, direction 0 puts the box at (10, 18). The casts to int drop any
            // fraction of the length.
            if (editShelfInfoBean.getDirection() == 0) {//上
                bean.setxCoordinate(editShelfInfoBean.getxCoordinate());
                bean.setyCoordinate(editShelfInfoBean.getyCoordinate() - (int) editShelfInfoBean.getLength());
            } else {//左
                bean.setxCoordinate(editShelfInfoBean.getxCoordinate() - (int) editShelfInfoBean.getLength());
                bean.setyCoordinate(editShelfInfoBean.getyCoordinate());
            }
            // Each bean stores the other's coordinates as its related point. The filled related
            // point on the shelf is what stops a second box on the next save.
            bean.setRelatedPointX(editShelfInfoBean.getxCoordinate() + "");
            bean.setRelatedPointY(editShelfInfoBean.getyCoordinate() + "");
            editShelfInfoBean.setRelatedPointX(bean.getxCoordinate() + "");
            editShelfInfoBean.setRelatedPointY(bean.getyCoordinate() + "");
            bean.setShelfName(ShelfColorEnum.SPACE_BOX_SHELF.shelfName);
            bean.setShelfCode(ShelfColorEnum.SPACE_BOX_SHELF.shelfCode);
            bean.setWidth(editShelfInfoBean.getWidth());
            bean.setLength(editShelfInfoBean.getLength());
            bean.setFloor(editShelfInfoBean.getFloor());
            bean.setDirection(editShelfInfoBean.getDirection());
            shelfSettingEvent.setStatus(0);
            shelfSettingEvent.setShelfInfoBean(bean);
            shelfSettingEvent.setFragmentFloor(bean.getFloor());
            EventBus.getDefault().post(shelfSettingEvent);
        }
    }

    private void fixLocation(ShelfInfoBean bean) {
        // The pixel size is unit × length ÷ 0.5. Example: unit 10 and length 2.0 give 40 px.
        int shelfWidth = Double.valueOf((shelf_default_unit * bean.getLength()) / 0.5).intValue();
        int shelfHeight = Double.valueOf((shelf_default_unit * bean.getWidth()) / 0.5).intValue();
        //没摆放的货架点击编辑弹出窗，位置越界判断
        boolean isNeedFixLocation = false;
        int xCoordinate = bean.getxCoordinate();
        int yCoordinate = bean.getyCoordinate();
        // A shelf that would run past the right or bottom edge is pulled back into the board using
        // integer division. Example: board 400, width 40, x 38 gives 380 + 40 = 420 > 400, so x
        // becomes 360 / 10 = 36.
        if (xCoordinate * shelf_default_unit + shelfWidth > parentWidth) {
            xCoordinate = (parentWidth - shelfWidth) / shelf_default_unit;
            isNeedFixLocation = true;
        }
        if (yCoordinate * shelf_default_unit + shelfHeight > parentHeight) {
            yCoordinate = (parentHeight - shelfHeight) / shelf_default_unit;
            isNeedFixLocation = true;
        }
        if (isNeedFixLocation) {
            //x、y坐标进行了越界修正，需要重新设置货架对象的位置对象以及坐标，避免无法添加到面板上
            bean.setxCoordinate(xCoordinate);
            bean.setyCoordinate(yCoordinate);
            // Reached only after a correction. The location bean must exist here, and its grid and
            // pixel positions are updated to match, or the board could not place the shelf.
            ShelfLocationBean shelfLocationBean = bean.getShelfLocationBean();
            shelfLocationBean.setxCoordinate(bean.getxCoordinate());
            shelfLocationBean.setyCoordinate(bean.getyCoordinate());
            shelfLocationBean.setX(shelf_default_unit * bean.getxCoordinate());
            shelfLocationBean.setY(shelf_default_unit * bean.getyCoordinate());
            bean.setShelfLocationBean(shelfLocationBean);
        }
    }

    /**
     * 手动调整过占比时，整理提交的陈列类，并为特殊陈列类设置数量
     */
    public void manualCountProportion(List<DisplayCategoryBean> displayDetailList) {
        // The quantity comes from the activity input, except the single-count fixtures, which are
        // fixed at 1.
        int currentQuantity = activity.getInputNum();
        //特殊处理，当为笔架时、原创一次性口罩架时、旅行空瓶时数量为1
        if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE || specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH || specialScenesEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK) {
            currentQuantity = 1;
        }
        // The hole-plate bean is added from the enum because the selection never holds it. A null
        // bean is skipped by the loop below.
        if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE) {
            displayDetailList.add(specialScenesEnum.getSpecialDsBean());
        }
        displayDetailList.addAll(selectedDsCategoryList);
        // Only special classes get the quantity. Normal classes keep the proportions edited by
        // hand, and the beans are changed in place, not cloned.
        for (DisplayCategoryBean categoryBean : displayDetailList) {
            if (categoryBean == null) continue;
            SpecialScenesEnum specialEnum = SpecialScenesEnum.getEnum(categoryBean.getDisplayCode());
            if (specialEnum == SpecialScenesEnum.DEFAULT) continue;
            categoryBean.setQuantity(currentQuantity);
        }
    }

    /**
     * 1、特殊陈列类，需要根据选择的数量计算对应的占比。
     * 特殊推荐位=组数*单组最大占比（最大占比/最大数量）
     * 2、剩余的占比=1-特殊推荐位的占比值
     * 3、剩余的占比与多个推荐位平分=剩余的占比/推荐位数量
     */
    public void autoCountProportion(List<DisplayCategoryBean> selectedDisplayClass) {
        DisplayCategoryBean specialDsBean = null;
        if (specialScenesEnum != null && specialScenesEnum != SpecialScenesEnum.DEFAULT) {
            DisplayCategoryBean maxDsCategoryBean = specialScenesEnum.getSpecialDsBean();
            if (maxDsCategoryBean != null) {
                // Proportion of the special fixture = maxProportion / maxQuantity × quantity.
                // Example: 0.5 / 2 × 1 = 0.25.
                double maxProportion = maxDsCategoryBean.getMaxProportion();
                double maxQuantity = maxDsCategoryBean.getMaxQuantity();
                int currentQuantity = activity.getInputNum();
                //特殊处理，当为笔架时、原创一次性口罩架时、旅行空瓶时数量为1
                if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE || specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH || specialScenesEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK) {
                    currentQuantity = 1;
                }
                if (currentQuantity > 0) {
                    //创建一个新的对象，不修改原对象
                    specialDsBean = (DisplayCategoryBean) maxDsCategoryBean.cloneBean();
                    specialDsBean.setQuantity(currentQuantity);
                    specialDsBean.setProportion(maxProportion / maxQuantity * currentQuantity);
                    selectedDisplayClass.add(specialDsBean);
                } else if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE) {
                    specialDsBean = (DisplayCategoryBean) maxDsCategoryBean.cloneBean();
                    specialDsBean.setQuantity(0);
                    specialDsBean.setProportion(0);
                    selectedDisplayClass.add(specialDsBean);
                }
            }
        }

        /**
         * 计算普通陈列类平分的剩余占比
         */
        if (!ListUtils.isEmptyList(selectedDsCategoryList)) {
            // Normal classes share what the special fixture leaves over. Special entries in the
            // selection are skipped here, so only the cloned fixture bean stands for them.
            double lastProportion = 1.0 - (specialDsBean != null ? specialDsBean.getProportion() : 0);
            //添加手动选择的陈列类非特殊的
            int normalDsSize = selectedDsCategoryList.size();
            for (DisplayCategoryBean displayCategoryBean : selectedDsCategoryList) {
                SpecialScenesEnum specialScenesEnum = SpecialScenesEnum.getEnum(displayCategoryBean.getDisplayCode());
                if (specialScenesEnum != SpecialScenesEnum.DEFAULT) {//过滤特殊陈列类
                    normalDsSize--;
                }
            }
            if (normalDsSize > 0) {
                // Each normal share is rounded half up to 3 decimals. Example: 0.75 left over
                // across 7 classes gives 0.107142…, rounded to 0.107.
                double scaledNumber = new BigDecimal(String.valueOf(lastProportion / normalDsSize)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                for (DisplayCategoryBean displayCategoryBean : selectedDsCategoryList) {
                    if (SpecialScenesEnum.getEnum(displayCategoryBean.getDisplayCode()) == SpecialScenesEnum.DEFAULT) {//过滤特殊陈列类
                        displayCategoryBean.setQuantity(0);//计算推荐的占比，没有指定数量

                        displayCategoryBean.setProportion(scaledNumber);
                        selectedDisplayClass.add(displayCategoryBean);
                    }
                }

                /**
                 * 此部分处理计算机精度缺失
                 */
                double totalProportion = 0.0;
                for (DisplayCategoryBean displayCategoryBean : selectedDsCategoryList) {
                    if (SpecialScenesEnum.getEnum(displayCategoryBean.getDisplayCode()) == SpecialScenesEnum.DEFAULT) {//过滤特殊陈列类
                        totalProportion += displayCategoryBean.getProportion();
                    }
                }
                // The rounding gap goes to the first normal class. Example: 7 × 0.107 = 0.749, so
                // 0.001 is added, giving 0.108.
                double diffProportion = lastProportion - totalProportion;
                //平摊后存在误差时，补到第一个普通陈列类上
                if (diffProportion != 0.0) {
                    for (DisplayCategoryBean displayCategoryBean : selectedDsCategoryList) {
                        if (SpecialScenesEnum.getEnum(displayCategoryBean.getDisplayCode()) == SpecialScenesEnum.DEFAULT) {//过滤特殊陈列类
                            double resultProportion = displayCategoryBean.getProportion() + diffProportion;
                            displayCategoryBean.setProportion(new BigDecimal(String.valueOf(resultProportion)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue()); //重新赋值，位数格式化
                            break;
                        }
                    }
                }
            }
        }
    }

    public List<ShelfInfoBean> getShelfInfoList() {
        return shelfInfoList;
    }

    /**
     * Reads what getDisplayDatas cached under the selected shelf code.
     */
    public List<DisplayAreaBean> getBigCategoryList() {
        return CategoryCacheHandle.Companion.getInstance().getData(selectShelfBean.getShelfCode());
    }

    /**
     * Flattens areas and big categories into one list, skipping empty groups. It returns an empty
     * list when nothing is cached.
     */
    public List<DisplayCategoryBean> getShelfDisplayClassBeans() {
        List<DisplayCategoryBean> displayCategoryList = new ArrayList<>();
        List<DisplayAreaBean> displayAreaBeanList = getBigCategoryList();
        if (ListUtils.isEmptyList(displayAreaBeanList)) return displayCategoryList;
        for (int i = 0; i < displayAreaBeanList.size(); i++) {
            DisplayAreaBean displayAreaBean = displayAreaBeanList.get(i);
            if (ListUtils.isEmptyList(displayAreaBean.bigCategorys)) continue;
            for (int j = 0; j < displayAreaBean.bigCategorys.size(); j++) {
                BigCategoryBean bigCategoryBean = displayAreaBean.bigCategorys.get(j);
                if (ListUtils.isEmptyList(bigCategoryBean.getDisplayCategoryList())) continue;
                displayCategoryList.addAll(bigCategoryBean.getDisplayCategoryList());
            }
        }
        return displayCategoryList;
    }

    public List<ShelfIPBean> getShelfIpList() {
        return shelfIpList;
    }

    public ShelfInfoBean getSelectShelfBean() {
        return selectShelfBean;
    }

    public ShelfIPBean getSelectShelfIpBean() {
        return selectShelfIpBean;
    }

    /**
     * Creates the list on first access, so callers can add to it directly.
     */
    public List<DisplayCategoryBean> getSelectedDsCategoryList() {
        if (selectedDsCategoryList == null) {
            selectedDsCategoryList = new ArrayList<>();
        }
        return selectedDsCategoryList;
    }

    public SetShelfInfoUpdatePicRes getUploadImgPic() {
        return uploadImgPic;
    }

    public ShelfInfoBean getEditShelfInfoBean() {
        return editShelfInfoBean;
    }

    public boolean isAllowIP() {
        return isAllowIP;
    }

    public void setSpecialScenesEnum(SpecialScenesEnum specialScenesEnum) {
        this.specialScenesEnum = specialScenesEnum;
    }

    public SpecialScenesEnum getSpecialScenesEnum() {
        return specialScenesEnum;
    }

    public void setSelectShelfBean(ShelfInfoBean selectShelfBean) {
        this.selectShelfBean = selectShelfBean;
    }

    public void setSelectShelfIpBean(ShelfIPBean selectShelfIpBean) {
        this.selectShelfIpBean = selectShelfIpBean;
    }

    /**
     * Also writes the list into the selected shelf, so both hold the same list instance. The shelf
     * must already be set.
     */
    public void setSelectedDsCategoryList(List<DisplayCategoryBean> selectedDsCategoryList) {
        this.selectedDsCategoryList = selectedDsCategoryList;
        selectShelfBean.setDisplayDetailList(selectedDsCategoryList);
    }

    public void setAllowIP(boolean allowIP) {
        isAllowIP = allowIP;
    }

    public void setSpot(boolean spot) {
        isSpot = spot;
    }

    public boolean isSpot() {
        return isSpot;
    }

    public void setUploadImgPic(SetShelfInfoUpdatePicRes uploadImgPic) {
        this.uploadImgPic = uploadImgPic;
    }

    public Integer getSelectShelfType() {
        return selectShelfType;
    }

    public void setSelectShelfType(Integer selectShelfType) {
        this.selectShelfType = selectShelfType;
    }

    /**
     * Blanks the URLs both on the edited bean and in the pending upload, so the next save writes
     * empty picture fields.
     */
    public void cleanImgCache() {
        if (editShelfInfoBean != null) {
            editShelfInfoBean.setPicUrl("");
            editShelfInfoBean.setDisplayPicUrl("");
        }
        if (uploadImgPic != null) {
            uploadImgPic.displayPicUrl = "";
            uploadImgPic.picUrl = "";
        }
    }

    /**
     * Returns recognised classes that are not selected yet, matched by display code, for the view
     * to offer.
     */
    public List<DisplayCategoryBean> isExistDistinguishDisplay() {
        List<DisplayCategoryBean> result = new ArrayList<>();
        if (!ListUtils.isEmptyList(identifyDisplayList)) {
            List<DisplayCategoryBean> correctIdentifyList = new ArrayList<>();
            List<DisplayCategoryBean> spDisplayList = getSpDisplayList(identifyDisplayList);
            correctIdentifyList.addAll(identifyDisplayList);

            if (!ListUtils.isEmptyList(spDisplayList)) {
                // With a single-kind fixture in force, or hole plates entered, recognised special
                // classes are hidden when the current fixture bean was chosen by hand. In the
                // other case they are hidden only when more than one was recognised. The first
                // branch needs the enum's special bean to be set.
                if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH || specialScenesEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK || specialScenesEnum == SpecialScenesEnum.EYEGLASSES || specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE || (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE && activity.getInputNum() > 0)) {
                    if (!specialScenesEnum.getSpecialDsBean().isDistinguish()) {
                        correctIdentifyList.removeAll(spDisplayList);
                    }
                } else {
                    if (spDisplayList.size() > 1) {
                        correctIdentifyList.removeAll(spDisplayList);
                    }
                }
            }
            result.addAll(correctIdentifyList);
            if (!ListUtils.isEmptyList(selectedDsCategoryList)) {
                for (DisplayCategoryBean disBean : correctIdentifyList) {
                    for (DisplayCategoryBean categoryBean : selectedDsCategoryList) {
                        if (categoryBean.getDisplayCode().equals(disBean.getDisplayCode())) {
                            result.remove(disBean);
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Keeps only the classes whose display code maps to a special kind.
     */
    private List<DisplayCategoryBean> getSpDisplayList(List<DisplayCategoryBean> identifyDisplayList) {
        List<DisplayCategoryBean> list = new ArrayList<>();
        for (DisplayCategoryBean bean : identifyDisplayList) {
            if (SpecialScenesEnum.getEnum(bean.getDisplayCode()) != SpecialScenesEnum.DEFAULT) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * type为2的货架不用校验数量
     */
    public boolean needCheckDisplayCategoryNum() {
        // Needs the selected shelf to be set.
        return selectShelfBean.getType() != 2;
    }

    /**
     * 获取门店陈列类销售信息
     */
    public void getDisplaySaleInfo() {
        // Requests the data only when nothing is cached for this store. A failure is just printed,
        // and the view gets no callback.
        if (DisplaySaleInfoHandle.hasData(mShelfDisplayBean.getStoreCode()))
            return;
        enqueue(((API) mApi).getDisplaySaleInfo(mShelfDisplayBean.getStoreCode()), new INetworkCallBack<BaseResponse<List<DisplaySaleInfoDTO>>>() {
            @Override
            public void onSucceed(BaseResponse<List<DisplaySaleInfoDTO>> listBaseResponse, Response rawResponse) {
                DisplaySaleInfoHandle.saveSaleInfo(mShelfDisplayBean.getStoreCode(), listBaseResponse.getData());
                iView.getDisplaySaleInfo();
            }

            @Override
            public void onFail(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    public String getStoreCode() {
        return mShelfDisplayBean.getStoreCode();
    }
}
