/*
 * Binds one item_careful_sync row: a LinearLayout root holding five MarqueTextView text fields and
 * three separator views. Callers get an instance from inflate or bind and then write to the public
 * final fields directly. bind resolves all eight children in a fixed order, first the five text
 * views and then the three line views. It returns only when every lookup succeeds; otherwise it
 * throws a NullPointerException with the name of the first id not found.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.MarqueTextView;

public final class ItemCarefulSyncBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, and getRoot returns that type so callers can use its layout
   * methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueTextView tvText1;

  @NonNull
  public final MarqueTextView tvText2;

  @NonNull
  public final MarqueTextView tvText3;

  @NonNull
  public final MarqueTextView tvText4;

  @NonNull
  public final MarqueTextView tvText5;

  /**
   * Only view_line_1, view_line_3 and view_line_5 are looked up by bind, so these three fields are
   * the only line views this binding exposes.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine5;

  private ItemCarefulSyncBinding(@NonNull LinearLayout rootView, @NonNull MarqueTextView tvText1,
      @NonNull MarqueTextView tvText2, @NonNull MarqueTextView tvText3,
      @NonNull MarqueTextView tvText4, @NonNull MarqueTextView tvText5, @NonNull View viewLine1,
      @NonNull View viewLine3, @NonNull View viewLine5) {
    this.rootView = rootView;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
    this.viewLine5 = viewLine5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarefulSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached tree whose root has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarefulSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added explicitly below, which
    // requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_careful_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarefulSyncBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, if both tv_text_3 and
      // view_line_5 are missing, only tv_text_3 is reported.
      id = R.id.tv_text_1;
      MarqueTextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      MarqueTextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      MarqueTextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text_4;
      MarqueTextView tvText4 = rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_text_5;
      MarqueTextView tvText5 = rootView.findViewById(id);
      if (tvText5 == null) {
        break missingId;
      }

      // After all five text views are found, the three line views are checked in the order 1, 3,
      // 5.
      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = rootView.findViewById(id);
      if (viewLine5 == null) {
        break missingId;
      }

      // At this point all eight references are non-null. The cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ItemCarefulSyncBinding((LinearLayout) rootView, tvText1, tvText2, tvText3, tvText4,
          tvText5, viewLine1, viewLine3, viewLine5);
    }
    // id still holds the id whose lookup failed, so its resource name identifies the exact missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
