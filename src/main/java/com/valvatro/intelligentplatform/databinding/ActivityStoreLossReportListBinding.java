/*
 * Gives typed access to the title include, the TabLayout, a line view and the pager of the
 * activity_store_loss_report_list layout. inflate builds the layout and passes its root to bind.
 * bind looks up each id in order and wraps the include in its own binding. It then either returns
 * an instance or throws a NullPointerException naming the first missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.ScrollSwitchViewPager;

public final class ActivityStoreLossReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the include's binding object, not the raw view, so its inner views are reached through
   * includeTitle's own fields.
   */
  @NonNull
  public final IncludeCommonTitleBinding includeTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ScrollSwitchViewPager vp;

  private ActivityStoreLossReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCommonTitleBinding includeTitle, @NonNull TabLayout tabLayout,
      @NonNull View viewLine, @NonNull ScrollSwitchViewPager vp) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tabLayout = tabLayout;
    this.viewLine = viewLine;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreLossReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreLossReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below, and a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_store_loss_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreLossReportListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups run, so whatever
      // IncludeCommonTitleBinding.bind does with it has already happened even if a later id such
      // as tab_layout turns out to be missing.
      IncludeCommonTitleBinding binding_includeTitle = IncludeCommonTitleBinding.bind(includeTitle);

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp;
      ScrollSwitchViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds.
      return new ActivityStoreLossReportListBinding((ConstraintLayout) rootView,
          binding_includeTitle, tabLayout, viewLine, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
