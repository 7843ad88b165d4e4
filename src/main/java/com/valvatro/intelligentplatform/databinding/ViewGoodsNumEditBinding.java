/*
 * Binds view_goods_num_edit, a ConstraintLayout root with the EditText etText, two ImageViews
 * ivAdd and ivSubtract, and two plain Views viewLine1 and viewLine2. Unlike the other children,
 * clParent is not looked up by ID. bind uses the root itself for it, so clParent and getRoot() are
 * the same object. Either inflate overload builds the tree and leads into bind, which throws
 * naming the first missing child.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewGoodsNumEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, so changes made through clParent apply to the whole inflated
   * layout.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSubtract;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ViewGoodsNumEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull EditText etText, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSubtract, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.etText = etText;
    this.ivAdd = ivAdd;
    this.ivSubtract = ivSubtract;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsNumEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsNumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches in the next step, so bind always gets this layout's root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_goods_num_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsNumEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Taken from rootView by cast instead of findViewById, so it needs no missing-ID check. A
      // root of another type throws ClassCastException here, before any child lookup runs.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      EditText etText = rootView.findViewById(R.id.et_text);
      if (etText == null) {
        id = R.id.et_text;
        break missingId;
      }

      ImageView ivAdd = rootView.findViewById(R.id.iv_add);
      if (ivAdd == null) {
        id = R.id.iv_add;
        break missingId;
      }

      ImageView ivSubtract = rootView.findViewById(R.id.iv_subtract);
      if (ivSubtract == null) {
        id = R.id.iv_subtract;
        break missingId;
      }

      // viewLine1 and viewLine2 are typed as plain View, so any widget class under these IDs
      // binds.
      View viewLine1 = rootView.findViewById(R.id.view_line_1);
      if (viewLine1 == null) {
        id = R.id.view_line_1;
        break missingId;
      }

      View viewLine2 = rootView.findViewById(R.id.view_line_2);
      if (viewLine2 == null) {
        id = R.id.view_line_2;
        break missingId;
      }

      // rootView is cast again here. Both casts give the same object, stored in both rootView and
      // clParent.
      return new ViewGoodsNumEditBinding((ConstraintLayout) rootView, clParent, etText, ivAdd,
          ivSubtract, viewLine1, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
