/*
 * Holds typed references to the views of the activity_template_type_download layout. The inflate
 * overloads inflate that layout and hand its root to bind. bind looks up seven child views by id
 * in a fixed order and stops at the first missing one with a NullPointerException that names it.
 * Otherwise it passes them, together with the LinearLayout root, to the private constructor, so
 * each public field is set once.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * <p>该类是 {@link androidx.viewbinding.ViewBinding} 类，用于引用 activity_template_type_download 布局文件中的视图。</p>
 */
public final class ActivityTemplateTypeDownloadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView ivSelectAllDownload;

  /**
   * The plain and the AdjustmentIsNot0 select-all icon and row each have their own id, and bind
   * requires all four to be present in the layout.
   */
  @NonNull
  public final ImageView ivSelectAllDownloadAdjustmentIsNot0;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llSelectAllDownload;

  @NonNull
  public final LinearLayout llSelectAllDownloadAdjustmentIsNot0;

  private ActivityTemplateTypeDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownload, @NonNull ImageView ivSelectAllDownload,
      @NonNull ImageView ivSelectAllDownloadAdjustmentIsNot0, @NonNull RecyclerView listView,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llSelectAllDownload,
      @NonNull LinearLayout llSelectAllDownloadAdjustmentIsNot0) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivSelectAllDownload = ivSelectAllDownload;
    this.ivSelectAllDownloadAdjustmentIsNot0 = ivSelectAllDownloadAdjustmentIsNot0;
    this.listView = listView;
    this.llDownload = llDownload;
    this.llSelectAllDownload = llSelectAllDownload;
    this.llSelectAllDownloadAdjustmentIsNot0 = llSelectAllDownloadAdjustmentIsNot0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateTypeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from LayoutInflater and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateTypeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than parent, and bind needs that
    // root. Attaching is done afterwards with addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_template_type_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateTypeDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a null result breaks out of this block it still holds
    // the id that failed.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_select_all_download;
      ImageView ivSelectAllDownload = rootView.findViewById(id);
      if (ivSelectAllDownload == null) {
        break missingId;
      }

      id = R.id.iv_select_all_download_adjustment_is_not_0;
      ImageView ivSelectAllDownloadAdjustmentIsNot0 = rootView.findViewById(id);
      if (ivSelectAllDownloadAdjustmentIsNot0 == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_select_all_download;
      LinearLayout llSelectAllDownload = rootView.findViewById(id);
      if (llSelectAllDownload == null) {
        break missingId;
      }

      id = R.id.ll_select_all_download_adjustment_is_not_0;
      LinearLayout llSelectAllDownloadAdjustmentIsNot0 = rootView.findViewById(id);
      if (llSelectAllDownloadAdjustmentIsNot0 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityTemplateTypeDownloadBinding((LinearLayout) rootView, btnDownload,
          ivSelectAllDownload, ivSelectAllDownloadAdjustmentIsNot0, listView, llDownload,
          llSelectAllDownload, llSelectAllDownloadAdjustmentIsNot0);
    }
    // Example: if ll_download is absent, the first four lookups pass, id holds R.id.ll_download,
    // and the message ends with that resource's name, id/ll_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
