/*
 * Exposes the views of the activity_careful_sync layout through one object rooted at a
 * LinearLayout. Fields cover the time range row, the navigation text, the CarefulSyncList, and two
 * included layouts, each wrapped in its own binding. Callers get an instance only through inflate
 * or bind. bind finds each of the eight views in turn and throws on the first absent one, so no
 * field of a returned instance is null.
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
import com.valvatro.intelligentplatform.mainpage.view.list.CarefulSyncList;

public final class ActivityCarefulSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final IncludeCommonTitleBinding include;

  @NonNull
  public final ItemCarefulSyncBinding itemCarefulSync;

  @NonNull
  public final CarefulSyncList listView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvStartTime;

  private ActivityCarefulSyncBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTime, @NonNull IncludeCommonTitleBinding include,
      @NonNull ItemCarefulSyncBinding itemCarefulSync, @NonNull CarefulSyncList listView,
      @NonNull LinearLayout llTime, @NonNull TextView tvEndTime, @NonNull TextView tvNavigation,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.flTime = flTime;
    this.include = include;
    this.itemCarefulSync = itemCarefulSync;
    this.listView = listView;
    this.llTime = llTime;
    this.tvEndTime = tvEndTime;
    this.tvNavigation = tvNavigation;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarefulSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with no parent and without attaching. The returned root has no
    // parent yet and carries no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarefulSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view even when a parent is given; the parent only shapes
    // the root's layout params. Attaching happens through addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_careful_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarefulSyncBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: fl_time, include, item_careful_sync, list_view, ll_time,
    // tv_end_time, tv_navigation, tv_start_time. For example, if both ll_time and tv_start_time
    // were missing, only ll_time would be named in the exception.
    missingId: {
      id = R.id.fl_time;
      FrameLayout flTime = rootView.findViewById(id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_include = IncludeCommonTitleBinding.bind(include);

      id = R.id.item_careful_sync;
      View itemCarefulSync = rootView.findViewById(id);
      if (itemCarefulSync == null) {
        break missingId;
      }
      // The view found under item_careful_sync is the root of an included layout. Its child views
      // are resolved by ItemCarefulSyncBinding rather than here.
      ItemCarefulSyncBinding binding_itemCarefulSync = ItemCarefulSyncBinding.bind(itemCarefulSync);

      id = R.id.list_view;
      CarefulSyncList listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_navigation;
      TextView tvNavigation = rootView.findViewById(id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise it throws a
      // ClassCastException.
      return new ActivityCarefulSyncBinding((LinearLayout) rootView, flTime,
          binding_include, binding_itemCarefulSync, listView, llTime, tvEndTime, tvNavigation,
          tvStartTime);
    }
    // The name of the id that failed, in the form package:id/entry, is added to the message so the
    // missing view can be located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
