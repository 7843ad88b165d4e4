/*
 * Binds the set-password layout to typed fields: a confirm button, three TextViews for the old,
 * new and confirm password entries, and two plain views, view2 and view3. inflate builds the tree
 * from R.layout.activity_set_password and passes it to bind. bind looks up six ids in declaration
 * order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that failed.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as TextView, so any TextView subclass placed at tvw_confirm_pw satisfies the lookup.
   */
  @NonNull
  public final TextView tvwConfirmPw;

  @NonNull
  public final TextView tvwNewPw;

  @NonNull
  public final TextView tvwOldPw;

  /**
   * Held as plain View, so any view type at view2 is accepted.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private; bind is the only caller, and it passes only references that were found.
   */
  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView tvwConfirmPw, @NonNull TextView tvwNewPw,
      @NonNull TextView tvwOldPw, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvwConfirmPw = tvwConfirmPw;
    this.tvwNewPw = tvwNewPw;
    this.tvwOldPw = tvwOldPw;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are set when it is later
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters only; it is not attached at this point.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error: if tvw_new_pw and view3 are both missing, only tvw_new_pw
    // is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvw_confirm_pw;
      TextView tvwConfirmPw = rootView.findViewById(id);
      if (tvwConfirmPw == null) {
        break missingId;
      }

      id = R.id.tvw_new_pw;
      TextView tvwNewPw = rootView.findViewById(id);
      if (tvwNewPw == null) {
        break missingId;
      }

      id = R.id.tvw_old_pw;
      TextView tvwOldPw = rootView.findViewById(id);
      if (tvwOldPw == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, btnConfirm, tvwConfirmPw,
          tvwNewPw, tvwOldPw, view2, view3);
    }
    // getResourceName turns the stored id into a full name, for example one ending in ":id/view3",
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
