/*
 * Binds the views of the popwin_update_version layout to final public fields: two buttons, three
 * text views and two plain views. A caller obtains an instance from inflate, which builds the tree
 * and forwards its root, or from bind on an existing tree. bind is the only place the private
 * constructor is called. Lookups proceed in a fixed order, and the first one that returns null
 * ends the search with an exception naming that id.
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

public final class PopwinUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvw1;

  @NonNull
  public final TextView tvwTipsContent;

  @NonNull
  public final TextView tvwVersion;

  /**
   * viewBtnLine and viewLine are typed as plain View, so any view class in the layout satisfies
   * these two lookups.
   */
  @NonNull
  public final View viewBtnLine;

  @NonNull
  public final View viewLine;

  private PopwinUpdateVersionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView tvw1, @NonNull TextView tvwTipsContent,
      @NonNull TextView tvwVersion, @NonNull View viewBtnLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvw1 = tvw1;
    this.tvwTipsContent = tvwTipsContent;
    this.tvwVersion = tvwVersion;
    this.viewBtnLine = viewBtnLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result has no parent and its root gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwin_update_version, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinUpdateVersionBinding bind(@NonNull View rootView) {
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

      id = R.id.tvw1;
      TextView tvw1 = rootView.findViewById(id);
      if (tvw1 == null) {
        break missingId;
      }

      id = R.id.tvw_tips_content;
      TextView tvwTipsContent = rootView.findViewById(id);
      if (tvwTipsContent == null) {
        break missingId;
      }

      id = R.id.tvw_version;
      TextView tvwVersion = rootView.findViewById(id);
      if (tvwVersion == null) {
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

      // rootView is cast to ConstraintLayout only once every id has matched, so a missing child is
      // reported before a wrong root type.
      return new PopwinUpdateVersionBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvw1, tvwTipsContent, tvwVersion, viewBtnLine, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
