/*
 * Declares the data-binding contract for the store info layout: typed final references to its row
 * and item views plus two bindable model slots, a store bean and a shelf display bean. The setters
 * are abstract and left to a concrete subclass, while the getters return the protected fields that
 * the subclass fills. All the static inflate and bind methods route to the data-binding library
 * with this layout's resource id. They use the default component unless one is passed explicitly.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;

public abstract class FragmentStoreInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConLRItemView clrArea;

    @NonNull
    public final ConLRItemView clrCity;

    @NonNull
    public final ConLRItemView clrCountry;

    @NonNull
    public final ConLRItemView clrProvince;

    @NonNull
    public final ConLRItemView clrShelf;

    @NonNull
    public final ConLRItemView clrSpaceBox;

    @NonNull
    public final StoreInfoItemView siCentralislandShelf;

    @NonNull
    public final StoreInfoItemView siSideRack;

    @NonNull
    public final TextView tvwAllDsNum;

    @NonNull
    public final TextView tvwDoorArea;

    @NonNull
    public final View viewDaLine;

    @NonNull
    public final View viewScLine;

    /**
     * This field is protected so only the concrete binding writes it; it is read back through
     * getStore and stays null until a store is set.
     */
    @Bindable
    protected StoreInfoBean mStore;

    @Bindable
    protected ShelfDisplayBean mShelfDisplay;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the concrete
     * subclass passes 2, one per bindable model.
     */
    protected FragmentStoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConLRItemView clrArea, ConLRItemView clrCity, ConLRItemView clrCountry,
            ConLRItemView clrProvince, ConLRItemView clrShelf, ConLRItemView clrSpaceBox,
            StoreInfoItemView siCentralislandShelf, StoreInfoItemView siSideRack,
            TextView tvwAllDsNum, TextView tvwDoorArea, View viewDaLine, View viewScLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clrArea = clrArea;
        this.clrCity = clrCity;
        this.clrCountry = clrCountry;
        this.clrProvince = clrProvince;
        this.clrShelf = clrShelf;
        this.clrSpaceBox = clrSpaceBox;
        this.siCentralislandShelf = siCentralislandShelf;
        this.siSideRack = siSideRack;
        this.tvwAllDsNum = tvwAllDsNum;
        this.tvwDoorArea = tvwDoorArea;
        this.viewDaLine = viewDaLine;
        this.viewScLine = viewScLine;
    }

    /**
     * The concrete subclass implements this: it stores the bean, registers for the bean's change
     * notices and schedules a rebind.
     */
    public abstract void setStore(@Nullable StoreInfoBean store);

    @Nullable
    public StoreInfoBean getStore() {
        return mStore;
    }

    public abstract void setShelfDisplay(@Nullable ShelfDisplayBean shelfDisplay);

    @Nullable
    public ShelfDisplayBean getShelfDisplay() {
        return mShelfDisplay;
    }

    @NonNull
    public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component from DataBindingUtil so callers need not pass one; the
        // overload below does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding; with attachToRoot true the
        // inflater also adds the root to the given parent.
        return ViewDataBinding.<FragmentStoreInfoBinding>inflateInternal(inflater, R.layout.fragment_store_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentStoreInfoBinding>inflateInternal(inflater, R.layout.fragment_store_info, null, false, component);
    }

    @NonNull
    public static FragmentStoreInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base class with this layout's id and casts the result to this type.
        return (FragmentStoreInfoBinding)bind(component, view, R.layout.fragment_store_info);
    }
}
