/*
 * Declares the views and bindable variables of the media item layout, plus static entry points
 * that inflate or bind it. The three setters are abstract and the getters only read the protected
 * fields, so values reach the views through a subclass setter. Every inflate and bind path ends in
 * the data binding library, keyed by the item_info_collect_media_item layout.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;

public abstract class ItemInfoCollectMediaItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Listener for the cover image; getClickImage returns it as stored, so it reads null until a
   * setter runs.
   */
  @Bindable
  protected View.OnClickListener mClickImage;

  /**
   * Boxed, so it can be null as well as true or false; getIsVideo returns it without unboxing.
   */
  @Bindable
  protected Boolean mIsVideo;

  @Bindable
  protected View.OnClickListener mClickDelete;

  protected ItemInfoCollectMediaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, ImageView ivCover, ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
  }

  /**
   * The subclass in this document stores the value, marks it dirty and requests a rebind, so views
   * change only after the bindings run.
   */
  public abstract void setClickImage(@Nullable View.OnClickListener clickImage);

  @Nullable
  public View.OnClickListener getClickImage() {
    return mClickImage;
  }

  public abstract void setIsVideo(@Nullable Boolean isVideo);

  @Nullable
  public Boolean getIsVideo() {
    return mIsVideo;
  }

  public abstract void setClickDelete(@Nullable View.OnClickListener clickDelete);

  @Nullable
  public View.OnClickListener getClickDelete() {
    return mClickDelete;
  }

  @NonNull
  public static ItemInfoCollectMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoCollectMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInfoCollectMediaItemBinding>inflateInternal(inflater, R.layout.item_info_collect_media_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoCollectMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoCollectMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<ItemInfoCollectMediaItemBinding>inflateInternal(inflater, R.layout.item_info_collect_media_item, null, false, component);
  }

  public static ItemInfoCollectMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInfoCollectMediaItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to item_info_collect_media_item, the layout id passed for
    // the lookup.
    return (ItemInfoCollectMediaItemBinding)bind(component, view, R.layout.item_info_collect_media_item);
  }
}
