/*
 * Inflates the shelf approval detail layout and binds its six required children, among them two
 * app-specific widget types, to final fields alongside the root ConstraintLayout. Both inflate
 * overloads end in bind. bind finds each child by id in field order, throws a NullPointerException
 * naming the first id it cannot find, and otherwise hands all references to the private
 * constructor. Callers then reach the buttons, tab view and pager through the public fields and
 * the tree through getRoot.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

public final class ActivityShelfApprovalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNoPass;

  @NonNull
  public final Button btnPass;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ApprovalTopTabView viewTab;

  @NonNull
  public final LazyBaseFragmentViewPager vpgDetail;

  /**
   * Private, so only bind creates instances, after confirming that every reference is non-null.
   */
  private ActivityShelfApprovalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNoPass, @NonNull Button btnPass, @NonNull View viewBottom,
      @NonNull View viewLine, @NonNull ApprovalTopTabView viewTab,
      @NonNull LazyBaseFragmentViewPager vpgDetail) {
    this.rootView = rootView;
    this.btnNoPass = btnNoPass;
    this.btnPass = btnPass;
    this.viewBottom = viewBottom;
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
  public static ActivityShelfApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params; adding it to a hierarchy is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. The parent only shapes the
    // layout params, and adding the view to it is done below when asked.
    View root = inflater.inflate(R.layout.activity_shelf_approval_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfApprovalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first id not found ends the block with id still holding it. If view_line is absent,
    // btn_no_pass, btn_pass and view_bottom have already been found, and view_tab and vpg_detail
    // are not searched.
    missingId: {
      id = R.id.btn_no_pass;
      Button btnNoPass = rootView.findViewById(id);
      if (btnNoPass == null) {
        break missingId;
      }

      id = R.id.btn_pass;
      Button btnPass = rootView.findViewById(id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_tab;
      // Because the lookup is generic, a view with this id that is not an ApprovalTopTabView
      // causes a ClassCastException here instead of the missing-view exception.
      ApprovalTopTabView viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.vpg_detail;
      LazyBaseFragmentViewPager vpgDetail = rootView.findViewById(id);
      if (vpgDetail == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's top element; any other root type
      // fails here after all six children were found.
      return new ActivityShelfApprovalDetailBinding((ConstraintLayout) rootView, btnNoPass, btnPass,
          viewBottom, viewLine, viewTab, vpgDetail);
    }
    // The id is converted to its package:type/name resource name, so the exception names the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
