/*
 * Binds the view_common_tab_with_redpoint layout. inflate() creates the view tree under a
 * ConstraintLayout root and bind() finds tv_text, view1 and view_point in that order. Any absent
 * view makes bind() throw a NullPointerException with its resource name, so a returned binding
 * always holds all three views and the root.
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

public final class ViewCommonTabWithRedpointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewPoint;

  private ViewCommonTabWithRedpointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvText, @NonNull View view1, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.view1 = view1;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTabWithRedpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTabWithRedpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of the parent. A true
    // attachToParent with a null parent throws a NullPointerException on the following line.
    View root = inflater.inflate(R.layout.view_common_tab_with_redpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTabWithRedpointBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being looked up.
    // Lookups after the first failure never run.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other view type throws a
      // ClassCastException.
      return new ViewCommonTabWithRedpointBinding((ConstraintLayout) rootView, tvText, view1,
          viewPoint);
    }
    // Example: if tv_text and view1 are found but view_point is not, the message carries
    // view_point's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
