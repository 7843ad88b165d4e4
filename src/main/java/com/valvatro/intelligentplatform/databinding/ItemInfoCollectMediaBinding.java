package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectMediaList;

/** The wrapper for the layout for binding */
public final class ItemInfoCollectMediaBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final InfoCollectMediaList mediaList;

  @NonNull public final TextView tvTitle;

  private ItemInfoCollectMediaBinding(
      @NonNull FrameLayout rootView,
      @NonNull InfoCollectMediaList mediaList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mediaList = mediaList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The newly created instance of the layout wrapper for binding.
   */
  @NonNull
  public static ItemInfoCollectMediaBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemInfoCollectMediaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflated root, not the parent, is returned and handed
    // to bind; attaching is then done explicitly.
    View root = inflater.inflate(R.layout.item_info_collect_media, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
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
  public static ItemInfoCollectMediaBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets any failed lookup jump straight to the error path with id still holding
    // the missing view's ID.
    missingId: {
      id = R.id.media_list;
      InfoCollectMediaList mediaList = rootView.findViewById(id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top-level element must be one.
      return new ItemInfoCollectMediaBinding((FrameLayout) rootView, mediaList, tvTitle);
    }
    // Reports the first missing view by resource name; views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
