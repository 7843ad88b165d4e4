/*
 * Abstract data-binding base for the view_line layout, which exposes no child views and no
 * variables. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.view_line. The overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;

public abstract class ViewLineBinding extends ViewDataBinding {
  protected ViewLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component here keeps callers off the deprecated overload that takes a
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLineBinding>inflateInternal(inflater, R.layout.view_line, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLineBinding>inflateInternal(inflater, R.layout.view_line, null, false, component);
  }

  public static ViewLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_line; the layout id tells the library which
    // binding to build for it.
    return (ViewLineBinding)bind(component, view, R.layout.view_line);
  }
}
