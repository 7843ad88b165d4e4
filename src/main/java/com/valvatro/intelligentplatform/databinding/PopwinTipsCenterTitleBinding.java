/*
 * Binds the views of the popwin_tips_center_title layout to final, typed fields. The inflate
 * methods create the tree and hand its root to bind, while bind alone serves a tree that already
 * exists. It resolves the six required ids in a fixed order and either returns a filled binding or
 * throws for the first id with no match.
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

public final class PopwinTipsCenterTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root given to bind, so for bindings made by inflate it is the
   * freshly inflated view, never the parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvwTipsContent;

  @NonNull
  public final TextView tvwTitle;

  @NonNull
  public final View viewBtnLine;

  @NonNull
  public final View viewLine;

  private PopwinTipsCenterTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvwTipsContent,
      @NonNull TextView tvwTitle, @NonNull View viewBtnLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvwTipsContent = tvwTipsContent;
    this.tvwTitle = tvwTitle;
    this.viewBtnLine = viewBtnLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinTipsCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinTipsCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view by hand keeps root pointing at the layout's
    // own root. With attach on, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.popwin_tips_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinTipsCenterTitleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // findViewById also matches the root itself and any descendant, so the ids need not sit
      // directly under the root. A view found with the wrong class fails on the typed assignment
      // with a ClassCastException.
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

      id = R.id.tvw_tips_content;
      TextView tvwTipsContent = rootView.findViewById(id);
      if (tvwTipsContent == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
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

      return new PopwinTipsCenterTitleBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvwTipsContent, tvwTitle, viewBtnLine, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
