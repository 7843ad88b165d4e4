/*
 * Inflates the shelf display info layout and binds three required children, an ImageView, a
 * ShelfTabView and a LazyBaseFragmentViewPager, alongside the root ConstraintLayout. Both inflate
 * overloads end in bind, which looks up the three ids in order and either builds the object or
 * throws a NullPointerException naming the first id not found.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

public final class ActivityShelfDisplayInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewBack;

  /**
   * Its id matches the one the approval detail binding reads as ApprovalTopTabView. The class is
   * decided by this layout's own tree, and a view of another class here throws ClassCastException
   * in bind.
   */
  @NonNull
  public final ShelfTabView viewTab;

  @NonNull
  public final LazyBaseFragmentViewPager vpgDetail;

  private ActivityShelfDisplayInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewBack, @NonNull ShelfTabView viewTab,
      @NonNull LazyBaseFragmentViewPager vpgDetail) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewTab = viewTab;
    this.vpgDetail = vpgDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfDisplayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfDisplayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root is returned. The parent only shapes layout
    // params, and a true attachToParent later calls addView on it, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_shelf_display_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfDisplayInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first id not found ends the block. For example, if view_tab is absent, view_back has
    // already been found, vpg_detail is never searched, and R.id.view_tab is the id reported.
    missingId: {
      id = R.id.view_back;
      ImageView viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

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

      // This cast requires a ConstraintLayout as the layout's top element; any other root type
      // throws ClassCastException here.
      return new ActivityShelfDisplayInfoBinding((ConstraintLayout) rootView, viewBack, viewTab,
          vpgDetail);
    }
    // The id is converted to its package:type/name resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
