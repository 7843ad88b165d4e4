/*
 * Binds a ShelfBuildView to four views looked up by id under the given root: a vertical
 * NestedScrollView, a HorizontalScrollView, a DragBoardView and a plain View. No click handling is
 * wired, so unbind just nulls the four fields and marks the binding cleared, so a repeat call
 * throws.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class ShelfBuildView_ViewBinding implements Unbinder {

  private ShelfBuildView target;

  public ShelfBuildView_ViewBinding(ShelfBuildView target) {
    this(target, target);
  }

  public ShelfBuildView_ViewBinding(ShelfBuildView target, View source) {
    this.target = target;

    target.svw_ver = Utils.findRequiredViewAsType(source, R.id.svw_ver, "field 'svw_ver'", NestedScrollView.class);
    target.svw_hor = Utils.findRequiredViewAsType(source, R.id.svw_hor, "field 'svw_hor'", HorizontalScrollView.class);
    target.dragBoard = Utils.findRequiredViewAsType(source, R.id.dragBoard, "field 'dragBoard'", DragBoardView.class);
    // This lookup has no type check, so any View subclass with this id satisfies the field, unlike
    // the three typed lookups above.
    target.view_sh_args = Utils.findRequiredView(source, R.id.view_sh_args, "field 'view_sh_args'");
  }

  @Override
  public void unbind() {
    ShelfBuildView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svw_ver = null;
    target.svw_hor = null;
    target.dragBoard = null;
    target.view_sh_args = null;
  }
}
