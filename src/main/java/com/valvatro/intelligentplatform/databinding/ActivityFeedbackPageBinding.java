/*
 * Gathers the views of the activity_feedback_page layout into one ConstraintLayout-rooted object.
 * The fields are a title text, a back image, an included divider layout wrapped in its own
 * binding, a ShelfTabView and a LazyBaseFragmentViewPager. Both inflate overloads lead to bind.
 * bind resolves the five views in a fixed order and throws on the first missing one, so every
 * field of a returned instance is set.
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
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

public final class ActivityFeedbackPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvwTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ViewLineBinding viewLine;

  @NonNull
  public final ShelfTabView viewTab;

  @NonNull
  public final LazyBaseFragmentViewPager vpgDetail;

  private ActivityFeedbackPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvwTitle, @NonNull ImageView viewBack, @NonNull ViewLineBinding viewLine,
      @NonNull ShelfTabView viewTab, @NonNull LazyBaseFragmentViewPager vpgDetail) {
    this.rootView = rootView;
    this.tvwTitle = tvwTitle;
    this.viewBack = viewBack;
    this.viewLine = viewLine;
    this.viewTab = viewTab;
    this.vpgDetail = vpgDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, and attaching is done afterwards by addView. A
    // parent given with attachToParent false only supplies layout params for the root, while true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackPageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: tvw_title, view_back, view_line, view_tab, vpg_detail. A
    // break leaves id holding the first missing one, for example package:id/view_tab when only the
    // tab view is absent.
    missingId: {
      id = R.id.tvw_title;
      TextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }
      // view_line is the root of an included layout. ViewLineBinding binds its contents, and this
      // class keeps the resulting binding.
      ViewLineBinding binding_viewLine = ViewLineBinding.bind(viewLine);

      id = R.id.view_tab;
      ShelfTabView viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.vpg_detail;
      LazyBaseFragmentViewPager vpgDetail = rootView.findViewById(id);
      if (vpgDetail == null) {
        break missingId;
      }

      // A ConstraintLayout root is required by this cast. A different root type throws a
      // ClassCastException.
      return new ActivityFeedbackPageBinding((ConstraintLayout) rootView, tvwTitle, viewBack,
          binding_viewLine, viewTab, vpgDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
