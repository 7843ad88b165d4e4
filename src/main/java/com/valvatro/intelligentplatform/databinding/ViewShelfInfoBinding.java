/*
 * Binds R.layout.view_shelf_info, rooted in a LinearLayoutCompat, to two list views, a header
 * container, a nested header binding and a time text. bind finds list_info, list_subclass,
 * ll_info_header, ly_header and tv_time in that order and stops at the first absent one. The
 * ly_header view is not stored directly. It is wrapped by ItemShelfInfoHeaderBinding.bind, so
 * callers reach that included layout through lyHeader.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoListView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoSubclassListView;

public final class ViewShelfInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShelfInfoListView listInfo;

  @NonNull
  public final ShelfInfoSubclassListView listSubclass;

  @NonNull
  public final LinearLayoutCompat llInfoHeader;

  /**
   * Holds the nested binding built from the ly_header view, not the view itself.
   */
  @NonNull
  public final ItemShelfInfoHeaderBinding lyHeader;

  @NonNull
  public final AppCompatTextView tvTime;

  private ViewShelfInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShelfInfoListView listInfo, @NonNull ShelfInfoSubclassListView listSubclass,
      @NonNull LinearLayoutCompat llInfoHeader, @NonNull ItemShelfInfoHeaderBinding lyHeader,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.listInfo = listInfo;
    this.listSubclass = listSubclass;
    this.llInfoHeader = llInfoHeader;
    this.lyHeader = lyHeader;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShelfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShelfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root instead of parent. parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_shelf_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShelfInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_info;
      ShelfInfoListView listInfo = rootView.findViewById(id);
      if (listInfo == null) {
        break missingId;
      }

      id = R.id.list_subclass;
      ShelfInfoSubclassListView listSubclass = rootView.findViewById(id);
      if (listSubclass == null) {
        break missingId;
      }

      id = R.id.ll_info_header;
      LinearLayoutCompat llInfoHeader = rootView.findViewById(id);
      if (llInfoHeader == null) {
        break missingId;
      }

      id = R.id.ly_header;
      // Looked up as a plain View because only its presence is checked here. Its typing is left to
      // ItemShelfInfoHeaderBinding.bind in the next step.
      View lyHeader = rootView.findViewById(id);
      if (lyHeader == null) {
        break missingId;
      }
      // This runs before tv_time is checked, so any failure raised inside the nested bind surfaces
      // first, even when tv_time is also missing.
      ItemShelfInfoHeaderBinding binding_lyHeader = ItemShelfInfoHeaderBinding.bind(lyHeader);

      id = R.id.tv_time;
      // If all earlier views exist but tv_time is missing, the nested binding just built is
      // discarded and the exception names tv_time.
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewShelfInfoBinding((LinearLayoutCompat) rootView, listInfo, listSubclass,
          llInfoHeader, binding_lyHeader, tvTime);
    }
    // The stored id resolves to a package:id/entry name, so the message names the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
