/*
 * Reads one colour resource into the cl_d3d3d3 field of a ShelfGridView through the view's
 * Context. No views or listeners are bound, so unbind does nothing and may be called repeatedly.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.valvatro.intelligentplatform.R;

public class ShelfGridView_ViewBinding implements Unbinder {

  public ShelfGridView_ViewBinding(ShelfGridView target) {
    this(target, target.getContext());
  }

  @Deprecated
  public ShelfGridView_ViewBinding(ShelfGridView target, View source) {
    this(target, source.getContext());
  }

  public ShelfGridView_ViewBinding(ShelfGridView target, Context context) {
    target.cl_d3d3d3 = ContextCompat.getColor(context, R.color.cl_d3d3d3);
  }

  @Override
  public void unbind() {
  }
}
