/*
 * Binds one entry of the R.layout.item_subclass_feedback layout. bind finds the child views by id
 * and takes the root itself, cast to ConstraintLayout, as subclassFeedbackListCl. If any id lookup
 * fails, no instance is built and a NullPointerException names the first absent view.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemSubclassFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedbackStateTv;

  @NonNull
  public final TextView feedbackTimeTv;

  /**
   * Same object as the private rootView and getRoot, because bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout subclassFeedbackListCl;

  @NonNull
  public final TextView tilteTvw;

  @NonNull
  public final RelativeLayout timeDistanceRl;

  private ItemSubclassFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedbackStateTv, @NonNull TextView feedbackTimeTv,
      @NonNull ConstraintLayout subclassFeedbackListCl, @NonNull TextView tilteTvw,
      @NonNull RelativeLayout timeDistanceRl) {
    this.rootView = rootView;
    this.feedbackStateTv = feedbackStateTv;
    this.feedbackTimeTv = feedbackTimeTv;
    this.subclassFeedbackListCl = subclassFeedbackListCl;
    this.tilteTvw = tilteTvw;
    this.timeDistanceRl = timeDistanceRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubclassFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubclassFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies layout parameters only. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subclass_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and stop at the first null. For example, if feedback_time_tv
   * is absent, tilte_tvw and time_distance_rl are never looked up.
   */
  @NonNull
  public static ItemSubclassFeedbackBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.feedback_state_tv;
      TextView feedbackStateTv = rootView.findViewById(id);
      if (feedbackStateTv == null) {
        break missingId;
      }

      id = R.id.feedback_time_tv;
      TextView feedbackTimeTv = rootView.findViewById(id);
      if (feedbackTimeTv == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root of another type throws ClassCastException
      // only after the first two views are found.
      ConstraintLayout subclassFeedbackListCl = (ConstraintLayout) rootView;

      id = R.id.tilte_tvw;
      TextView tilteTvw = rootView.findViewById(id);
      if (tilteTvw == null) {
        break missingId;
      }

      id = R.id.time_distance_rl;
      RelativeLayout timeDistanceRl = rootView.findViewById(id);
      if (timeDistanceRl == null) {
        break missingId;
      }

      return new ItemSubclassFeedbackBinding((ConstraintLayout) rootView, feedbackStateTv,
          feedbackTimeTv, subclassFeedbackListCl, tilteTvw, timeDistanceRl);
    }
    // id holds the lookup that failed. getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
