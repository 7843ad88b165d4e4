/*
 * Binds the popup's scroll container, three line views and their image views, and the first text
 * view. All three line views send taps to view_line_onClick(View), and the confirm button calls
 * btn_confirm_onClick(). After the view lookups, two outline drawables are resolved from the
 * source's context into the popup. unbind() nulls ten view fields and detaches four listeners, but
 * it leaves the two drawable fields set.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomNestedScrollView;

public class NewShelfProcessPopwin_ViewBinding implements Unbinder {
  private NewShelfProcessPopwin target;

  private View viewLine1Click;

  private View viewLine2Click;

  private View viewLine3Click;

  private View btnConfirmView;

  /**
   * With the popup as its own source, all ids are searched in the popup's view hierarchy.
   */
  public NewShelfProcessPopwin_ViewBinding(NewShelfProcessPopwin target) {
    this(target, target);
  }

  public NewShelfProcessPopwin_ViewBinding(final NewShelfProcessPopwin target, View source) {
    this.target = target;

    View view;
    // view is declared before these lookups because it is reused for each line view and for the
    // confirm button.
    target.ns_scroll = Utils.findRequiredViewAsType(source, R.id.ns_scroll, "field 'ns_scroll'", CustomNestedScrollView.class);
    target.ivw_1 = Utils.findRequiredViewAsType(source, R.id.ivw_1, "field 'ivw_1'", ImageView.class);
    target.tvw_1 = Utils.findRequiredViewAsType(source, R.id.tvw_1, "field 'tvw_1'", TextView.class);
    // Each line view is stored twice: in target.view_line_1 for the popup's own use, and in
    // viewLine1Click so unbind() can still reach it after the target field is nulled.
    view = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1' and method 'view_line_onClick'");
    target.view_line_1 = view;
    viewLine1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded, letting the single handler tell view_line_1, view_line_2
        // and view_line_3 apart by identity.
        target.view_line_onClick(p0);
      }
    });
    target.ivw_select_1 = Utils.findRequiredViewAsType(source, R.id.ivw_select_1, "field 'ivw_select_1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2' and method 'view_line_onClick'");
    target.view_line_2 = view;
    viewLine2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_line_onClick(p0);
      }
    });
    target.ivw_2 = Utils.findRequiredViewAsType(source, R.id.ivw_2, "field 'ivw_2'", ImageView.class);
    target.ivw_select_2 = Utils.findRequiredViewAsType(source, R.id.ivw_select_2, "field 'ivw_select_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3' and method 'view_line_onClick'");
    target.view_line_3 = view;
    viewLine3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_line_onClick(p0);
      }
    });
    target.ivw_select_3 = Utils.findRequiredViewAsType(source, R.id.ivw_select_3, "field 'ivw_select_3'", ImageView.class);
    // The confirm button has no field on the popup; only the binding keeps it, for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm_onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });

    // The drawables are resolved only after every view lookup has succeeded, so a missing view
    // throws before either drawable field is set.
    Context context = source.getContext();
    target.shape_line_dcdcdc_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_line_dcdcdc_radius_3);
    target.shape_line_cc2821_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_line_cc2821_radius_3);
  }

  @Override
  public void unbind() {
    NewShelfProcessPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared here; shape_line_dcdcdc_radius_3 and shape_line_cc2821_radius_3
    // remain on the popup after unbinding.
    target.ns_scroll = null;
    target.ivw_1 = null;
    target.tvw_1 = null;
    target.view_line_1 = null;
    target.ivw_select_1 = null;
    target.view_line_2 = null;
    target.ivw_2 = null;
    target.ivw_select_2 = null;
    target.view_line_3 = null;
    target.ivw_select_3 = null;

    // All four listeners are removed, so no line view or the confirm button can call into the
    // popup after unbind().
    viewLine1Click.setOnClickListener(null);
    viewLine1Click = null;
    viewLine2Click.setOnClickListener(null);
    viewLine2Click = null;
    viewLine3Click.setOnClickListener(null);
    viewLine3Click = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
