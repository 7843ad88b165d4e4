/*
 * Binds the popwin_select_display_class layout: a ConstraintLayout root with a confirm button, a
 * search field, three image views, a SelectDCItemRecycleView, three standard RecyclerViews, four
 * text views and two plain views. Both inflate methods lead into bind. bind checks each view in a
 * fixed order and returns a fully filled binding, or throws naming the first id it could not find.
 * Unlike the other fields, cltLayout is not searched for; bind takes it from the root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.SelectDCItemRecycleView;

public final class PopwinSelectDisplayClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same object as rootView and getRoot(), since bind assigns it from the root rather than looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout cltLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final ImageView ivwClose;

  @NonNull
  public final SelectDCItemRecycleView rcyDcItems;

  /**
   * rv1 through rv3 are plain RecyclerViews; this class sets no adapter or layout manager on them,
   * so the code that uses the binding must supply both.
   */
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final TextView tvBigCategory;

  @NonNull
  public final TextView tvDisplayArea;

  @NonNull
  public final TextView tvDisplayCategory;

  @NonNull
  public final TextView tvw1;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewLine;

  /**
   * Takes cltLayout as its own argument, even though bind passes the root for both it and
   * rootView.
   */
  private PopwinSelectDisplayClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout cltLayout, @NonNull EditText edtSearch,
      @NonNull ImageView imageView5, @NonNull ImageView ivScanning, @NonNull ImageView ivwClose,
      @NonNull SelectDCItemRecycleView rcyDcItems, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull RecyclerView rv3, @NonNull TextView tvBigCategory,
      @NonNull TextView tvDisplayArea, @NonNull TextView tvDisplayCategory, @NonNull TextView tvw1,
      @NonNull View view6, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cltLayout = cltLayout;
    this.edtSearch = edtSearch;
    this.imageView5 = imageView5;
    this.ivScanning = ivScanning;
    this.ivwClose = ivwClose;
    this.rcyDcItems = rcyDcItems;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.tvBigCategory = tvBigCategory;
    this.tvDisplayArea = tvDisplayArea;
    this.tvDisplayCategory = tvDisplayCategory;
    this.tvw1 = tvw1;
    this.view6 = view6;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinSelectDisplayClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinSelectDisplayClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens only through addView, so
    // inflate returns this layout's root in every case.
    View root = inflater.inflate(R.layout.popwin_select_display_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinSelectDisplayClassBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the view that failed;
    // when several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast here, after only btn_confirm has been checked, so a root that is not a
      // ConstraintLayout throws ClassCastException before the other fourteen lookups run.
      ConstraintLayout cltLayout = (ConstraintLayout) rootView;

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_scanning;
      ImageView ivScanning = rootView.findViewById(id);
      if (ivScanning == null) {
        break missingId;
      }

      id = R.id.ivw_close;
      ImageView ivwClose = rootView.findViewById(id);
      if (ivwClose == null) {
        break missingId;
      }

      id = R.id.rcy_dc_items;
      SelectDCItemRecycleView rcyDcItems = rootView.findViewById(id);
      if (rcyDcItems == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_3;
      RecyclerView rv3 = rootView.findViewById(id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.tv_big_category;
      TextView tvBigCategory = rootView.findViewById(id);
      if (tvBigCategory == null) {
        break missingId;
      }

      id = R.id.tv_display_area;
      TextView tvDisplayArea = rootView.findViewById(id);
      if (tvDisplayArea == null) {
        break missingId;
      }

      id = R.id.tv_display_category;
      TextView tvDisplayCategory = rootView.findViewById(id);
      if (tvDisplayCategory == null) {
        break missingId;
      }

      id = R.id.tvw_1;
      TextView tvw1 = rootView.findViewById(id);
      if (tvw1 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as cltLayout, so both
      // references point to the same view.
      return new PopwinSelectDisplayClassBinding((ConstraintLayout) rootView, btnConfirm,
          cltLayout, edtSearch, imageView5, ivScanning, ivwClose, rcyDcItems, rv1, rv2, rv3,
          tvBigCategory, tvDisplayArea, tvDisplayCategory, tvw1, view6, viewLine);
    }
    // Resolves the failing id to its resource name for the message; for example, a layout lacking
    // rv_2 but holding every view checked before it fails with a name ending in id/rv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
