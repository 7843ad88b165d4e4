/*
 * Binds the item_display_suggestion_detail_reason layout, which has a LinearLayout root holding
 * ll_reason and tv_reason. inflate produces the tree and delegates to bind. bind checks both ids
 * in a fixed order and builds the holder only when both are present. Otherwise it raises
 * NullPointerException with the resource name of the first id that was not found.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemDisplaySuggestionDetailReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final TextView tvReason;

  private ItemDisplaySuggestionDetailReasonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReason, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.llReason = llReason;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplaySuggestionDetailReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by an explicit addView after inflation rather than by the
    // inflater, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_display_suggestion_detail_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailReasonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first miss. If both ll_reason and tv_reason are absent, the message
      // names only ll_reason, because id still holds that value at the break.
      id = R.id.ll_reason;
      LinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after both
      // lookups have succeeded.
      return new ItemDisplaySuggestionDetailReasonBinding((LinearLayout) rootView, llReason,
          tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
