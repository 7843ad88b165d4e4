/*
 * Binds the shelf information form onto the activity on top of the shared toolbar binding: text
 * fields, layout sections, custom selector and list views, and nine clickable controls. Each
 * clickable control is found once, cast into its activity field where one exists, and given a
 * debounced listener that forwards to an activity handler. It is also kept in a private field so
 * unbind can detach exactly those listeners. Three colors are resolved last. Unbind clears every
 * view field, detaches the listeners, then runs the toolbar unbind.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisProportionSetUpRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySelectImageList;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.SelectShelfNumView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;

public class SetShelfInfoActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private SetShelfInfoActivity target;

  /**
   * There is one entry per clickable control. These hold the raw views so their listeners can be
   * removed, including tvw_select_shelf, which has no activity field.
   */
  private View cltIpControlView;
  private View cltIpSelectView;
  private View cltDisplayClassView;
  private View cltGoodInStockView;
  private View ivwAddImgView;
  private View ivwShowPicView;
  private View btnConfirmView;
  private View siShelfTypeView;
  private View tvwSelectShelfView;

  public SetShelfInfoActivity_ViewBinding(SetShelfInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetShelfInfoActivity_ViewBinding(final SetShelfInfoActivity target, View source) {
    // Toolbar fields are bound first. Every lookup below is required, so a layout lacking any of
    // these ids throws IllegalStateException naming the field.
    super(target, source);

    // This class keeps its own target reference apart from the base class's, because the base
    // field is private and typed to the toolbar activity.
    this.target = target;

    View view;
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
    target.other_display_ll = Utils.findRequiredViewAsType(source, R.id.other_display_ll, "field 'other_display_ll'", RelativeLayout.class);
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // The view is fetched once and reused for both the field cast and the listener; castView
    // throws if it is not a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.clt_ip_control, "field 'clt_ip_control' and method 'clt_ip_control_onClick'");
    target.clt_ip_control = Utils.castView(view, R.id.clt_ip_control, "field 'clt_ip_control'", ConstraintLayout.class);
    cltIpControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clt_ip_control_onClick();
      }
    });
    // A click on this container is forwarded to tvw_select_ip_onClick rather than to a handler
    // named after clt_ip_select.
    view = Utils.findRequiredView(source, R.id.clt_ip_select, "field 'clt_ip_select' and method 'tvw_select_ip_onClick'");
    target.clt_ip_select = Utils.castView(view, R.id.clt_ip_select, "field 'clt_ip_select'", ConstraintLayout.class);
    cltIpSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_select_ip_onClick();
      }
    });
    target.tvw_ip_control_name = Utils.findRequiredViewAsType(source, R.id.tvw_ip_control_name, "field 'tvw_ip_control_name'", TextView.class);
    target.tvw_select_ip_name = Utils.findRequiredViewAsType(source, R.id.tvw_select_ip_name, "field 'tvw_select_ip_name'", TextView.class);
    // Likewise, this container forwards to tvw_select_display_class_onClick.
    view = Utils.findRequiredView(source, R.id.clt_display_class, "field 'clt_display_class' and method 'tvw_select_display_class_onClick'");
    target.clt_display_class = Utils.castView(view, R.id.clt_display_class, "field 'clt_display_class'", ConstraintLayout.class);
    cltDisplayClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_select_display_class_onClick();
      }
    });
    target.tvw_display_class_name = Utils.findRequiredViewAsType(source, R.id.tvw_display_class_name, "field 'tvw_display_class_name'", TextView.class);
    // Custom views are cast to their own classes, so the layout must declare these ids with
    // SelectShelfNumView, DisProportionSetUpRecycleView and the other custom types, or castView
    // throws.
    target.view_select_num = Utils.findRequiredViewAsType(source, R.id.view_select_num, "field 'view_select_num'", SelectShelfNumView.class);
    target.clt_edt_dis = Utils.findRequiredViewAsType(source, R.id.clt_edt_dis, "field 'clt_edt_dis'", ConstraintLayout.class);
    target.cbx_set_proportion = Utils.findRequiredViewAsType(source, R.id.cbx_set_proportion, "field 'cbx_set_proportion'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.clt_goodInStock, "field 'clt_goodInStock' and method 'clt_goodInStock_onClick'");
    target.clt_goodInStock = Utils.castView(view, R.id.clt_goodInStock, "field 'clt_goodInStock'", ConstraintLayout.class);
    cltGoodInStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clt_goodInStock_onClick();
      }
    });
    target.tvw_goodInStock_name = Utils.findRequiredViewAsType(source, R.id.tvw_goodInStock_name, "field 'tvw_goodInStock_name'", TextView.class);
    target.rvw_proportionSetUp = Utils.findRequiredViewAsType(source, R.id.rvw_proportionSetUp, "field 'rvw_proportionSetUp'", DisProportionSetUpRecycleView.class);
    target.clt_add_img = Utils.findRequiredViewAsType(source, R.id.clt_add_img, "field 'clt_add_img'", ConstraintLayout.class);
    // ivw_add_img and ivw_show_pic below both call ivw_add_img_onClick, so tapping the add icon or
    // the shown picture takes the same path.
    view = Utils.findRequiredView(source, R.id.ivw_add_img, "field 'ivw_add_img' and method 'ivw_add_img_onClick'");
    target.ivw_add_img = Utils.castView(view, R.id.ivw_add_img, "field 'ivw_add_img'", ImageView.class);
    ivwAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_add_img_onClick();
      }
    });
    // This view gets a separate listener instance, kept in ivwShowPicView so unbind removes it
    // independently of the add icon's.
    view = Utils.findRequiredView(source, R.id.ivw_show_pic, "field 'ivw_show_pic' and method 'ivw_add_img_onClick'");
    target.ivw_show_pic = Utils.castView(view, R.id.ivw_show_pic, "field 'ivw_show_pic'", ImageView.class);
    ivwShowPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_add_img_onClick();
      }
    });
    // Butter Knife's debouncing uses one enabled flag shared by all these listeners. A quick
    // second tap on confirm, or on any other bound control, is ignored until that flag is
    // re-enabled on the main thread.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.si_shelf_type, "field 'si_shelf_type' and method 'si_shelf_type_onClick'");
    target.si_shelf_type = Utils.castView(view, R.id.si_shelf_type, "field 'si_shelf_type'", StoreInfoItemView.class);
    siShelfTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.si_shelf_type_onClick();
      }
    });
    target.display_select_image_list = Utils.findRequiredViewAsType(source, R.id.display_select_image_list, "field 'display_select_image_list'", DisplaySelectImageList.class);
    target.cl_display_class_detail = Utils.findRequiredViewAsType(source, R.id.cl_display_class_detail, "field 'cl_display_class_detail'", ConstraintLayout.class);
    target.rv_display_class_detail = Utils.findRequiredViewAsType(source, R.id.rv_display_class_detail, "field 'rv_display_class_detail'", RecyclerView.class);
    // Only the method is bound here: the activity has no tvw_select_shelf field, so the view lives
    // solely in tvwSelectShelfView.
    view = Utils.findRequiredView(source, R.id.tvw_select_shelf, "method 'tvw_select_shelf_onClick'");
    tvwSelectShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_select_shelf_onClick();
      }
    });
    // Colors come from the source view's context and are stored as ints; unbind leaves them in
    // place because they hold no view references.
    Context context = source.getContext();
    target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
    target.cl_cccccc = ContextCompat.getColor(context, R.color.cl_cccccc);
    target.cl_cc2821 = ContextCompat.getColor(context, R.color.cl_cc2821);
  }

  @Override
  public void unbind() {
    SetShelfInfoActivity target = this.target;
    // A second unbind throws. This binding's target is cleared before anything else, so the check
    // trips reliably.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is nulled here so the activity holds no views
    // after unbind; any new field bound above needs a matching line.
    target.tvw_shelf_name = null;
    target.other_display_ll = null;
    target.view4 = null;
    target.et_remark = null;
    target.clt_ip_control = null;
    target.clt_ip_select = null;
    target.tvw_ip_control_name = null;
    target.tvw_select_ip_name = null;
    target.clt_display_class = null;
    target.tvw_display_class_name = null;
    target.view_select_num = null;
    target.clt_edt_dis = null;
    target.cbx_set_proportion = null;
    target.clt_goodInStock = null;
    target.tvw_goodInStock_name = null;
    target.rvw_proportionSetUp = null;
    target.clt_add_img = null;
    target.ivw_add_img = null;
    target.ivw_show_pic = null;
    target.btn_confirm = null;
    target.si_shelf_type = null;
    target.display_select_image_list = null;
    target.cl_display_class_detail = null;
    target.rv_display_class_detail = null;

    // These calls need no null checks because each view came from a required lookup that would
    // have thrown if absent.
    cltIpControlView.setOnClickListener(null);
    cltIpControlView = null;
    cltIpSelectView.setOnClickListener(null);
    cltIpSelectView = null;
    cltDisplayClassView.setOnClickListener(null);
    cltDisplayClassView = null;
    cltGoodInStockView.setOnClickListener(null);
    cltGoodInStockView = null;
    ivwAddImgView.setOnClickListener(null);
    ivwAddImgView = null;
    ivwShowPicView.setOnClickListener(null);
    ivwShowPicView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    siShelfTypeView.setOnClickListener(null);
    siShelfTypeView = null;
    tvwSelectShelfView.setOnClickListener(null);
    tvwSelectShelfView = null;

    // The toolbar unbind runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}
