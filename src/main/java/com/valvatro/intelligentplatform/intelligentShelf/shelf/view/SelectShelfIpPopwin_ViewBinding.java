/*
 * Binds the popup's layout container, shelf IP list and search input, and routes taps on the close
 * icon to ivw_close_onClick(). unbind() clears the three fields, removes the close listener and
 * drops the icon reference, and a second call throws.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class SelectShelfIpPopwin_ViewBinding implements Unbinder {
  private SelectShelfIpPopwin target;

  private View ivwCloseView;

  /**
   * The popup serves as its own lookup root, so these ids must exist inside its view hierarchy.
   */
  public SelectShelfIpPopwin_ViewBinding(SelectShelfIpPopwin target) {
    this(target, target);
  }

  public SelectShelfIpPopwin_ViewBinding(final SelectShelfIpPopwin target, View source) {
    this.target = target;

    target.clt_layout = Utils.findRequiredViewAsType(source, R.id.clt_layout, "field 'clt_layout'", ConstraintLayout.class);
    // The list view must be a SelectShelfIPRecycleView from this package, or the cast check
    // throws.
    target.rvw_shelfIP = Utils.findRequiredViewAsType(source, R.id.rvw_shelfIP, "field 'rvw_shelfIP'", SelectShelfIPRecycleView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    View view;
    // The close icon gets a listener only, and the popup has no field for it.
    view = Utils.findRequiredView(source, R.id.ivw_close, "method 'ivw_close_onClick'");
    ivwCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_close_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectShelfIpPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_layout = null;
    target.rvw_shelfIP = null;
    target.edt_search = null;

    // The listener is detached before the reference is dropped, so a tap after unbinding no longer
    // reaches the popup.
    ivwCloseView.setOnClickListener(null);
    ivwCloseView = null;
  }
}
