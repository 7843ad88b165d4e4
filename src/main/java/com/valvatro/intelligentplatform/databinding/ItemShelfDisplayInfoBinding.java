/*
 * Binds the item_shelf_display_info layout, whose root is a SwipeLayout holding a delete button,
 * five text views and a bottom line. inflate builds the tree without attaching it, optionally adds
 * it to parent, and calls bind. bind resolves btnDelete first, then takes the root itself as
 * swipeLayout, then resolves the remaining views in order. It throws a NullPointerException naming
 * the first id that is not found. getRoot is typed as SwipeLayout, so the layout root must be one;
 * any other root type fails with a ClassCastException in bind.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.valvatro.intelligentplatform.R;

public final class ItemShelfDisplayInfoBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * This is the same object as rootView, reachable under its own name as well as through getRoot.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvwControl;

  @NonNull
  public final TextView tvwDate;

  @NonNull
  public final TextView tvwRelaunch;

  @NonNull
  public final TextView tvwStatus;

  @NonNull
  public final TextView tvwTitle;

  @NonNull
  public final View viewBottomLine;

  private ItemShelfDisplayInfoBinding(@NonNull SwipeLayout rootView, @NonNull Button btnDelete,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvwControl, @NonNull TextView tvwDate,
      @NonNull TextView tvwRelaunch, @NonNull TextView tvwStatus, @NonNull TextView tvwTitle,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.swipeLayout = swipeLayout;
    this.tvwControl = tvwControl;
    this.tvwDate = tvwDate;
    this.tvwRelaunch = tvwRelaunch;
    this.tvwStatus = tvwStatus;
    this.tvwTitle = tvwTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfDisplayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfDisplayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shelf_display_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfDisplayInfoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      // This id is written in camel case, unlike the snake-case ids below. The lookup succeeds
      // only if the layout declares exactly this name.
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // The cast needs no null check because it uses the root rather than a lookup result. It
      // throws a ClassCastException if the root is not a SwipeLayout.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvw_control;
      TextView tvwControl = rootView.findViewById(id);
      if (tvwControl == null) {
        break missingId;
      }

      id = R.id.tvw_date;
      TextView tvwDate = rootView.findViewById(id);
      if (tvwDate == null) {
        break missingId;
      }

      id = R.id.tvw_relaunch;
      TextView tvwRelaunch = rootView.findViewById(id);
      if (tvwRelaunch == null) {
        break missingId;
      }

      id = R.id.tvw_status;
      TextView tvwStatus = rootView.findViewById(id);
      if (tvwStatus == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      // This is the last lookup. For example, with every other child present but view_bottom_line
      // missing, the exception names view_bottom_line.
      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // rootView is passed both as the root and as swipeLayout, so the two fields hold one object.
      return new ItemShelfDisplayInfoBinding((SwipeLayout) rootView, btnDelete, swipeLayout,
          tvwControl, tvwDate, tvwRelaunch, tvwStatus, tvwTitle, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
