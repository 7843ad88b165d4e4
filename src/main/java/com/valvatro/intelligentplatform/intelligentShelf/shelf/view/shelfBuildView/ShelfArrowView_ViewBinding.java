/*
 * Binds a ShelfArrowView to its head image, its tail image and its ConstraintLayout container,
 * located by id under the given root, and clears those three fields on unbind. The one-argument
 * constructor searches the target's own hierarchy. The unbinder is single-use and throws
 * IllegalStateException on a second unbind.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class ShelfArrowView_ViewBinding implements Unbinder {

  private ShelfArrowView target;

  public ShelfArrowView_ViewBinding(ShelfArrowView target) {
    this(target, target);
  }

  public ShelfArrowView_ViewBinding(ShelfArrowView target, View source) {
    this.target = target;

    target.ivw_head = Utils.findRequiredViewAsType(source, R.id.ivw_head, "field 'ivw_head'", ImageView.class);
    target.ivw_tail = Utils.findRequiredViewAsType(source, R.id.ivw_tail, "field 'ivw_tail'", ImageView.class);
    target.clt_layout = Utils.findRequiredViewAsType(source, R.id.clt_layout, "field 'clt_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShelfArrowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivw_head = null;
    target.ivw_tail = null;
    target.clt_layout = null;
  }
}
