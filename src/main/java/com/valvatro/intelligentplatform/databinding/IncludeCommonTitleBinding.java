/*
 * Declares the data-binding type for the include_common_title layout: fields for the title-bar
 * views, plus a nested ViewLineBinding for the included line layout. Instances come only from the
 * static inflate and bind methods. These delegate to ViewDataBinding, which resolves the concrete
 * binding from the layout ID and casts the result to this type. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.MarqueTextView;

public abstract class IncludeCommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cltTitleBg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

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

  /**
   * A nested binding for the included view_line layout rather than a plain view. Rebinds and
   * lifecycle changes reach it through this binding.
   */
  @NonNull
  public final ViewLineBinding viewLine;

  protected IncludeCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cltTitleBg, Guideline guideline, Guideline guideline2, TextView tvClose,
      MarqueTextView tvwTitle, ImageView viewBack, TextView viewBtnRight, ImageView viewImgRight,
      ViewLineBinding viewLine) {
    // _localFieldCount sets how many observed fields the superclass tracks for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.cltTitleBg = cltTitleBg;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.tvClose = tvClose;
    this.tvwTitle = tvwTitle;
    this.viewBack = viewBack;
    this.viewBtnRight = viewBtnRight;
    this.viewImgRight = viewImgRight;
    this.viewLine = viewLine;
    // Links the nested binding to this one, so that rebind requests raised inside viewLine are
    // routed through this binding's own scheduling.
    setContainedBinding(this.viewLine);
  }

  @NonNull
  public static IncludeCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates include_common_title into root, attaching it if asked, and returns
    // the binding created for that layout.
    return ViewDataBinding.<IncludeCommonTitleBinding>inflateInternal(inflater, R.layout.include_common_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller attaches the returned root itself.
    return ViewDataBinding.<IncludeCommonTitleBinding>inflateInternal(inflater, R.layout.include_common_title, null, false, component);
  }

  public static IncludeCommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for an already-inflated view. The cast holds only if the view was
    // inflated from include_common_title.
    return (IncludeCommonTitleBinding)bind(component, view, R.layout.include_common_title);
  }
}
