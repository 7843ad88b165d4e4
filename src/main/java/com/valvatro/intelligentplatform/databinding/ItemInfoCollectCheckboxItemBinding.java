/*
 * Declares the data-binding contract for the item_info_collect_checkbox_item layout: four bindable
 * values (single, check, text, inputText) plus a reference to the EText input.
 * ItemInfoCollectCheckboxItemBindingImpl implements the abstract setters; there they record the
 * change and schedule a view refresh. The getters just read the protected fields those setters
 * write. The static inflate and bind methods hand the layout id to ViewDataBinding, and the
 * overloads without a component pass DataBindingUtil's default component.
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
import com.valvatro.intelligentplatform.view.EText;

public abstract class ItemInfoCollectCheckboxItemBinding extends ViewDataBinding {
  @NonNull
  public final EText etText;

  /**
   * These are boxed Boolean and String values, so each may be null; the implementation treats a
   * null Boolean as false when it draws the views.
   */
  @Bindable
  protected Boolean mSingle;

  @Bindable
  protected Boolean mCheck;

  @Bindable
  protected String mText;

  @Bindable
  protected String mInputText;

  /**
   * etText is taken from the mapped views by the implementation, which passes 0 for
   * _localFieldCount.
   */
  protected ItemInfoCollectCheckboxItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EText etText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
  }

  /**
   * Each setter is abstract so the implementation can mark its value dirty and request a rebind.
   * Writing the protected field directly would change the getter's result without updating the
   * views.
   */
  public abstract void setSingle(@Nullable Boolean single);

  @Nullable
  public Boolean getSingle() {
    return mSingle;
  }

  public abstract void setCheck(@Nullable Boolean check);

  @Nullable
  public Boolean getCheck() {
    return mCheck;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setInputText(@Nullable String inputText);

  @Nullable
  public String getInputText() {
    return mInputText;
  }

  @NonNull
  public static ItemInfoCollectCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, but uses whatever default component DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoCollectCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. With attachToRoot true and a
    // root given, the view is also added to that root.
    return ViewDataBinding.<ItemInfoCollectCheckboxItemBinding>inflateInternal(inflater, R.layout.item_info_collect_checkbox_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoCollectCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoCollectCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view starts unattached.
    return ViewDataBinding.<ItemInfoCollectCheckboxItemBinding>inflateInternal(inflater, R.layout.item_info_collect_checkbox_item, null, false, component);
  }

  @NonNull
  public static ItemInfoCollectCheckboxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoCollectCheckboxItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the view is matched to this binding type, then casts the result.
    return (ItemInfoCollectCheckboxItemBinding)bind(component, view, R.layout.item_info_collect_checkbox_item);
  }
}
