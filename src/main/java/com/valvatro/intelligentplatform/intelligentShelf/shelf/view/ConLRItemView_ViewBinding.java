/*
 * Binds the custom view's left label and right content text views into its fields and nulls them
 * on unbind().
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class ConLRItemView_ViewBinding implements Unbinder {
  private ConLRItemView target;

  /**
   * The single-argument form searches the item view's own children.
   */
  public ConLRItemView_ViewBinding(ConLRItemView target) {
    this(target, target);
  }

  public ConLRItemView_ViewBinding(ConLRItemView target, View source) {
    this.target = target;

    target.tvw_left_label = Utils.findRequiredViewAsType(source, R.id.tvw_left_label, "field 'tvw_left_label'", TextView.class);
    target.tvw_right_con = Utils.findRequiredViewAsType(source, R.id.tvw_right_con, "field 'tvw_right_con'", TextView.class);
  }

  @Override
  public void unbind() {
    ConLRItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_left_label = null;
    target.tvw_right_con = null;
  }
}
