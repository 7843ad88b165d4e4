/*
 * Binds the three child views of the view_add_minus layout, an EditText and two ImageViews, to
 * typed fields under a ConstraintLayout root. inflate produces the tree and forwards its root to
 * bind, which resolves each id in turn and throws on the first one that finds nothing.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewAddMinusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so the layout must use EditText or a subclass for edt_num, or bind fails on
   * the typed assignment.
   */
  @NonNull
  public final EditText edtNum;

  @NonNull
  public final ImageView ivwAdd;

  @NonNull
  public final ImageView ivwMinu;

  private ViewAddMinusBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtNum,
      @NonNull ImageView ivwAdd, @NonNull ImageView ivwMinu) {
    this.rootView = rootView;
    this.edtNum = edtNum;
    this.ivwAdd = ivwAdd;
    this.ivwMinu = ivwMinu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddMinusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, while attaching later keeps root as
    // the inflated view that bind expects.
    View root = inflater.inflate(R.layout.view_add_minus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddMinusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.edt_num;
      EditText edtNum = rootView.findViewById(id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.ivw_add;
      ImageView ivwAdd = rootView.findViewById(id);
      if (ivwAdd == null) {
        break missingId;
      }

      id = R.id.ivw_minu;
      ImageView ivwMinu = rootView.findViewById(id);
      if (ivwMinu == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast is the last check.
      return new ViewAddMinusBinding((ConstraintLayout) rootView, edtNum, ivwAdd, ivwMinu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
