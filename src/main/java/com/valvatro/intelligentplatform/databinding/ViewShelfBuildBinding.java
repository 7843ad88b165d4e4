/*
 * Binds R.layout.view_shelf_build, rooted in a NestedScrollView, to a DragBoardView, a
 * HorizontalScrollView and a plain View inside it. bind searches dragBoard, svw_hor and
 * view_sh_args by id, in that order, and takes svwVer as the root itself. It constructs the
 * binding only once all three searches succeed, so svwVer and getRoot() return the same object.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.DragBoardView;

public final class ViewShelfBuildBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DragBoardView dragBoard;

  @NonNull
  public final HorizontalScrollView svwHor;

  @NonNull
  public final NestedScrollView svwVer;

  @NonNull
  public final View viewShArgs;

  private ViewShelfBuildBinding(@NonNull NestedScrollView rootView,
      @NonNull DragBoardView dragBoard, @NonNull HorizontalScrollView svwHor,
      @NonNull NestedScrollView svwVer, @NonNull View viewShArgs) {
    this.rootView = rootView;
    this.dragBoard = dragBoard;
    this.svwHor = svwHor;
    this.svwVer = svwVer;
    this.viewShArgs = viewShArgs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShelfBuildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShelfBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the NestedScrollView root rather than parent, which bind
    // casts.
    View root = inflater.inflate(R.layout.view_shelf_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShelfBuildBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // A missing dragBoard stops all later checks, and the message then names dragBoard.
      id = R.id.dragBoard;
      DragBoardView dragBoard = rootView.findViewById(id);
      if (dragBoard == null) {
        break missingId;
      }

      id = R.id.svw_hor;
      HorizontalScrollView svwHor = rootView.findViewById(id);
      if (svwHor == null) {
        break missingId;
      }

      // svwVer is the root itself, so no lookup is made. A root that is not a NestedScrollView
      // throws ClassCastException here, bypassing the missing-id message.
      NestedScrollView svwVer = (NestedScrollView) rootView;

      id = R.id.view_sh_args;
      View viewShArgs = rootView.findViewById(id);
      if (viewShArgs == null) {
        break missingId;
      }

      return new ViewShelfBuildBinding((NestedScrollView) rootView, dragBoard, svwHor, svwVer,
          viewShArgs);
    }
    // The id left by the break resolves to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
