/*
 * Binds the view_classification_screening layout, whose root is a FrameLayout, to thirteen typed
 * child fields. inflate() inflates the layout and optionally adds it to a parent, then bind()
 * looks up each child by ID in declaration order and builds the binding through the private
 * constructor. The first ID that cannot be found stops the lookups and raises a
 * NullPointerException with that ID's resource name, so no field of a returned binding is null.
 * The binding keeps no state beyond these final view references.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.ClassificationScreeningList;
import com.valvatro.intelligentplatform.view.AutoWrapLayout;

/**
 * The views are a text input with a clear icon, a selected-items container, four lists bound to
 * list_1 through list_4, four matching text views bound to tv_category_1 through tv_category_4,
 * and a confirm view and a title view.
 */
public final class ViewClassificationScreeningBinding implements ViewBinding {
  /**
   * Exposed through getRoot() as a FrameLayout, the root type that bind() casts to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final AutoWrapLayout layoutSelected;

  @NonNull
  public final ClassificationScreeningList list1;

  @NonNull
  public final ClassificationScreeningList list2;

  @NonNull
  public final ClassificationScreeningList list3;

  @NonNull
  public final ClassificationScreeningList list4;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvCategory2;

  @NonNull
  public final TextView tvCategory3;

  @NonNull
  public final TextView tvCategory4;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance passes through bind()'s null checks first.
   */
  private ViewClassificationScreeningBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivClean, @NonNull AutoWrapLayout layoutSelected,
      @NonNull ClassificationScreeningList list1, @NonNull ClassificationScreeningList list2,
      @NonNull ClassificationScreeningList list3, @NonNull ClassificationScreeningList list4,
      @NonNull TextView tvCategory1, @NonNull TextView tvCategory2, @NonNull TextView tvCategory3,
      @NonNull TextView tvCategory4, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClean = ivClean;
    this.layoutSelected = layoutSelected;
    this.list1 = list1;
    this.list2 = list2;
    this.list3 = list3;
    this.list4 = list4;
    this.tvCategory1 = tvCategory1;
    this.tvCategory2 = tvCategory2;
    this.tvCategory3 = tvCategory3;
    this.tvCategory4 = tvCategory4;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassificationScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassificationScreeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root. The
    // optional attach happens afterwards, so bind() always receives that root.
    View root = inflater.inflate(R.layout.view_classification_screening, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null one throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root, or the cast before construction throws a
   * ClassCastException.
   */
  @NonNull
  public static ViewClassificationScreeningBinding bind(@NonNull View rootView) {
    // After a break, this variable still holds the ID that was not found, and the error message is
    // built from it.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break.
    missingId: {
      id = R.id.et_input;
      // findViewById searches rootView and its whole subtree. A view with this ID but another
      // class fails the assignment with a ClassCastException, not the null check.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.layout_selected;
      AutoWrapLayout layoutSelected = rootView.findViewById(id);
      if (layoutSelected == null) {
        break missingId;
      }

      // The four list lookups run from 1 to 4. If list_2 and list_3 are both missing, only list_2
      // is reported.
      id = R.id.list_1;
      ClassificationScreeningList list1 = rootView.findViewById(id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.list_2;
      ClassificationScreeningList list2 = rootView.findViewById(id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.list_3;
      ClassificationScreeningList list3 = rootView.findViewById(id);
      if (list3 == null) {
        break missingId;
      }

      id = R.id.list_4;
      ClassificationScreeningList list4 = rootView.findViewById(id);
      if (list4 == null) {
        break missingId;
      }

      id = R.id.tv_category_1;
      TextView tvCategory1 = rootView.findViewById(id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tv_category_2;
      TextView tvCategory2 = rootView.findViewById(id);
      if (tvCategory2 == null) {
        break missingId;
      }

      id = R.id.tv_category_3;
      TextView tvCategory3 = rootView.findViewById(id);
      if (tvCategory3 == null) {
        break missingId;
      }

      id = R.id.tv_category_4;
      TextView tvCategory4 = rootView.findViewById(id);
      if (tvCategory4 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups returned non-null views.
      return new ViewClassificationScreeningBinding((FrameLayout) rootView, etInput, ivClean,
          layoutSelected, list1, list2, list3, list4, tvCategory1, tvCategory2, tvCategory3,
          tvCategory4, tvOk, tvTitle);
    }
    // Example: if every view up to tv_category_4 exists but tv_ok does not, id is R.id.tv_ok. The
    // message is then "Missing required view with ID: " followed by tv_ok's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
