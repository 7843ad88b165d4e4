/*
 * Gives typed access to a LinearLayout-rooted row holding a TextView and an AddMinusNumView from
 * R.layout.view_select_shelf_num. inflate creates the tree and hands the root to bind. bind
 * requires both children, checking tvw_name first and then view_add_num, and builds the binding
 * only when both are found.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.AddMinusNumView;

public final class ViewSelectShelfNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwName;

  @NonNull
  public final AddMinusNumView viewAddNum;

  private ViewSelectShelfNumBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwName,
      @NonNull AddMinusNumView viewAddNum) {
    this.rootView = rootView;
    this.tvwName = tvwName;
    this.viewAddNum = viewAddNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectShelfNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params, so callers
    // add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectShelfNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_shelf_num, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectShelfNumBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvw_name;
      TextView tvwName = rootView.findViewById(id);
      if (tvwName == null) {
        break missingId;
      }

      id = R.id.view_add_num;
      // The search goes through rootView's descendants, so view_add_num may sit at any depth. A
      // view of another class with this id fails with ClassCastException.
      AddMinusNumView viewAddNum = rootView.findViewById(id);
      if (viewAddNum == null) {
        break missingId;
      }

      // If tvw_name was missing, this line is never reached and the error names tvw_name. The root
      // cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewSelectShelfNumBinding((LinearLayout) rootView, tvwName, viewAddNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
