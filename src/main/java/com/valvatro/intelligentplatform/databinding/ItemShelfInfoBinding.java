/*
 * Declares the data-binding class for the item_shelf_info layout, which carries one bindable
 * CalibrationBean property. setData is abstract, so a concrete subclass must supply it. Every
 * inflate and bind overload resolves a binding component, defaulting to DataBindingUtil's default,
 * and delegates to ViewDataBinding to create the instance.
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

/**
 * <p>
 * 货架项
 * </p>
 */
public abstract class ItemShelfInfoBinding extends ViewDataBinding {
  /**
   * Bindable marks this property for change tracking by the data-binding framework. getData reads
   * this field directly.
   */
  @Bindable
  protected CalibrationBean mData;

  protected ItemShelfInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable CalibrationBean data);

  @Nullable
  public CalibrationBean getData() {
    return mData;
  }

  @NonNull
  public static ItemShelfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_shelf_info and returns the binding created for it, cast to
    // this type. component may be null here.
    return ViewDataBinding.<ItemShelfInfoBinding>inflateInternal(inflater, R.layout.item_shelf_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShelfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShelfInfoBinding>inflateInternal(inflater, R.layout.item_shelf_info, null, false, component);
  }

  @NonNull
  public static ItemShelfInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelfInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the static ViewDataBinding.bind is cast to this type. The cast holds only when
    // that call returns a binding for item_shelf_info.
    return (ItemShelfInfoBinding)bind(component, view, R.layout.item_shelf_info);
  }
}
