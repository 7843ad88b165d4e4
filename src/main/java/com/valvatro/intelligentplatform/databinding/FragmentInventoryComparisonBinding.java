/*
 * Binds the fragment_inventory_comparison layout, a ConstraintLayout root with seven required
 * views: a FilterLayout, two ScrollListenerHorizontalScrollViews, two list views of their own
 * classes, a TextView and a CustomUpDownFilterView. bind looks up each one by id in declaration
 * order and stops at the first missing id with a NullPointerException naming it. inflate builds
 * the tree, optionally attaches it, and calls bind. A binding that is returned therefore has every
 * field non-null.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComLeftRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComparisonRecycleView;
import com.valvatro.intelligentplatform.view.CustomUpDownFilterView;
import com.valvatro.intelligentplatform.view.FilterLayout;
import com.valvatro.intelligentplatform.view.ScrollListenerHorizontalScrollView;

public final class FragmentInventoryComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterLayout displayGoodsShelvesFilterLayout;

  /**
   * hsvwHeader and hsvwRightList share a class, so only their ids tell them apart.
   */
  @NonNull
  public final ScrollListenerHorizontalScrollView hsvwHeader;

  @NonNull
  public final ScrollListenerHorizontalScrollView hsvwRightList;

  @NonNull
  public final InventoryComLeftRecycleView rcvLeftList;

  @NonNull
  public final InventoryComparisonRecycleView rcvList;

  @NonNull
  public final TextView tvwDisplayClass;

  @NonNull
  public final CustomUpDownFilterView udfvDisplayClass;

  private FragmentInventoryComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterLayout displayGoodsShelvesFilterLayout,
      @NonNull ScrollListenerHorizontalScrollView hsvwHeader,
      @NonNull ScrollListenerHorizontalScrollView hsvwRightList,
      @NonNull InventoryComLeftRecycleView rcvLeftList,
      @NonNull InventoryComparisonRecycleView rcvList, @NonNull TextView tvwDisplayClass,
      @NonNull CustomUpDownFilterView udfvDisplayClass) {
    this.rootView = rootView;
    this.displayGoodsShelvesFilterLayout = displayGoodsShelvesFilterLayout;
    this.hsvwHeader = hsvwHeader;
    this.hsvwRightList = hsvwRightList;
    this.rcvLeftList = rcvLeftList;
    this.rcvList = rcvList;
    this.tvwDisplayClass = tvwDisplayClass;
    this.udfvDisplayClass = udfvDisplayClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached and without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_inventory_comparison, parent, false);
    // addView on a null parent fails, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryComparisonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id kept in id.
    int id;
    missingId: {
      // First of seven checks. If display_goods_shelves_filter_layout is missing, the error names
      // it even when other views are missing too.
      id = R.id.display_goods_shelves_filter_layout;
      FilterLayout displayGoodsShelvesFilterLayout = rootView.findViewById(id);
      if (displayGoodsShelvesFilterLayout == null) {
        break missingId;
      }

      id = R.id.hsvw_header;
      // Because both scroll views have the same class, swapping hsvw_header and hsvw_right_list in
      // the layout would bind them the other way round with no error.
      ScrollListenerHorizontalScrollView hsvwHeader = rootView.findViewById(id);
      if (hsvwHeader == null) {
        break missingId;
      }

      id = R.id.hsvw_right_list;
      ScrollListenerHorizontalScrollView hsvwRightList = rootView.findViewById(id);
      if (hsvwRightList == null) {
        break missingId;
      }

      id = R.id.rcv_left_list;
      // Assignment casts to InventoryComLeftRecycleView, so a view with this id but another class
      // throws ClassCastException instead of being reported missing.
      InventoryComLeftRecycleView rcvLeftList = rootView.findViewById(id);
      if (rcvLeftList == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      InventoryComparisonRecycleView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tvw_display_class;
      TextView tvwDisplayClass = rootView.findViewById(id);
      if (tvwDisplayClass == null) {
        break missingId;
      }

      id = R.id.udfv_display_class;
      CustomUpDownFilterView udfvDisplayClass = rootView.findViewById(id);
      if (udfvDisplayClass == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new FragmentInventoryComparisonBinding((ConstraintLayout) rootView,
          displayGoodsShelvesFilterLayout, hsvwHeader, hsvwRightList, rcvLeftList, rcvList,
          tvwDisplayClass, udfvDisplayClass);
    }
    // getResourceName gives a name of the form package:id/entry. For example, if rcv_list is the
    // first id not found, the message ends with id/rcv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
