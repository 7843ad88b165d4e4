/*
 * Binds the fragment_inventory_adjustment_document layout: a LinearLayout root holding a search
 * LinearLayout, a material TabLayout and a ScrollSwitchViewPager. bind looks up those three views
 * by id in that order and either returns a complete binding or throws naming the first missing id.
 * inflate builds the tree and then delegates to bind.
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

public final class FragmentInventoryAdjustmentDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ScrollSwitchViewPager viewPager;

  private FragmentInventoryAdjustmentDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull TabLayout tabLayout,
      @NonNull ScrollSwitchViewPager viewPager) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryAdjustmentDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryAdjustmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root; the parent, when present,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_inventory_adjustment_document, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryAdjustmentDocumentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id kept in id.
    int id;
    missingId: {
      // Order matters for the error: with both ll_search and tab_layout missing, only ll_search is
      // reported.
      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view found is cast to ScrollSwitchViewPager on assignment, so a different class under
      // view_pager throws ClassCastException instead of being reported as missing.
      ScrollSwitchViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new FragmentInventoryAdjustmentDocumentBinding((LinearLayout) rootView, llSearch,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
