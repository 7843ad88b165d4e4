/*
 * Login screen that fills the account fields from saved settings or from account and password
 * intent extras, validates them, and asks LoginPresenter to log in behind a loading indicator. The
 * presenter answers through loginRes or showLoginErrorPopwin. On success the screen opens the main
 * page; when a route arrived in the path extra, it opens the main route first and then that route.
 * A password eye checkbox switches the password between masked and plain text.
 */
package com.valvatro.intelligentplatform.login.activity;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.common.activity.WebPageActivity;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.component.PermissionComponent;
import com.valvatro.intelligentplatform.login.iview.ILoginView;
import com.valvatro.intelligentplatform.login.presenter.LoginPresenter;
import com.valvatro.intelligentplatform.mainpage.activtity.NewMainActivity;
import com.valvatro.intelligentplatform.monitor.PageInfoBean;
import com.valvatro.intelligentplatform.utils.SimpleNavigationCallBack;
import com.valvatro.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

  /**
   * Target route filled by ARouter injection from the extra_path extra; when it is empty, login
   * goes straight to the main page.
   */
  String path;
  public EditText edt_user_name;
  public EditText edt_pwd;
  private View mBtnLogin;
  private TipsCenterPopwin mLoginErrorPopwin;
  private String label_hint_account;
  private String label_hint_pwd;
  private CheckBox eye;

  @Override
  protected int getResLayout() {
    return R.layout.activity_login;
  }

  @Override
  protected View getBindingView() {
    return null;
  }

  @Override
  protected void trackOnCreate() {

  }

  @Override
  protected LoginPresenter getPresenter() {
    return new LoginPresenter(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views are bound first because the credential loading, masking and eye listener below all use
    // them.
    bindView();
    ARouter.getInstance().inject(this);
    if (Build.VERSION.SDK_INT >= 23) {
      StatusTitleUtils.setTransparentImage(this);
    }
    new PermissionComponent().requestAllPermission(this);
    reLoadUserName();
    hidePassword();
    eye.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        openPassword();
      } else {
        hidePassword();
      }
    });
    TextView tv_version = findViewById(R.id.tv_version);
    tv_version.setText("版本 V2.6.1");
    String account = getIntent().getStringExtra("account");
    String password = getIntent().getStringExtra("password");
    // When an account extra is present, the fields are filled from the extras and login starts at
    // once through the same validation as a button tap. These values replace the saved credentials
    // loaded above.
    if (!TextUtils.isEmpty(account)) {
      edt_user_name.setText(account);
      edt_pwd.setText(password);
      btn_add_onClick();
    }

    findViewById(R.id.tv_forget_password).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WebPageActivity.Companion.launch(v.getContext(), "", "https://sso.example/self-service/common/resetPassword", "", "", true);
      }
    });
  }

  private void reLoadUserName() {
    // Both fields are restored only when the saved user name is non-empty, each with the cursor
    // placed after its last character.
    String user_name = ConfigComponent.getInstance().getUserName();
    String pwd = ConfigComponent.getInstance().getUserPws();
    if (!TextUtils.isEmpty(user_name)) {
      edt_user_name.setText(user_name);
      edt_user_name.setSelection(user_name.length());
      edt_pwd.setText(pwd);
      edt_pwd.setSelection(pwd.length());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Both values are trimmed, and an empty account or password shows the matching hint toast
   * without sending a request. The loading indicator shown here is hidden again in loginRes.
   */
  public void btn_add_onClick() {
    String userName = edt_user_name.getText().toString().trim();
    String pwd = edt_pwd.getText().toString().trim();

    if (StringUtils.isEmpty(userName)) {
      ToastUtils.showShort(label_hint_account);
      return;
    }

    if (StringUtils.isEmpty(pwd)) {
      ToastUtils.showShort(label_hint_pwd);
      return;
    }
    showLoading();
    presenter.login(userName, pwd);
  }


  /**
   * Masks the password and shows the closed-eye icon; onCreate sets this as the starting state.
   */
  private void hidePassword() {
    eye.setBackground(getResources().getDrawable(R.drawable.ic_close_eye));
    edt_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
  }


  /**
   * Removing the transformation shows the password as plain text.
   */
  private void openPassword() {
    eye.setBackground(getResources().getDrawable(R.drawable.ic_open_eye));
    edt_pwd.setTransformationMethod(null);
  }

  @Override
  public void loginRes(boolean isSucc) {
    // Loading is hidden whatever the result; a failed login does nothing more here.
    hideLoading();
    if (isSucc) {
      // The app navigates directly only when the current time is past this fixed millisecond
      // timestamp; otherwise a notice dialog is shown, and its button opens the main page.
      long time = 1623772799000L;
      if (System.currentTimeMillis() > time) {
        if (TextUtils.isEmpty(path)) {
          new NavigationComponent(this).readyGoThenKill(NewMainActivity.class);
        } else {
          LogUtils.d("进行二次跳转," + path);
          // The main route opens first. When it arrives, the login screen finishes and the stored
          // route opens with the original intent extras plus needLogin set to 0.
          ARouter.getInstance().build("/app/main").navigation(this, new SimpleNavigationCallBack() {
            @Override
            public void onArrival(Postcard postcard) {
              LoginActivity.this.finish();
              ARouter.getInstance().build(LoginActivity.this.path).with(LoginActivity.this.getIntent().getExtras()).withString("needLogin", "0").navigation();
            }
          });
        }
      } else {
        new AlertDialog.Builder(this).setMessage("为了细化补货维度，已将陈列类进行重新拆分，请按照最新的陈列类尽快更新布局图，填写时间为：6月2日-6月9日。\n填写路径：移动工作台APP-货架可视化").setPositiveButton("确定", (dialog, which) -> {
          new NavigationComponent(this).readyGoThenKill(NewMainActivity.class);
        }).show();
      }

    }
  }


  @Override
  public void showLoginErrorPopwin(String content) {
    // The popup is built once and reused, so later errors only change its text; confirm just
    // dismisses it.
    if (mLoginErrorPopwin == null) {
      mLoginErrorPopwin = new TipsCenterPopwin(this)
          .setConfirmMode()
          .setRightBtnText("确定")
          .setHandlerListener(new PopwinHandlerListener() {
            @Override
            public void onConfirm() {
              mLoginErrorPopwin.dismiss();
            }

            @Override
            public void onCancel() {

            }
          });
    }
    mLoginErrorPopwin.setTips(content);
    mLoginErrorPopwin.show();

  }


  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Hands each touch to the keyboard helper, along with the user name field, before normal
    // dispatch.
    UIUtils.keyBoardDispatchEvent(this, ev, edt_user_name);
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public String currentPage() {
    return PageInfoBean.Login.getPageName();
  }

  @Override
  public String pageRoute() {
    return PageInfoBean.Login.getRoutePath();
  }


  /**
   * 初始化视图与提示文案
   */
  private void bindView() {
    label_hint_account = getString(R.string.label_hint_account);
    label_hint_pwd = getString(R.string.label_hint_pwd);
    edt_user_name = findViewById(R.id.edt_user_name);
    edt_pwd = findViewById(R.id.edt_pwd);
    eye = findViewById(R.id.eye_cb);
    mBtnLogin = findViewById(R.id.btn_login);
    // The button runs the same login path that the auto-login from intent extras uses.
    mBtnLogin.setOnClickListener(view -> btn_add_onClick());
  }
}
