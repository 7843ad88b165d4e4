/*
 * Binds a layout with a LinearLayout root: a title, a tips text, the ImageView ivClose, a confirm
 * TextView, and three groups named large, small and both. Each group pairs a TextView with a plain
 * View, and the large and small groups also have corner TextViews. Both inflate overloads create
 * the tree and pass its root to bind. bind resolves all twelve children in a fixed order and
 * returns a binding only when every one is present.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * viewBoth, viewLarge and viewSmall are typed as plain View, so a widget of any class under
   * those IDs binds without a cast failure.
   */
  @NonNull
  public final View viewBoth;

  @NonNull
  public final View viewLarge;

  @NonNull
  public final View viewSmall;

  private ViewExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvBoth,
      @NonNull TextView tvConfirm, @NonNull TextView tvLarge, @NonNull TextView tvLargeCorner,
      @NonNull TextView tvSmall, @NonNull TextView tvSmallCorner, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull View viewBoth, @NonNull View viewLarge,
      @NonNull View viewSmall) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached, without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, parent must be non-null for the
    // addView step that follows.
    View root = inflater.inflate(R.layout.view_explanation_of_display_suggestion_being_too_large_and_too_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallBinding bind(
      @NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // IDs such as iv_close and tv_confirm also occur in other layouts of this package. R.id
      // constants are shared by name across layouts, but findViewById searches only rootView's own
      // tree.
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      // The lookups run in the same order as the fields, so the first absent ID in that sequence
      // is the one reported. For example, with both tv_tips and view_small missing, tv_tips is
      // named.
      TextView tvBoth = rootView.findViewById(R.id.tv_both);
      if (tvBoth == null) {
        id = R.id.tv_both;
        break missingId;
      }

      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      TextView tvLarge = rootView.findViewById(R.id.tv_large);
      if (tvLarge == null) {
        id = R.id.tv_large;
        break missingId;
      }

      TextView tvLargeCorner = rootView.findViewById(R.id.tv_large_corner);
      if (tvLargeCorner == null) {
        id = R.id.tv_large_corner;
        break missingId;
      }

      TextView tvSmall = rootView.findViewById(R.id.tv_small);
      if (tvSmall == null) {
        id = R.id.tv_small;
        break missingId;
      }

      TextView tvSmallCorner = rootView.findViewById(R.id.tv_small_corner);
      if (tvSmallCorner == null) {
        id = R.id.tv_small_corner;
        break missingId;
      }

      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        id = R.id.tv_tips;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // A view under view_both that is present passes whatever its class. Only a null result
      // breaks out.
      View viewBoth = rootView.findViewById(R.id.view_both);
      if (viewBoth == null) {
        id = R.id.view_both;
        break missingId;
      }

      View viewLarge = rootView.findViewById(R.id.view_large);
      if (viewLarge == null) {
        id = R.id.view_large;
        break missingId;
      }

      View viewSmall = rootView.findViewById(R.id.view_small);
      if (viewSmall == null) {
        id = R.id.view_small;
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed. A root of another
      // type then throws ClassCastException.
      return new ViewExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallBinding((LinearLayout) rootView,
          ivClose, tvBoth, tvConfirm, tvLarge, tvLargeCorner, tvSmall, tvSmallCorner, tvTips,
          tvTitle, viewBoth, viewLarge, viewSmall);
    }
    // id holds the first missing ID. getResourceName expands it to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
