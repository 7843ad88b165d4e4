/*
 * Exposes typed references to the views of the login layout under a ConstraintLayout root: a
 * button, two EditTexts, a CheckBox, an ImageView, four TextViews and two plain views. inflate
 * builds the view tree and hands it to bind. bind looks up all eleven ids in order, returns an
 * instance only when each one is found, and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtUserName;

  /**
   * Typed as a CheckBox, so callers can read its checked state or listen for changes without
   * casting.
   */
  @NonNull
  public final CheckBox eyeCb;

  @NonNull
  public final ImageView ivwImg;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvw1;

  @NonNull
  public final TextView tvw2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The only caller is bind, which passes the views in field order. Same-typed parameters, such as
   * the two EditTexts, must not be reordered here alone.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText edtPwd, @NonNull EditText edtUserName, @NonNull CheckBox eyeCb,
      @NonNull ImageView ivwImg, @NonNull TextView tvForgetPassword, @NonNull TextView tvVersion,
      @NonNull TextView tvw1, @NonNull TextView tvw2, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtPwd = edtPwd;
    this.edtUserName = edtUserName;
    this.eyeCb = eyeCb;
    this.ivwImg = ivwImg;
    this.tvForgetPassword = tvForgetPassword;
    this.tvVersion = tvVersion;
    this.tvw1 = tvw1;
    this.tvw2 = tvw2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root instead of the parent. The root
    // is attached afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // Each id is assigned before its lookup. If edt_pwd is absent, the block is left here with
      // id equal to edt_pwd's id, and no later view is searched.
      id = R.id.edt_pwd;
      EditText edtPwd = rootView.findViewById(id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      EditText edtUserName = rootView.findViewById(id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.eye_cb;
      CheckBox eyeCb = rootView.findViewById(id);
      if (eyeCb == null) {
        break missingId;
      }

      id = R.id.ivw_img;
      ImageView ivwImg = rootView.findViewById(id);
      if (ivwImg == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvw_1;
      TextView tvw1 = rootView.findViewById(id);
      if (tvw1 == null) {
        break missingId;
      }

      id = R.id.tvw_2;
      TextView tvw2 = rootView.findViewById(id);
      if (tvw2 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after all eleven lookups succeed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, edtPwd, edtUserName,
          eyeCb, ivwImg, tvForgetPassword, tvVersion, tvw1, tvw2, view1, view2);
    }
    // Reached only by a break. The resource name gives the id in package:type/name form, so the
    // message identifies the layout entry and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
