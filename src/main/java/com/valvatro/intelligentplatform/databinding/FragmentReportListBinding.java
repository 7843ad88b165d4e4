/*
 * Binds the fragment_report_list layout, whose root is a SmartRefreshLayout wrapping one
 * RecyclerView. The root is exposed twice, through getRoot and as srlRefresh, and both are the
 * same object. bind looks up only the list by id and either returns the binding or throws naming
 * it.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentReportListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvReportList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentReportListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvReportList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvReportList = rvReportList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation, so bind receives the SmartRefreshLayout root itself.
    View root = inflater.inflate(R.layout.fragment_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // rv_report_list is the only id assigned here, so it is the only name the exception can carry.
    missingId: {
      id = R.id.rv_report_list;
      RecyclerView rvReportList = rootView.findViewById(id);
      if (rvReportList == null) {
        break missingId;
      }

      // Taken from the root without a lookup; this cast follows the list check, so a missing list
      // is reported before a root of the wrong type fails with ClassCastException.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      return new FragmentReportListBinding((SmartRefreshLayout) rootView, rvReportList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
