/*
 * Declares the data-binding contract for the item_info_collect_file layout, which has one bindable
 * String, name. setName is abstract so ItemInfoCollectFileBindingImpl can mark the value dirty and
 * request a rebind, while getName reads the stored field. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's id, using DataBindingUtil's default component when none is
 * given.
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

public abstract class ItemInfoCollectFileBinding extends ViewDataBinding {
  /**
   * May be null; the implementation passes it to the TextView as it is.
   */
  @Bindable
  protected String mName;

  protected ItemInfoCollectFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Callers must use this setter rather than the field, or the TextView is not refreshed.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemInfoCollectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoCollectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a root given, the inflated view is added to that root; the
    // binding is returned either way.
    return ViewDataBinding.<ItemInfoCollectFileBinding>inflateInternal(inflater, R.layout.item_info_collect_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoCollectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoCollectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached anywhere.
    return ViewDataBinding.<ItemInfoCollectFileBinding>inflateInternal(inflater, R.layout.item_info_collect_file, null, false, component);
  }

  @NonNull
  public static ItemInfoCollectFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoCollectFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches the view to this binding by the layout id, then casts the result.
    return (ItemInfoCollectFileBinding)bind(component, view, R.layout.item_info_collect_file);
  }
}
