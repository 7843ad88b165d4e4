/*
 * Binds the popup list layout R.layout.view_select_list_popup, rooted in a ConstraintLayout, to
 * typed fields for a RecyclerView, a CommonTextView and a plain View. inflate builds the tree and
 * passes the root to bind. bind finds the three children by id, in the order rv, tv_cancel,
 * view_line, and throws on the first missing one. The private constructor runs only when all three
 * are found.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

public final class ViewSelectListPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTextView tvCancel;

  @NonNull
  public final View viewLine;

  private ViewSelectListPopupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull CommonTextView tvCancel, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root rather than parent, while parent still
    // provides layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_select_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectListPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If rv exists but tv_cancel does not, view_line is never looked up and the exception names
    // tv_cancel.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // tv_cancel must be a CommonTextView. A view of another class with this id fails here with
      // ClassCastException rather than the missing-view message.
      CommonTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewSelectListPopupBinding((ConstraintLayout) rootView, rv, tvCancel, viewLine);
    }
    // The stored id resolves to a package:id/entry name, so the message identifies the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
