/*
 * Binds the show-picture layout, a ConstraintLayout root holding one PicViewPager. Both inflate
 * overloads end in bind. bind either finds the pager by id and returns a binding, or throws naming
 * the missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.PicViewPager;

public final class ActivityShowPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child held; bind fails if the layout has no view with id vpg_list.
   */
  @NonNull
  public final PicViewPager vpgList;

  private ActivityShowPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull PicViewPager vpgList) {
    this.rootView = rootView;
    this.vpgList = vpgList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vpg_list;
      PicViewPager vpgList = (PicViewPager) rootView.findViewById(id);
      if (vpgList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityShowPicBinding((ConstraintLayout) rootView, vpgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
