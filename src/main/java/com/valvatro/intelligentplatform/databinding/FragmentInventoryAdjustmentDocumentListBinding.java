/*
 * Binds the fragment_inventory_adjustment_document_list layout: a LinearLayout root that must
 * contain an InventoryAdjustmentDocumentList, an empty-state LinearLayout and a
 * SmartRefreshLayout. inflate builds the view tree, optionally adds it to a parent, and calls
 * bind. bind finds the three views by id in order and either returns a binding with all fields set
 * or throws naming the first missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.InventoryAdjustmentDocumentList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentInventoryAdjustmentDocumentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InventoryAdjustmentDocumentList listView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentInventoryAdjustmentDocumentListBinding(@NonNull LinearLayout rootView,
      @NonNull InventoryAdjustmentDocumentList listView, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryAdjustmentDocumentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryAdjustmentDocumentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; attaching, when requested, happens on
    // the next line instead.
    View root = inflater.inflate(R.layout.fragment_inventory_adjustment_document_list, parent, false);
    // A null parent with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryAdjustmentDocumentListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id kept in id.
    int id;
    missingId: {
      id = R.id.list_view;
      // Assignment casts the found view to InventoryAdjustmentDocumentList, so a list_view of
      // another class throws ClassCastException rather than reaching the null check.
      InventoryAdjustmentDocumentList listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // Here refresh_layout must be a SmartRefreshLayout. The home layout binds the same id name
      // as a SwipeRefreshLayout, which works because each bind searches only its own tree.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all three views are found; the cast needs the root to be a
      // LinearLayout.
      return new FragmentInventoryAdjustmentDocumentListBinding((LinearLayout) rootView, listView,
          llEmpty, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
