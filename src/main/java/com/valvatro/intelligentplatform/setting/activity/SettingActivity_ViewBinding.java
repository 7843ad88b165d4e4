/*
 * Binds the settings screen's text views, its download row and a marker view, gives five views
 * debounced click handlers and reads one string resource, all on top of the toolbar views bound by
 * the base binding. The constructor must run the superclass binding first. Unbind clears this
 * class's references and listeners before handing off to the superclass. Unbind works once only: a
 * second call throws because the target has already been nulled.
 */
package com.valvatro.intelligentplatform.setting.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * Listener-bearing views are kept here, apart from the target's fields, because unbind must
   * detach their listeners even for views that have no field on the activity.
   */
  private View messageSettingView;
  private View buildCodeView;
  private View dataDownloadView;
  private View resetPasswordView;
  private View loginOutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The activity's decor view is the root searched for every id, so the binding has to be
    // created after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is looked up once and used both as the typed field and as the click source. A
    // missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tvw_message_setting, "field 'tvw_message_setting' and method 'tvw_message_setting_onClick'");
    target.tvw_message_setting = Utils.castView(view, R.id.tvw_message_setting, "field 'tvw_message_setting'", TextView.class);
    messageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_message_setting_onClick();
      }
    });
    target.tvw_msg_setting = Utils.findRequiredViewAsType(source, R.id.tvw_msg_setting, "field 'tvw_msg_setting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvw_build_code, "field 'tvw_build_code' and method 'tvw_build_code_onClick'");
    target.tvw_build_code = Utils.castView(view, R.id.tvw_build_code, "field 'tvw_build_code'", TextView.class);
    buildCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_build_code_onClick();
      }
    });
    target.view_point = Utils.findRequiredView(source, R.id.view_point, "field 'view_point'");
    view = Utils.findRequiredView(source, R.id.ll_data_download, "field 'll_data_download' and method 'll_data_download_onClick'");
    target.ll_data_download = Utils.castView(view, R.id.ll_data_download, "field 'll_data_download'", LinearLayout.class);
    dataDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_data_download_onClick();
      }
    });
    // The reset-password and logout views have no field on the activity, so only their listeners
    // are attached and the references live only in this binding.
    view = Utils.findRequiredView(source, R.id.tvw_reset_password, "method 'tvw_reset_password_onClick'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_reset_password_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'btn_login_out_onClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_login_out_onClick();
      }
    });

    // The string is resolved once at bind time from the source view's context, and unbind does not
    // reset it.
    Context context = source.getContext();
    target.tip_is_new_version = context.getResources().getString(R.string.tip_is_new_version);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be nulled at once, so the guard trips on any
    // later call while the fields below are still cleared.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_message_setting = null;
    target.tvw_msg_setting = null;
    target.tvw_build_code = null;
    target.view_point = null;
    target.ll_data_download = null;

    messageSettingView.setOnClickListener(null);
    messageSettingView = null;
    buildCodeView.setOnClickListener(null);
    buildCodeView = null;
    dataDownloadView.setOnClickListener(null);
    dataDownloadView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;

    // The superclass unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
