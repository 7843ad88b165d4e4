/*
 * Holds typed references to the shelf information screen, whose root is a NestedScrollView. Each
 * inflate overload inflates activity_shelf_information and then calls bind; bind can also be
 * called on a root that is already inflated. bind finds each child by id in a fixed order, wraps
 * the included title section in its own binding, and builds an instance only when every view is
 * present.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;

public final class ActivityShelfInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivwShelfPic;

  @NonNull
  public final IncludeCommonTitleBinding lyCommonTitle;

  @NonNull
  public final RelativeLayout rltShelfPic;

  @NonNull
  public final ClassCalibrationRecycleView rvwShelfDisplay;

  @NonNull
  public final TextView tvwIpControlName;

  @NonNull
  public final TextView tvwIspot;

  @NonNull
  public final TextView tvwShelfName;

  @NonNull
  public final View view;

  private ActivityShelfInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivwShelfPic, @NonNull IncludeCommonTitleBinding lyCommonTitle,
      @NonNull RelativeLayout rltShelfPic, @NonNull ClassCalibrationRecycleView rvwShelfDisplay,
      @NonNull TextView tvwIpControlName, @NonNull TextView tvwIspot,
      @NonNull TextView tvwShelfName, @NonNull View view) {
    this.rootView = rootView;
    this.ivwShelfPic = ivwShelfPic;
    this.lyCommonTitle = lyCommonTitle;
    this.rltShelfPic = rltShelfPic;
    this.rvwShelfDisplay = rvwShelfDisplay;
    this.tvwIpControlName = tvwIpControlName;
    this.tvwIspot = tvwIspot;
    this.tvwShelfName = tvwShelfName;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater builds layout params for that
    // parent but does not add the view. The addView below does the attaching. If attachToParent is
    // true while parent is null, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_shelf_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first view
    // that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.ivw_shelf_pic;
      ImageView ivwShelfPic = (ImageView) rootView.findViewById(id);
      if (ivwShelfPic == null) {
        break missingId;
      }

      id = R.id.ly_common_title;
      View lyCommonTitle = rootView.findViewById(id);
      if (lyCommonTitle == null) {
        break missingId;
      }
      // Reached only after the include's root is found. That root is handed to
      // IncludeCommonTitleBinding.bind.
      IncludeCommonTitleBinding binding_lyCommonTitle = IncludeCommonTitleBinding.bind(lyCommonTitle);

      id = R.id.rlt_shelf_pic;
      RelativeLayout rltShelfPic = (RelativeLayout) rootView.findViewById(id);
      if (rltShelfPic == null) {
        break missingId;
      }

      id = R.id.rvw_shelfDisplay;
      ClassCalibrationRecycleView rvwShelfDisplay = (ClassCalibrationRecycleView) rootView.findViewById(id);
      if (rvwShelfDisplay == null) {
        break missingId;
      }

      id = R.id.tvw_ip_control_name;
      TextView tvwIpControlName = (TextView) rootView.findViewById(id);
      if (tvwIpControlName == null) {
        break missingId;
      }

      id = R.id.tvw_ispot;
      TextView tvwIspot = (TextView) rootView.findViewById(id);
      if (tvwIspot == null) {
        break missingId;
      }

      id = R.id.tvw_shelf_name;
      TextView tvwShelfName = (TextView) rootView.findViewById(id);
      if (tvwShelfName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the view passed in is a
      // NestedScrollView. The earlier casts throw the same way if an id belongs to a view of
      // another type.
      return new ActivityShelfInformationBinding((NestedScrollView) rootView, ivwShelfPic,
          binding_lyCommonTitle, rltShelfPic, rvwShelfDisplay, tvwIpControlName, tvwIspot,
          tvwShelfName, view);
    }
    // Turns the numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
