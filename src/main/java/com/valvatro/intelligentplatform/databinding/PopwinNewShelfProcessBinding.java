/*
 * Gives the popwin_new_shelf_process layout typed view references: a confirm button, a
 * ConstraintLayout child, six image views, a CustomNestedScrollView, four text views and three
 * plain views. Both inflate methods build the view tree and then call bind. bind looks up every
 * view and stops at the first one that is missing. The returned object keeps final references into
 * that one view tree, so callers read and update the popup through these fields instead of
 * searching for views again.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomNestedScrollView;

/**
 * Every public field is set once in the private constructor and never reassigned, and instances
 * come only from bind, so each field refers to a view that bind actually found.
 */
public final class PopwinNewShelfProcessBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout cltCn;

  @NonNull
  public final ImageView ivw1;

  @NonNull
  public final ImageView ivw2;

  @NonNull
  public final ImageView ivw3;

  @NonNull
  public final ImageView ivwSelect1;

  @NonNull
  public final ImageView ivwSelect2;

  @NonNull
  public final ImageView ivwSelect3;

  @NonNull
  public final CustomNestedScrollView nsScroll;

  @NonNull
  public final TextView tvw0;

  @NonNull
  public final TextView tvw1;

  @NonNull
  public final TextView tvw2;

  @NonNull
  public final TextView tvw3;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private so that bind is the only caller, and only after every lookup has succeeded.
   */
  private PopwinNewShelfProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout cltCn, @NonNull ImageView ivw1,
      @NonNull ImageView ivw2, @NonNull ImageView ivw3, @NonNull ImageView ivwSelect1,
      @NonNull ImageView ivwSelect2, @NonNull ImageView ivwSelect3,
      @NonNull CustomNestedScrollView nsScroll, @NonNull TextView tvw0, @NonNull TextView tvw1,
      @NonNull TextView tvw2, @NonNull TextView tvw3, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cltCn = cltCn;
    this.ivw1 = ivw1;
    this.ivw2 = ivw2;
    this.ivw3 = ivw3;
    this.ivwSelect1 = ivwSelect1;
    this.ivwSelect2 = ivwSelect2;
    this.ivwSelect3 = ivwSelect3;
    this.nsScroll = nsScroll;
    this.tvw0 = tvw0;
    this.tvw1 = tvw1;
    this.tvw2 = tvw2;
    this.tvw3 = tvw3;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinNewShelfProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinNewShelfProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout parameters; attaching is
    // done by addView below, which keeps the returned root equal to the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.popwin_new_shelf_process, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinNewShelfProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the view that was not found; if several are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clt_cn;
      ConstraintLayout cltCn = rootView.findViewById(id);
      if (cltCn == null) {
        break missingId;
      }

      id = R.id.ivw_1;
      ImageView ivw1 = rootView.findViewById(id);
      if (ivw1 == null) {
        break missingId;
      }

      id = R.id.ivw_2;
      ImageView ivw2 = rootView.findViewById(id);
      if (ivw2 == null) {
        break missingId;
      }

      id = R.id.ivw_3;
      ImageView ivw3 = rootView.findViewById(id);
      if (ivw3 == null) {
        break missingId;
      }

      id = R.id.ivw_select_1;
      ImageView ivwSelect1 = rootView.findViewById(id);
      if (ivwSelect1 == null) {
        break missingId;
      }

      id = R.id.ivw_select_2;
      ImageView ivwSelect2 = rootView.findViewById(id);
      if (ivwSelect2 == null) {
        break missingId;
      }

      id = R.id.ivw_select_3;
      ImageView ivwSelect3 = rootView.findViewById(id);
      if (ivwSelect3 == null) {
        break missingId;
      }

      id = R.id.ns_scroll;
      CustomNestedScrollView nsScroll = rootView.findViewById(id);
      if (nsScroll == null) {
        break missingId;
      }

      id = R.id.tvw_0;
      TextView tvw0 = rootView.findViewById(id);
      if (tvw0 == null) {
        break missingId;
      }

      id = R.id.tvw_1;
      TextView tvw1 = rootView.findViewById(id);
      if (tvw1 == null) {
        break missingId;
      }

      id = R.id.tvw_2;
      TextView tvw2 = rootView.findViewById(id);
      if (tvw2 == null) {
        break missingId;
      }

      id = R.id.tvw_3;
      TextView tvw3 = rootView.findViewById(id);
      if (tvw3 == null) {
        break missingId;
      }

      id = R.id.view_line_1;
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

      // The root is cast only here, after all sixteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new PopwinNewShelfProcessBinding((ConstraintLayout) rootView, btnConfirm, cltCn, ivw1,
          ivw2, ivw3, ivwSelect1, ivwSelect2, ivwSelect3, nsScroll, tvw0, tvw1, tvw2, tvw3,
          viewLine1, viewLine2, viewLine3);
    }
    // Turns the stored numeric id into its resource name for the message; for example, a layout
    // lacking view_line_3 but holding everything before it fails with a name ending in
    // id/view_line_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
