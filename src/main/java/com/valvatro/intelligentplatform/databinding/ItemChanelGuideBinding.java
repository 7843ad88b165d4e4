/*
 * Binds one item_chanel_guide row: a ConstraintLayout root with an ImageView, two TextViews, a
 * BoldTextView and two plain Views. inflate always hands the new tree to bind, which finds the
 * children in the order iv_main, tv_date, tv_tag, tv_title, view1, view_point. A binding exists
 * only when all six lookups succeed, so its fields never need null checks. Otherwise bind throws a
 * NullPointerException naming the first missing id.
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
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class ItemChanelGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as the project's BoldTextView, so the layout's tv_title element must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewPoint;

  private ItemChanelGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMain,
      @NonNull TextView tvDate, @NonNull TextView tvTag, @NonNull BoldTextView tvTitle,
      @NonNull View view1, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.tvDate = tvDate;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChanelGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChanelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only for layout params here. Attaching happens
    // separately, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chanel_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChanelGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      // findViewById searches the root and its descendants. An id present elsewhere in the window
      // but outside this tree still counts as missing.
      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id is view1, with no underscore, which differs from the view_1 id used by other item
      // layouts.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      // All six children were found. The cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemChanelGuideBinding((ConstraintLayout) rootView, ivMain, tvDate, tvTag, tvTitle,
          view1, viewPoint);
    }
    // For example, if tv_tag is the first absent view, id holds R.id.tv_tag and the message ends
    // with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
