/*
 * Shows the details of one scanned product: onCreate binds the layout and starts a load through
 * SingleProductInfoPresenter, which calls getGoodInfo back when the request ends. On success the
 * loaded GoodInfoBean replaces the empty placeholder in the data binding, and the price and
 * quantity combination line is filled in. Tapping a picture opens the picture viewer with the
 * pager's list. The EventListener handlers bound in the layout open a popup of per-area stock
 * whose total matches the tapped stock figure.
 */
package com.valvatro.intelligentplatform.qrcode.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.intelligentplatform.bean.PicBean;
import com.valvatro.intelligentplatform.common.ShowPicActivity;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.databinding.ActivitySingleProductInfoBinding;
import com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean;
import com.valvatro.intelligentplatform.qrcode.iview.ISingleProductInfoView;
import com.valvatro.intelligentplatform.qrcode.presenter.SingleProductInfoPresenter;
import com.valvatro.intelligentplatform.view.PicViewPager;
import com.valvatro.intelligentplatform.view.SingleProductInfoCenterPopupView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class SingleProductInfoDetailActivity extends SPToolbarBaseActivity<SingleProductInfoPresenter> implements ISingleProductInfoView {

    private PicViewPager picViewPager;
    private TextView store_name;
    private TextView tvw_combination;
    private ActivitySingleProductInfoBinding dataBinding;

    /**
     * Passes this activity as both the Activity and the view, so the presenter's constructor reads
     * the barcode and store arguments from this activity's intent extras.
     */
    @Override
    protected SingleProductInfoPresenter getPresenter() {
        return new SingleProductInfoPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getResLayout());
        // Layout expressions read from an empty bean until the loaded one is set.
        dataBinding.setGoodInfoBean(new GoodInfoBean());
        dataBinding.setListener(new EventListener());

        // Views are looked up after setContentView and before the pager listener is attached,
        // because picViewPager is null until bindView runs.
        bindView(getWindow().getDecorView());
        picViewPager.setPicViewPagerListener(picViewPagerListener);

        // getGoodInfo hides the indicator again; the presenter calls it on success, on failure and
        // when no arguments were passed.
        showLoading();
        presenter.getGoodInfo();
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_single_product_info;
    }

    @Override
    public String getTitleName() {
        return "单品信息查询";
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    public void setStoreInfoBackground() {

    }

    @Override
    public void setStoreInfoBackgroundNull() {
        store_name.setBackground(null);
    }

    @Override
    public void getGoodInfo(boolean isSuc) {
        hideLoading();
        if(isSuc){
            // getGoodInfoBean also tells this view, through setStoreInfoBackground or
            // setStoreInfoBackgroundNull, whether the product has store information.
            GoodInfoBean bean = presenter.getGoodInfoBean();
            if(bean != null){
                // For example, combAmt "10" and combQty "3" give "10", the price unit, "/3", then
                // the quantity unit.
                String str = bean.getCombAmt()+getString(R.string.label_goods_price_unit)+"/"+bean.getCombQty() + getString(R.string.label_goods_quantity_unit);
                tvw_combination.setText(str);
                // Setting the loaded instance on the binding is what refreshes the bound views.
                dataBinding.setGoodInfoBean(bean);
            }
        }
    }

    private void bindView(View view) {
        picViewPager = view.findViewById(R.id.picViewPager);
        store_name = view.findViewById(R.id.tvw_store_name);
        tvw_combination = view.findViewById(R.id.tvw_combination);
    }

    /**
     * Handles taps on a pager picture by passing the pager's whole list to ShowPicActivity with
     * the tapped position; an empty list leaves the tap without effect.
     */
    private PicViewPager.PicViewPagerListener picViewPagerListener = new PicViewPager.PicViewPagerListener() {
        @Override
        public void itemClick(int position) {
            //放大图片
            List<PicBean> dataList = picViewPager.getDataList();
            if (ListUtils.isEmptyList(dataList)) {
                return;
            }
            Bundle bundle = new Bundle();
            // The position sent is one higher than the pager's index: tapping the first picture,
            // index 0, sends 1.
            bundle.putInt("KEY_SELECT_POSITION", position + 1);
            bundle.putSerializable("KEY_PIC_LIST", (Serializable) dataList);
            new NavigationComponent(SingleProductInfoDetailActivity.this).readyGo(ShowPicActivity.class, bundle);
        }
    };

    /**
     * Click handlers bound from the layout through setListener; each looks up a localized
     * stock-type label and opens the area stock popup for it.
     */
    public class EventListener {
        public void availableCntClick(View view) {
            String inventoryType = getResources().getString(R.string.available_inventory);
            showPopupwindows(inventoryType);
        }

        public void storeOnbilCntClick(View view) {
            String inventoryType = getResources().getString(R.string.inventory_in_transit);
            showPopupwindows(inventoryType);
        }

        public void storeStockQtyDpClick(View view) {
            String inventoryType = getResources().getString(R.string.total_inventory);
            showPopupwindows(inventoryType);
        }
    }

    /**
     * Does nothing until a product has loaded. The label passed in selects which total the popup
     * shows: available, in transit, or, for any other label, total stock. Each getGoodInfoBean
     * call here repeats the store-info callback to the view.
     */
    private void showPopupwindows(String inventoryType) {
        GoodInfoBean bean = presenter.getGoodInfoBean();
        if (bean == null) {
            return;
        }
        SingleProductInfoCenterPopupView popupView = new SingleProductInfoCenterPopupView(this, bean.getGoodsInvDTOList());
        popupView.setTitle("区域" + inventoryType);
        popupView.setInventoryType(inventoryType);
        if (inventoryType.equals(getResources().getString(R.string.available_inventory))) {
            popupView.setTotalNum(presenter.getGoodInfoBean().getStoreAvailableCntTotal());
        } else if (inventoryType.equals(getResources().getString(R.string.inventory_in_transit))) {
            popupView.setTotalNum(presenter.getGoodInfoBean().getStoreOnbilCntTotal());
        } else {
            popupView.setTotalNum(presenter.getGoodInfoBean().getStoreStockQtyTotal());
        }
        popupView.show();
    }
}
