/*
 * Binds the views of the activitiy_channel_guide layout to typed fields, so callers reach the tab
 * layout, the included title and the pager without repeated lookups. Both inflate overloads end in
 * bind, and bind can also be given a root that is already inflated. bind looks up each view by id
 * in a fixed order and throws on the first one it cannot find. Because of that, a constructed
 * instance holds every view.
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

public final class ActivitiyChannelGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final IncludeCommonTitleBinding title;

  @NonNull
  public final ScrollSwitchViewPager vp;

  private ActivitiyChannelGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull IncludeCommonTitleBinding title,
      @NonNull ScrollSwitchViewPager vp) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiyChannelGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiyChannelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent only supplies layout params for the
    // root, and attaching is done separately by addView. If attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activitiy_channel_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiyChannelGuideBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing. For example, a missing tab layout yields a message naming a resource of the form
    // package:id/tab_layout.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_title = IncludeCommonTitleBinding.bind(title);

      id = R.id.vp;
      ScrollSwitchViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException.
      return new ActivitiyChannelGuideBinding((ConstraintLayout) rootView, tabLayout,
          binding_title, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
