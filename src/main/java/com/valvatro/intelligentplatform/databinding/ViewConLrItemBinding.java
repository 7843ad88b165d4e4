/*
 * Binds the view_con_lr_item layout, a ConstraintLayout holding a left label, a right text view
 * and one extra view. inflate() inflates the layout and optionally attaches it to a parent, then
 * bind() looks up the three children by ID and passes them to the private constructor. If any
 * lookup returns null, bind() throws a NullPointerException naming that ID instead of returning a
 * partly filled binding.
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

public final class ViewConLrItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvwLeftLabel;

  @NonNull
  public final TextView tvwRightCon;

  @NonNull
  public final View view2;

  /**
   * The constructor is private; callers get instances only from bind(), after all three null
   * checks have passed.
   */
  private ViewConLrItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvwLeftLabel,
      @NonNull TextView tvwRightCon, @NonNull View view2) {
    this.rootView = rootView;
    this.tvwLeftLabel = tvwLeftLabel;
    this.tvwRightCon = tvwRightCon;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConLrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConLrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params because attach is false. The returned view
    // is therefore the layout root that bind() expects.
    View root = inflater.inflate(R.layout.view_con_lr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConLrItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which ID is reported when more than one is missing:
    // tvw_left_label first, then tvw_right_con, then view2.
    missingId: {
      id = R.id.tvw_left_label;
      TextView tvwLeftLabel = rootView.findViewById(id);
      if (tvwLeftLabel == null) {
        break missingId;
      }

      id = R.id.tvw_right_con;
      TextView tvwRightCon = rootView.findViewById(id);
      if (tvwRightCon == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a ConstraintLayout, or the
      // cast throws a ClassCastException.
      return new ViewConLrItemBinding((ConstraintLayout) rootView, tvwLeftLabel, tvwRightCon,
          view2);
    }
    // id still holds the ID of the failed lookup. getResourceName expands it to a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
