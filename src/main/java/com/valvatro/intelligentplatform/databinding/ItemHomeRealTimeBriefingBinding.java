/*
 * Binds the item_home_real_time_briefing layout: eleven required views under a FrameLayout root,
 * one LinearLayout and the rest TextViews. bind looks them up in field order and stops at the
 * first null with an exception naming that id. Otherwise it passes all eleven to the private
 * constructor. Both inflate overloads end in bind, so any instance holds a full set of non-null
 * views.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemHomeRealTimeBriefingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvHint;

  /**
   * Field names drop the underscores of their ids, so tvName4 is bound from tv_name_4 and tvTitle1
   * from tv_title_1. Titles run from 1 to 3, while values run from 1 to 4.
   */
  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  /**
   * Private, so bind is the single place that creates instances, and it does so only after
   * checking every view.
   */
  private ItemHomeRealTimeBriefingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvHint, @NonNull TextView tvName4,
      @NonNull TextView tvTime, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3, @NonNull TextView tvValue4) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvHint = tvHint;
    this.tvName4 = tvName4;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRealTimeBriefingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. With false, parent only guides the layout
   * params and the root comes back detached.
   */
  @NonNull
  public static ItemHomeRealTimeBriefingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_real_time_briefing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_value_3 is absent, the nine lookups from ll_item through tv_value_2 succeed. id
   * then holds R.id.tv_value_3 at the break, and the message ends with that name; tv_value_4 is
   * never looked up.
   */
  @NonNull
  public static ItemHomeRealTimeBriefingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches rootView and all its descendants. A view of another class under this
      // id raises ClassCastException at the cast instead of reaching the null check.
      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name_4;
      TextView tvName4 = (TextView) rootView.findViewById(id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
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

      id = R.id.tv_title_3;
      TextView tvTitle3 = (TextView) rootView.findViewById(id);
      if (tvTitle3 == null) {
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

      id = R.id.tv_value_3;
      TextView tvValue3 = (TextView) rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value_4;
      TextView tvValue4 = (TextView) rootView.findViewById(id);
      if (tvValue4 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. Arguments must follow the
      // constructor's order: with ten TextView parameters, a swapped pair would still compile.
      return new ItemHomeRealTimeBriefingBinding((FrameLayout) rootView, llItem, tvHint, tvName4,
          tvTime, tvTitle1, tvTitle2, tvTitle3, tvValue1, tvValue2, tvValue3, tvValue4);
    }
    // Converts the int id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
