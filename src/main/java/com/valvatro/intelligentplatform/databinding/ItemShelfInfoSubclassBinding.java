/*
 * Declares the typed handle for the item_shelf_info_subclass layout: one bindable CalibrationBean
 * with a getter, an abstract setter and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_shelf_info_subclass, and both bind overloads
 * wrap a view that is already inflated. The concrete subclass stores the bean and turns it into
 * text on the next binding pass.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean;

public abstract class ItemShelfInfoSubclassBinding extends ViewDataBinding {
  /**
   * Holds the last bean passed to setData; getData returns it as stored, and it may be null.
   */
  @Bindable
  protected CalibrationBean mData;

  /**
   * No view fields are declared here, so the subclass keeps its own references to the views it
   * binds.
   */
  protected ItemShelfInfoSubclassBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable CalibrationBean data);

  @Nullable
  public CalibrationBean getData() {
    return mData;
  }

  /**
   * Uses the default DataBindingComponent registered on DataBindingUtil, which is null when none
   * was set.
   */
  @NonNull
  public static ItemShelfInfoSubclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelfInfoSubclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout params for the inflated view.
    return ViewDataBinding.<ItemShelfInfoSubclassBinding>inflateInternal(inflater, R.layout.item_shelf_info_subclass, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShelfInfoSubclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelfInfoSubclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemShelfInfoSubclassBinding>inflateInternal(inflater, R.layout.item_shelf_info_subclass, null, false, component);
  }

  /**
   * Binds a view already inflated from item_shelf_info_subclass instead of inflating a new one.
   */
  public static ItemShelfInfoSubclassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShelfInfoSubclassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShelfInfoSubclassBinding)bind(component, view, R.layout.item_shelf_info_subclass);
  }
}
