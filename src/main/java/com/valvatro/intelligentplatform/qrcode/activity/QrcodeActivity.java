/*
 * Reads a barcode from the camera or the typed input panel and routes it by the entry type taken
 * from the "type" extra. Shelf and web entries return the raw code; inventory looks it up online
 * through the presenter or in a downloaded offline file; store loss and store transfer ask the
 * presenter for goods info; any other entry goes to presenter.jumpGoodInfo. Presenter replies come
 * back through the IQrcodeView callbacks, which either finish with a result or restart spotting
 * after a delay. The goods-list screen, opened from the shortcut, reports back through
 * goodsListCallBack. A store header and picker, backed by presenter state, appear only for some
 * roles and entries.
 */
package com.valvatro.intelligentplatform.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.component.PermissionComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.intelligentplatform.invAdjDoc.activity.InventoryAdjustGoodsListActivity;
import com.valvatro.intelligentplatform.invAdjDoc.activity.TemplateTypeDetailActivity;
import com.valvatro.intelligentplatform.invAdjDoc.bean.OfflineDataBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeScanBarBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean;
import com.valvatro.intelligentplatform.monitor.PageInfoBean;
import com.valvatro.intelligentplatform.qrcode.iview.IQrcodeView;
import com.valvatro.intelligentplatform.qrcode.presenter.QrcodePresenter;
import com.valvatro.intelligentplatform.qrcode.view.QRStoreSelectPopwin;
import com.valvatro.intelligentplatform.storeloss.activity.GoodsListActivity;
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.EventTrackBean;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.monitorlib.core.TrackParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QrcodeActivity extends BaseActivity<QrcodePresenter> implements QRCodeView.Delegate, IQrcodeView {

    private ZXingView view_zxing;
    private ConstraintLayout clt_input_code;
    private ConstraintLayout clt_title_bg;
    private TextView tvw_title;
    private ImageView ivw_triangle;
    private EditText edt_input_num;
    private TextView tvw_input_num;
    private TextView tv_hint;
    private TextView tvGoodsListSearch;
    private String label_hint_scode_enter_code;
    private String tips_not_distinguish_code;

    private int cl_e6282828;

    /**
     * Entry types are stored under the "type" extra by startForResult(context, requestCode, type).
     * onCreate, btn_confirm_onClick and onScanQRCodeSuccess branch on these values.
     */
    public static final int FROM_SHELF = 1;
    public static final int FROM_INVENTORY = 2;
    public static final int FROM_WEB = 3;
    public static final int FROM_STORE_LOSS = 4;
    public static final int FROM_STORE_TRANSFER = 5;
    /**
     * Custom result code used for shelf, web and inventory results, while store loss and store
     * transfer return RESULT_OK instead.
     */
    public static final int RESULT_CODE = 435;
    /**
     * Holds an ArrayList of GoodsInfoBean both in the goods-list reply and in the result this
     * screen returns.
     */
    public static final String KEY_GOODS_DATA = "KEY_GOODS_DATA";
    /**
     * Read from the incoming intent in initView, kept on the presenter, and sent on to the
     * goods-list screen for store transfer.
     */
    public static final String KEY_TRANSFER_ORDER_ID = "KEY_TRANSFER_ORDER_ID";

    /**
     * Set to true only on results built in getGoodsInfo, so the caller can tell a scanned lookup
     * apart from the goods-list path.
     */
    public static final String KEY_IS_SCAN = "KEY_IS_SCAN";

    /**
     * Stays -1 when no "type" extra was given, and trackOnCreate checks for that value.
     */
    private int mType = -1;

    /**
     * Rebuilt on each title tap; the previous instance is dismissed first.
     */
    private QRStoreSelectPopwin qrStoreSelectPopwin;
    /**
     * Only the store-loss entry fills this, from "KEY_STORE_CODE"; for any other entry it stays
     * null.
     */
    private String storeCode;
    /**
     * Registered in onCreate because AndroidX only accepts result registrations before the
     * activity is started.
     */
    private ActivityResultLauncher<Intent> goodsListActivityLauncher;
    /**
     * Starts from the "isOffline" extra and turns true once the user accepts the auto-offline
     * dialog. After that, later codes skip the network check.
     */
    private boolean mIsOffline = false;


    /**
     * Handles the result of the goods list screen. For store loss and store transfer, the chosen goods are
     * passed straight back to the caller with RESULT_OK. For inventory, RESULT_CODE is returned
     * with the offline flag and KEY_IMPORT_CATEGORY. Any result other than RESULT_OK is ignored
     * and this screen stays open.
     */
    private ActivityResultCallback<ActivityResult> goodsListCallBack = new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (mType == FROM_STORE_LOSS || mType == FROM_STORE_TRANSFER) {
                    // The chosen list is passed through unchanged under the same key.
                    ArrayList<GoodsInfoBean> goodsInfoBeans = (ArrayList<GoodsInfoBean>) result.getData().getSerializableExtra(KEY_GOODS_DATA);
                    Intent intent = new Intent();
                    intent.putExtra(KEY_GOODS_DATA, goodsInfoBeans);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (mType == FROM_INVENTORY) {
                    // A missing "isOffline" extra in the reply reads as false.
                    setResult(RESULT_CODE, new Intent().putExtra("isOffline", result.getData().getBooleanExtra("isOffline", false))
                            .putExtra("KEY_IMPORT_CATEGORY", true));
                    finish();
                }
            }
        }
    };

    /**
     * Opens with no "type" extra, so mType stays -1 and every code goes through
     * presenter.jumpGoodInfo.
     */
    public static void start(Context context) {
        new NavigationComponent(context).readyGo(QrcodeActivity.class);
    }

    public static void startForResult(Context context, int requestCode, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        startForResult(context, bundle, requestCode);
    }

    public static void startForResult(Context context, Bundle bundle, int requestCode) {
        new NavigationComponent(context).readyGoForResult(QrcodeActivity.class, bundle, requestCode);
    }

    public static void startForResult2(Context context, Bundle bundle, ActivityResultLauncher<Intent> activityResultLauncher) {
        new NavigationComponent(context).readyGoForResult2(QrcodeActivity.class, bundle, activityResultLauncher);
    }

    @Override
    protected QrcodePresenter getPresenter() {
        // The presenter gets this activity both as its context and as its IQrcodeView.
        return new QrcodePresenter(this, this);
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_qrcode;
    }

    /**
     * Fires on every layout pass and treats the keyboard as open when more than a third of the
     * root height lies below the visible frame. For example, on a 1920 px screen with a visible
     * bottom of 1200, 720 > 640, so it counts as open. The input field is cleared only on the pass
     * where the keyboard goes from shut to open, so typed text is kept while it stays open.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private boolean wasOpen = false;

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前界面可视部分
            QrcodeActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = QrcodeActivity.this.getWindow().getDecorView().getRootView().getHeight();
            //可视区域底部与屏幕高度相差超过三分之一时，认为键盘已弹出
            boolean isOpen = screenHeight - r.bottom > screenHeight / 3;
            if (isOpen) {
                if (!wasOpen) {
                    edt_input_num.setText("");
                }
                // The panel and focus are reapplied on every open pass, not only on the first one.
                clt_input_code.setVisibility(View.VISIBLE);
                tvw_input_num.setVisibility(View.GONE);
                edt_input_num.requestFocus();
                edt_input_num.setFocusable(true); // 恢复 EditText 的焦点
                edt_input_num.setFocusableInTouchMode(true);
            } else {
                // Closing the keyboard in any way also hides the input panel and shows the
                // tap-to-type label again.
                clt_input_code.setVisibility(View.GONE);
                tvw_input_num.setVisibility(View.VISIBLE);
            }
            wasOpen = isOpen;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound first, because setDelegate, initView and the layout listener all use
        // these fields.
        bindView();
        mType = getIntent().getIntExtra("type", -1);
        mIsOffline = getIntent().getBooleanExtra("isOffline", false);
        // Both goods-list paths in initView launch through this launcher, so the registration has
        // to happen before initView.
        goodsListActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), goodsListCallBack);
        StatusTitleUtils.setViewToBar(this);
        view_zxing.setDelegate(this);
        // Permissions are requested here, but onStart starts the camera whatever the outcome.
        new PermissionComponent().requestAllPermission(this);
        initView();
        // Sends a usage event with the user name and login name from ConfigComponent.
        postReportEvent(new EventTrackBean("单品信息查询", "单品信息查询", "移动工作台", "", ConfigComponent.getInstance().getUserName(), ConfigComponent.getInstance().getUserInfo().getLoginName()));
    }

    /**
     * Shows the store header only for the three roles and only for entry types other than web,
     * store loss and store transfer. It also fills the title from any cached store, then loads the store
     * list behind a loading view. That load ends in getStoreInfo.
     */
    private void initView() {
        // The role comes from the presenter; any other role gets no store header and no store
        // load.
        UserRoleEnum userRoleEnum = presenter.getUserRoleEnum();
        if (userRoleEnum == UserRoleEnum.AREA_MANAGER || userRoleEnum == UserRoleEnum.OTHER || userRoleEnum == UserRoleEnum.SHOP_ASSISTANT) {
            if (mType != FROM_WEB && mType != FROM_STORE_LOSS && mType != FROM_STORE_TRANSFER) { // 货损入口去掉门店抬头
                tvw_title.setVisibility(View.VISIBLE);
                ivw_triangle.setVisibility(View.VISIBLE);
                StoreInfoBean currentStore = presenter.getSelectStore();
                if (currentStore != null) {
                    tvw_title.setText(currentStore.getStoreName());
                }
                showLoading();
                presenter.getStoreInfo();
            }
        }

        //监听键盘弹出与收起
        clt_input_code.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        tv_hint.setVisibility(View.GONE);
        // Only the inventory, store-loss and store-transfer entries get the goods-list shortcut. Store
        // loss and store transfer also read their own extras here for later requests. Store transfer stores the
        // transfer order id on the presenter.
        if (mType == FROM_INVENTORY || mType == FROM_STORE_LOSS || mType == FROM_STORE_TRANSFER) {
            if (mType == FROM_STORE_LOSS) {
                storeCode = getIntent().getStringExtra("KEY_STORE_CODE");
            }

            if (mType == FROM_STORE_TRANSFER) {
                presenter.transferOrderId = getIntent().getStringExtra(KEY_TRANSFER_ORDER_ID);
            }

            tv_hint.setVisibility(View.VISIBLE);
            // The scan box tip is blanked for these entries, and tv_hint is shown in its place.
            view_zxing.getScanBoxView().setBarCodeTipText("");
            tvGoodsListSearch.setVisibility(View.VISIBLE);
            // This replaces the listener bindView set on the same view, so these entries open a
            // goods list instead of calling search_click.
            tvGoodsListSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mType == FROM_INVENTORY) {
                        Bundle bundle = new Bundle();
                        // The "organizedId" extra is forwarded under a different key,
                        // "KEY_organizeOrderId".
                        bundle.putString("KEY_organizeOrderId", getIntent().getStringExtra("organizedId"));
                        bundle.putBoolean("isOffline", mIsOffline);
                        bundle.putString("inventoryGoodsRangeCode", getIntent().getStringExtra("inventoryGoodsRangeCode"));
                        new NavigationComponent(QrcodeActivity.this).readyGoForResult2(InventoryAdjustGoodsListActivity.class, bundle, goodsListActivityLauncher);
                    } else {
                        Bundle bundle = new Bundle();
                        if (mType == FROM_STORE_LOSS) {
                            bundle.putString("KEY_STORE_CODE", storeCode);
                            GoodsListActivity.Companion.start(QrcodeActivity.this, GoodsListActivity.TYPE_STORE_LOSS_REPORT, goodsListActivityLauncher, bundle);
                        } else if (mType == FROM_STORE_TRANSFER) {
                            bundle.putString(KEY_TRANSFER_ORDER_ID, presenter.transferOrderId);
                            GoodsListActivity.Companion.start(QrcodeActivity.this, GoodsListActivity.TYPE_STORE_TRANSFER, goodsListActivityLauncher, bundle);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started on every onStart and stopped in onStop, so it stays off while
        // another screen is on top.
        view_zxing.startCamera();
        view_zxing.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        view_zxing.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the base class tears down.
        view_zxing.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        // Vibrates for 200 ms as feedback for each decoded code.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    private void bindView() {
        label_hint_scode_enter_code = getString(R.string.label_hint_scode_enter_code);
        tips_not_distinguish_code = getString(R.string.tips_not_distinguish_code);
        cl_e6282828 = ContextCompat.getColor(this, R.color.cl_e6282828);
        view_zxing = findViewById(R.id.view_zxing);
        clt_input_code = findViewById(R.id.clt_input_code);
        clt_title_bg = findViewById(R.id.clt_title_bg);
        tvw_title = findViewById(R.id.tvw_title);
        ivw_triangle = findViewById(R.id.ivw_triangle);
        edt_input_num = findViewById(R.id.edt_input_num);
        tvw_input_num = findViewById(R.id.tvw_input_num);
        tv_hint = findViewById(R.id.tv_hint);
        tvGoodsListSearch = findViewById(R.id.tvw_goods_list_search);
        // The m-prefixed fields point at the same views as the fields above; they are used only to
        // attach the click handlers below.
        mViewBack = findViewById(R.id.view_back);
        mCltInputCode = findViewById(R.id.clt_input_code);
        mTvwTitle = findViewById(R.id.tvw_title);
        mTvwInputNum = findViewById(R.id.tvw_input_num);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mTvwGoodsListSearch = findViewById(R.id.tvw_goods_list_search);

        // Each click is routed to a private handler; initView may later replace the goods-list
        // handler.
        mViewBack.setOnClickListener(v -> view_back_onClick(v));
        mCltInputCode.setOnClickListener(v -> clt_input_code_onClick(v));
        mTvwTitle.setOnClickListener(v -> tvw_title_onClick());
        mTvwInputNum.setOnClickListener(v -> tvw_input_num_onClick());
        mBtnConfirm.setOnClickListener(v -> btn_confirm_onClick());
        mTvwGoodsListSearch.setOnClickListener(v -> search_click());

    }

    private void view_back_onClick(View view) {
        UIUtils.hideSoftInput(view);
        finish();
    }

    //拦截点击事件防止穿透
    private void clt_input_code_onClick(View view) {
        // Hiding the keyboard makes the layout listener collapse the input panel as well.
        UIUtils.hideSoftInput(view);
    }

    private void tvw_title_onClick() {
        // Does nothing until the presenter has a store list, which getStoreInfo may not have
        // received yet.
        if (ListUtils.isEmptyList(presenter.getStoreList())) {
            return;
        }
        if (qrStoreSelectPopwin != null) {
            qrStoreSelectPopwin.dismiss();
        }
        qrStoreSelectPopwin = new QRStoreSelectPopwin(this, clt_title_bg);
        // The popup opens with the presenter's current selection highlighted.
        qrStoreSelectPopwin.setSelectPosition(presenter.getSelectPosition());
        qrStoreSelectPopwin.setStoreList(presenter.getStoreList());
        qrStoreSelectPopwin.setQrStoreSelectPopwinListener(qrStoreSelectPopwinListener);
        qrStoreSelectPopwin.show();
    }



    private void tvw_input_num_onClick() {
        // The panel is shown at once. When the keyboard opens, the layout listener sees a
        // shut-to-open change and clears the field.
        clt_input_code.setVisibility(View.VISIBLE);
        edt_input_num.requestFocus();
        edt_input_num.setFocusable(true);//恢复EditText的焦点
        edt_input_num.setFocusableInTouchMode(true);
        UIUtils.showSoftInput(edt_input_num);
    }

    private void btn_confirm_onClick() {
        // Typed text is used exactly as entered; it is not trimmed.
        final String input_num = edt_input_num.getText().toString();
        if (StringUtils.isEmpty(input_num)) {
            ToastUtils.showShort(label_hint_scode_enter_code);
            return;
        }

        UIUtils.hideSoftInput(edt_input_num);
        // This reads the same extra onCreate stored in mType, so it has the same value.
        int type = getIntent().getIntExtra("type", -1);
        // Shelf and web callers get the typed code back unchanged under "code".
        if (type == FROM_SHELF || type == FROM_WEB) {
            setResult(RESULT_CODE, new Intent().putExtra("code", input_num));
            finish();
        } else if (type == FROM_INVENTORY) {
            if (mIsOffline) {
                offlineClassificationImport(input_num);
            } else {
                /**
                 * 自动切换到离线模式
                 * 1、判断是否联网
                 * 2、未联网，判断是否下载到本地了
                 * 3、如果已经下载到本地了，开始走离线流程
                 */
                if (!NetworkUtils.isConnected() && new File(TemplateTypeDetailActivity.Companion.getLocalDataPath(getIntent().getStringExtra("inventoryGoodsRangeCode"))).exists()) {
                    // Only the confirm button switches modes; dismissing the dialog leaves the
                    // typed code in the field and sends nothing.
                    new XPopup.Builder(QrcodeActivity.this).asConfirm("", getString(R.string.auto_switch_offline_mode_tip), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            mIsOffline = true;
                            offlineClassificationImport(input_num);
                        }
                    }).show();
                } else {
                    showLoading();
                    // The reply arrives in organizeScanBar, which clears the loading view.
                    presenter.organizeScanBar(input_num, getIntent().getStringExtra("organizedId"));
                }
            }
        } else if (type == FROM_STORE_LOSS) {
            showLoading();
            // The reply arrives in getGoodsInfo. Typed codes do not update lastRequestTime here.
            presenter.getGoodInfo(input_num, storeCode);
        } else if (type == FROM_STORE_TRANSFER) {
            showLoading();
            presenter.storeTransferScanBar(input_num);
        } else {
            // The boolean result is ignored here, because a typed code needs no restart of
            // spotting.
            presenter.jumpGoodInfo(input_num);
        }
    }

    private void search_click() {
        // Passes null rather than a code; this only runs for entries whose shortcut initView did
        // not replace.
        presenter.jumpGoodInfo(null);
    }

    /**
     * Time the last store-loss or store-transfer lookup was sent; getGoodsInfo uses it to pace the retry.
     */
    private long lastRequestTime = 0L;
    /**
     * Uses the same type routing as btn_confirm_onClick, but starts with a vibration and resumes
     * spotting on some failures.
     */
    @Override
    public synchronized void onScanQRCodeSuccess(String result) {
        // Any exception thrown in the branches below is caught and dropped, so the screen stays as
        // it is.
        try {
            vibrate();
            int type = getIntent().getIntExtra("type", -1);
            if (type == FROM_SHELF || type == FROM_WEB) {
                setResult(RESULT_CODE, new Intent().putExtra("code", result));
                finish();
            } else if (type == FROM_INVENTORY) {
                if (mIsOffline) {
                    offlineClassificationImport(result);
                } else {
                    /**
                     * 自动切换到离线模式
                     * 1、判断是否联网
                     * 2、未联网，判断是否下载到本地了
                     * 3、如果已经下载到本地了，开始走离线流程
                     */
                    if (!NetworkUtils.isConnected() && new File(TemplateTypeDetailActivity.Companion.getLocalDataPath(getIntent().getStringExtra("inventoryGoodsRangeCode"))).exists()) {
                        new XPopup.Builder(QrcodeActivity.this).asConfirm("", getString(R.string.auto_switch_offline_mode_tip), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mIsOffline = true;
                                offlineClassificationImport(result);
                            }
                        }).show();
                    } else {
                        showLoading();
                        presenter.organizeScanBar(result, getIntent().getStringExtra("organizedId"));
                    }
                }
            } else if (type == FROM_STORE_LOSS) {
                // The time is recorded before the request, so getGoodsInfo can measure how long
                // the reply took.
                lastRequestTime = System.currentTimeMillis();
                showLoading();
                presenter.getGoodInfo(result, storeCode);
            } else if (type == FROM_STORE_TRANSFER) {
                lastRequestTime = System.currentTimeMillis();
                showLoading();
                presenter.storeTransferScanBar(result);
            } else {
                if (!StringUtils.isEmpty(result)) {
                    // When jumpGoodInfo returns false, spotting restarts after 2000 ms; when it
                    // returns true, nothing restarts it here.
                    boolean b = presenter.jumpGoodInfo(result);
                    if (!b) {
                        // tvw_title only serves as a handle for postDelayed; any attached view
                        // would do.
                        tvw_title.postDelayed(() -> view_zxing.startSpotAndShowRect(), 2000);
                    }
                } else {
                    ToastUtils.showShort(tips_not_distinguish_code);
                    // An empty decode shows a toast and retries after the same 2000 ms pause.
                    tvw_title.postDelayed(() -> view_zxing.startSpotAndShowRect(), 2000);
                }
            }
        } catch (Exception exception) {

        }
    }

    private void offlineClassificationImport(String result) {
        // The file path is built from the "inventoryGoodsRangeCode" extra, the same path checked
        // before the offline switch.
        String json = FileIOUtils.readFile2String(TemplateTypeDetailActivity.Companion.getLocalDataPath(getIntent().getStringExtra("inventoryGoodsRangeCode")));
        // A missing or empty file returns at once, with no toast and no restart of spotting.
        if (TextUtils.isEmpty(json))
            return;
        List<TemplateTypeDetailBean.Detail> productList = new ArrayList<>();
        OfflineDataBean model = GsonUtils.fromJson(json, OfflineDataBean.class);
        // Each product is checked against its comma-separated barcodes first and then against its
        // SKU code, using exact string equality.
        for (TemplateTypeDetailBean.Detail detail : model.getProductList()) {

            String[] barCodes = detail.getBarCodes().split(",");
            for (String code : barCodes) {
                if (result.equals(code)) {
                    // Offline matches are marked not synced, unlike online matches, which
                    // organizeScanBar marks as synced.
                    detail.setSynced(false);

                    productList.add(detail);
                    // This only leaves the barcode loop, so later products are still checked. A
                    // barcode hit on product A and a SKU hit on product B give [A, B].
                    break;
                }
            }

            if (result.equals(detail.getProductSkuCode())) {
                detail.setSynced(false);

                productList.add(detail);
                // A SKU hit ends the whole search.
                break;
            }
        }

        // When nothing matched, a toast says the item is not in the local data and spotting
        // resumes after 2 s.
        if (productList.isEmpty()) {
            ToastUtils.showShort("本地数据中无此商品");
            tvw_title.postDelayed(() -> view_zxing.startSpotAndShowRect(), 2000);
        } else {
            OrganizeScanBarBean scanBarBean = new OrganizeScanBarBean();
            // Only the first match is returned, wrapped the same way as the online reply under
            // "data".
            scanBarBean.setData(productList.get(0));

            Intent intent = new Intent();
            intent.putExtra("data", scanBarBean);
            setResult(RESULT_CODE, intent);
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    /**
     * Null means no goods were found. The loading view then stays up until at least 1000 ms after
     * the scan was sent, and scanning only restarts after that. For example, a reply 300 ms after
     * the scan waits 700 ms more, while a reply after 1500 ms gives a negative delay, which is
     * clamped to 0. Only the store-loss and store-transfer scan paths set lastRequestTime; typed codes
     * keep whatever value it already had.
     */
    @Override
    public void getGoodsInfo(GoodsInfoBean goodsInfoBean) {
        if (goodsInfoBean == null) {
            long time = System.currentTimeMillis() - lastRequestTime;
            long delayTime = 1000 - time;
            if (delayTime <= 0) {
                delayTime = 0;
            }
            view_zxing.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The loading view and the restart of spotting change together after the
                    // pacing delay.
                    hideLoading();
                    view_zxing.startSpotAndShowRect();
                }
            }, delayTime);
        } else {
            // On a hit, the single item is wrapped in a one-element list so the result matches the
            // goods-list reply.
            hideLoading();
            ArrayList<GoodsInfoBean> goodsInfoBeans = new ArrayList<>();
            goodsInfoBeans.add(goodsInfoBean);
            Intent intent = new Intent();
            intent.putExtra(KEY_IS_SCAN, true);
            intent.putExtra(KEY_GOODS_DATA, goodsInfoBeans);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void getStoreInfo(boolean hasScrollList) {
        // This ends the loading view that initView opened before presenter.getStoreInfo.
        hideLoading();
        // 尚未选中门店时弹出门店选择
        if (hasScrollList && presenter.getSelectStore() == null) {
            // With hasScrollList true and no store picked yet, the picker opens by itself.
            tvw_title_onClick();
        }
    }

    @Override
    public void organizeScanBar(OrganizeScanBarBean bean) {
        // On success, hideLoading is followed by destroyLoading before the screen finishes.
        hideLoading();
        if (bean != null) {
            destroyLoading();

            // Online matches are flagged synced, unlike the offline path.
            bean.getData().setSynced(true);
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(RESULT_CODE, intent);
            finish();
        } else {
            // A null reply means no match, and spotting resumes after 2 s.
            tvw_title.postDelayed(() -> view_zxing.startSpotAndShowRect(), 2000);
        }
    }

    /**
     * The arrow icon follows the popup's open state, and a pick is saved on the presenter before
     * the title updates.
     */
    private QRStoreSelectPopwin.QRStoreSelectPopwinListener qrStoreSelectPopwinListener = new QRStoreSelectPopwin.QRStoreSelectPopwinListener() {
        @Override
        public void onShow() {
            ivw_triangle.setImageResource(R.drawable.ic_triangle_up);
        }

        @Override
        public void onDismiss() {
            ivw_triangle.setImageResource(R.drawable.ic_triangle_down);
        }

        @Override
        public void onItemClick(int position) {
            // The presenter keeps the selection, so a later title tap highlights this position.
            presenter.setSelectStore(position);
            StoreInfoBean currentStore = presenter.getSelectStore();
            if (currentStore != null) {
                tvw_title.setText(currentStore.getStoreName());
            }
            if (qrStoreSelectPopwin != null) {
                qrStoreSelectPopwin.dismiss();
            }
        }
    };

    /**
     * These are assigned in bindView and used only for the click wiring there.
     */
    private View mViewBack;
    private View mCltInputCode;
    private View mTvwTitle;
    private View mTvwInputNum;
    private View mBtnConfirm;
    private View mTvwGoodsListSearch;


    @Override
    public void fillTrackParams(TrackParams trackParams) {
        super.fillTrackParams(trackParams);
        // Adds mType under "from" through setIfNull; the value is -1 when no type was given.
        trackParams.setIfNull("from", mType);
    }

    @Override
    public String currentPage() {
        // The page name and route both come from PageInfoBean.InformationQuery.
        return PageInfoBean.InformationQuery.getPageName();
    }

    @Override
    public String pageRoute() {
        return PageInfoBean.InformationQuery.getRoutePath();
    }

    @Override
    protected void trackOnCreate() {
        // Base create tracking runs only when no "type" extra was given, that is, when mType is
        // still -1.
        if (mType == -1) {
            super.trackOnCreate();
        }
    }
}
