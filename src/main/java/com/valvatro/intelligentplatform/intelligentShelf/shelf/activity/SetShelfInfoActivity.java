/*
 * Drives the shelf-setup screen: the user picks a shelf, its brand type, whether IP control
 * applies, display categories, special-scene quantities, optional proportion rows and pictures,
 * and the result is saved through SetShelfInfoPresenter. The presenter holds all the selection
 * state, and this class reads it back through getters instead of keeping copies. Each picker click
 * first checks whether the presenter already holds the list; if not, it asks the presenter to load
 * it, and the matching callback (getShelfList, getDisplayList, getShelfIpList) opens the popup
 * once the load succeeds. Popup listeners write the choice into the presenter and then refresh the
 * dependent rows. Saving runs the checks in btn_confirm_onClick, copies edited depth coefficients
 * onto the selected categories, and calls presenter.saveShelfInfo; finish() then posts a
 * DepthCoefficientEvent.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.intelligentplatform.eventBus.DepthCoefficientEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.adapter.DisplayClassDetailAdapter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDefaultTypeEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfIPBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.DisplaySaleInfoHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.SoftKeyBoardHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.ISetShelfInfoView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.SetShelfInfoPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.AddMinusNumView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisProportionSetUpRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySelectImageList;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.SelectDisplayClassPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.SelectShelfIpPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.SelectShelfNumView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.SelectShelfPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.SelectShelfTypePopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.intelligentplatform.qrcode.activity.QrcodeActivity;
import com.valvatro.intelligentplatform.view.AddPicPopwin;
import com.valvatro.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.intelligentplatform.view.WhetherPopwin;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.GlideUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the ISetShelfInfoView for SetShelfInfoPresenter. Callbacks from that interface hide
 * the loading indicator that the click handlers show before they start a load.
 */
public class SetShelfInfoActivity extends SPToolbarBaseActivity<SetShelfInfoPresenter> implements ISetShelfInfoView {

    /**
     * Only read in this class, never reassigned; it gates whether the IP-control and IP-select
     * rows may be shown at all.
     */
    private boolean isShowIpConfig = true;
    /**
     * Request code that onActivityResult matches together with QrcodeActivity.RESULT_CODE before
     * it takes the scanned "code" extra.
     */
    public static final int REQUEST_CODE = 0x3ba;
    private TextView tvw_shelf_name;
    private ConstraintLayout clt_ip_control, clt_ip_select, clt_display_class, clt_edt_dis, clt_add_img, clt_goodInStock, cl_display_class_detail;
    private TextView tvw_ip_control_name, tvw_select_ip_name, tvw_display_class_name, tvw_goodInStock_name;
    private WhetherPopwin whetherPopwin, goodStockWhetherPopwin;
    private SelectShelfNumView view_select_num;
    private CheckBox cbx_set_proportion;
    private ImageView ivw_add_img, ivw_show_pic;
    private Button btn_confirm;
    private TipsCenterPopwin tipsCenterPopwin;
    private StoreInfoItemView si_shelf_type;
    private DisplaySelectImageList display_select_image_list;
    private DisplayClassDetailAdapter mDetailAdapter;
    private RecyclerView rv_display_class_detail;
    private SelectShelfTypePopwin mSelectShelfTypePopwin;
    private SelectShelfPopwin selectShelfPopwin;
    private SelectShelfIpPopwin selectShelfIpPopwin;
    private SelectDisplayClassPopwin selectDisplayClassPopwin;
    private DisProportionSetUpRecycleView rvw_proportionSetUp;
    private Layer layer_upload;

    private RelativeLayout other_display_ll;
    private View view4;
    private EditText et_remark;
    /**
     * Resolved once in bindView: cl_333333 for normal text, cl_cccccc for the grey placeholder
     * state, cl_cc2821 for the name of a shelf whose shelfDeleted flag is 1.
     */
    private int cl_333333, cl_cccccc, cl_cc2821;

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_set_shelf_info;
    }

    @Override
    protected SetShelfInfoPresenter getPresenter() {
        return new SetShelfInfoPresenter(this, this);
    }

    @Override
    public String getTitleName() {
        return "设置货架";
    }

    /**
     * Must run before anything in onCreate touches the view fields, because it is the only place
     * they are assigned. It also wires every click handler; ivw_add_img and ivw_show_pic share one
     * handler, so tapping the preview picks a new picture again.
     */
    private void bindView() {
        cl_333333 = ContextCompat.getColor(this, R.color.cl_333333);
        cl_cccccc = ContextCompat.getColor(this, R.color.cl_cccccc);
        cl_cc2821 = ContextCompat.getColor(this, R.color.cl_cc2821);
        tvw_shelf_name = findViewById(R.id.tvw_shelf_name);

        other_display_ll = findViewById(R.id.other_display_ll);
        view4 = findViewById(R.id.view4);
        et_remark = findViewById(R.id.et_remark);

        clt_ip_control = findViewById(R.id.clt_ip_control);
        clt_ip_select = findViewById(R.id.clt_ip_select);
        tvw_ip_control_name = findViewById(R.id.tvw_ip_control_name);
        tvw_select_ip_name = findViewById(R.id.tvw_select_ip_name);
        clt_display_class = findViewById(R.id.clt_display_class);
        tvw_display_class_name = findViewById(R.id.tvw_display_class_name);
        view_select_num = findViewById(R.id.view_select_num);
        clt_edt_dis = findViewById(R.id.clt_edt_dis);
        cbx_set_proportion = findViewById(R.id.cbx_set_proportion);
        clt_goodInStock = findViewById(R.id.clt_goodInStock);
        tvw_goodInStock_name = findViewById(R.id.tvw_goodInStock_name);
        rvw_proportionSetUp = findViewById(R.id.rvw_proportionSetUp);
        clt_add_img = findViewById(R.id.clt_add_img);
        ivw_add_img = findViewById(R.id.ivw_add_img);
        ivw_show_pic = findViewById(R.id.ivw_show_pic);
        btn_confirm = findViewById(R.id.btn_confirm);
        si_shelf_type = findViewById(R.id.si_shelf_type);
        display_select_image_list = findViewById(R.id.display_select_image_list);
        cl_display_class_detail = findViewById(R.id.cl_display_class_detail);
        rv_display_class_detail = findViewById(R.id.rv_display_class_detail);
        layer_upload = findViewById(R.id.layer_upload);

        // The shelf name picker is reached only through this listener; its TextView is never kept
        // in a field.
        findViewById(R.id.tvw_select_shelf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_select_shelf_onClick();
            }
        });
        findViewById(R.id.si_shelf_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                si_shelf_type_onClick();
            }
        });
        findViewById(R.id.clt_ip_control).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clt_ip_control_onClick();
            }
        });
        findViewById(R.id.clt_display_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_select_display_class_onClick();
            }
        });
        findViewById(R.id.clt_goodInStock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clt_goodInStock_onClick();
            }
        });
        findViewById(R.id.ivw_add_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivw_add_img_onClick();
            }
        });
        findViewById(R.id.ivw_show_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivw_add_img_onClick();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_confirm_onClick();
            }
        });
        findViewById(R.id.clt_ip_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_select_ip_onClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        mDetailAdapter = new DisplayClassDetailAdapter();
        rv_display_class_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_display_class_detail.setAdapter(mDetailAdapter);
        rv_display_class_detail.setNestedScrollingEnabled(false);
        // Limits the special-scene quantity field to numeric input, so getInputNum reads a whole
        // number.
        view_select_num.setInputType(InputType.TYPE_CLASS_NUMBER);
        view_select_num.setAddMinusNumViewListener(addMinusNumViewListener);
        // Registered before the restore block below, so cbx_set_proportion.setChecked(true) there
        // already runs handleModifyProportion.
        cbx_set_proportion.setOnCheckedChangeListener(onCheckedChangeListener);
        // The handler is kept only in this local; its listener hides the confirm button while the
        // soft keyboard is up.
        SoftKeyBoardHandle mKeyBoardHandle = new SoftKeyBoardHandle(this);
        mKeyBoardHandle.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
        // A non-null bean means the screen reopens an existing selection and its state is restored
        // below; null means nothing is chosen yet and only the default brand is applied.
        ShelfInfoBean mShelfBean = presenter.getSelectShelfBean();
        clt_ip_control.setVisibility(isShowIpConfig ? View.VISIBLE : View.GONE);
        // Sets the in-stock label to the yes text, but the in-stock row is hidden again
        // unconditionally at the end of onCreate.
        if (presenter.isSpot()) {
            tvw_goodInStock_name.setText("是");
        }

        if (mShelfBean != null) {
            ShelfDefaultTypeEnum defaultTypeEnum = mShelfBean.getShelfDefaultTypeEnum();
            if (defaultTypeEnum != null) {
                si_shelf_type.setEdit_con(defaultTypeEnum.getValue());
            }
            // A shelf flagged with shelfDeleted == 1 shows its name in cl_cc2821; any other value
            // uses the normal text color.
            if (mShelfBean.shelfDeleted == 1) {
                tvw_shelf_name.setTextColor(cl_cc2821);
            } else {
                tvw_shelf_name.setTextColor(cl_333333);
            }
            tvw_shelf_name.setText(mShelfBean.getShelfName());

            // For type 0 the IP, display-class, in-stock and picture rows are hidden. If the shelf
            // code also matches OTHER_DISPLAY_SECEN, the brand row is swapped for the remark area,
            // and any saved remark is restored with the cursor placed after its last character.
            if (presenter.getSelectShelfBean().getType() == 0) {
                clt_ip_control.setVisibility(View.GONE);
                clt_display_class.setVisibility(View.GONE);
                clt_goodInStock.setVisibility(View.GONE);
                clt_add_img.setVisibility(View.GONE);
                String shelfCode = mShelfBean.getShelfCode();
                if (shelfCode.equals(ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode)) {
                    view4.setVisibility(View.GONE);
                    si_shelf_type.setVisibility(View.GONE);
                    other_display_ll.setVisibility(View.VISIBLE);
                    other_display_ll.setVisibility(View.VISIBLE);
                    layer_upload.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mShelfBean.getShelfDetailRemark())) {
                        et_remark.setText(mShelfBean.getShelfDetailRemark());
                        et_remark.setSelection(mShelfBean.getShelfDetailRemark().length());
                    }
                }
            }
            // Restores the IP state: the select row appears only if isShowIpConfig allows it, and
            // the IP name falls back to an empty string when no IP bean is stored.
            if (presenter.isAllowIP()) {
                ShelfIPBean shelfIPBean = presenter.getSelectShelfIpBean();
                if (isShowIpConfig) {
                    clt_ip_select.setVisibility(View.VISIBLE);
                }
                tvw_ip_control_name.setText("是");
                tvw_select_ip_name.setText(shelfIPBean != null ? shelfIPBean.getIpName() : "");
                tvw_select_ip_name.setTextColor(cl_333333);
            }
            SpecialScenesEnum scenesEnum = presenter.getSpecialScenesEnum();
            // Only these two scenes restore the quantity picker, using the step, bounds and saved
            // quantity of the scene's special category bean; a null bean leaves the picker as it
            // is.
            if (scenesEnum == SpecialScenesEnum.EYEGLASSES || scenesEnum == SpecialScenesEnum.HOLE_PLATE) {
                DisplayCategoryBean categoryBean = scenesEnum.getSpecialDsBean();
                if (categoryBean != null) {
                    view_select_num.setLabelName(scenesEnum, categoryBean.getDisplayName()).setDifference_value(categoryBean.getStepQuantity()).setMaxValue(categoryBean.getMaxQuantity()).setMinValue(categoryBean.getMinQuantity()).setNum(categoryBean.getQuantity()).setVisibility(View.VISIBLE);
                }
            }
            // The proportion row is offered only when IP is off and the shelf allows proportion
            // editing (getEditProportion() == 1). A previously checked state is re-applied, which
            // immediately rebuilds the proportion list through the checkbox listener.
            if (!presenter.isAllowIP() && mShelfBean.getEditProportion() == 1) {
                if (mShelfBean.getPreEditProportionStatus()) {
                    cbx_set_proportion.setChecked(true);
                }
                clt_edt_dis.setVisibility(View.VISIBLE);
            } else {
                clt_edt_dis.setVisibility(View.GONE);
            }
            // Also rebuilds the display-class detail list, because refreshDisplayClassLabelName
            // always ends by calling refreshDisplayClassDetail.
            refreshDisplayClassLabelName(presenter.getSelectedDsCategoryList());
        } else {
            ((ConstraintLayout.LayoutParams) btn_confirm.getLayoutParams()).leftMargin = DisplayUtils.dp2px(16);
            ShelfDefaultTypeEnum defaultTypeEnum = ShelfDefaultTypeEnum.getEnum(ShelfConvertHandle.getInstance().getDefaultType());
            if (defaultTypeEnum != null) {
                presenter.setSelectShelfType(defaultTypeEnum.getType());
                si_shelf_type.setEdit_con(defaultTypeEnum.getValue());
            }
        }
        // Runs after both branches, so the in-stock row stays hidden even when the branches above
        // made it visible.
        clt_goodInStock.setVisibility(View.GONE);
        initImages(mShelfBean);
        presenter.getDisplaySaleInfo();
    }

    /**
     * Splits displayPicList on the literal '|' (escaped because split takes a regex) and appends
     * one empty entry when fewer than three remain. For example, "a|b" gives ["a", "b", ""],
     * "a|b|c" gives no blank, and a null or empty list gives [""].
     */
    private void initImages(ShelfInfoBean shelfBean) {
        List<String> urlList = new ArrayList<>();
        if (shelfBean != null && !TextUtils.isEmpty(shelfBean.displayPicList)) {
            urlList.addAll(ArrayUtils.asList(shelfBean.displayPicList.split("\\|")));
        }
        if (urlList.size() < 3) {
            urlList.add("");
        }
        display_select_image_list.addList(urlList);
    }

    /**
     * 软键盘显示时隐藏确定按钮，收起时再显示
     */
    SoftKeyBoardHandle.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardHandle.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            btn_confirm.setVisibility(View.GONE);
        }

        @Override
        public void keyBoardHide(int height) {
            btn_confirm.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        display_select_image_list.onActivityResult(requestCode, resultCode, data);
        if (addPicPopwin != null) {
            addPicPopwin.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_CODE && resultCode == QrcodeActivity.RESULT_CODE && data != null) {
            String code = data.getStringExtra("code");
            showLoading();
            presenter.getDisplayData(code);
        }
    }

    /**
     * PopwinListener
     */
    private SelectShelfPopwin.ShelfPopwinListener shelfPopwinListener = new SelectShelfPopwin.ShelfPopwinListener() {
        @Override
        public void onItemSelect(ShelfInfoBean item) {
            // The old bean has to be read before setSelectShelfBean replaces it, because the type
            // pair decides whether the current categories survive the switch.
            ShelfInfoBean oldShelfBean = presenter.getSelectShelfBean();
            tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_333333));
            tvw_shelf_name.setText(item.getShelfName());
            presenter.setSelectShelfBean(item);
            // From type 3 to type 1, an input of 2 clears everything, and 0 or 1 keeps the
            // categories but re-evaluates the hole-plate scene and the proportion rows; any other
            // input changes nothing here.
            if (oldShelfBean != null && oldShelfBean.getType() == 3 && item.getType() == 1) {
                if (getInputNum() == 2) {
                    clearShelfData(item);
                } else if (getInputNum() == 0 || getInputNum() == 1) {
                    judgeSecondShelfShow();
                    refreshProportionSetUpView();
                }
            } else if (oldShelfBean != null && (oldShelfBean.getType() == 1 && item.getType() == 3 || oldShelfBean.getType() == 1 && item.getType() == 1)) {
                judgeSecondShelfShow();
                refreshProportionSetUpView();
            } else {
                clearShelfData(item);
            }
            // Each new pick resets the rows to their normal layout and drops any uploaded picture;
            // the other-display branch below then overrides this.
            if (isShowIpConfig) {
                clt_ip_control.setVisibility(View.VISIBLE);
            }
            clt_display_class.setVisibility(View.VISIBLE);
            ivw_show_pic.setVisibility(View.INVISIBLE);
            presenter.setUploadImgPic(null);
            other_display_ll.setVisibility(View.GONE);
            layer_upload.setVisibility(View.VISIBLE);
            if (ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(item.getShelfCode())) {
                clt_ip_control.setVisibility(View.GONE);
                clt_display_class.setVisibility(View.GONE);
                clt_goodInStock.setVisibility(View.GONE);
                clt_add_img.setVisibility(View.GONE);
                layer_upload.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                si_shelf_type.setVisibility(View.GONE);
                other_display_ll.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getShelfDetailRemark())) {
                    et_remark.setText(item.getShelfDetailRemark());
                    et_remark.setSelection(item.getShelfDetailRemark().length());
                }
            } else {
                si_shelf_type.setVisibility(View.VISIBLE);
                // A type-0 shelf is saved at once, and the screen finishes only if the presenter
                // accepts it. A type-2 shelf takes the shelf's own category list with every
                // depthCoefficient set to "1", loading it first when empty; getDisplayList with
                // fromShelf true then does the same fill.
                if (item.getType() == 0) {
                    saveShelfInfo();
                } else if (item.getType() == 2) {
                    List<DisplayCategoryBean> categoryBeanList = presenter.getShelfDisplayClassBeans();
                    if (ListUtils.isEmptyList(categoryBeanList)) {
                        showLoading();
                        presenter.getDisplayDatas(true);
                    } else {
                        for (int i = 0; i < categoryBeanList.size(); i++) {
                            categoryBeanList.get(i).depthCoefficient = "1";
                        }
                        addDisplayClass(categoryBeanList);
                    }
                }
            }
        }
    };

    /**
     * 点击选择货架
     */
    protected void tvw_select_shelf_onClick() {
        if (ListUtils.isEmptyList(presenter.getShelfInfoList())) {
            showLoading();
            presenter.getShelfDatas();
        } else {
            showShelfPopwin();
        }
    }

    /**
     * 点击选择货架品牌
     */
    public void si_shelf_type_onClick() {
        if (mSelectShelfTypePopwin == null) {
            mSelectShelfTypePopwin = new SelectShelfTypePopwin(this);
            mSelectShelfTypePopwin.setTitle("选择货架品牌");
            mSelectShelfTypePopwin.setSelectType(presenter.getSelectShelfType());
            mSelectShelfTypePopwin.setHideNoteView(true);
            mSelectShelfTypePopwin.setShelfTypePopwinListener(new SelectShelfTypePopwin.ShelfTypePopwinListener() {
                @Override
                public void onItemSelect(int id, String name) {
                    si_shelf_type.setEdit_con(name);
                    presenter.setSelectShelfType(id);
                    mSelectShelfTypePopwin.dismiss();
                }
            });
        }
        mSelectShelfTypePopwin.show();
    }

    /**
     * Reuses one popup: the list and selected shelf are set only when it is created, and a popup
     * already on screen is dismissed before being shown again.
     */
    private void showShelfPopwin() {
        if (selectShelfPopwin != null && selectShelfPopwin.isShow()) {
            selectShelfPopwin.dismiss();
        }
        if (selectShelfPopwin == null) {
            selectShelfPopwin = new SelectShelfPopwin(this);
            selectShelfPopwin.setShelfInfoList(presenter.getShelfInfoList());
            selectShelfPopwin.setSelectShelfBean(presenter.getSelectShelfBean());
            selectShelfPopwin.setShelfPopwinListener(shelfPopwinListener);
        }
        selectShelfPopwin.show();
    }

    /**
     * Resets all category-related state. Unchecking the box also hides the proportion list through
     * onCheckedChangeListener. The edit row follows the new shelf's editProportion flag, where 0
     * hides it and any other value shows it.
     */
    private void clearShelfData(ShelfInfoBean item) {
        mDetailAdapter.getData().clear();
        presenter.setSelectedDsCategoryList(null);
        refreshDisplayClassLabelName(null);
        cbx_set_proportion.setChecked(false);
        if (item.getEditProportion() == 0) {
            clt_edt_dis.setVisibility(View.GONE);
        } else {
            clt_edt_dis.setVisibility(View.VISIBLE);
        }
        judgeSecondShelfShow();
    }

    /**
     * True only for a type-3 shelf whose code is SIDE_SHELF or END_FRAME.
     */
    private boolean checkHasHolePlate(ShelfInfoBean shelfInfoBean) {
        return shelfInfoBean.getType() == 3 && (ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode()) ||
                ShelfColorEnum.END_FRAME.shelfCode.equals(shelfInfoBean.getShelfCode()));
    }

    /**
     * For a hole-plate shelf, the first entry of getSecondShelfList becomes the HOLE_PLATE bean,
     * which assumes that list is non-empty. The bean is stored on the enum constant, so it is
     * shared by every reader of HOLE_PLATE. setViewSelectNumStatus runs before the presenter is
     * updated because it compares against the previous scene.
     */
    private void judgeSecondShelfShow() {
        ShelfInfoBean shelfInfoBean = presenter.getSelectShelfBean();
        if (checkHasHolePlate(shelfInfoBean)) {
            DisplayCategoryBean bean = shelfInfoBean.getSecondShelfList().get(0);
            SpecialScenesEnum scenesEnum = SpecialScenesEnum.HOLE_PLATE;
            scenesEnum.setSpecialDsBean(bean);
            setViewSelectNumStatus(scenesEnum);
            presenter.setSpecialScenesEnum(scenesEnum);
        } else {
            setViewSelectNumStatus(SpecialScenesEnum.DEFAULT);
            presenter.setSpecialScenesEnum(SpecialScenesEnum.DEFAULT);
        }
    }

    /**
     * SelectWhetherPopwin
     */
    private WhetherPopwin.WhetherPopwinListener whetherPopwinListener = new WhetherPopwin.WhetherPopwinListener() {
        @Override
        public void onConfirm() {
            if (presenter.allowIPStatusChange(1)) {
                whetherPopwin.dismiss();
                if (isShowIpConfig) {
                    clt_ip_select.setVisibility(View.VISIBLE);
                }
                // Turning IP on hides the proportion row, and the label refresh below then blanks
                // the class text and hides the detail list, because both depend on isAllowIP.
                clt_edt_dis.setVisibility(View.GONE);
                tvw_ip_control_name.setText("是");
                presenter.setAllowIP(true);
                refreshDisplayClassLabelName(presenter.getSelectedDsCategoryList());
            }
        }

        @Override
        public void onNegate() {
            if (presenter.allowIPStatusChange(0)) {
                ShelfInfoBean shelfInfoBean = presenter.getSelectShelfBean();
                whetherPopwin.dismiss();
                clt_ip_select.setVisibility(View.GONE);
                // Turning IP off shows the proportion row again when the shelf allows editing
                // (getEditProportion() == 1), or when no shelf is chosen. The chosen IP is cleared
                // so it does not survive into the save.
                if (shelfInfoBean != null && shelfInfoBean.getEditProportion() == 1) {
                    clt_edt_dis.setVisibility(View.VISIBLE);
                } else if (shelfInfoBean == null) {
                    clt_edt_dis.setVisibility(View.VISIBLE);
                }
                tvw_ip_control_name.setText("否");
                tvw_select_ip_name.setText("请选择");
                tvw_select_ip_name.setTextColor(cl_cccccc);
                presenter.setSelectShelfIpBean(null);
                presenter.setAllowIP(false);
                refreshDisplayClassLabelName(presenter.getSelectedDsCategoryList());
            }
        }
    };

    /**
     * Runs when the box is checked. It refuses in IP mode, or when no category is chosen outside
     * the HOLE_PLATE scene; in both cases it shows a toast and unchecks the box, which hides the
     * list through the listener's unchecked branch.
     */
    private boolean handleModifyProportion() {
        if (presenter.isAllowIP()) {
            ToastUtils.showShort("促销或IP货架，不可修改货架米数");
            cbx_set_proportion.setChecked(false);
            return false;
        }
        if (ListUtils.isEmptyList(presenter.getSelectedDsCategoryList()) && presenter.getSpecialScenesEnum() != SpecialScenesEnum.HOLE_PLATE) {
            ToastUtils.showShort("请选择相关陈列类");
            cbx_set_proportion.setChecked(false);
            return false;
        }
        rvw_proportionSetUp.setVisibility(View.VISIBLE);
        refreshProportionSetUpView();
        return true;
    }

    /**
     * Does nothing while the box is unchecked. The rows are the HOLE_PLATE bean (only when the
     * quantity is above 0) followed by the selected categories. For example, HOLE_PLATE with
     * quantity 1 and two categories gives three rows with the hole plate first; an empty result
     * unchecks the box and hides the list.
     */
    public void refreshProportionSetUpView() {
        if (cbx_set_proportion.isChecked()) {
            List<DisplayCategoryBean> categoryBeanList = new ArrayList<>();
            SpecialScenesEnum specialScenesEnum = presenter.getSpecialScenesEnum();
            if (presenter.getSpecialScenesEnum() == SpecialScenesEnum.HOLE_PLATE && getInputNum() > 0) {
                categoryBeanList.add(specialScenesEnum.getSpecialDsBean());
            }
            if (!ListUtils.isEmptyList(presenter.getSelectedDsCategoryList())) {
                categoryBeanList.addAll(presenter.getSelectedDsCategoryList());
            }
            if (!ListUtils.isEmptyList(categoryBeanList)) {
                rvw_proportionSetUp.refreshData(categoryBeanList);
            } else {
                cbx_set_proportion.setChecked(false);
                rvw_proportionSetUp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点击事件ip是否可控制
     */
    protected void clt_ip_control_onClick() {
        if (presenter.isAllowIP()) {
            if (!presenter.allowIPStatusChange(0)) {
                return;
            }
        } else {
            if (!presenter.allowIPStatusChange(1)) {
                return;
            }
        }
        if (whetherPopwin != null && whetherPopwin.isShown()) {
            whetherPopwin.dismiss();
        }
        if (whetherPopwin == null) {
            whetherPopwin = new WhetherPopwin(this);
            whetherPopwin.setWhetherPopwinListener(whetherPopwinListener);
        }
        whetherPopwin.show();
    }

    /**
     * ShelfIPPopwinListener
     */
    private SelectShelfIpPopwin.ShelfIPPopwinListener shelfIPPopwinListener = new SelectShelfIpPopwin.ShelfIPPopwinListener() {
        @Override
        public void onItemSelect(ShelfIPBean item) {
            if (item != null) {
                tvw_select_ip_name.setText(item.getIpName());
                tvw_select_ip_name.setTextColor(cl_333333);
                presenter.setSelectShelfIpBean(item);
            }
        }
    };

    /**
     * 点击选择IP类
     */
    protected void tvw_select_ip_onClick() {
        if (!ListUtils.isEmptyList(presenter.getShelfIpList())) {
            showIpDataPopwin();
        } else {
            showLoading();
            presenter.getShelfIpDatas();
        }
    }

    /**
     * Unlike the shelf popup, this one is rebuilt on every call, so it always receives the current
     * list and selection.
     */
    private void showIpDataPopwin() {
        if (selectShelfIpPopwin != null && selectShelfIpPopwin.isShow()) {
            selectShelfIpPopwin.dismiss();
        }
        selectShelfIpPopwin = new SelectShelfIpPopwin(this);
        selectShelfIpPopwin.setShelfIPList(presenter.getShelfIpList());
        selectShelfIpPopwin.setSelectShelfIPBean(presenter.getSelectShelfIpBean());
        selectShelfIpPopwin.setShelfIPPopwinListener(shelfIPPopwinListener);
        selectShelfIpPopwin.show();
    }

    /**
     * 点击选择陈列类
     */
    protected void tvw_select_display_class_onClick() {
        if (presenter.getSelectShelfBean() == null) {
            ToastUtils.showShort("请先选择货架");
            return;
        }
        if (ListUtils.isEmptyList(presenter.getBigCategoryList())) {
            showLoading();
            presenter.getDisplayDatas(false);
        } else {
            showDisplayListPopwin();
        }
    }

    /**
     * Stores the list, refreshes the label and details, then moves the scene from the presenter's
     * previous scene to the one derived from the list, and finally rebuilds the proportion rows so
     * they reflect the new scene.
     */
    private void addDisplayClass(List<DisplayCategoryBean> disList) {
        presenter.setSelectedDsCategoryList(disList);
        refreshDisplayClassLabelName(disList);
        SpecialScenesEnum scenesEnum = presenter.getSpecialScenesEnum();
        handleSpecialScenesInteractive(scenesEnum, SpecialScenesEnum.getEnum(disList));
        refreshProportionSetUpView();
    }

    /**
     * SelectDisplayClassPopwinListener
     */
    private SelectDisplayClassPopwin.SelectDisplayClassPopwinListener displayClassPopwinListener = new SelectDisplayClassPopwin.SelectDisplayClassPopwinListener() {
        @Override
        public void onItemSelect(List<DisplayCategoryBean> disList) {
            addDisplayClass(disList);
        }

        // Lets the popup add the categories when the presenter needs no count check, or when
        // disSelectCheck accepts the list; otherwise the popup is not told to add them.
        @Override
        public void onItemAdd(List<DisplayCategoryBean> disList) {
            if (((!presenter.needCheckDisplayCategoryNum() || presenter.disSelectCheck(disList)) ? 1 : 0) != 0) {
                selectDisplayClassPopwin.allowAddDc(disList);
            }
        }
    };

    /**
     * Rebuilt on each call, so the source list and current selection are always passed in fresh.
     */
    public void showDisplayListPopwin() {
        if (selectDisplayClassPopwin != null && selectDisplayClassPopwin.isShow()) {
            selectDisplayClassPopwin.dismiss();
        }
        selectDisplayClassPopwin = new SelectDisplayClassPopwin(this);
        selectDisplayClassPopwin.setSourceList(presenter.getBigCategoryList());
        selectDisplayClassPopwin.setSelectDCList(presenter.getSelectedDsCategoryList());
        selectDisplayClassPopwin.setSelectDisplayClassPopwinListener(displayClassPopwinListener);
        selectDisplayClassPopwin.show();
    }

    /**
     * Detail rows appear only with IP off and a non-empty list. They are converted against the
     * selected shelf and given sale info for the store before they replace the adapter data, so
     * values edited in the old rows are lost unless fillDepthCoefficient ran first.
     */
    private void refreshDisplayClassDetail(List<DisplayCategoryBean> list) {
        if (!presenter.isAllowIP() && !ListUtils.isEmptyList(list)) {
            List<StockCompareBean> stockCompareBeanList = ShelfConvertHandle.getInstance().displayCategoriesConvertStockCompareBean(list, presenter.getSelectShelfBean());
            DisplaySaleInfoHandle.setSaleInfo(presenter.getStoreCode(), stockCompareBeanList);
            mDetailAdapter.setNewData(stockCompareBeanList);
            cl_display_class_detail.setVisibility(View.VISIBLE);
        } else {
            cl_display_class_detail.setVisibility(View.GONE);
        }
    }

    /**
     * If the previous scene was HOLE_PLATE, a DEFAULT result keeps HOLE_PLATE, and any other scene
     * replaces it. Otherwise a DEFAULT result becomes HOLE_PLATE for side-shelf or end-frame codes
     * and DEFAULT for the rest. Any non-DEFAULT result is taken as it is. Each view update comes
     * before the presenter update, so setViewSelectNumStatus still sees the old scene.
     */
    public void handleSpecialScenesInteractive(SpecialScenesEnum prepScenesEnum, SpecialScenesEnum scenesEnum) {
        ShelfInfoBean shelfInfoBean = presenter.getSelectShelfBean();
        if (prepScenesEnum == SpecialScenesEnum.HOLE_PLATE) {
            if (scenesEnum != SpecialScenesEnum.DEFAULT) {
                setViewSelectNumStatus(scenesEnum);//选择旅行瓶，圆珠笔，一次性口罩
                presenter.setSpecialScenesEnum(scenesEnum);
            }
        } else {
            if (scenesEnum == SpecialScenesEnum.DEFAULT) {
                if (ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode()) || ShelfColorEnum.END_FRAME.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                    setViewSelectNumStatus(SpecialScenesEnum.HOLE_PLATE);//选择无
                    presenter.setSpecialScenesEnum(SpecialScenesEnum.HOLE_PLATE);
                } else {
                    setViewSelectNumStatus(SpecialScenesEnum.DEFAULT);//选择无
                    presenter.setSpecialScenesEnum(SpecialScenesEnum.DEFAULT);
                }

            } else {
                //选择眼镜架
                setViewSelectNumStatus(scenesEnum);
                presenter.setSpecialScenesEnum(scenesEnum);
            }
        }
    }

    /**
     * DEFAULT and the three half-shelf scenes hide the picker and reset it to 0. Other scenes
     * apply the label, step and bounds from their bean. A changed scene starts at one step, so
     * DEFAULT to EYEGLASSES with step 2 gives 2, while keeping the same scene keeps the current
     * number. HOLE_PLATE always starts at 0, and a null bean leaves the picker untouched.
     */
    private void setViewSelectNumStatus(SpecialScenesEnum scenesEnum) {
        if (scenesEnum == SpecialScenesEnum.DEFAULT ||
                scenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE ||
                scenesEnum == SpecialScenesEnum.SPWRITING_BRUSH ||
                scenesEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK) {
            view_select_num.setNum(0).setVisibility(View.GONE);
        } else {
            SpecialScenesEnum prepScenesEnum = presenter.getSpecialScenesEnum();
            DisplayCategoryBean scenesCategoryBean = scenesEnum.getSpecialDsBean();
            if (scenesCategoryBean != null) {
                String name = scenesCategoryBean.getDisplayName();
                view_select_num.setLabelName(scenesEnum, name).setDifference_value(scenesCategoryBean.getStepQuantity()).setMaxValue(scenesCategoryBean.getMaxQuantity()).setMinValue(scenesCategoryBean.getMinQuantity()).setVisibility(View.VISIBLE);
                if (prepScenesEnum != scenesEnum) {
                    view_select_num.setNum(scenesCategoryBean.getStepQuantity());
                }
                if (SpecialScenesEnum.HOLE_PLATE == scenesEnum) {
                    view_select_num.setNum(0);
                }
            }
        }
    }

    /**
     * SelectShelfNumViewListener
     */
    private AddMinusNumView.AddMinusNumViewListener addMinusNumViewListener = new AddMinusNumView.AddMinusNumViewListener() {
        @Override
        public void addNum(int num) {
            if (presenter.addDsNumCheck(presenter.getSelectedDsCategoryList())) {
                view_select_num.setNum(num);
                refreshProportionSetUpView();
            }
        }

        @Override
        public void minuNum(int num) {
            view_select_num.setNum(num);
            refreshProportionSetUpView();
        }
    };

    public int getInputNum() {
        return view_select_num.getInputNum();
    }

    /**
     * OnCheckedChangeListener
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                handleModifyProportion();
            } else {
                rvw_proportionSetUp.setVisibility(View.GONE);
            }
        }
    };

    /**
     * clt_goodInStock
     */
    protected void clt_goodInStock_onClick() {
        if (goodStockWhetherPopwin != null && goodStockWhetherPopwin.isShown()) {
            goodStockWhetherPopwin.dismiss();
        }
        if (goodStockWhetherPopwin == null) {
            goodStockWhetherPopwin = new WhetherPopwin(this);
            goodStockWhetherPopwin.setWhetherPopwinListener(goodStockWhetherPopwinListener);
        }
        goodStockWhetherPopwin.show();
    }

    /**
     * Keeps the spot flag in the presenter in step with the label text.
     */
    private WhetherPopwin.WhetherPopwinListener goodStockWhetherPopwinListener = new WhetherPopwin.WhetherPopwinListener() {
        @Override
        public void onConfirm() {
            goodStockWhetherPopwin.dismiss();
            tvw_goodInStock_name.setText("是");
            presenter.setSpot(true);
        }

        @Override
        public void onNegate() {
            goodStockWhetherPopwin.dismiss();
            tvw_goodInStock_name.setText("否");
            presenter.setSpot(false);
        }
    };

    /**
     * 添加图片
     */
    private AddPicPopwin addPicPopwin;
    /**
     * ivw_add_img
     */
    protected void ivw_add_img_onClick() {
        if (presenter.getSelectShelfBean() == null) {
            ToastUtils.showShort("请选择货架");
            return;
        }
        if (addPicPopwin != null) {
            addPicPopwin.dismiss();
        }
        addPicPopwin = new AddPicPopwin(this);
        addPicPopwin.setOnAddPicListener(onAddPicListener);
        addPicPopwin.setCrop(true);
        addPicPopwin.show();
    }

    private AddPicPopwin.OnAddPicListener onAddPicListener = new AddPicPopwin.OnAddPicListener() {

        // A null crop is rejected with a toast. Otherwise the cropped file is previewed in place
        // of the add icon, and a loading indicator is shown until the presenter finishes
        // distinguishPic on the file.
        @Override
        public void onCrop(File cropFile) {
            if (cropFile == null) {
                ToastUtils.showShort("选择图片不能为空");
                return;
            }
            ivw_add_img.setVisibility(View.INVISIBLE);
            ivw_show_pic.setVisibility(View.VISIBLE);
            GlideUtils.builder(SetShelfInfoActivity.this).path(cropFile.getPath()).initImg(ivw_show_pic);
            showLoading("图片上传中，请勿关闭页面", false);
            presenter.distinguishPic(cropFile);
        }

        // Left empty; with cropping turned on, only onCrop acts on the chosen picture here.
        @Override
        public void onTakePhoto(File takePhoto) {

        }

        @Override
        public void onChoosePhoto(File path) {

        }
    };



    /**
     * Ends a load started by a click: hides the loading indicator and redraws the class label and
     * details from the given list.
     */
    @Override
    public void refreshDisplayClass(List<DisplayCategoryBean> list) {
        hideLoading();
        refreshDisplayClassLabelName(list);
    }

    /**
     * Re-applies the store's sale info to the rows already in the adapter. It does nothing before
     * onCreate has built the adapter, or while there are no rows.
     */
    @Override
    public void getDisplaySaleInfo() {
        if (mDetailAdapter == null) {
            return;
        }
        List<StockCompareBean> stockCompareBeanList = mDetailAdapter.getData();
        if (ListUtils.isEmptyList(stockCompareBeanList)) {
            return;
        }
        DisplaySaleInfoHandle.setSaleInfo(presenter.getStoreCode(), stockCompareBeanList);
        mDetailAdapter.setNewData(stockCompareBeanList);
    }

    /**
     * Ends the QR lookup started in onActivityResult. Error 0 with an empty message counts as an
     * unrecognised barcode. Otherwise the message is passed as the display code to the class
     * popup, if one exists. A non-zero error shows the message, and a null message shows as
     * "null".
     */
    @Override
    public void getDisplayData(int error, String msg) {
        hideLoading();
        if (error == 0) {
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showShort("无法识别条码，请重新再试");
                return;
            }
            if (selectDisplayClassPopwin != null) {
                selectDisplayClassPopwin.onResultDisplayCode(msg);
            }
        } else {
            ToastUtils.showShort("" + msg);
        }
    }

    /**
     * 确定
     */
    protected void btn_confirm_onClick() {
        ShelfInfoBean shelfInfoBean = presenter.getSelectShelfBean();
        if (shelfInfoBean == null) {
            ToastUtils.showShort("请选择货架");
            return;
        }
        if (!ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode()) && presenter.getSelectShelfType() == null) {
            ToastUtils.showShort("请选择货架品牌");
            return;
        }

        // A type-0 shelf never reaches the category checks. The other-display scene stores the
        // remark text and saves; any other type-0 shelf just closes, and finish() still posts the
        // event.
        if (shelfInfoBean.getType() == 0) {
            if (ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                shelfInfoBean.setShelfDetailRemark(et_remark.getText().toString());
                et_remark.setSelection(et_remark.getText().length());
                saveShelfInfo();
            } else {
                finish();
            }
            return;
        }

        List<DisplayCategoryBean> disList = presenter.getSelectedDsCategoryList();
        // With IP off, no categories and a quantity of 0, the selection is saved as it is, without
        // the later checks.
        if (!presenter.isAllowIP() && ListUtils.isEmptyList(disList) && getInputNum() == 0) {
            saveShelfInfo();
            return;
        }
        if (presenter.isAllowIP() && presenter.getSelectShelfIpBean() == null) {
            ToastUtils.showShort("请选择ip类");
            return;
        }
        SpecialScenesEnum scenesEnum = presenter.getSpecialScenesEnum();
        // Outside HOLE_PLATE at least one category is required. In HOLE_PLATE a quantity of 2 or
        // more is also enough, so a quantity of 1 with no categories is rejected, while a quantity
        // of 2 with none passes.
        if (scenesEnum != SpecialScenesEnum.HOLE_PLATE) {
            if (ListUtils.isEmptyList(disList)) {
                ToastUtils.showShort("请选择陈列类");
                return;
            }
        } else {
            if (getInputNum() >= 2 || !ListUtils.isEmptyList(disList)) {
            } else {
                ToastUtils.showShort("请选择陈列类");
                return;
            }
        }

        // These three scenes are never HOLE_PLATE, so the check above already ensures disList is
        // non-empty here. Exactly one category is rejected in each of them: a list of size 1 stops
        // with the toast, and size 2 passes.
        if (scenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
            if (disList.size() != 1) {
            } else {
                ToastUtils.showShort("剩余0.5个货架必须要选择陈列类");
                return;
            }
        } else if (scenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
            if (disList.size() != 1) {
            } else {
                ToastUtils.showShort("剩余0.5个货架必须要选择陈列类");
                return;
            }
        } else if (scenesEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK) {
            if (disList.size() != 1) {
            } else {
                ToastUtils.showShort("剩余0.5个货架必须要选择陈列类");
                return;
            }
        } else if (scenesEnum == SpecialScenesEnum.EYEGLASSES) {
            if (disList.size() == 1 && getInputNum() < 4) {
                ToastUtils.showShort("已选" + getInputNum() + "个眼镜架，请选择其余陈列类");
                return;
            }
        }

        if (presenter.needCheckDisplayCategoryNum()) {
            if (!checkChooseDsEffective()) {
                return;
            }
        }
        if (cbx_set_proportion.isChecked()) {
            if (!rvw_proportionSetUp.isMatchOne()) {
                return;
            }
        }
        // When the prompt is shown, saving moves to its yes button, so this method returns without
        // saving; the no button only dismisses it.
        if (checkShowDistinguishDsTips()) {
            return;
        }
        saveShelfInfo();
    }

    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new DepthCoefficientEvent());
    }

    /**
     * Depth coefficients are copied onto the categories before the presenter saves them with the
     * image list. The screen closes only when the presenter returns true, so a refused save leaves
     * the user on the screen.
     */
    private void saveShelfInfo() {
        fillDepthCoefficient();
        if (presenter.saveShelfInfo(display_select_image_list.getDataList())) {
            finish();
        }
    }

    /**
     * Copies each detail row's depthCoefficient onto every selected category with the same display
     * code. Rows without a match are ignored, and the category list is fetched again for each row.
     */
    public void fillDepthCoefficient() {
        for (StockCompareBean stockCompareBean : mDetailAdapter.getData()) {
            for (DisplayCategoryBean displayCategoryBean : presenter.getSelectedDsCategoryList()) {
                if (stockCompareBean.displayCode.equals(displayCategoryBean.getDisplayCode())) {
                    displayCategoryBean.depthCoefficient = stockCompareBean.depthCoefficient;
                }
            }
        }
    }

    /**
     * The copy has to come before the refresh, because the refresh rebuilds the detail rows and
     * would replace values edited in them.
     */
    public void refreshDisplay() {
        fillDepthCoefficient();
        refreshDisplayClassLabelName(presenter.getSelectedDsCategoryList());
    }

    /**
     * An empty or null list shows the grey placeholder. Otherwise names are joined with "、" and
     * the last separator is cut off, so ["A", "B"] becomes "A、B、" and then "A、B". With IP off the
     * text is blanked, and the details list below carries the selection instead.
     */
    private void refreshDisplayClassLabelName(List<DisplayCategoryBean> disList) {
        if (ListUtils.isEmptyList(disList)) {
            tvw_display_class_name.setText("请选择");
            tvw_display_class_name.setTextColor(cl_cccccc);
        } else {
            tvw_display_class_name.setTextColor(cl_333333);
            StringBuilder builder = new StringBuilder();
            for (DisplayCategoryBean bean : disList) {
                if (bean == null) {
                    continue;
                }
                builder.append(bean.getDisplayName() + "、");
            }
            String text = builder.toString().substring(0, builder.toString().lastIndexOf("、"));
            if (!presenter.isAllowIP()) {
                text = "";
            }
            tvw_display_class_name.setText(text);
        }
        refreshDisplayClassDetail(disList);
    }

    /**
     * Applies only with IP off. For HOLE_PLATE the check is 8 − 4 × quantity − categories:
     * quantity 1 with 3 categories gives 1 and passes, while quantity 2 with 1 category gives −1
     * and fails, and holePlateToast then gets (2, 2, false). The other scenes defer to the
     * presenter's per-scene checks.
     */
    private boolean checkChooseDsEffective() {
        List<DisplayCategoryBean> selDisList = presenter.getSelectedDsCategoryList();
        SpecialScenesEnum specialScenesEnum = presenter.getSpecialScenesEnum();
        if (!presenter.isAllowIP()) {
            if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE) {
                double residueNum = 8 - 4.0 * getInputNum() - selDisList.size();
                if (residueNum < 0) {
                    presenter.holePlateToast(getInputNum(), selDisList.size() + 1, false);
                    return false;
                }
            } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES) {
                if (!presenter.checkEyeglasses(2, presenter.getSelectedDsCategoryList())) {
                    return false;
                }
            } else if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
                if (!presenter.checkTravellingBottle(1, presenter.getSelectedDsCategoryList())) {
                    return false;
                }
            } else if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
                if (!presenter.checkPenHolder(1, presenter.getSelectedDsCategoryList())) {
                    return false;
                }
            } else if (specialScenesEnum == SpecialScenesEnum.ORIGINAL_DISPOSABLE_MASK) {
                if (!presenter.checkPenHolder(1, presenter.getSelectedDsCategoryList())) {
                    return false;
                }
            }
            double residueNum = selDisList.size();
            if (residueNum > 8) {
                presenter.holePlateToast(0, selDisList.size(), false);
            }
        }
        return true;
    }

    /**
     * Shows the prompt when the presenter reports categories recognised from the uploaded picture.
     * Names are joined with a leading "、" that substring(1) drops, so ["A", "B"] becomes "A、B".
     * Returns true while the prompt is open, so the caller stops.
     */
    private boolean checkShowDistinguishDsTips() {
        List<DisplayCategoryBean> categoryBeanList = presenter.isExistDistinguishDisplay();
        if (!ListUtils.isEmptyList(categoryBeanList)) {
            if (tipsCenterPopwin != null && tipsCenterPopwin.isShown()) {
                tipsCenterPopwin.dismiss();
            }
            StringBuilder builder = new StringBuilder();
            for (DisplayCategoryBean categoryBean : categoryBeanList) {
                builder.append("、" + categoryBean.getDisplayName());
            }
            tipsCenterPopwin = new TipsCenterPopwin(this);
            tipsCenterPopwin.setTips(String.format("上传图片中有识别%s，门店确认是否按自行选择陈列类为准？", builder.substring(1, builder.length())));
            tipsCenterPopwin.setLeftBtnText("否").setRightBtnText("是").setHandlerListener(new PopwinHandlerListener() {
                @Override
                public void onConfirm() {
                    tipsCenterPopwin.dismiss();
                    saveShelfInfo();
                }

                @Override
                public void onCancel() {
                    tipsCenterPopwin.dismiss();
                }
            }).show();
            return true;
        }
        return false;
    }

    /**
     * Ends the shelf load started by tvw_select_shelf_onClick; a failure only hides the loading
     * indicator.
     */
    @Override
    public void getShelfList(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            showShelfPopwin();
        }
    }

    @Override
    public void getDisplayList(boolean isSuccess, boolean fromShelf) {
        hideLoading();
        if (!isSuccess) {
            return;
        }
        if (!fromShelf) {
            showDisplayListPopwin();
            return;
        }
        List<DisplayCategoryBean> shelfDisplayClassBeans = presenter.getShelfDisplayClassBeans();
        if (ListUtils.isEmptyList(shelfDisplayClassBeans)) {
            return;
        }
        for (int i = 0; i < shelfDisplayClassBeans.size(); i++) {
            shelfDisplayClassBeans.get(i).depthCoefficient = "1";
        }
        addDisplayClass(shelfDisplayClassBeans);
    }

    /**
     * Ends the IP load started by tvw_select_ip_onClick; the popup opens only on success.
     */
    @Override
    public void getShelfIpList(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            showIpDataPopwin();
        }
    }

    /**
     * Lets the presenter read whether proportion editing is on, straight from the checkbox state.
     */
    @Override
    public boolean isEditProportion() {
        return cbx_set_proportion.isChecked();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        UIUtils.keyBoardDispatchEvent(this, ev, view_back);
        return super.dispatchTouchEvent(ev);
    }

}
