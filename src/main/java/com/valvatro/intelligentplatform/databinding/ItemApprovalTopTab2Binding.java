/*
 * Holds the views of one item_approval_top_tab_2 layout: a ConstraintLayout root, the tab name
 * TextView and the View bound as viewRedLine. Inflation always goes through bind, which checks
 * tvw_tab_name before view_red_line. If either is missing, bind throws a NullPointerException that
 * carries the resource name of the first missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemApprovalTopTab2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvwTabName;

  @NonNull
  public final View viewRedLine;

  private ItemApprovalTopTab2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvwTabName, @NonNull View viewRedLine) {
    this.rootView = rootView;
    this.tvwTabName = tvwTabName;
    this.viewRedLine = viewRedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalTopTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalTopTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. When attachToParent is
    // true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_approval_top_tab_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalTopTab2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.tvw_tab_name;
      TextView tvwTabName = rootView.findViewById(id);
      if (tvwTabName == null) {
        break missingId;
      }

      id = R.id.view_red_line;
      View viewRedLine = rootView.findViewById(id);
      if (viewRedLine == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, and the cast requires the root to be a
      // ConstraintLayout.
      return new ItemApprovalTopTab2Binding((ConstraintLayout) rootView, tvwTabName, viewRedLine);
    }
    // If tvw_tab_name is found but view_red_line is not, id holds R.id.view_red_line and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
