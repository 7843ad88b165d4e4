/*
 * Binds the shelf description popup: a close icon, title, tips and confirm text, and three options
 * (large, small and both), each with a text label and a view, plus corner labels for large and
 * small. inflate creates the layout and passes the root to bind. bind resolves every child by id
 * into final fields and throws with the resource name of the first missing id. The root is exposed
 * only through getRoot, with no separate field for it.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class PopwinShelfDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBoth;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvLargeCorner;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvSmallCorner;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBoth;

  @NonNull
  public final View viewLarge;

  @NonNull
  public final View viewSmall;

  /**
   * The constructor is private so instances come only from bind, after every child has been found.
   */
  private PopwinShelfDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvBoth, @NonNull TextView tvConfirm,
      @NonNull TextView tvLarge, @NonNull TextView tvLargeCorner, @NonNull TextView tvSmall,
      @NonNull TextView tvSmallCorner, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View viewBoth, @NonNull View viewLarge, @NonNull View viewSmall) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBoth = tvBoth;
    this.tvConfirm = tvConfirm;
    this.tvLarge = tvLarge;
    this.tvLargeCorner = tvLargeCorner;
    this.tvSmall = tvSmall;
    this.tvSmallCorner = tvSmallCorner;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewBoth = viewBoth;
    this.viewLarge = viewLarge;
    this.viewSmall = viewSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinShelfDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinShelfDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view; attachToParent true is
    // handled below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popwin_shelf_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinShelfDescriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Nothing is cast before the lookups here, so a root that is not a ConstraintLayout passes
      // all twelve checks and only then throws ClassCastException at construction.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_both;
      TextView tvBoth = rootView.findViewById(id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_large;
      TextView tvLarge = rootView.findViewById(id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tv_large_corner;
      TextView tvLargeCorner = rootView.findViewById(id);
      if (tvLargeCorner == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = rootView.findViewById(id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_small_corner;
      TextView tvSmallCorner = rootView.findViewById(id);
      if (tvSmallCorner == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_both;
      // The three option views are plain View, so any widget class under view_both, view_large and
      // view_small is accepted.
      View viewBoth = rootView.findViewById(id);
      if (viewBoth == null) {
        break missingId;
      }

      id = R.id.view_large;
      View viewLarge = rootView.findViewById(id);
      if (viewLarge == null) {
        break missingId;
      }

      id = R.id.view_small;
      View viewSmall = rootView.findViewById(id);
      if (viewSmall == null) {
        break missingId;
      }

      // The cast here is the only ConstraintLayout check in bind; a missing view is reported
      // before this line is ever reached.
      return new PopwinShelfDescriptionBinding((ConstraintLayout) rootView, ivClose, tvBoth,
          tvConfirm, tvLarge, tvLargeCorner, tvSmall, tvSmallCorner, tvTips, tvTitle, viewBoth,
          viewLarge, viewSmall);
    }
    // id still holds the failing id: with tv_large_corner absent, the four earlier lookups have
    // passed and the message names it, while tv_small onward are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, so a layout missing several ids needs repeated runs
    // to list them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
