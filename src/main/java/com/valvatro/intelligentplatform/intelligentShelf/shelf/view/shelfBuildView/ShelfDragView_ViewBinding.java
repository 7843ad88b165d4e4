/*
 * Loads fourteen colour ints and one drawable from app resources into fields of a ShelfDragView,
 * using the view's Context rather than searching a view hierarchy. All three constructors lead to
 * the Context one; the deprecated View-taking constructor only uses the source to reach its
 * Context. Nothing is bound to views or listeners, so unbind has nothing to undo and is empty, and
 * it can be called any number of times.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.valvatro.intelligentplatform.R;

public class ShelfDragView_ViewBinding implements Unbinder {

  public ShelfDragView_ViewBinding(ShelfDragView target) {
    this(target, target.getContext());
  }

  @Deprecated
  public ShelfDragView_ViewBinding(ShelfDragView target, View source) {
    this(target, source.getContext());
  }

  public ShelfDragView_ViewBinding(ShelfDragView target, Context context) {
    // Each colour and the drawable are read once here, so later changes to the context's theme or
    // configuration are not reflected in these fields.
    target.cl_0c5a9f = ContextCompat.getColor(context, R.color.cl_0c5a9f);
    target.cl_c37702 = ContextCompat.getColor(context, R.color.cl_c37702);
    target.cl_cb4c50 = ContextCompat.getColor(context, R.color.cl_cb4c50);
    target.cl_6551b6 = ContextCompat.getColor(context, R.color.cl_6551b6);
    target.cl_039273 = ContextCompat.getColor(context, R.color.cl_039273);
    target.cl_6E8498 = ContextCompat.getColor(context, R.color.cl_6E8498);
    target.cl_666666 = ContextCompat.getColor(context, R.color.cl_666666);
    target.cl_e72822 = ContextCompat.getColor(context, R.color.cl_e72822);
    target.cl_2a7ae6 = ContextCompat.getColor(context, R.color.cl_2a7ae6);
    target.cl_8a5c90 = ContextCompat.getColor(context, R.color.cl_8a5c90);
    target.white = ContextCompat.getColor(context, R.color.white);
    target.cl_ACACAC = ContextCompat.getColor(context, R.color.cl_ACACAC);
    target.cl_CBCBCB = ContextCompat.getColor(context, R.color.cl_CBCBCB);
    target.cl_DADADA = ContextCompat.getColor(context, R.color.cl_DADADA);
    target.shape_bg_white_left_radius_2 = ContextCompat.getDrawable(context, R.drawable.shape_bg_white_left_radius_2);
  }

  @Override
  public void unbind() {
  }
}
