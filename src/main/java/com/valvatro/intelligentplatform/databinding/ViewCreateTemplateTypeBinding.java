/*
 * Binds the view_create_template_type layout, a FrameLayout holding a name input and two text
 * views, one with the ID tv_cancel and one with tv_confirm. inflate() inflates the layout without
 * attaching it, adds it to the parent only when asked, and passes the root to bind(). bind() looks
 * up the three children and throws a NullPointerException naming the first absent ID, so the
 * returned binding's fields are all non-null.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewCreateTemplateTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etCreateName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ViewCreateTemplateTypeBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etCreateName, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etCreateName = etCreateName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateTemplateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateTemplateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the return value as the layout's own root. A true attachToParent with
    // a null parent throws a NullPointerException on the next line.
    View root = inflater.inflate(R.layout.view_create_template_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateTemplateTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_create_name, tv_cancel, tv_confirm. The first null result breaks
    // out, and later lookups are skipped.
    missingId: {
      id = R.id.et_create_name;
      EditText etCreateName = rootView.findViewById(id);
      if (etCreateName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, even when all three
      // children were found.
      return new ViewCreateTemplateTypeBinding((FrameLayout) rootView, etCreateName, tvCancel,
          tvConfirm);
    }
    // Example: if only tv_confirm is absent, id equals R.id.tv_confirm, and the exception message
    // ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
