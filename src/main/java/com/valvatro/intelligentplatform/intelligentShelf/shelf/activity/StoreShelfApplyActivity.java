/*
 * Runs the screen where a store's shelf display application is filled in: store length, width,
 * floor count, default shelf brand and two displayable-meter counts, with checks before the layout
 * is edited or the application is submitted. onCreate asks the presenter for the application
 * detail, and the getShelfDisplayInfo(boolean) callback fills the views, data binding and view
 * model. The presenter's ShelfDisplayBean is the one model that the brand picker, the checks and
 * setShelfApplyArgs change. It goes to ShelfBuildActivity through SharedPreferences, a Bundle and
 * the ShelfConvertHandle singleton, and an edited bean comes back as a ShelfDisplaySettingEvent.
 * Submitting runs a chain of checks, then presenter.dealShelf, a confirmation, saveShelfDsData,
 * and finally saveShelfDsRes.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.databinding.ActivityStoreShelfApplyBinding;
import com.valvatro.intelligentplatform.eventBus.ShelfDisplaySettingEvent;
import com.valvatro.intelligentplatform.eventBus.StoreShelfApplyEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.HoldPlateEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IStoreShelfApply;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DiscardShelfDisplayPopup;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.SelectShelfTypePopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StockMetersReminderPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.VerificationOfDisplaySuggestionsPopup2;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean.CashierInputFilter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.ShelfViewModelManager;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.StoreShelfApplyViewModel;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:门店货架申请
 * 货架展示申请必须填写门店中的可陈列米数
 */
public class StoreShelfApplyActivity extends BaseActivity<StoreShelfApplyPresenter> implements IStoreShelfApply {
    /**
     * Half a meter is one layout grid unit: checkShelfInputArgs divides the store's meters by this
     * and rounds up, so a 10.3 m side becomes ceil(20.6) = 21 units.
     */
    private static final float min_unit = 0.5f;
    View view_line;
    StoreInfoItemView si_storeLevel;
    StoreInfoItemView si_storeLength;
    StoreInfoItemView si_storeWidth;
    StoreInfoItemView si_default_shelf_type;
    TextView tvw_editShelf;
    ImageView ivw_editShelf;
    StoreInfoItemView si_side_rack, si_centralisland_shelf;
    Button btn_add_store_shelf;
    ConstraintLayout cl_container;
    /**
     * Color int read from resources in bindView; it tints both the status bar and the title
     * background.
     */
    int cl_cc2821;
    protected int cl_white;
    /**
     * Submit-confirmation popup. It is built once in showConfirmSubmitPopwin, reused with new tip
     * text, and closed by popwinHandlerListener.
     */
    private TipsCenterPopwin tipsCenterPopwin;

    /**
     * Binding returned by DataBindingUtil.setContentView; getShelfDisplayInfo(boolean) sets its
     * detail bean and presenter only after a successful load.
     */
    private ActivityStoreShelfApplyBinding dataBinding;
    protected TextView tvw_title;
    protected ConstraintLayout clt_title_bg;
    protected ImageView view_back;

    @Override
    protected int getResLayout() {
        return R.layout.activity_store_shelf_apply;
    }
    /**
     * Popup listing differences between entered display data and stock data. It is built lazily
     * once and refilled on each showStockMetersReminderPopwin call.
     */
    private StockMetersReminderPopwin mStockMetersReminderPopwin;

    @Override
    protected StoreShelfApplyPresenter getPresenter() {
        return new StoreShelfApplyPresenter(this, this);
    }

    /**
     * Returns null because onCreate sets the content view itself through DataBindingUtil.
     */
    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bindView, because every findViewById below searches
        // this layout.
        dataBinding = DataBindingUtil.setContentView(this, getResLayout());
        bindView();

        // Runs after bindView, which is what loads cl_cc2821 and finds the title views used here.
        StatusTitleUtils.setStatuesColor(this, cl_cc2821,false);
        clt_title_bg.setBackgroundColor(cl_cc2821);
        view_line.setVisibility(View.GONE);
        view_back.setImageResource(R.drawable.ic_white_back);

        // Phone-class input gives a numeric keypad. The two meter-count fields are further limited
        // to the digits 0-9, so Integer.valueOf on them later only sees digit strings.
        si_storeWidth.setInputType(InputType.TYPE_CLASS_PHONE);
        si_storeLength.setInputType(InputType.TYPE_CLASS_PHONE);
        si_centralisland_shelf.setInputType(InputType.TYPE_CLASS_PHONE);
        si_centralisland_shelf.setDigists("0123456789");
        si_side_rack.setInputType(InputType.TYPE_CLASS_PHONE);
        si_side_rack.setDigists("0123456789");

        // The same filter array serves both dimension fields: CashierInputFilter plus a hard cap
        // of 5 characters per field.
        InputFilter[] filters = {new CashierInputFilter(), new InputFilter.LengthFilter(5)};
        si_storeWidth.setFilters(filters);
        si_storeLength.setFilters(filters);

        si_storeLevel.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The loading indicator stays up until the presenter answers through
        // getShelfDisplayInfo(boolean), which hides it whether the load failed or succeeded.
        showLoading();
        presenter.getShelfDisplayInfo();
        presenter.setCl_container(cl_container);
        // Clears the singleton's too-big-or-too-small prompt flag left over from an earlier visit;
        // the edit and modify paths set it to true again before opening the layout editor.
        ShelfConvertHandle.getInstance().setShowShelfTooBigOrSmall(false);

        // The view model is assigned after the request starts. getShelfDisplayInfo(boolean) writes
        // the category list and store info into it. The manager only gets a WeakReference, so it
        // does not keep this activity's view model alive.
        mViewModel = new ViewModelProvider(this).get(StoreShelfApplyViewModel.class);
        ShelfViewModelManager.Companion.get().setStoreShelfApplyViewModel(new WeakReference<>(mViewModel));
    }

    /**
     * Finds the views, reads the two colors, and attaches the click handlers for back, shelf
     * editing, submit, default brand and shelf rules.
     */
    private void bindView() {
        view_line = findViewById(R.id.view_line);
        cl_cc2821 = ContextCompat.getColor(this,R.color.cl_cc2821);
        si_storeLevel = findViewById(R.id.si_storeLevel);
        si_storeLength = findViewById(R.id.si_storeLength);
        si_storeWidth = findViewById(R.id.si_storeWidth);

        tvw_editShelf = findViewById(R.id.tvw_editShelf);
        ivw_editShelf = findViewById(R.id.ivw_editShelf);

        si_side_rack = findViewById(R.id.si_side_rack);
        si_centralisland_shelf = findViewById(R.id.si_centralisland_shelf);
        si_default_shelf_type = findViewById(R.id.si_default_shelf_type);

        btn_add_store_shelf = findViewById(R.id.btn_add_store_shelf);
        cl_container = findViewById(R.id.cl_container);
        cl_white = ContextCompat.getColor(this,R.color.white);

        //title
        clt_title_bg = findViewById(R.id.clt_title_bg);
        view_back = findViewById(R.id.view_back);
        tvw_title = findViewById(R.id.tvw_title);
        view_line = findViewById(R.id.view_line);

        // Back goes through onBackPressed, so the title arrow behaves the same as the system back
        // key.
        view_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreShelfApplyActivity.this.onBackPressed();
            }
        });

        //货架设置点击
        findViewById(R.id.clt_editShelf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                si_storeShelf_onClick();
            }
        });

        //提交
        findViewById(R.id.btn_add_store_shelf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_add_store_shelf_onClick();
            }
        });


        //默认货架品牌
        findViewById(R.id.si_default_shelf_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                si_default_shelf_type_onClick();
            }
        });


        findViewById(R.id.tvw_setShelf_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvw_setShelf_rule_onClick();
            }
        });
    }

    public void tvw_setShelf_rule_onClick() {
        new NavigationComponent(this).readyGo(SetShelfRuleActivity.class);
    }

    /**
     * Brand picker, created on first tap and reused. Its preselected type comes from the bean only
     * when it is first built.
     */
    private SelectShelfTypePopwin mSelectShelfTypePopwin;
    public void si_default_shelf_type_onClick() {
        if (mSelectShelfTypePopwin == null) {
            mSelectShelfTypePopwin = new SelectShelfTypePopwin(this);
            ShelfDisplayBean shelfDisplayBean =  presenter.getShelfDisplayBean();
            // Without a default type enum on the bean, the picker opens with no preselection.
            if (shelfDisplayBean != null && shelfDisplayBean.getShelfDefaultTypeEnum() != null) {
                mSelectShelfTypePopwin.setSelectType(shelfDisplayBean.getShelfDefaultTypeEnum().getType());
            }

            mSelectShelfTypePopwin.setShelfTypePopwinListener(new SelectShelfTypePopwin.ShelfTypePopwinListener() {
                @Override
                public void onItemSelect(int selectType, String selectName) {

                    // Reads the presenter bean again at selection time, because
                    // ShelfDisplaySettingEvent may have replaced it after the picker was built.
                    // The bean must not be null here.
                    ShelfDisplayBean shelfDisplayBean1 =  presenter.getShelfDisplayBean();
                    shelfDisplayBean1.setDefaultType(selectType);

                    List<ShelfInfoBean> shelfInfoBeans  = shelfDisplayBean1.getShelfDetailList();

                    // Picking a brand sets the bean's default type and also overwrites the shelf
                    // type of every shelf already placed.
                    if (!ListUtils.isEmptyList(shelfInfoBeans)) {
                        for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                            shelfInfoBean.setShelfType(selectType);
                        }
                    }

                    // Shows the chosen name in the field; checkShelfInputArgs later requires this
                    // field to be non-empty unless presenter.isLookShelf().
                    si_default_shelf_type.setEdit_con(selectName);

                    mSelectShelfTypePopwin.dismiss();
                }
            });

        }

        mSelectShelfTypePopwin.show();
    }

    /**
     * Before opening the layout editor, restores any reminder mode saved for this display. It then
     * opens the editor only if the inputs pass and a bean exists.
     */
    public void si_storeShelf_onClick() {

        if (presenter.getDetailBean() != null
                && presenter.getDetailBean().getShelfDisplay() != null
                && presenter.getDetailBean().getShelfDisplay().getShelfDisplayId() != null) {
            // The stored value is keyed by the display id. "1" is written when the user picks
            // modify in the stock-meters reminder; "2" is written when the user picks edit in the
            // display-suggestion check.
            String status = SharedPreferUtil.getString("SP_MINISO",presenter.getDetailBean().getShelfDisplay().getShelfDisplayId());
            if (!TextUtils.isEmpty(status)) {
                // Mode "1" refreshes the stock reminder in the presenter and turns the
                // too-big-or-too-small prompt on again.
                if(status.equals("1")){
                    presenter.updateStockMetersReminder();
                    ShelfConvertHandle.getInstance().setShowShelfTooBigOrSmall(true);//陈列展示弹窗
                    presenter.showShelfTooBigOrSmall();
                }else if(status.equals("2")){
                    ShelfConvertHandle.getInstance().setShowShelfTooBigOrSmall(true);//陈列展示弹窗
                    ShelfConvertHandle.getInstance().displaySuggestionsAreTooLargeAndTooSmall(presenter.getShelfDisplayBean().getShelfDetailList(),
                            presenter.getDetailBean().displayProposalMeterList);
                }
            }
        }

        // checkShelfInputArgs returns true when no bean is loaded, so the explicit null check is
        // what stops navigation before data arrives.
        if (checkShelfInputArgs() && presenter.getShelfDisplayBean() != null) {
            goToShelfBuildActivity();
        }
    }

    /**
     * Hands the current model to ShelfBuildActivity. The caller must make sure
     * presenter.getShelfDisplayBean() is not null.
     */
    private void goToShelfBuildActivity() {
        ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
        // Writes the entered store size, floor count and meter counts into the bean first, so the
        // stored copy reflects what is on screen.
        setShelfApplyArgs();
        Bundle bundle = new Bundle();
        // The edited bean and the presenter's source bean are stored in SharedPreferences rather
        // than in the Bundle. Only the conversion factor travels in the Bundle, as JSON.
        SharedPreferUtil.setObject("SP_MINISO","key_ShelfDisplayBean",shelfDisplayBean);
        SharedPreferUtil.setObject("SP_MINISO","key_Source_ShelfDisplayBean",presenter.getSourceShelfDisplayBean());
        ConversionFactorRespBean conversionFactorBean = presenter.getConversionFactorBean();
        bundle.putString("ConversionFactorBean",GsonUtil.getJson(conversionFactorBean));

        // Also places the shelves, default type and conversion factor in the ShelfConvertHandle
        // singleton for use while editing.
        ShelfConvertHandle.getInstance().setShelfInfoBeans(shelfDisplayBean.getShelfDetailList());
        ShelfConvertHandle.getInstance().setDefaultType(shelfDisplayBean.getDefaultType());
        ShelfConvertHandle.getInstance().setConversionFactorBean(conversionFactorBean);
        new NavigationComponent(this).readyGo(ShelfBuildActivity.class, bundle);
    }

    //提交流程
    public void btn_add_store_shelf_onClick() {
        // Submit order: field checks, then shelves without display categories, then meter totals,
        // then the side-shelf arrow rule, then invalid displays, then presenter.dealShelf. Each
        // failing step shows its own message and stops the chain.
        if (checkShelfInputArgs()) {
            ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
            // A missing bean or an empty shelf list ends here with a toast asking the user to set
            // up the shelf display.
            if (shelfDisplayBean != null && !ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
                if (!checkExistShelfNullDisplay(shelfDisplayBean.getShelfDetailList())) {
                    return;
                }
                if (!checkSRCS()) {
                    return;
                }
                // Fails when a floor has a side shelf but no arrow on that floor; see
                // checkSideShelfArrow.
                if (!checkSideShelfArrow()) {
                    showCenConfirmTips("\u95e8\u5e97\u4e2d\u6709\u8fb9\u573a\u8d27\u67b6\uff0c\u8bf7\u7528\u7bad\u5934\u6807\u8bc6\u5546\u54c1\u7684\u5b58\u50a8\u4f4d\u7f6e\u786e\u5b9a");
                    return;
                }

                // Copies the entered values into the bean before the invalid-display check and
                // dealShelf, so both read the current inputs.
                setShelfApplyArgs();

                //是否有无效货架
                if (presenter.checkInvalidShelfDisplay()) {
                    showInvalidShelfDisplayPopup();
                    return;
                }
                presenter.dealShelf();
            } else {
                ToastUtils.showShort("\u8bf7\u8bbe\u7f6e\u8d27\u67b6\u9648\u5217");
            }
        }
    }
    //终止无效的陈列，根据申请陈列再进行陈列处理
    private void showInvalidShelfDisplayPopup() {
        DiscardShelfDisplayPopup discardShelfDisplayPopup = new DiscardShelfDisplayPopup(this);
        discardShelfDisplayPopup.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter converts the invalid displays first, so the editor opens with the
                // converted shelf data.
                presenter.transformInvalidShelfDisplay();
                goToShelfBuildActivity();
            }
        });
        new XPopup.Builder(this)
                .asCustom(discardShelfDisplayPopup)
                .show();
    }

    private void showStockMetersReminderPopwin(List<StockCompareBean> sourceDataList) {
        // Created and given its listener only once; later calls just swap the data and show it
        // again.
        if (mStockMetersReminderPopwin == null) {
            mStockMetersReminderPopwin = new StockMetersReminderPopwin(this);
            mStockMetersReminderPopwin.setStockMetersReminderPopwinListener(new StockMetersReminderPopwin.StockMetersReminderPopwinListener() {
                @Override
                public void submit() {
                    // Submitting despite the differences goes to the shared confirmation popup,
                    // whose confirm starts the save.
                    showConfirmSubmitPopwin("\u9648\u5217\u7c7b\u586b\u62a5\u6570\u636e\u548c\u5e93\u5b58\u6570\u636e\u6709\u5dee\u5f02\uff0c\u786e\u5b9a\u8981\u63d0\u4ea4\u6b64\u6d41\u7a0b\uff1f");
                }

                @Override
                public void modifyShelf() {
                    // Turns on both editor prompts, opens the editor, and then records "1" under
                    // the display id. The next tap on shelf editing reads that value and restores
                    // this reminder mode.
                    mStockMetersReminderPopwin.dismiss();
                    ShelfConvertHandle.getInstance().setShowShelfDescriptionPopwin(true);
                    ShelfConvertHandle.getInstance().setShowShelfTooBigOrSmall(true);//陈列展示弹窗
                    presenter.showShelfTooBigOrSmall();
                    goToShelfBuildActivity();
                    SharedPreferUtil.setString("SP_MINISO",presenter.getDetailBean().getShelfDisplay().getShelfDisplayId(),"1");
                }
            });

        }
        // Data is replaced on every call, so the reused popup always shows the latest comparison.
        mStockMetersReminderPopwin.setNewData(sourceDataList);
        mStockMetersReminderPopwin.show();
    }

    /**
     * Reads the saved suggestion groups from SharedPreferences and lets the singleton compare them
     * with the current shelves. It returns false, after showing the verification popup, only when
     * checkEditDisplayShelf allows editing; an empty or missing list returns true.
     */
    private boolean checkDisplaySuggestions() {
        List<DisplaySuggestionDetailBean.Group> displaySuggestDataList = SharedPreferUtil.getList("SP_MINISO","KEY_SHELF_APPROVAL_DETAIL_BEAN",DisplaySuggestionDetailBean.Group.class);
        ShelfConvertHandle.getInstance().comparisonOfShelfDisplaySuggestions(presenter.getShelfDisplayBean().getShelfDetailList(), displaySuggestDataList);
        if (ListUtils.isEmptyList(displaySuggestDataList)) {
            return true;
        }
        if (checkEditDisplayShelf(displaySuggestDataList)) {
            showVerificationOfDisplaySuggestionsPopup(displaySuggestDataList);
            return false;
        }
        return true;
    }
    /**
     * Wraps the groups in a new DisplaySuggestionDetailBean so the popup gets the same shape as a
     * loaded detail.
     */
    private void showVerificationOfDisplaySuggestionsPopup(List<DisplaySuggestionDetailBean.Group> sourceDataList) {

        DisplaySuggestionDetailBean data = new DisplaySuggestionDetailBean();
        data.data = sourceDataList;
        VerificationOfDisplaySuggestionsPopup2 verificationOfDisplaySuggestionsPopup = new VerificationOfDisplaySuggestionsPopup2(this, data);
        new XPopup.Builder(this)
                .asCustom(verificationOfDisplaySuggestionsPopup)
                .show();
        // Button listeners are attached 500 ms after show() through the popup's own postDelayed,
        // so they read the popup's view binding only after that delay; a tap before then reaches
        // no handler set here.
        verificationOfDisplaySuggestionsPopup.postDelayed(() -> {
            verificationOfDisplaySuggestionsPopup.mViewBinding.tvEdit.setOnClickListener(view -> {
                verificationOfDisplaySuggestionsPopup.dismiss();
                // Edit turns on the explanation popup and the too-big-or-too-small prompt, marks
                // the proposals against displayProposalMeterList, and opens the editor. It records
                // "2" under the id taken from the shelf display bean.
                ShelfConvertHandle.getInstance().isShowExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup = true;
                ShelfConvertHandle.getInstance().setShowShelfTooBigOrSmall(true);
                ShelfConvertHandle.getInstance().displaySuggestionsAreTooLargeAndTooSmall(presenter.getShelfDisplayBean().getShelfDetailList(),
                        ((StoreShelfApplyPresenter) presenter).getDetailBean().displayProposalMeterList);
                goToShelfBuildActivity();
                SharedPreferUtil.setString("SP_MINISO",((StoreShelfApplyPresenter) presenter).getShelfDisplayBean().getShelfDisplayId(),"2");
            });
            // Commit skips editing and goes straight into presenter.dealShelf.
            verificationOfDisplaySuggestionsPopup.mViewBinding.tvCommit.setOnClickListener(view -> {
                verificationOfDisplaySuggestionsPopup.dismiss();
                ((StoreShelfApplyPresenter) presenter).dealShelf();
            });
        }, 500);

    }

    @Override
    public void showCommitDialog(List<StockCompareBean> sourceDataList) {
        // An empty comparison list leads straight to the plain submit confirmation; otherwise the
        // stock-meters reminder appears first and offers submit or modify.
        if (ListUtils.isEmptyList(sourceDataList)) {
            showConfirmSubmitPopwin("\u662f\u5426\u63d0\u4ea4\u6d41\u7a0b\uff1f");
        } else {
            showStockMetersReminderPopwin(sourceDataList);
        }
    }

    /**
     * 检验是否展布建议可以更改陈列
     */
    private boolean checkEditDisplayShelf(List<DisplaySuggestionDetailBean.Group> data) {
        // A null list never allows editing. The first group decides the overall state: its status
        // must be 2 or 4, and isDeOverdue must not be 2.
        if (data == null) {
            return false;
        }

        if (!data.isEmpty() &&  (data.get(0).status != 2 && data.get(0).status != 4)) {
            return false;
        }

        if (!data.isEmpty() &&  data.get(0).isDeOverdue == 2) {
            return false;
        }

        // Editing is allowed when any group whose recommendDisplayStockStatus is "1" has an entry
        // with isAccept 1 and contrastResult 0, 1 or 2. The break only leaves the inner loop, but
        // the result stays true.
        boolean isCanEditDisplay = false;
        for (DisplaySuggestionDetailBean.Group group : data) {
            if (!group.recommendDisplayStockStatus.equals("1")) continue;
            for (DisplaySuggestionDetailBean.DataBean dataBean : group.respList) {
                if (dataBean.isAccept ==1 && (dataBean.contrastResult == 1 || dataBean.contrastResult == 2|| dataBean.contrastResult == 0)) {
                    isCanEditDisplay = true;
                    break;
                }
            }
        }
        return isCanEditDisplay;
    }


    /**
     * Single-button notice popup. showCenConfirmTips replaces it each time, so at most one is
     * open.
     */
    private TipsCenterPopwin cenConfirmTipsPopwin;
    /**
     * Confirm handler shared by every submit confirmation. It closes the confirmation and the
     * stock reminder, then saves, asking for storage permission first when needed.
     */
    private PopwinHandlerListener popwinHandlerListener = new PopwinHandlerListener() {
        @Override
        public void onConfirm() {
            if (tipsCenterPopwin != null) {
                tipsCenterPopwin.dismiss();
            }

            if (mStockMetersReminderPopwin != null) {
                mStockMetersReminderPopwin.dismiss();
            }

            // From API 33 (TIRAMISU) on, the save runs without the storage permission request used
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                showLoading();
                presenter.saveShelfDsData();
                return;
            }

            // Below API 33 the save waits for the STORAGE permission group. If it is denied, a
            // dialog offers to open this app's system settings page.
            PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {

                    showLoading();
                    presenter.saveShelfDsData();
                }

                @Override
                public void onDenied() {

                    XPopup.Builder dialogBuilder = new XPopup.Builder(StoreShelfApplyActivity.this);
                    dialogBuilder.autoDismiss(true);
                    dialogBuilder.asConfirm("", "\u5b58\u50a8\u6743\u9650\u5df2\u88ab\u5b8c\u5168\u62d2\u7edd\uff0c\u8bf7\u624b\u52a8\u6388\u4e88\u5b58\u50a8\u6743\u9650\u540e\u91cd\u8bd5", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AppUtils.launchAppDetailsSettings();
                        }
                    }).show();
                }
            }).request();

        }

        @Override
        public void onCancel() {
            // Cancel only closes the confirmation popup; the stock reminder, if open, stays up.
            if (tipsCenterPopwin != null) {
                tipsCenterPopwin.dismiss();
            }
        }
    };
    private void showConfirmSubmitPopwin(String tipStr) {
        // Built once with cancel and confirm buttons and the shared handler; later calls only
        // change the tip text.
        if (tipsCenterPopwin == null) {
            tipsCenterPopwin = new TipsCenterPopwin(this)
                    .setLeftBtnText("\u53d6\u6d88")
                    .setRightBtnText("\u786e\u8ba4")
                    .setHandlerListener(popwinHandlerListener);
        }

        tipsCenterPopwin.setTips(tipStr);

        tipsCenterPopwin.show();
    }


    //检查门店输入有效性
    private boolean checkShelfInputArgs() {
        // A null bean passes, meaning the data has not loaded; callers that need the bean check
        // for null themselves. Empty fields parse as 0, so they fail the checks below.
        ShelfDisplayBean shelfDisplayBean =  presenter.getShelfDisplayBean();
        if (shelfDisplayBean == null) {
            return true;
        }

        double storeWidth = Double.valueOf(!StringUtils.isEmpty(si_storeWidth.getEdt_con()) ? si_storeWidth.getEdt_con() : "0");
        double storeLength  = Double.valueOf(!StringUtils.isEmpty(si_storeLength.getEdt_con()) ? si_storeLength.getEdt_con() : "0");
        int storeLevel = Integer.valueOf(!StringUtils.isEmpty(si_storeLevel.getEdt_con()) ? si_storeLevel.getEdt_con() : "0");
        int cabinetShelfNum = Integer.valueOf(!StringUtils.isEmpty(si_centralisland_shelf.getEdt_con()) ? si_centralisland_shelf.getEdt_con() : "0");
        int sideShelfNum = Integer.valueOf(!StringUtils.isEmpty(si_side_rack.getEdt_con()) ? si_side_rack.getEdt_con() : "0");


        //长宽楼层必填
        if (storeLength <= 0) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u5e97\u94fa\u957f\u5ea6");
            return false;
        }

        // Length and width must both be above 0 and at most 50. For example, 50.5 is rejected,
        // while 50 is accepted.
        if (storeWidth <= 0) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u5e97\u94fa\u5bbd\u5ea6");
            return false;
        }

        if (storeWidth > 50 || storeLength > 50) {
            ToastUtils.showShort("\u95e8\u5e97\u6700\u5927\u957f\u5ea6\u548c\u5bbd\u5ea6\u4e0d\u53ef\u8d85\u8fc750\u7c73");
            return false;
        }

        // Floors must be between 1 and the bean's getMaxFloor(), inclusive.
        if (storeLevel <= 0) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u5e97\u94fa\u5c42\u6570");
            return false;
        }

        if (storeLevel > shelfDisplayBean.getMaxFloor()) {
            ToastUtils.showShort("\u95e8\u5e97\u697c\u5c42\u6570\u6700\u591a\u53ef\u8f93\u5165" + shelfDisplayBean.getMaxFloor());
            return false;
        }

        // Both meter counts must be non-zero; checkSRCS later compares them with the placed
        // shelves.
        if (cabinetShelfNum == 0 || sideShelfNum == 0) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u53ef\u9648\u5217\u7c73\u6570");
            return false;
        }

        // Every placed shelf except arrows must fit inside the store's grid. Shelf sizes are
        // doubled into half-meter units, and length and width are swapped when direction is not 0.
        if (!ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
                if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode()))continue;
               // Grid limits: the width-derived count is the bound for y, and the length-derived
               // count is the bound for x. Example: length 10 m gives 20 units, so a direction-0
               // shelf of length 3 (6 units) at x = 15 fails, because 21 > 20.
               double tempStoreLength = Math.ceil(storeWidth/min_unit);
               double tempStoreWidth = Math.ceil(storeLength/min_unit);
               double shelfInfoBeanLength = 0, shelfInfoBeanWidth = 0;
               shelfInfoBeanLength = 2 * (shelfInfoBean.getDirection() == 0 ? shelfInfoBean.getLength() : shelfInfoBean.getWidth());
               shelfInfoBeanWidth = 2 * (shelfInfoBean.getDirection() == 0 ? shelfInfoBean.getWidth() : shelfInfoBean.getLength());
                if ( (shelfInfoBeanLength + shelfInfoBean.getxCoordinate() > tempStoreWidth) || (shelfInfoBeanWidth + shelfInfoBean.getyCoordinate() > tempStoreLength) ) {
                    ToastUtils.showShort("\u95e8\u5e97\u7684\u957f\u5bbd\u4e0d\u80fd\u5c0f\u4e8e\u5f53\u524d\u8d27\u67b6\u6240\u5728\u7684\u6700\u5927\u503c");
                    return false;
                }
            }
        }

        // A default brand is required only when the screen is not in look-only mode.
        if (!presenter.isLookShelf() && TextUtils.isEmpty(si_default_shelf_type.getEdt_con())) {
            ToastUtils.showShort("\u8bf7\u9009\u62e9\u9ed8\u8ba4\u8d27\u67b6\u54c1\u724c");
            return false;
        }

        return true;
    }

    //将输入的门店参数写入陈列数据
    private void setShelfApplyArgs() {
        // Parses the five fields the same way checkShelfInputArgs does, empty meaning 0, and
        // writes them into the bean. The bean must not be null.
        ShelfDisplayBean shelfDisplayBean =  presenter.getShelfDisplayBean();
        double storeWidth = Double.valueOf(!StringUtils.isEmpty(si_storeWidth.getEdt_con()) ? si_storeWidth.getEdt_con() : "0");
        double storeLength  = Double.valueOf(!StringUtils.isEmpty(si_storeLength.getEdt_con()) ? si_storeLength.getEdt_con() : "0");
        int storeLevel = Integer.valueOf(!StringUtils.isEmpty(si_storeLevel.getEdt_con()) ? si_storeLevel.getEdt_con() : "0");
        int cabinetShelfNum = Integer.valueOf(!StringUtils.isEmpty(si_centralisland_shelf.getEdt_con()) ? si_centralisland_shelf.getEdt_con() : "0");
        int sideShelfNum = Integer.valueOf(!StringUtils.isEmpty(si_side_rack.getEdt_con()) ? si_side_rack.getEdt_con() : "0");

        shelfDisplayBean.setWidth(storeWidth);
        shelfDisplayBean.setLength(storeLength);
        shelfDisplayBean.setFloorNum(storeLevel);
        shelfDisplayBean.setCabinetShelfNum(cabinetShelfNum);
        shelfDisplayBean.setSideShelfNum(sideShelfNum);
    }

    /**
     * Sets up the screen for the approval status. Only statuses 0, 2, 4 and 6 keep the submit
     * button, and any other status also locks the five input fields. The default brand field shows
     * the bean's enum value.
     */
    private void initViewByData(ShelfDisplayBean shelfDisplayBean) {
        //非可编辑的审批状态下隐藏提交按钮并禁止修改
        if (shelfDisplayBean != null && shelfDisplayBean.getApprovalStatus() != 0
                && shelfDisplayBean.getApprovalStatus() != 2
                && shelfDisplayBean.getApprovalStatus() != 4
                && shelfDisplayBean.getApprovalStatus() != 6) {
            btn_add_store_shelf.setVisibility(View.GONE);
            si_storeLevel.setIsAllowEdit(false);
            si_storeWidth.setIsAllowEdit(false);
            si_storeLength.setIsAllowEdit(false);
            si_side_rack.setIsAllowEdit(false);
            si_centralisland_shelf.setIsAllowEdit(false);
        } else {
            btn_add_store_shelf.setVisibility(View.VISIBLE);
        }

        if (shelfDisplayBean != null && shelfDisplayBean.getShelfDefaultTypeEnum() != null) {
            si_default_shelf_type.setEdit_con(shelfDisplayBean.getShelfDefaultTypeEnum().getValue());
        }
        // In look-only mode the default brand field is disabled, whatever the approval status.
        if (presenter.isLookShelf()) {
            si_default_shelf_type.setEnabled(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Lets UIUtils handle the soft keyboard for this touch, passing view_line, before normal
        // dispatch goes on.
        UIUtils.keyBoardDispatchEvent(this, ev, view_line);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void getShelfDisplayInfo(boolean isSuccess) {
        // Loading ends on both outcomes; on failure the views stay as they were laid out.
        hideLoading();
        if (isSuccess) {
            //根据流程状态适应页面内容
            ShelfApprovalDetailBean data = presenter.getDetailBean();
            // The layout setup reads the detail's shelf display bean; the category list and store
            // info go to the view model for other observers.
            initViewByData(data.getShelfDisplay());

            mViewModel.setCategoryListData(data.getCategoryDataDTOS());
            mViewModel.setStoreInfo(data.getStore());

            // Data binding gets the detail and the presenter only after a successful load, so
            // bound views stay empty until then.
            dataBinding.setDetailBean(data);
            dataBinding.setPresenter((StoreShelfApplyPresenter) presenter);
        }
    }

    //检查边场货架的箭头标识
    private boolean checkSideShelfArrow() {
        // Groups shelves by floor: floors that have at least one side shelf, and the arrows on
        // each floor. Example: side shelves on floors 1 and 2 with an arrow only on floor 1
        // returns false.
        List<ShelfInfoBean> allShelfList =  presenter.getShelfDisplayBean().getShelfDetailList();
        Map<Integer, List<ShelfInfoBean>> floorArrowMap = new HashMap<>();
        Set<Integer> floorSideShelf = new HashSet<>();

        if (!ListUtils.isEmptyList(allShelfList)) {
            for (ShelfInfoBean shelfInfoBean : allShelfList) {
                if (ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                    floorSideShelf.add(shelfInfoBean.getFloor());
                }
                if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                    List<ShelfInfoBean> arrowList = floorArrowMap.get(shelfInfoBean.getFloor());
                    if ( ListUtils.isEmptyList(arrowList) ) {

                        arrowList = new ArrayList<>();
                    }
                    arrowList.add(shelfInfoBean);
                    floorArrowMap.put(shelfInfoBean.getFloor(), arrowList);
                }
            }
            // Any floor with a side shelf and no arrow fails at once. An empty shelf list, or one
            // with no side shelves, returns true.
            Iterator<Integer> iterator = floorSideShelf.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    int floor = iterator.next();
                    List<ShelfInfoBean> arrowList = floorArrowMap.get(floor);
                    if (ListUtils.isEmptyList(arrowList)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }
    private boolean checkSRCS() {
        // Both meter fields must be filled; after that, each placed shelf counts as exactly one
        // meter of its kind.
        String cabinetShelfMetre = si_centralisland_shelf.getEdt_con();
        String sideShelfMetre = si_side_rack.getEdt_con();
        if (StringUtils.isEmpty(cabinetShelfMetre) || StringUtils.isEmpty(sideShelfMetre)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u53ef\u9648\u5217\u7c73\u6570");
            return false;
        }
        List<ShelfInfoBean> allShelfList =  presenter.getShelfDisplayBean().getShelfDetailList();
        int cabinetShelfMetreTemp = 0, sideShelfMetreTemp = 0;
        if (!ListUtils.isEmptyList(allShelfList)) {
            for (ShelfInfoBean shelfInfoBean : allShelfList) {
                // Shelf code "01" adds to the side-shelf count and "02" adds to the cabinet count;
                // other codes are not counted.
                if ("01".equals(shelfInfoBean.getShelfCode())) {
                    sideShelfMetreTemp++;
                } else if ("02".equals(shelfInfoBean.getShelfCode())) {
                    cabinetShelfMetreTemp++;
                }
            }
            String sideShelfTitle = "\u8fb9\u573a\u8d27\u67b6", cabinetShelfTitle = "\u4e2d\u5c9b\u8d27\u67b6";
            // Each kind gets a message only when its count differs from the entered number. A
            // matching kind adds an empty string.
            String sideShelfTips = getSRCSToastCon(sideShelfTitle, sideShelfMetreTemp, Integer.valueOf(sideShelfMetre));
            String cabinetShelfTips = getSRCSToastCon(cabinetShelfTitle, cabinetShelfMetreTemp, Integer.valueOf(cabinetShelfMetre));
            StringBuilder toastCon = new StringBuilder();
            toastCon.append(sideShelfTips);
            // The separator goes in whenever the side message is non-empty, so a lone side-shelf
            // difference still ends with it.
            if (toastCon.length() > 0) {
                toastCon.append(";");
            }
            toastCon.append(cabinetShelfTips);
            // Any difference opens the tip popup and fails the check; equal counts on both kinds
            // pass.
            if (toastCon.length() > 0) {
                showSRCSTipsPopwin(toastCon.toString());
                return false;
            }
        } else {
            // With no placed shelves the check fails without a message; the submit path has
            // already checked for an empty list.
            return false;
        }
       return true;
    }

    private TipsCenterPopwin mSRCSTipsPopwin;
    /**
     * The earlier tip popup, if any, is closed before a new one replaces it, so only the latest
     * message stays visible.
     */
    private void showSRCSTipsPopwin(String toastCon) {
        if (mSRCSTipsPopwin != null) {
            mSRCSTipsPopwin.dismiss();
        }
        mSRCSTipsPopwin = new TipsCenterPopwin(this)
                .setTips(toastCon)
                .setConfirmMode()
                .setRightBtnText("\u786e\u5b9a")
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onConfirm() {
                        mSRCSTipsPopwin.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        mSRCSTipsPopwin.show();

    }

    /**
     * Builds the difference message for one shelf kind. Example: 6 placed against 4 entered
     * reports 2 over; 3 placed against 4 entered reports 1 missing; equal counts return "".
     */
    private String getSRCSToastCon(final String shelTile , final int shelfMetreTemp , final int shelfMetre) {
        String toastContent = "";
        if (shelfMetreTemp > shelfMetre) {
            toastContent = shelTile + "\u5df2\u6dfb\u52a0" +shelfMetreTemp + "\u7c73\u9648\u5217\u7c7b\uff0c" + "\u8d85\u51fa"+(shelfMetreTemp - shelfMetre) + "\u7c73";
        } else if (shelfMetreTemp < shelfMetre) {
            toastContent = shelTile +"\u5df2\u6dfb\u52a0" +shelfMetreTemp+"\u7c73\u9648\u5217\u7c7b\uff0c"+"\u7f3a\u5c11"+(shelfMetre - shelfMetreTemp) +"\u7c73\uff0c"+"\u8bf7\u91cd\u65b0\u8bbe\u7f6e";
        }
        return toastContent;
    }
    private boolean checkExistShelfNullDisplay(List<ShelfInfoBean> shelfInfoBeanList) {
        // Counts, by shelf name, shelves whose type is not 0 and which have no display category.
        // Shelves of type 0 are never counted.
        Map<String,List<String>> shelfNameMap = new HashMap<>();
        if (!ListUtils.isEmptyList(shelfInfoBeanList)) {
            for (ShelfInfoBean shelfInfoBean : shelfInfoBeanList) {
                List<DisplayCategoryBean> displayCategoryBeans = shelfInfoBean.getDisplayDetailList();
                if (shelfInfoBean.getType() != 0) {
                    boolean isNullDisplay = false;
                    // A shelf also counts as empty when its only category is hole plate 1 or hole
                    // plate 2 with quantity 0; two or more categories never count.
                    if (!ListUtils.isEmptyList(displayCategoryBeans)) {
                        int size = displayCategoryBeans.size();
                        if (size == 1) {
                            DisplayCategoryBean item = displayCategoryBeans.get(0);
                            if ((HoldPlateEnum.HOLE_PLATE_1.code.equals(item.getDisplayCode())
                                    || HoldPlateEnum.HOLE_PLATE_2.code.equals(item.getDisplayCode()))
                                    && item.getQuantity() == 0) {
                                isNullDisplay = true;
                            }
                        }
                    } else {
                        isNullDisplay = true;
                    }

                    if (isNullDisplay) {
                        // The list per name holds one entry per matching shelf, so its size is how
                        // many shelves share that name.
                        List<String> shelfNames = shelfNameMap.get(shelfInfoBean.getShelfName());
                        if (ListUtils.isEmptyList(shelfNames)) {
                            shelfNames = new ArrayList<>();
                        }
                        shelfNames.add(shelfInfoBean.getShelfName());
                        shelfNameMap.put(shelfInfoBean.getShelfName(), shelfNames);
                    }
                }
            }
        }
        if (!shelfNameMap.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            Set<String> keys = shelfNameMap.keySet();
            for (String shelfName : keys) {
                List<String> origin = shelfNameMap.get(shelfName);
                if (!ListUtils.isEmptyList(origin)) {
                    stringBuilder.append("," + origin.size() + "\u4e2a" + shelfName);
                }
            }
            // Each name adds a comma, the count and the name; substring(1) drops the first comma.
            // Any entry shows the notice and fails the check.
            showCenConfirmTips("\u4ee5\u4e0b\u8d27\u67b6\u672a\u9009\u62e9\u9648\u5217\u7c7b\uff1a" + stringBuilder.substring(1, stringBuilder.length()));
            return false;
        }

        return true;
    }

    private void showCenConfirmTips(String tips) {
        // Only one notice is kept: the previous one is closed and a new single-button popup is
        // built with the new tips.
        if (cenConfirmTipsPopwin != null) {
            cenConfirmTipsPopwin.dismiss();
        }

        cenConfirmTipsPopwin = new TipsCenterPopwin(this)
                .setTips(tips)
                .setLeftBtnText("")
                .setRightBtnText("\u786e\u5b9a")
                .setConfirmMode()
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onConfirm() {
                        cenConfirmTipsPopwin.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        cenConfirmTipsPopwin.show();
    }

    @Override
    public void saveShelfDsRes(boolean isSuccess, String tips) {
        hideLoading();
        // On success a StoreShelfApplyEvent is posted so other screens can refresh, and this
        // screen closes; on failure the presenter's tips appear in a notice.
        if (isSuccess) {
            ToastUtils.showShort("\u63d0\u4ea4\u6210\u529f");
            StoreShelfApplyEvent event = new StoreShelfApplyEvent();
            EventBus.getDefault().post(event);
            finish();
        } else {
            showCenConfirmTips(tips);
        }
    }

    /**
     * 通知框内数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfDisplaySettingResponse(ShelfDisplaySettingEvent shelfDisplaySettingEvent) {
        // Events without a bean are ignored. Otherwise the edited bean replaces the presenter's
        // bean, and the edit-shelf label and icon are refreshed from the presenter's status.
        if (shelfDisplaySettingEvent.getShelfDisplayBean() != null) {
            presenter.setShelfDisplayBean(shelfDisplaySettingEvent.getShelfDisplayBean());
            tvw_editShelf.setText(presenter.getAddShelfStatus());
            ivw_editShelf.setImageDrawable(presenter.getAddShelfDrawableByStatus());
        }
    }

    private StoreShelfApplyViewModel mViewModel;



}
