/*
 * Binds the views of activity_subclass_select_list to typed final fields. inflate builds the tree
 * and hands its root to bind, which finds all 17 required ids beneath it in order, casts each to
 * its field's type and passes them to the private constructor. The first id not found aborts with
 * a NullPointerException naming it, so no partly bound instance is returned. No field besides
 * rootView refers to the root view.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.subclass.view.SelectBigCategoryRecycleView;
import com.valvatro.intelligentplatform.subclass.view.SelectDisplayClassRecycleView;
import com.valvatro.intelligentplatform.subclass.view.SelectScItemRecycleView;
import com.valvatro.intelligentplatform.subclass.view.SelectSmallCategoryRecycleView;

public final class ActivitySubclassSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed TextView, unlike btnCancel, so the layout may use any TextView subclass here, Button
   * included. Code that needs Button-specific methods would have to cast again.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ConstraintLayout cltAddItem;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivwClean;

  @NonNull
  public final SelectBigCategoryRecycleView rcvBigCategory;

  @NonNull
  public final SelectDisplayClassRecycleView rcvDisplay;

  @NonNull
  public final SelectSmallCategoryRecycleView rcvSmallCategory;

  @NonNull
  public final SelectScItemRecycleView rcvSmallCategoryItem;

  @NonNull
  public final TextView tvw1;

  @NonNull
  public final TextView tvw2;

  @NonNull
  public final TextView tvw3;

  @NonNull
  public final TextView tvwSelectDsc;

  /**
   * The three line fields are kept as plain View, and bind does no cast for them, so a view of any
   * type at these ids satisfies the binding.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so instances come only from bind. Six parameters are TextViews and three are plain
   * Views, so a swapped argument in bind's constructor call would still compile; the order there
   * must match this list.
   */
  private ActivitySubclassSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull TextView btnConfirm, @NonNull TextView btnReset,
      @NonNull ConstraintLayout cltAddItem, @NonNull EditText edtSearch,
      @NonNull ImageView ivwClean, @NonNull SelectBigCategoryRecycleView rcvBigCategory,
      @NonNull SelectDisplayClassRecycleView rcvDisplay,
      @NonNull SelectSmallCategoryRecycleView rcvSmallCategory,
      @NonNull SelectScItemRecycleView rcvSmallCategoryItem, @NonNull TextView tvw1,
      @NonNull TextView tvw2, @NonNull TextView tvw3, @NonNull TextView tvwSelectDsc,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.cltAddItem = cltAddItem;
    this.edtSearch = edtSearch;
    this.ivwClean = ivwClean;
    this.rcvBigCategory = rcvBigCategory;
    this.rcvDisplay = rcvDisplay;
    this.rcvSmallCategory = rcvSmallCategory;
    this.rcvSmallCategoryItem = rcvSmallCategoryItem;
    this.tvw1 = tvw1;
    this.tvw2 = tvw2;
    this.tvw3 = tvw3;
    this.tvwSelectDsc = tvwSelectDsc;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object given to bind, typed as ConstraintLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivitySubclassSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubclassSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root comes back rather than the parent. A
    // non-null parent still supplies layout params of its type.
    View root = inflater.inflate(R.layout.activity_subclass_select_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException. bind then runs on the already attached root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubclassSelectListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If edt_search is missing, the five lookups before it succeed, id is left as R.id.edt_search,
    // and the break skips straight to the throw below.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = (TextView) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.clt_add_item;
      ConstraintLayout cltAddItem = (ConstraintLayout) rootView.findViewById(id);
      if (cltAddItem == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = (EditText) rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivw_clean;
      ImageView ivwClean = (ImageView) rootView.findViewById(id);
      if (ivwClean == null) {
        break missingId;
      }

      // Ids here mix naming styles, such as rcv_bigCategory, so each R.id name must match the
      // layout's id exactly. The cast throws ClassCastException if the view at this id is not a
      // SelectBigCategoryRecycleView.
      id = R.id.rcv_bigCategory;
      SelectBigCategoryRecycleView rcvBigCategory = (SelectBigCategoryRecycleView) rootView.findViewById(id);
      if (rcvBigCategory == null) {
        break missingId;
      }

      id = R.id.rcv_display;
      SelectDisplayClassRecycleView rcvDisplay = (SelectDisplayClassRecycleView) rootView.findViewById(id);
      if (rcvDisplay == null) {
        break missingId;
      }

      id = R.id.rcv_smallCategory;
      SelectSmallCategoryRecycleView rcvSmallCategory = (SelectSmallCategoryRecycleView) rootView.findViewById(id);
      if (rcvSmallCategory == null) {
        break missingId;
      }

      id = R.id.rcv_smallCategory_item;
      SelectScItemRecycleView rcvSmallCategoryItem = (SelectScItemRecycleView) rootView.findViewById(id);
      if (rcvSmallCategoryItem == null) {
        break missingId;
      }

      id = R.id.tvw_1;
      TextView tvw1 = (TextView) rootView.findViewById(id);
      if (tvw1 == null) {
        break missingId;
      }

      id = R.id.tvw_2;
      TextView tvw2 = (TextView) rootView.findViewById(id);
      if (tvw2 == null) {
        break missingId;
      }

      id = R.id.tvw_3;
      TextView tvw3 = (TextView) rootView.findViewById(id);
      if (tvw3 == null) {
        break missingId;
      }

      id = R.id.tvw_select_dsc;
      TextView tvwSelectDsc = (TextView) rootView.findViewById(id);
      if (tvwSelectDsc == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      // No cast, so any view carrying this id is accepted; only its absence stops bind.
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only after all 17 lookups returned a view. The root is cast here, and a layout
      // whose root is not a ConstraintLayout fails with ClassCastException at this point.
      return new ActivitySubclassSelectListBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, btnReset, cltAddItem, edtSearch, ivwClean, rcvBigCategory, rcvDisplay,
          rcvSmallCategory, rcvSmallCategoryItem, tvw1, tvw2, tvw3, tvwSelectDsc, viewLine1,
          viewLine2, viewLine3);
    }
    // getResourceName maps the int id to its package:type/entry name, for example one ending in
    // id/view_line_3. Only the first missing id in lookup order is named, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
