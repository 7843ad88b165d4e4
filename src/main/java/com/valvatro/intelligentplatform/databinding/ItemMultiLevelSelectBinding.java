/*
 * Wraps item_multi_level_select, whose entire layout is a single CommonTextView; the binding
 * exposes that one view both as the root and as tvContent. Unlike the other binders here, bind
 * does no id lookup at all.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

public final class ItemMultiLevelSelectBinding implements ViewBinding {
  @NonNull
  private final CommonTextView rootView;

  @NonNull
  public final CommonTextView tvContent;

  private ItemMultiLevelSelectBinding(@NonNull CommonTextView rootView,
      @NonNull CommonTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CommonTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiLevelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CommonTextView itself is returned; addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_multi_level_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiLevelSelectBinding bind(@NonNull View rootView) {
    // No findViewById call would fail first, and casting null succeeds in Java, so without this
    // check a null rootView would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContent and rootView are the same object; a root that is not a CommonTextView throws
    // ClassCastException.
    CommonTextView tvContent = (CommonTextView) rootView;

    return new ItemMultiLevelSelectBinding((CommonTextView) rootView, tvContent);
  }
}
