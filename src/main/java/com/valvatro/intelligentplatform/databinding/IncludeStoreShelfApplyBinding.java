/*
 * Binds the store shelf apply include layout to two bindable variables, a StoreShelfApplyPresenter
 * and a ShelfApprovalDetailBean, and exposes each view of that layout as a final field. The
 * variable setters are abstract, so a concrete subclass decides how setting a variable refreshes
 * the views, while the getters here only read the protected fields that subclass writes. Instances
 * come from the static inflate methods, which inflate R.layout.include_store_shelf_apply, or from
 * bind, which wraps a view tree that is already inflated. Overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;

public abstract class IncludeStoreShelfApplyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cltEditShelf;

  @NonNull
  public final ImageView ivwEditShelf;

  @NonNull
  public final StoreInfoItemView siCentralislandShelf;

  @NonNull
  public final StoreInfoItemView siDefaultShelfType;

  @NonNull
  public final StoreInfoItemView siShelfHigh;

  @NonNull
  public final StoreInfoItemView siSideRack;

  @NonNull
  public final StoreInfoItemView siSpaceBox;

  @NonNull
  public final StoreInfoItemView siStoreLength;

  @NonNull
  public final StoreInfoItemView siStoreLevel;

  @NonNull
  public final StoreInfoItemView siStoreWidth;

  @NonNull
  public final TextView tvwAllDsNum;

  @NonNull
  public final TextView tvwArea;

  @NonNull
  public final TextView tvwDoorArea;

  @NonNull
  public final TextView tvwEditShelf;

  @NonNull
  public final TextView tvwSetShelfRule;

  @NonNull
  public final TextView tvwShelfType;

  @NonNull
  public final TextView tvwStoreName;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDaLine;

  @NonNull
  public final View viewScLine;

  @NonNull
  public final View viewTypeLine;

  /**
   * Holds the presenter last given to setPresenter. It is null until a presenter is set, so
   * getPresenter can return null.
   */
  @Bindable
  protected StoreShelfApplyPresenter mPresenter;

  /**
   * Holds the detail bean last given to setDetailBean, or null before one is set.
   */
  @Bindable
  protected ShelfApprovalDetailBean mDetailBean;

  /**
   * Receives the views already resolved by the subclass and keeps them in the public fields.
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
   * registers.
   */
  protected IncludeStoreShelfApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cltEditShelf, ImageView ivwEditShelf, StoreInfoItemView siCentralislandShelf,
      StoreInfoItemView siDefaultShelfType, StoreInfoItemView siShelfHigh,
      StoreInfoItemView siSideRack, StoreInfoItemView siSpaceBox, StoreInfoItemView siStoreLength,
      StoreInfoItemView siStoreLevel, StoreInfoItemView siStoreWidth, TextView tvwAllDsNum,
      TextView tvwArea, TextView tvwDoorArea, TextView tvwEditShelf, TextView tvwSetShelfRule,
      TextView tvwShelfType, TextView tvwStoreName, View view, View viewDaLine, View viewScLine,
      View viewTypeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cltEditShelf = cltEditShelf;
    this.ivwEditShelf = ivwEditShelf;
    this.siCentralislandShelf = siCentralislandShelf;
    this.siDefaultShelfType = siDefaultShelfType;
    this.siShelfHigh = siShelfHigh;
    this.siSideRack = siSideRack;
    this.siSpaceBox = siSpaceBox;
    this.siStoreLength = siStoreLength;
    this.siStoreLevel = siStoreLevel;
    this.siStoreWidth = siStoreWidth;
    this.tvwAllDsNum = tvwAllDsNum;
    this.tvwArea = tvwArea;
    this.tvwDoorArea = tvwDoorArea;
    this.tvwEditShelf = tvwEditShelf;
    this.tvwSetShelfRule = tvwSetShelfRule;
    this.tvwShelfType = tvwShelfType;
    this.tvwStoreName = tvwStoreName;
    this.view = view;
    this.viewDaLine = viewDaLine;
    this.viewScLine = viewScLine;
    this.viewTypeLine = viewTypeLine;
  }

  /**
   * Implementations must assign mPresenter, because getPresenter returns that field directly.
   */
  public abstract void setPresenter(@Nullable StoreShelfApplyPresenter presenter);

  @Nullable
  public StoreShelfApplyPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implementations must assign mDetailBean so that getDetailBean sees the new bean.
   */
  public abstract void setDetailBean(@Nullable ShelfApprovalDetailBean detailBean);

  @Nullable
  public ShelfApprovalDetailBean getDetailBean() {
    return mDetailBean;
  }

  @NonNull
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding attached to the new
    // tree. attachToRoot decides whether that tree is added to root.
    return ViewDataBinding.<IncludeStoreShelfApplyBinding>inflateInternal(inflater, R.layout.include_store_shelf_apply, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<IncludeStoreShelfApplyBinding>inflateInternal(inflater, R.layout.include_store_shelf_apply, null, false, component);
  }

  public static IncludeStoreShelfApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStoreShelfApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the result is cast to this binding.
    // The view must come from include_store_shelf_apply.
    return (IncludeStoreShelfApplyBinding)bind(component, view, R.layout.include_store_shelf_apply);
  }
}
