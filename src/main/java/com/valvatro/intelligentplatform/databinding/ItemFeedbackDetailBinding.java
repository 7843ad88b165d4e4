/*
 * Binds the item_feedback_detail layout, which has a RelativeLayout root holding one TextView with
 * id tvw_name. inflate creates the tree and bind pulls out that TextView. If the TextView is
 * absent, bind throws NullPointerException naming the id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwName;

  private ItemFeedbackDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvwName) {
    this.rootView = rootView;
    this.tvwName = tvwName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root joins parent only through the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvw_name;
      TextView tvwName = rootView.findViewById(id);
      if (tvwName == null) {
        break missingId;
      }

      // The cast ties this holder to a RelativeLayout root. A layout with another top-level
      // element fails with ClassCastException here, not with the missing-view error.
      return new ItemFeedbackDetailBinding((RelativeLayout) rootView, tvwName);
    }
    // getResourceName yields the full name of tvw_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
