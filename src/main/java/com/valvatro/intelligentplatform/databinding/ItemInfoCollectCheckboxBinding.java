/*
 * Binds the item_info_collect_checkbox layout, which pairs a title TextView with a custom
 * InfoCollectCheckboxList inside a FrameLayout root. Every inflate path goes through bind. bind
 * checks checkboxList first and tvTitle second, returns the holder when both exist, and otherwise
 * throws with the resource name of the missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectCheckboxList;

public final class ItemInfoCollectCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as InfoCollectCheckboxList, so the view with id checkbox_list must be that class or a
   * subclass; otherwise the generic findViewById result fails its cast at assignment.
   */
  @NonNull
  public final InfoCollectCheckboxList checkboxList;

  @NonNull
  public final TextView tvTitle;

  private ItemInfoCollectCheckboxBinding(@NonNull FrameLayout rootView,
      @NonNull InfoCollectCheckboxList checkboxList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkboxList = checkboxList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoCollectCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoCollectCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only through addView, so a true attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.item_info_collect_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoCollectCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkbox_list is checked first; a missing list stops the lookup before tv_title is tried.
      id = R.id.checkbox_list;
      InfoCollectCheckboxList checkboxList = rootView.findViewById(id);
      if (checkboxList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInfoCollectCheckboxBinding((FrameLayout) rootView, checkboxList, tvTitle);
    }
    // id still holds the missing view's id. For example, if checkboxList was found but tv_title is
    // absent, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
