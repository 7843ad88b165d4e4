/*
 * Binds the shelf build description popup: a ConstraintLayout root holding a close image, two
 * ShelfBuildDesRecycleView lists, three text views and a divider. inflate builds the layout and
 * hands its root to bind. bind resolves every child by id in a fixed order and either returns a
 * fully populated binding or throws an exception naming the first id it could not find.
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
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfBuildDesRecycleView;

public final class PopwinShelfBuildDesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view; bind takes it from the root cast, not from an id.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivwClose;

  /**
   * The two lists use the custom ShelfBuildDesRecycleView class; a layout that declares these ids
   * with another class makes bind throw ClassCastException.
   */
  @NonNull
  public final ShelfBuildDesRecycleView rcvHighlight;

  @NonNull
  public final ShelfBuildDesRecycleView rcvNormal;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvw1;

  @NonNull
  public final TextView tvw2;

  @NonNull
  public final View viewLine;

  private PopwinShelfBuildDesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivwClose,
      @NonNull ShelfBuildDesRecycleView rcvHighlight, @NonNull ShelfBuildDesRecycleView rcvNormal,
      @NonNull TextView textView, @NonNull TextView tvw1, @NonNull TextView tvw2,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivwClose = ivwClose;
    this.rcvHighlight = rcvHighlight;
    this.rcvNormal = rcvNormal;
    this.textView = textView;
    this.tvw1 = tvw1;
    this.tvw2 = tvw2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinShelfBuildDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinShelfBuildDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; attaching is done below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popwin_shelf_build_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinShelfBuildDesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root cast comes first, so a root of another class throws ClassCastException before any
      // child is checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivw_close;
      ImageView ivwClose = rootView.findViewById(id);
      if (ivwClose == null) {
        break missingId;
      }

      id = R.id.rcv_highlight;
      ShelfBuildDesRecycleView rcvHighlight = rootView.findViewById(id);
      if (rcvHighlight == null) {
        break missingId;
      }

      id = R.id.rcv_normal;
      ShelfBuildDesRecycleView rcvNormal = rootView.findViewById(id);
      if (rcvNormal == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvw_1;
      TextView tvw1 = rootView.findViewById(id);
      if (tvw1 == null) {
        break missingId;
      }

      id = R.id.tvw_2;
      TextView tvw2 = rootView.findViewById(id);
      if (tvw2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only when all seven lookups have found a view.
      return new PopwinShelfBuildDesBinding((ConstraintLayout) rootView, clParent, ivwClose,
          rcvHighlight, rcvNormal, textView, tvw1, tvw2, viewLine);
    }
    // id holds the failing id: a missing rcv_normal is reported after ivw_close and rcv_highlight
    // have passed, and tvw_1 onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
