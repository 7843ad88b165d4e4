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
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectFileList;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

/** The wrapper for the layout for binding */
public final class ItemInfoCollectHeaderBinding implements ViewBinding {
  /**
   * Every field is final and set once in the constructor; only the root stays private and is
   * exposed through getRoot.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final InfoCollectFileList liveFile;

  @NonNull public final TextView tvText;

  @NonNull public final TextView tvTime2;

  @NonNull public final CommonTextView tvTitle;

  @NonNull public final TextView tvUrl;

  @NonNull public final View viewUrl;

  private ItemInfoCollectHeaderBinding(
      @NonNull FrameLayout rootView,
      @NonNull InfoCollectFileList liveFile,
      @NonNull TextView tvText,
      @NonNull TextView tvTime2,
      @NonNull CommonTextView tvTitle,
      @NonNull TextView tvUrl,
      @NonNull View viewUrl) {
    this.rootView = rootView;
    this.liveFile = liveFile;
    this.tvText = tvText;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.viewUrl = viewUrl;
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
  public static ItemInfoCollectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemInfoCollectHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so its own layout params still come from
    // parent; it is added by hand afterwards so bind always receives the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_info_collect_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws, despite the @Nullable
      // annotation.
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
  public static ItemInfoCollectHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.live_file;
      InfoCollectFileList liveFile = rootView.findViewById(id);
      if (liveFile == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CommonTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.view_url;
      View viewUrl = rootView.findViewById(id);
      if (viewUrl == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; binding any other view fails
      // here with ClassCastException.
      return new ItemInfoCollectHeaderBinding((FrameLayout) rootView, liveFile, tvText, tvTime2,
          tvTitle, tvUrl, viewUrl);
    }
    // Resolves the numeric ID to its resource name so the exception names the absent view, for
    // example the live_file entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
