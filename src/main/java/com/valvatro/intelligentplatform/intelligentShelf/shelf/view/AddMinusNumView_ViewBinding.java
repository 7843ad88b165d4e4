/*
 * Binds the number input and the add and minus image buttons into the custom view, and routes
 * clicks on the two images to ivw_add_onClick and ivw_minu_onClick. unbind() clears the three
 * fields, detaches both listeners and drops the binding's own view references.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class AddMinusNumView_ViewBinding implements Unbinder {
  private AddMinusNumView target;

  private View viewIvwAdd;

  private View viewIvwMinu;

  /**
   * Using the view as its own lookup root means the ids must exist inside this view's hierarchy.
   */
  public AddMinusNumView_ViewBinding(AddMinusNumView target) {
    this(target, target);
  }

  public AddMinusNumView_ViewBinding(final AddMinusNumView target, View source) {
    this.target = target;

    target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", EditText.class);
    View view;
    // A single lookup serves both the field and the handler. castView throws if the found view is
    // not an ImageView, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.ivw_add, "field 'ivw_add' and method 'ivw_add_onClick'");
    target.ivw_add = Utils.castView(view, R.id.ivw_add, "field 'ivw_add'", ImageView.class);
    viewIvwAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_add_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivw_minu, "field 'ivw_minu' and method 'ivw_minu_onClick'");
    target.ivw_minu = Utils.castView(view, R.id.ivw_minu, "field 'ivw_minu'", ImageView.class);
    viewIvwMinu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_minu_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddMinusNumView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_num = null;
    target.ivw_add = null;
    target.ivw_minu = null;

    // Listeners are cleared through the binding's own references, because the target's fields were
    // already nulled above.
    viewIvwAdd.setOnClickListener(null);
    viewIvwAdd = null;
    viewIvwMinu.setOnClickListener(null);
    viewIvwMinu = null;
  }
}
