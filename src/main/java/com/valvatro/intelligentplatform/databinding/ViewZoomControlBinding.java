/*
 * Holds typed references to the children of the view_zoom_control layout: two RoundedImageViews
 * and one plain View under a ConstraintLayout root. Both inflate overloads end in bind, which
 * finds each child by id once and passes them to the private constructor. A missing id makes bind
 * throw, and a root that is not a ConstraintLayout fails its cast.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.intelligentplatform.R;

public final class ViewZoomControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivwEnlarge;

  @NonNull
  public final RoundedImageView ivwNarrow;

  @NonNull
  public final View viewBg;

  private ViewZoomControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivwEnlarge, @NonNull RoundedImageView ivwNarrow,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivwEnlarge = ivwEnlarge;
    this.ivwNarrow = ivwNarrow;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZoomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZoomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams here. When attachToParent is true, parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.view_zoom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZoomControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so after a break it names the first missing view.
    missingId: {
      id = R.id.ivw_enlarge;
      RoundedImageView ivwEnlarge = (RoundedImageView) rootView.findViewById(id);
      if (ivwEnlarge == null) {
        break missingId;
      }

      id = R.id.ivw_narrow;
      RoundedImageView ivwNarrow = (RoundedImageView) rootView.findViewById(id);
      if (ivwNarrow == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new ViewZoomControlBinding((ConstraintLayout) rootView, ivwEnlarge, ivwNarrow,
          viewBg);
    }
    // Reached only through a break. The resource name shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
