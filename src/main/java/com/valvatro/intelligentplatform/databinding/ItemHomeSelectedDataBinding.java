/*
 * Holds direct references to the eleven views of the item_home_selected_data layout, giving
 * callers typed fields to fill texts and switch layouts without repeated lookups. Both inflate
 * overloads lead into bind. bind looks up every required child by id under a FrameLayout root,
 * then either builds the holder or throws, naming the first id it could not find. The fields are
 * set once in the private constructor, so a holder stays tied to the one view tree it was bound
 * to.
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

/**
 * Instances come only from bind. The private constructor receives views that bind has already
 * found and checked for null, so every public field is non-null.
 */
public final class ItemHomeSelectedDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMouth;

  @NonNull
  public final TextView tvMouthReturn;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearReturn;

  private ItemHomeSelectedDataBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llView1, @NonNull LinearLayout llView2, @NonNull TextView tvEndTime,
      @NonNull TextView tvMouth, @NonNull TextView tvMouthReturn, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvYear,
      @NonNull TextView tvYearReturn) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.tvEndTime = tvEndTime;
    this.tvMouth = tvMouth;
    this.tvMouthReturn = tvMouthReturn;
    this.tvStartTime = tvStartTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvYear = tvYear;
    this.tvYearReturn = tvYearReturn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSelectedDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSelectedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when a parent is given. The parent only supplies layout
    // params, and attaching is done by the explicit addView below, so the returned root is the
    // item view itself rather than the parent.
    View root = inflater.inflate(R.layout.item_home_selected_data, parent, false);
    // A true flag with a null parent fails on addView with a NullPointerException, so callers that
    // want attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSelectedDataBinding bind(@NonNull View rootView) {
    // Holds the id being checked at each step, so after a break it names exactly the view that was
    // absent.
    int id;
    // Each lookup breaks out of this labelled block at its first null result. Reaching the return
    // means all eleven ids resolved, and they are checked in the order written.
    missingId: {
      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_view_1;
      LinearLayout llView1 = rootView.findViewById(id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view_2;
      LinearLayout llView2 = rootView.findViewById(id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_mouth;
      TextView tvMouth = rootView.findViewById(id);
      if (tvMouth == null) {
        break missingId;
      }

      id = R.id.tv_mouth_return;
      TextView tvMouthReturn = rootView.findViewById(id);
      if (tvMouthReturn == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_return;
      TextView tvYearReturn = rootView.findViewById(id);
      if (tvYearReturn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemHomeSelectedDataBinding((FrameLayout) rootView, llTime, llView1, llView2,
          tvEndTime, tvMouth, tvMouthReturn, tvStartTime, tvTitle1, tvTitle2, tvYear, tvYearReturn);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so if only ll_view_2 is absent the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
