/*
 * Holds typed references to the views of the popwin_tips_center layout. Either inflate method
 * builds the view tree and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up each required id under the root and builds the one instance, or throws
 * naming the first id it failed to find, so a binding never exists with a missing view. Every
 * field is final and set once by the private constructor.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomNestedScrollView;

public final class PopwinTipsCenterBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast there to ConstraintLayout, so a layout whose root is
   * another type fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final TextView tvwTipsContent;

  @NonNull
  public final View viewBtnLine;

  @NonNull
  public final View viewLine;

  private PopwinTipsCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose,
      @NonNull CustomNestedScrollView scrollView, @NonNull TextView tvwTipsContent,
      @NonNull View viewBtnLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.scrollView = scrollView;
    this.tvwTipsContent = tvwTipsContent;
    this.viewBtnLine = viewBtnLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinTipsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinTipsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching stays false
    // here and is done below, so root is the inflated view rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.popwin_tips_center, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinTipsCenterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvw_tips_content;
      TextView tvwTipsContent = rootView.findViewById(id);
      if (tvwTipsContent == null) {
        break missingId;
      }

      id = R.id.view_btn_line;
      View viewBtnLine = rootView.findViewById(id);
      if (viewBtnLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new PopwinTipsCenterBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          ivClose, scrollView, tvwTipsContent, viewBtnLine, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
