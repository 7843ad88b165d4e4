/*
 * Declares the typed handle for the item_shelf_info_header layout: three public views, two
 * bindable values with getters, abstract setters and static factories. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.item_shelf_info_header, and both bind overloads
 * wrap a view that is already inflated. The concrete subclass supplies the setters that store the
 * values and schedule the view updates.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomUpDownFilterView;

public abstract class ItemShelfInfoHeaderBinding extends ViewDataBinding {
  /**
   * Final view handles filled once by the constructor from views the subclass has already located.
   */
  @NonNull
  public final CustomUpDownFilterView filterNum;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final AppCompatTextView tvTxt;

  /**
   * Holds the last value passed to setIsHideArrow; the getter returns this stored value, not
   * anything read back from the views.
   */
  @Bindable
  protected Boolean mIsHideArrow;

  /**
   * Holds the last value passed to setTxt, returned unchanged by getTxt.
   */
  @Bindable
  protected String mTxt;

  /**
   * Takes the three views already found by the concrete subclass and exposes them as final fields.
   */
  protected ItemShelfInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomUpDownFilterView filterNum, LinearLayout llTxt, AppCompatTextView tvTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterNum = filterNum;
    this.llTxt = llTxt;
    this.tvTxt = tvTxt;
  }

  public abstract void setIsHideArrow(@Nullable Boolean isHideArrow);

  @Nullable
  public Boolean getIsHideArrow() {
    return mIsHideArrow;
  }

  public abstract void setTxt(@Nullable String txt);

  @Nullable
  public String getTxt() {
    return mTxt;
  }

  /**
   * Uses the default DataBindingComponent registered on DataBindingUtil, which is null when none
   * was set.
   */
  @NonNull
  public static ItemShelfInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelfInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root is used only for layout params; the returned object is the
    // concrete binding the library creates for this layout.
    return ViewDataBinding.<ItemShelfInfoHeaderBinding>inflateInternal(inflater, R.layout.item_shelf_info_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShelfInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelfInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemShelfInfoHeaderBinding>inflateInternal(inflater, R.layout.item_shelf_info_header, null, false, component);
  }

  /**
   * Binds a view that is already inflated from item_shelf_info_header, without inflating again.
   */
  public static ItemShelfInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShelfInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShelfInfoHeaderBinding)bind(component, view, R.layout.item_shelf_info_header);
  }
}
