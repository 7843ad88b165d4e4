/*
 * Holds the views of the popwin_whether layout: two plain views and three text views. inflate
 * builds the tree and passes its root to bind, which finds all five ids or throws for the first
 * missing one. The result only stores references and adds no behaviour to the views.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class PopwinWhetherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * line1 and line2 are typed as View, so their lookups pass for any view class, and only a
   * missing id fails them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvwCancel;

  @NonNull
  public final TextView tvwNo;

  @NonNull
  public final TextView tvwYes;

  private PopwinWhetherBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvwCancel, @NonNull TextView tvwNo,
      @NonNull TextView tvwYes) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvwCancel = tvwCancel;
    this.tvwNo = tvwNo;
    this.tvwYes = tvwYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinWhetherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinWhetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so bind always receives the layout's own root, not
    // the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.popwin_whether, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinWhetherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Starts the fixed lookup order. With line1 present and line2 absent, id holds R.id.line2 at
      // the break and the error names line2.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvw_cancel;
      TextView tvwCancel = rootView.findViewById(id);
      if (tvwCancel == null) {
        break missingId;
      }

      id = R.id.tvw_no;
      TextView tvwNo = rootView.findViewById(id);
      if (tvwNo == null) {
        break missingId;
      }

      id = R.id.tvw_yes;
      TextView tvwYes = rootView.findViewById(id);
      if (tvwYes == null) {
        break missingId;
      }

      return new PopwinWhetherBinding((ConstraintLayout) rootView, line1, line2, tvwCancel, tvwNo,
          tvwYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
