/*
 * Binds the view_channel_guide_tab layout. inflate() builds the view tree and bind() finds
 * tv_text, view1 and view_point under the ConstraintLayout root, then passes them to the private
 * constructor. If any one of them is absent, bind() throws a NullPointerException naming the first
 * missing ID, so the finished object always exposes the three views and the root.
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

public final class ViewChannelGuideTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewPoint;

  private ViewChannelGuideTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvText,
      @NonNull View view1, @NonNull View viewPoint) {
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
  public static ViewChannelGuideTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelGuideTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the returned view is the layout's root and not the
    // parent. A true attachToParent with a null parent throws a NullPointerException on the next
    // step.
    View root = inflater.inflate(R.layout.view_channel_guide_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelGuideTabBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order, and each one that returns null breaks out to the error path.
    // id keeps the ID that failed.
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

      // The cast requires the root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new ViewChannelGuideTabBinding((ConstraintLayout) rootView, tvText, view1, viewPoint);
    }
    // getResourceName turns the failing ID into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
