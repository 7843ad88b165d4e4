/*
 * Gives typed fields for the views of the view_adjustment_type layout, whose root is a
 * LinearLayout rather than the ConstraintLayout used by the other bindings here. It holds three
 * numbered sets, each a LinearLayout, a value text view and a hint text view, plus a cancel text
 * view. inflate builds the tree and hands the root to bind. bind resolves ten ids in a fixed order
 * and either returns the filled binding or throws for the first id with no view.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewAdjustmentTypeBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers get the concrete root type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llValue1;

  @NonNull
  public final LinearLayout llValue2;

  @NonNull
  public final LinearLayout llValue3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValueHint1;

  @NonNull
  public final TextView tvValueHint2;

  @NonNull
  public final TextView tvValueHint3;

  private ViewAdjustmentTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llValue1,
      @NonNull LinearLayout llValue2, @NonNull LinearLayout llValue3, @NonNull TextView tvCancel,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValueHint1, @NonNull TextView tvValueHint2,
      @NonNull TextView tvValueHint3) {
    this.rootView = rootView;
    this.llValue1 = llValue1;
    this.llValue2 = llValue2;
    this.llValue3 = llValue3;
    this.tvCancel = tvCancel;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValueHint1 = tvValueHint1;
    this.tvValueHint2 = tvValueHint2;
    this.tvValueHint3 = tvValueHint3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdjustmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdjustmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps root as the layout's own LinearLayout. A null parent
    // here with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.view_adjustment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdjustmentTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order matters only for the error: the LinearLayouts are checked first, so if ll_value_3
      // and tv_value_hint_1 were both absent the message names ll_value_3.
      id = R.id.ll_value_1;
      LinearLayout llValue1 = rootView.findViewById(id);
      if (llValue1 == null) {
        break missingId;
      }

      id = R.id.ll_value_2;
      LinearLayout llValue2 = rootView.findViewById(id);
      if (llValue2 == null) {
        break missingId;
      }

      id = R.id.ll_value_3;
      LinearLayout llValue3 = rootView.findViewById(id);
      if (llValue3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value_hint_1;
      TextView tvValueHint1 = rootView.findViewById(id);
      if (tvValueHint1 == null) {
        break missingId;
      }

      id = R.id.tv_value_hint_2;
      TextView tvValueHint2 = rootView.findViewById(id);
      if (tvValueHint2 == null) {
        break missingId;
      }

      id = R.id.tv_value_hint_3;
      TextView tvValueHint3 = rootView.findViewById(id);
      if (tvValueHint3 == null) {
        break missingId;
      }

      // The cast is to LinearLayout, matching the root type. A layout whose root is another class
      // fails here with a ClassCastException after every child was found.
      return new ViewAdjustmentTypeBinding((LinearLayout) rootView, llValue1, llValue2, llValue3,
          tvCancel, tvValue1, tvValue2, tvValue3, tvValueHint1, tvValueHint2, tvValueHint3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
