/*
 * Holds typed views of the activity_store_shelf_apply layout along with two bindable variables, a
 * presenter and a shelf approval detail bean, for the layout's binding expressions. The class is
 * abstract with abstract setters, so instances come from inflate or bind. Both pass the layout id
 * and a binding component to ViewDataBinding's library helpers, which pick the implementation for
 * that layout. Two included layouts are held as their own binding objects and registered as
 * children in the constructor.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.intelligentplatform.view.MarqueTextView;

public abstract class ActivityStoreShelfApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddStoreShelf;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout cltTitleBg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * An included layout held as its binding object rather than as a view; the constructor registers
   * it as a contained binding.
   */
  @NonNull
  public final IncludeStoreShelfApplyBinding includeStoreShelfApply;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final MarqueTextView tvwTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final TextView viewBtnRight;

  @NonNull
  public final ImageView viewImgRight;

  @NonNull
  public final ViewLineBinding viewLine;

  /**
   * Starts null until a value is set through setPresenter; getPresenter returns it unchanged.
   */
  @Bindable
  protected StoreShelfApplyPresenter mPresenter;

  @Bindable
  protected ShelfApprovalDetailBean mDetailBean;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its table of observed local fields
   * with it. The view arguments are stored as given, and only the two include bindings receive
   * extra handling.
   */
  protected ActivityStoreShelfApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddStoreShelf, ConstraintLayout clContainer, ConstraintLayout cltTitleBg,
      Guideline guideline, Guideline guideline2,
      IncludeStoreShelfApplyBinding includeStoreShelfApply, TextView textView3, TextView tvClose,
      MarqueTextView tvwTitle, ImageView viewBack, TextView viewBtnRight, ImageView viewImgRight,
      ViewLineBinding viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddStoreShelf = btnAddStoreShelf;
    this.clContainer = clContainer;
    this.cltTitleBg = cltTitleBg;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.includeStoreShelfApply = includeStoreShelfApply;
    // setContainedBinding links the include's binding to this one, so a rebind the include
    // requests is routed through this binding rather than run on its own.
    setContainedBinding(this.includeStoreShelfApply);
    this.textView3 = textView3;
    this.tvClose = tvClose;
    this.tvwTitle = tvwTitle;
    this.viewBack = viewBack;
    this.viewBtnRight = viewBtnRight;
    this.viewImgRight = viewImgRight;
    this.viewLine = viewLine;
    setContainedBinding(this.viewLine);
  }

  public abstract void setPresenter(@Nullable StoreShelfApplyPresenter presenter);

  @Nullable
  public StoreShelfApplyPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setDetailBean(@Nullable ShelfApprovalDetailBean detailBean);

  @Nullable
  public ShelfApprovalDetailBean getDetailBean() {
    return mDetailBean;
  }

  /**
   * Uses the default component from DataBindingUtil; the deprecated overload below lets a caller
   * pass one explicitly.
   */
  @NonNull
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreShelfApplyBinding>inflateInternal(inflater, R.layout.activity_store_shelf_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root's layout_ attributes are not turned into layout
    // params at inflation.
    return ViewDataBinding.<ActivityStoreShelfApplyBinding>inflateInternal(inflater, R.layout.activity_store_shelf_apply, null, false, component);
  }

  public static ActivityStoreShelfApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreShelfApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the view and layout id to that layout's binding class; the cast
    // narrows the library's general return type to this class.
    return (ActivityStoreShelfApplyBinding)bind(component, view, R.layout.activity_store_shelf_apply);
  }
}
