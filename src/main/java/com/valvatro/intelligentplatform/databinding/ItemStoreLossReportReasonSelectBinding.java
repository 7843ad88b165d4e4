/*
 * Wraps the item_store_loss_report_reason_select layout, a LinearLayoutCompat row containing a
 * text view and a plain View, and gives typed access to both. Instances come only from inflate or
 * bind; bind finds both children by ID and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemStoreLossReportReasonSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvText;

  /**
   * Declared as plain View, so any view type under view_line satisfies the lookup in bind.
   */
  @NonNull
  public final View viewLine;

  private ItemStoreLossReportReasonSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreLossReportReasonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreLossReportReasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is left to the check below, so a
    // null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_loss_report_reason_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreLossReportReasonSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat; otherwise this cast throws
      // ClassCastException after both lookups have already succeeded.
      return new ItemStoreLossReportReasonSelectBinding((LinearLayoutCompat) rootView, tvText,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
