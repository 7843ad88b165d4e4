/*
 * Gives typed access to the views of view_incentive_amount: one inner LinearLayout and nine text
 * views under a LinearLayout root. Both inflate overloads end in bind, which finds each view by id
 * and builds the binding only when all ten are present. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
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

public final class ViewIncentiveAmountBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type and the final cast in bind
   * requires it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  private ViewIncentiveAmountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView2,
      @NonNull TextView tvHint, @NonNull TextView tvOk, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvValue1, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.llView2 = llView2;
    this.tvHint = tvHint;
    this.tvOk = tvOk;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncentiveAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, so the root's layout_* attributes are not applied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncentiveAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, which
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_incentive_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncentiveAmountBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so a break leaves id holding the view that was not found.
    int id;
    missingId: {
      // Order matters only for error reporting: ll_view_2 is checked first, so if it and tv_hint
      // are both missing, the message names ll_view_2.
      id = R.id.ll_view_2;
      LinearLayout llView2 = (LinearLayout) rootView.findViewById(id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = (TextView) rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = (TextView) rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = (TextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      TextView tvValue1 = (TextView) rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView tvValue2 = (TextView) rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all ten lookups succeed.
      return new ViewIncentiveAmountBinding((LinearLayout) rootView, llView2, tvHint, tvOk,
          tvTime1, tvTime2, tvTitle, tvTitle1, tvTitle2, tvValue1, tvValue2);
    }
    // getResourceName yields the full resource name in the form package:id/tv_ok for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
