/*
 * Binds the fragment_planar_graph layout. There, the ConstraintLayout cltShelfPlane is the root
 * itself, and two children, a FrameLayout and a ShelfLevelRecycleView, are looked up by id. The
 * inflate overloads inflate the layout and pass its root to bind. bind builds the binding or
 * throws, naming the first missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;

public final class FragmentPlanarGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout cltShelfPlane;

  @NonNull
  public final FrameLayout fltCon;

  @NonNull
  public final ShelfLevelRecycleView rvwShelfLevel;

  private FragmentPlanarGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltShelfPlane, @NonNull FrameLayout fltCon,
      @NonNull ShelfLevelRecycleView rvwShelfLevel) {
    this.rootView = rootView;
    this.cltShelfPlane = cltShelfPlane;
    this.fltCon = fltCon;
    this.rvwShelfLevel = rvwShelfLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_planar_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanarGraphBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cltShelfPlane is the root itself, so it needs no lookup or null check; this cast runs
      // before any lookup, so a root of another type throws ClassCastException even when both
      // children are present.
      ConstraintLayout cltShelfPlane = (ConstraintLayout) rootView;

      id = R.id.flt_con;
      FrameLayout fltCon = rootView.findViewById(id);
      if (fltCon == null) {
        break missingId;
      }

      id = R.id.rvw_shelfLevel;
      ShelfLevelRecycleView rvwShelfLevel = rootView.findViewById(id);
      if (rvwShelfLevel == null) {
        break missingId;
      }

      return new FragmentPlanarGraphBinding((ConstraintLayout) rootView, cltShelfPlane, fltCon,
          rvwShelfLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
