/*
 * Binds the views of a layout whose root is a LinearLayout holding a ShadowLayout, a TabLayout and
 * a ScrollSwitchViewPager. inflate creates the view tree and forwards it to bind, which looks up
 * all three ids in order. bind either returns a fully populated instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.ScrollSwitchViewPager;
import com.valvatro.intelligentplatform.view.ShadowLayout;

public final class ActivityInventoryAdjustmentDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout slTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ScrollSwitchViewPager viewPager;

  /**
   * Private, so that instances exist only after bind has found all three views.
   */
  private ActivityInventoryAdjustmentDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout slTab, @NonNull TabLayout tabLayout,
      @NonNull ScrollSwitchViewPager viewPager) {
    this.rootView = rootView;
    this.slTab = slTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryAdjustmentDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryAdjustmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here; attaching happens separately, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_inventory_adjustment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryAdjustmentDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.sl_tab;
      ShadowLayout slTab = rootView.findViewById(id);
      if (slTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollSwitchViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all three ids
      // were found.
      return new ActivityInventoryAdjustmentDocumentBinding((LinearLayout) rootView, slTab,
          tabLayout, viewPager);
    }
    // id still holds whichever lookup failed; for example, it is view_pager's id when sl_tab and
    // tab_layout were present but view_pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
