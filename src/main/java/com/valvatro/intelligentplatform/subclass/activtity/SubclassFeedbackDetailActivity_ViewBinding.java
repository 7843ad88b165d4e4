/*
 * Binds the subclass feedback detail screen on top of the toolbar binding. The screen has three
 * lists of calibration rows, each with a title, a count and a container, plus edit, save, commit
 * and back controls. Five buttons are typed fields that also receive debounced click handlers, and
 * the back view gets a handler only. Construction runs the base binding before any lookup here.
 * Unbind clears every field and listener, then calls the superclass unbind last.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;

public class SubclassFeedbackDetailActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private SubclassFeedbackDetailActivity target;

  /**
   * Six listener views are held here so unbind can detach them. Five of them mirror Button fields
   * on the activity, and backView exists only here.
   */
  private View editNeedView;
  private View editUnNeedView;
  private View editUnNeedFutureView;
  private View saveView;
  private View commitView;
  private View backView;

  public SubclassFeedbackDetailActivity_ViewBinding(SubclassFeedbackDetailActivity target) {
    // The decor view is the search root, so the content view must already be set. Any missing id
    // throws from the required lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SubclassFeedbackDetailActivity_ViewBinding(SubclassFeedbackDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    // Field names on the activity differ from their resource ids; for example, needListCL is bound
    // from need_list_cl. Renaming either side means updating this mapping.
    target.needListCL = Utils.findRequiredViewAsType(source, R.id.need_list_cl, "field 'needListCL'", ConstraintLayout.class);
    target.unNeedListCL = Utils.findRequiredViewAsType(source, R.id.unneed_list_cl, "field 'unNeedListCL'", ConstraintLayout.class);
    // All three lists are typed as ClassCalibrationRecycleView, so a layout view of another class
    // under these ids fails the cast at bind time.
    target.needList = Utils.findRequiredViewAsType(source, R.id.subclass_need_rv, "field 'needList'", ClassCalibrationRecycleView.class);
    target.unneedList = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_rv, "field 'unneedList'", ClassCalibrationRecycleView.class);
    target.unneedFutureList = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_future_rv, "field 'unneedFutureList'", ClassCalibrationRecycleView.class);
    target.needTitle = Utils.findRequiredViewAsType(source, R.id.subclass_need_title_tv, "field 'needTitle'", TextView.class);
    target.unNeedTitle = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_title_tv, "field 'unNeedTitle'", TextView.class);
    target.unNeedFutureTitle = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_future_title_tv, "field 'unNeedFutureTitle'", TextView.class);
    target.subclass_need_number = Utils.findRequiredViewAsType(source, R.id.subclass_need_number_tv, "field 'subclass_need_number'", TextView.class);
    target.subclass_unneed_number = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_number_tv, "field 'subclass_unneed_number'", TextView.class);
    target.subclass_unneed_future_number = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_future_number_tv, "field 'subclass_unneed_future_number'", TextView.class);
    // The quoted text only feeds the error message when the id is absent. The click is routed to
    // editNeed on the activity.
    view = Utils.findRequiredView(source, R.id.edit_need_btn, "field 'editNeed' and method 'editNeed'");
    target.editNeed = Utils.castView(view, R.id.edit_need_btn, "field 'editNeed'", Button.class);
    editNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_unneed_btn, "field 'editUnNeed' and method 'editUnNeed'");
    target.editUnNeed = Utils.castView(view, R.id.edit_unneed_btn, "field 'editUnNeed'", Button.class);
    editUnNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUnNeed();
      }
    });
    // This button's handler calls setEditUnNeedFuture, unlike the two edit buttons above, whose
    // handlers share their field names.
    view = Utils.findRequiredView(source, R.id.edit_unneed_future_btn, "field 'editUnNeedFuture' and method 'setEditUnNeedFuture'");
    target.editUnNeedFuture = Utils.castView(view, R.id.edit_unneed_future_btn, "field 'editUnNeedFuture'", Button.class);
    editUnNeedFutureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEditUnNeedFuture();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_subclass_btn, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save_subclass_btn, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // The field is named commti while its handler is commit, and both must exist under these exact
    // names on the activity.
    view = Utils.findRequiredView(source, R.id.commit_subclass_btn, "field 'commti' and method 'commit'");
    target.commti = Utils.castView(view, R.id.commit_subclass_btn, "field 'commti'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.function_ll = Utils.findRequiredViewAsType(source, R.id.function_ll, "field 'function_ll'", LinearLayout.class);
    target.subclass_unneed_future_cl = Utils.findRequiredViewAsType(source, R.id.subclass_unneed_future_cl, "field 'subclass_unneed_future_cl'", ConstraintLayout.class);
    // Back has no activity field, so only the listener is attached and the reference stays in this
    // binding.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'view_back_onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing after this.target is nulled, which
    // makes any second unbind throw.
    SubclassFeedbackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_title = null;
    target.needListCL = null;
    target.unNeedListCL = null;
    target.needList = null;
    target.unneedList = null;
    target.unneedFutureList = null;
    target.needTitle = null;
    target.unNeedTitle = null;
    target.unNeedFutureTitle = null;
    target.subclass_need_number = null;
    target.subclass_unneed_number = null;
    target.subclass_unneed_future_number = null;
    target.editNeed = null;
    target.editUnNeed = null;
    target.editUnNeedFuture = null;
    target.save = null;
    target.commti = null;
    target.function_ll = null;
    target.subclass_unneed_future_cl = null;

    // Listeners come off through this binding's own references, because the activity fields are
    // already null and backView never had one.
    editNeedView.setOnClickListener(null);
    editNeedView = null;
    editUnNeedView.setOnClickListener(null);
    editUnNeedView = null;
    editUnNeedFutureView.setOnClickListener(null);
    editUnNeedFutureView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The superclass releases the toolbar views last, reversing the constructor's order.
    super.unbind();
  }
}
