/*
 * Abstract data-binding base for the view_main layout: a content FrameLayout, three tab containers
 * with their three icons, and one bindable variable, the selected tab position. Callers inflate or
 * bind through static methods that all reach ViewDataBinding's inflateInternal or bind with
 * R.layout.view_main. When no component is given, DataBindingUtil's default component is used. The
 * views are fixed at construction, so the tab position is the only state meant to change
 * afterwards; it is set through the abstract setter and read back through the getter.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;

public abstract class ViewMainBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Integer mSelectTabPosition;
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final LinearLayoutCompat llHome;

  @NonNull
  public final LinearLayoutCompat llManage;

  @NonNull
  public final LinearLayoutCompat llMe;

  protected ViewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView ivHome, ImageView ivManage, ImageView ivMe,
      LinearLayoutCompat llHome, LinearLayoutCompat llManage, LinearLayoutCompat llMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivHome = ivHome;
    this.ivManage = ivManage;
    this.ivMe = ivMe;
    this.llHome = llHome;
    this.llManage = llManage;
    this.llMe = llMe;
  }

  /**
   * Left to the concrete subclass, which must store the value in mSelectTabPosition for
   * getSelectTabPosition to return it.
   */
  public abstract void setSelectTabPosition(@Nullable Integer selectTabPosition);

  @Nullable
  public Integer getSelectTabPosition() {
    return mSelectTabPosition;
  }

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainBinding>inflateInternal(inflater, R.layout.view_main, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMainBinding>inflateInternal(inflater, R.layout.view_main, null, false, component);
  }

  public static ViewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_main.
    return (ViewMainBinding)bind(component, view, R.layout.view_main);
  }
}
