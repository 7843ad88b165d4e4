package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/** The wrapper for the layout for binding */
public final class ItemInfoCollectSelectMatrixBinding implements ViewBinding {
  /**
   * rv and the text views are required; bind throws if any is absent, so every layout variant must
   * contain them.
   */
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final ImageView ivCover;

  @NonNull public final RecyclerView rv;

  @NonNull public final TextView tvDetail;

  @NonNull public final TextView tvTitle;

  private ItemInfoCollectSelectMatrixBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCover,
      @NonNull RecyclerView rv,
      @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rv = rv;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The newly created instance of the layout wrapper for binding.
   */
  @NonNull
  public static ItemInfoCollectSelectMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view to bind to.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return The newly created instance of the layout wrapper for binding.
   */
  @NonNull
  public static ItemInfoCollectSelectMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the root is returned and bound; the optional attach
    // happens after, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_collect_select_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view representing the layout and returns a wrapper for binding views within
   * the layout.
   *
   * @param rootView The view representing the layout from which bind the views.
   * @return The newly created instance of the layout wrapper for binding.
   */
  @NonNull
  public static ItemInfoCollectSelectMatrixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are looked up in this order, and the first one found missing is the one reported.
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayoutCompat, or the cast throws.
      return new ItemInfoCollectSelectMatrixBinding((LinearLayoutCompat) rootView, ivCover, rv,
          tvDetail, tvTitle);
    }
    // Converts the failing ID to its resource name for the exception message; only that first
    // missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
