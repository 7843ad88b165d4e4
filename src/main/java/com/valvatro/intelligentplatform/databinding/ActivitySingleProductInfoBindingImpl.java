/*
 * Data-binding implementation that fills the product-info screen from a GoodInfoBean and attaches
 * three area click handlers to an EventListener. The setters record what changed as bits in a
 * mask, under a lock, and then request a rebind. executeBindings later takes and clears the mask
 * and updates only the views tied to the changed bits. The bean is observed, so a whole-object
 * change notice from it also triggers a rebind. The listener is picked up only through
 * setListener.
 */
package com.valvatro.intelligentplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;

/**
 * Generated binding for activity_single_product_info. Dirty bits: 0x1 goodInfoBean (also observed
 * as local field 0), 0x2 listener, 0x4 invalidate-all. Slots 1..7 are the views tagged binding_N;
 * every view with an id is also listed by id, so an untagged view still lands in its slot.
 */
public class ActivitySingleProductInfoBindingImpl extends ActivitySingleProductInfoBinding  {

    /**
     * The layout has no include tags, so mapBindings creates no included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The id-to-slot table lets mapBindings place each view with an id into the bindings array
        // at that slot number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvw_product_name, 1);
        sViewsWithIds.put(R.id.tvw_store_name, 2);
        sViewsWithIds.put(R.id.area_tv, 3);
        sViewsWithIds.put(R.id.area_two_tv, 4);
        sViewsWithIds.put(R.id.area_thr_tv, 5);
        sViewsWithIds.put(R.id.total_inventory_tv, 6);
        sViewsWithIds.put(R.id.inventory_in_transit_tv, 7);
        sViewsWithIds.put(R.id.picViewPager, 8);
        sViewsWithIds.put(R.id.text_view1, 9);
        sViewsWithIds.put(R.id.text_view2, 10);
        sViewsWithIds.put(R.id.text_view3, 11);
        sViewsWithIds.put(R.id.text_view4, 12);
        sViewsWithIds.put(R.id.text_view5, 13);
        sViewsWithIds.put(R.id.text_view6, 14);
        sViewsWithIds.put(R.id.text_view7, 15);
        sViewsWithIds.put(R.id.text_view8, 16);
        sViewsWithIds.put(R.id.tvw_combination, 17);
        sViewsWithIds.put(R.id.tvw_combination_name, 18);
        sViewsWithIds.put(R.id.view0, 19);
        sViewsWithIds.put(R.id.view1, 20);
        sViewsWithIds.put(R.id.view10, 21);
        sViewsWithIds.put(R.id.view11, 22);
        sViewsWithIds.put(R.id.view2, 23);
        sViewsWithIds.put(R.id.view3, 24);
        sViewsWithIds.put(R.id.view4, 25);
        sViewsWithIds.put(R.id.view5, 26);
        sViewsWithIds.put(R.id.view6, 27);
        sViewsWithIds.put(R.id.view7, 28);
        sViewsWithIds.put(R.id.view8, 29);
    }
    // listeners
    private OnClickListenerImpl mListenerAvailableCntClickAndroidViewViewOnClickListener;
    /**
     * Click stubs for the three area views, created on first need and reused on every later pass.
     */
    private OnClickListenerImpl1 mListenerStoreOnbilCntClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerStoreStockQtyDpClickAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySingleProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the bindings array: slot 0 is the root, and slots 1 to 29 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySingleProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields (only goodInfoBean). The views are passed in
        // alphabetical order of their field names, not by slot. For example, areaThrTv is slot 5
        // but comes first, and view10 (slot 21) comes before view2 (slot 23).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.valvatro.intelligentplatform.view.PicViewPager) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            );
        // Clears the binding tags that mapBindings used to find these seven views.
        this.areaThrTv.setTag(null);
        this.areaTv.setTag(null);
        this.areaTwoTv.setTag(null);
        this.inventoryInTransitTv.setTag(null);
        this.totalInventoryTv.setTag(null);
        this.tvwProductName.setTag(null);
        this.tvwStoreName.setTag(null);
        // Marks the root view so the binding can be looked up from it later, for example through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Makes the first pass bind both the bean part and the listener part.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and no bit is lost, because 0x4 falls in both test
                // masks (0x5 and 0x6) and so redoes everything.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings for later instead of binding now. Several setter
        // calls made before it runs are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including the all-ones value set before the
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 26 are the BR ids of goodInfoBean and listener, the same ids the setters notify
        // with. Any other id returns false, meaning the variable is not part of this layout.
        if (18 == variableId) {
            setGoodInfoBean((com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean) variable);
        }
        else if (26 == variableId) {
            setListener((com.valvatro.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodInfoBean(@Nullable com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean GoodInfoBean) {
        // Observes the new bean as local field 0, in place of the previous one, so its change
        // notices reach onFieldChange with localFieldId 0.
        updateRegistration(0, GoodInfoBean);
        this.mGoodInfoBean = GoodInfoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its goodInfoBean variable has changed.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.valvatro.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener Listener) {
        // The listener is not observed; only a new setListener call rebuilds the click handlers.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, as the 1 given to the superclass shows; any other id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodInfoBean((com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodInfoBean(com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean GoodInfoBean, int fieldId) {
        // Only a whole-object notice (BR._all) marks the bean dirty; a notice for a single
        // property id returns false and does not rebind.
        if (fieldId == com.valvatro.intelligentplatform.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared in one locked step. A setter that runs during the pass sets
        // fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once, so the whole pass uses one bean and one listener even if
        // a setter replaces them meanwhile.
        com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean goodInfoBean = mGoodInfoBean;
        com.valvatro.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener listener = mListener;
        java.lang.String goodInfoBeanSkuName = null;
        java.lang.String goodInfoBeanStoreName = null;
        java.lang.String goodInfoBeanSkuCode = null;
        java.lang.String goodInfoBeanDisplayName = null;
        java.lang.String goodInfoBeanSmallCategoryName = null;
        java.lang.String goodInfoBeanSalesQtyDp = null;
        java.lang.String stringValueOfGoodInfoBeanRank = null;
        java.lang.String goodInfoBeanStoreAvailableCnt = null;
        java.lang.String goodInfoBeanStoreOnbilCnt = null;
        java.lang.String goodInfoBeanStoreStockQtyDp = null;
        java.lang.String goodInfoBeanImgUrl = null;
        android.view.View.OnClickListener listenerAvailableCntClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerStoreOnbilCntClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerStoreStockQtyDpClickAndroidViewViewOnClickListener = null;

        // 0x5 covers a bean change (0x1) or invalidate-all (0x4). With a null bean every string
        // stays null, so the texts are cleared and picViewPager gets null. Example: after only
        // setListener, the mask is 0x2, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (goodInfoBean != null) {
                    // read goodInfoBean.*
                    goodInfoBeanSkuName = goodInfoBean.getSkuName();
                    goodInfoBeanStoreName = goodInfoBean.getStoreName();
                    goodInfoBeanSkuCode = goodInfoBean.getSkuCode();
                    goodInfoBeanDisplayName = goodInfoBean.getDisplayName();
                    goodInfoBeanSmallCategoryName = goodInfoBean.getSmallCategoryName();
                    goodInfoBeanSalesQtyDp = goodInfoBean.getSalesQtyDp();
                    // A rank of 3 becomes the text "3"; the other values go to the views as their
                    // getters return them.
                    stringValueOfGoodInfoBeanRank = java.lang.String.valueOf(goodInfoBean.getRank());
                    goodInfoBeanStoreAvailableCnt = goodInfoBean.getStoreAvailableCnt();
                    goodInfoBeanStoreOnbilCnt = goodInfoBean.getStoreOnbilCnt();
                    goodInfoBeanStoreStockQtyDp = goodInfoBean.getStoreStockQtyDp();
                    goodInfoBeanImgUrl = goodInfoBean.getImgUrl();
                }
        }
        // 0x6 covers a listener change (0x2) or invalidate-all (0x4). Example: after only
        // setGoodInfoBean, the mask is 0x1, so the click handlers are left as they were.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null listener all three handler locals stay null, and the area views'
                // click listeners are then set to null below.
                if (listener != null) {
                    // read listener::availableCntClick
                    listenerAvailableCntClickAndroidViewViewOnClickListener = (((mListenerAvailableCntClickAndroidViewViewOnClickListener == null) ? (mListenerAvailableCntClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerAvailableCntClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::storeOnbilCntClick
                    listenerStoreOnbilCntClickAndroidViewViewOnClickListener = (((mListenerStoreOnbilCntClickAndroidViewViewOnClickListener == null) ? (mListenerStoreOnbilCntClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerStoreOnbilCntClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::storeStockQtyDpClick
                    listenerStoreStockQtyDpClickAndroidViewViewOnClickListener = (((mListenerStoreStockQtyDpClickAndroidViewViewOnClickListener == null) ? (mListenerStoreStockQtyDpClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerStoreStockQtyDpClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so rebinding an unchanged bean leaves these views alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwProductName, goodInfoBeanSkuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwStoreName, goodInfoBeanStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, goodInfoBeanSkuCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, goodInfoBeanDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, goodInfoBeanSmallCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, goodInfoBeanSalesQtyDp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, stringValueOfGoodInfoBeanRank);
            // These three area views show the store's available, on-bill and stock quantities, and
            // they are also the click targets set below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaTv, goodInfoBeanStoreAvailableCnt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaTwoTv, goodInfoBeanStoreOnbilCnt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaThrTv, goodInfoBeanStoreStockQtyDp);
            this.picViewPager.refreshData(goodInfoBeanImgUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs in the same pass as the text updates, so every area's text and click handler
            // come from the same snapshot.
            this.areaTv.setOnClickListener(listenerAvailableCntClickAndroidViewViewOnClickListener);
            this.areaTwoTv.setOnClickListener(listenerStoreOnbilCntClickAndroidViewViewOnClickListener);
            this.areaThrTv.setOnClickListener(listenerStoreStockQtyDpClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The EventListener that clicks are forwarded to; it is replaced whenever a pass rebinds
         * the listener.
         */
        private com.valvatro.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener value;
        public OnClickListenerImpl setValue(com.valvatro.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener value) {
            this.value = value;
            // Returning null for a null listener makes the caller pass null to setOnClickListener,
            // so no stub is attached with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, which is areaTv, to availableCntClick.
            this.value.availableCntClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.valvatro.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener value;
        public OnClickListenerImpl1 setValue(com.valvatro.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, which is areaTwoTv, to storeOnbilCntClick.
            this.value.storeOnbilCntClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.valvatro.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener value;
        public OnClickListenerImpl2 setValue(com.valvatro.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, which is areaThrTv, to storeStockQtyDpClick.
            this.value.storeStockQtyDpClick(arg0);
        }
    }
}
