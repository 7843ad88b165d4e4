/*
 * Binds one item_classification_screening_selected row: a FrameLayout root with an ImageView bound
 * as ivRemove and a TextView for the name. Inflation always goes through bind, which checks
 * iv_remove before tv_name. It returns a binding only when both are present; otherwise it throws a
 * NullPointerException that names the first missing id. Compared with
 * ItemClassificationScreeningBinding, the tree differs by the added iv_remove view.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemClassificationScreeningSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always non-null in a returned binding, so callers can attach listeners to it without checks.
   */
  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvName;

  private ItemClassificationScreeningSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRemove, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassificationScreeningSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_* attributes do not become
    // LayoutParams and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationScreeningSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root below. A null parent
    // with a true flag throws there.
    View root = inflater.inflate(R.layout.item_classification_screening_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationScreeningSelectedBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      // iv_remove is looked up first, so a layout missing both children reports iv_remove.
      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Both children are non-null here, and the root must be a FrameLayout for the cast to
      // succeed.
      return new ItemClassificationScreeningSelectedBinding((FrameLayout) rootView, ivRemove,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
