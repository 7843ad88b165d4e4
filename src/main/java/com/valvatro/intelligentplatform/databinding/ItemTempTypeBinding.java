/*
 * Binds the R.layout.item_temp_type row, whose root must be a SwipeLayout from the daimajia swipe
 * library. bind checks the child ids in order and exposes the root a second time as swipeLayout.
 * The inflate overloads both end in bind, which either returns a complete binding or throws,
 * naming the first absent view.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.valvatro.intelligentplatform.R;

public final class ItemTempTypeBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  /**
   * The same object as rootView, obtained by casting the root, so swipe calls can go through this
   * field or getRoot.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemTempTypeBinding(@NonNull SwipeLayout rootView, @NonNull FrameLayout flDelete,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.swipeLayout = swipeLayout;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent provides only layout parameters. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_temp_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempTypeBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      // A root that is not a SwipeLayout throws ClassCastException here, after fl_delete has been
      // found.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and swipeLayout are the same reference.
      return new ItemTempTypeBinding((SwipeLayout) rootView, flDelete, swipeLayout, tvName, tvTime);
    }
    // id still names the lookup that returned null, for example tv_time when tv_name was found but
    // tv_time was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
