/*
 * Centered popup that lists a product's stock per storage area. The constructor stores the area
 * list and attaches this view to its own XPopup builder. Chained setters store the title,
 * inventory type and formatted total. onCreate runs once the layout exists: it binds the views,
 * fills the list, and copies each non-empty string into its text view. The inventory type also
 * decides which count each row shows, so it must be set before the popup is created.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean;
import com.valvatro.intelligentplatform.utils.FormatUtils;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.List;

public class SingleProductInfoCenterPopupView extends CenterPopupView {

    ClassCalibrationRecycleView recyclerView;
    TextView inventoryTypeTv;
    TextView totalNumTv;
    TextView tvw_title;
    private String inventoryType;
    private String totalNum;
    private String title;
    private PopwinHandlerListener handlerListener;
    private Context mContext;
    private List<GoodInfoBean.AreaStockBean> list;
    private XPopup.Builder builder;

    public SingleProductInfoCenterPopupView(Context context, List<GoodInfoBean.AreaStockBean> list) {
        super(context);
        mContext = context;
        this.list = list;
        builder = new XPopup.Builder(context);
        // Registers this view as the builder's custom popup.
        builder.asCustom(this);

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_product_info;
    }

    private void bindView() {
        inventoryTypeTv = findViewById(R.id.inventoryType_tv);
        totalNumTv = findViewById(R.id.totalNum_tv);
        tvw_title = findViewById(R.id.tvw_title);
        recyclerView = findViewById(R.id.inventory_list_rv);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The child views exist only once the layout is inflated, so binding happens here and not
        // in the constructor. Values stored by the setters are applied after that.
        bindView();
        initList();
        // A null or empty value leaves the layout's default text.
        if (!StringUtils.isEmpty(inventoryType)) {
            inventoryTypeTv.setText(inventoryType);
        }
        if (!StringUtils.isEmpty(totalNum)) {
            totalNumTv.setText(totalNum);
        }

        if (!StringUtils.isEmpty(title)) {
            tvw_title.setText(title);
        }
    }

    /**
     * Row adapter for the area stock list. It reads inventoryType from the enclosing popup each
     * time a row is bound.
     */
    public class DetailAdapter extends BaseQuickAdapter<GoodInfoBean.AreaStockBean, BaseViewHolder> {
        public DetailAdapter(int layoutResId, List<GoodInfoBean.AreaStockBean> data) {
            super(layoutResId, data);
        }

        public DetailAdapter(List<GoodInfoBean.AreaStockBean> data) {
            super(data);
        }

        public DetailAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodInfoBean.AreaStockBean item) {
            TextView nameTv = helper.getView(R.id.name_tv);
            TextView countTv = helper.getView(R.id.count_tv);

            nameTv.setText(item.getStoreName());

            String inventory = getResources().getString(R.string.available_inventory);//库存
            String goods_in_transit = getResources().getString(R.string.inventory_in_transit);//在途存货
            String total_inventory = getResources().getString(R.string.total_inventory);//会计在库总数

            // The popup's inventoryType is compared with localized labels. The available-inventory
            // label shows the available count, the total-inventory label shows the stock quantity,
            // and the in-transit label shows the on-bill count. Any other value, null included,
            // leaves the count text unset for that row.
            if (inventory.equals(inventoryType)) {
                // Joining with an empty string passes a String. A bare int passed to setText would
                // be read as a resource id.
                countTv.setText("" + item.getStoreAvailableCnt());
            } else if (total_inventory.equals(inventoryType)) {
                countTv.setText("" + item.getStoreStockQty());
            } else if (goods_in_transit.equals(inventoryType)) {
                countTv.setText("" + item.getStoreOnbilCnt());
            }
        }
    }

    private void initList() {
        DetailAdapter adapter = new DetailAdapter(R.layout.item_inventory_detail, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Caps the list at 60% of the real screen height so long lists scroll inside the popup.
        // For example, 1920 px gives 1152 px; intValue drops any fraction.
        double maxHeight = DisplayUtils.getScreenRealHeight(mContext) * 0.6d;
        recyclerView.setMaxHeight(Double.valueOf(maxHeight).intValue());
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public SingleProductInfoCenterPopupView setTitle(String title) {
        this.title = title;
        return this;
    }


    public SingleProductInfoCenterPopupView setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
        return this;
    }

    public SingleProductInfoCenterPopupView setTotalNum(int totalNum) {
        // Stores the count as text with a leading space, formatted by FormatUtils.NumberFormat1.
        // It is shown only through onCreate, so it must be set before the popup is created.
        this.totalNum = " "+ FormatUtils.NumberFormat1(totalNum);
        return this;
    }

    public SingleProductInfoCenterPopupView setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }
}
