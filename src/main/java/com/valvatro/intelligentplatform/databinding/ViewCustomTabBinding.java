/*
 * Binds the view_custom_tab layout, a ConstraintLayout root holding a tab text view and an
 * indicator image. inflate() inflates the layout, optionally adds it to a parent, and passes the
 * root to bind(). bind() looks up tv_tab and then view_indicator, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class ViewCustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvTab;

  @NonNull
  public final ImageView viewIndicator;

  private ViewCustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView tvTab,
      @NonNull ImageView viewIndicator) {
    this.rootView = rootView;
    this.tvTab = tvTab;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so the layout root comes back for bind(). Attaching to a parent,
    // when asked, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_tab is missing, view_indicator is never looked up, and the error names tv_tab.
      id = R.id.tv_tab;
      BoldTextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      // view_indicator is typed as an ImageView, so a view with this ID of an unrelated class
      // fails with a ClassCastException.
      ImageView viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root of any type other than ConstraintLayout
      // throws a ClassCastException.
      return new ViewCustomTabBinding((ConstraintLayout) rootView, tvTab, viewIndicator);
    }
    // getResourceName turns the failing ID into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
