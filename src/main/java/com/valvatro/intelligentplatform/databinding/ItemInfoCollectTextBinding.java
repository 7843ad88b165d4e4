/*
 * Declares the data-bound form of the item_info_collect_text layout, with five child views and
 * three bindable properties: arrow visibility, hint text and text. The setters are abstract; the
 * implementing subclass stores each value and pushes it into the views. The getters only return
 * what a setter last stored in the protected fields. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's resource id, and the default
 * binding component is used when the caller gives none.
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
import com.valvatro.intelligentplatform.view.EText;

public abstract class ItemInfoCollectTextBinding extends ViewDataBinding {
  @NonNull
  public final EText etText;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a Boolean object rather than boolean, so it can hold null; the getter returns null
   * until setArrowVisi runs.
   */
  @Bindable
  protected Boolean mArrowVisi;

  @Bindable
  protected String mHintText;

  @Bindable
  protected String mText;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding and tells it how many observable
   * fields this binding tracks.
   */
  protected ItemInfoCollectTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EText etText, ImageView ivArrow, LinearLayout llInput, TextView tvError, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.ivArrow = ivArrow;
    this.llInput = llInput;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  public abstract void setArrowVisi(@Nullable Boolean arrowVisi);

  @Nullable
  public Boolean getArrowVisi() {
    return mArrowVisi;
  }

  public abstract void setHintText(@Nullable String hintText);

  @Nullable
  public String getHintText() {
    return mHintText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemInfoCollectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default one from DataBindingUtil is used, and the call
    // then goes through the four-argument overload that does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoCollectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_info_collect_text into root, attaches it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ItemInfoCollectTextBinding>inflateInternal(inflater, R.layout.item_info_collect_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoCollectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoCollectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInfoCollectTextBinding>inflateInternal(inflater, R.layout.item_info_collect_text, null, false, component);
  }

  @NonNull
  public static ItemInfoCollectTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoCollectTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_info_collect_text layout, because the
    // binding that bind looks up is chosen by that layout id.
    return (ItemInfoCollectTextBinding)bind(component, view, R.layout.item_info_collect_text);
  }
}
