/*
 * Binds one item_common_select row: a ConstraintLayout root with a TextView and a View bound as
 * viewLine. inflate always builds the tree and delegates to bind, which resolves tv_text and then
 * view_line. A binding is returned only when both lookups succeed, so its fields are never null.
 * Otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemCommonSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from tv_text. The id is shared by name with no other child of this layout, so the single
   * lookup in bind is enough.
   */
  @NonNull
  public final TextView tvText;

  @NonNull
  public final View viewLine;

  private ItemCommonSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvText,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done explicitly below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      // The order matters only for the error: if both children are missing, the message names
      // tv_text.
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only with both children found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemCommonSelectBinding((ConstraintLayout) rootView, tvText, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
