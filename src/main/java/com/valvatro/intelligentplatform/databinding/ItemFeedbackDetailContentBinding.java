/*
 * Wraps the item_feedback_detail_content layout, which has a ConstraintLayout root and one
 * required TextView, tvw_name. The two inflate overloads funnel into bind. bind performs the
 * single lookup and either returns the holder or throws NullPointerException carrying the missing
 * id's resource name.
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

public final class ItemFeedbackDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvwName;

  private ItemFeedbackDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvwName) {
    this.rootView = rootView;
    this.tvwName = tvwName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below when
    // attachToParent is true, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_feedback_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDetailContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvw_name;
      TextView tvwName = rootView.findViewById(id);
      if (tvwName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this cast
      // once the lookup has passed.
      return new ItemFeedbackDetailContentBinding((ConstraintLayout) rootView, tvwName);
    }
    // id still holds the value whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
