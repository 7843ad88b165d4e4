/*
 * Binds the children of the popup_info_collect_transmit_confirm layout, rooted at a
 * ConstraintLayout, to typed final fields. Both inflate overloads inflate the layout without
 * attaching it through the inflater and pass the inflated root to bind. bind resolves seven
 * children by ID in a fixed order. It returns a binding only when every child is found, and
 * otherwise throws with the missing one's resource name.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

public final class PopupInfoCollectTransmitConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTextView tvCancel;

  @NonNull
  public final CommonTextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final CommonTextView tvTitle;

  /**
   * Typed as plain View, so bind stores it without any cast and accepts any view class under this
   * ID.
   */
  @NonNull
  public final View viewRvBottom;

  @NonNull
  public final View viewTitleBottom;

  /**
   * Private, so every instance comes from bind with all seven children already checked for null.
   */
  private PopupInfoCollectTransmitConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull CommonTextView tvCancel,
      @NonNull CommonTextView tvConfirm, @NonNull TextView tvTip, @NonNull CommonTextView tvTitle,
      @NonNull View viewRvBottom, @NonNull View viewTitleBottom) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewRvBottom = viewRvBottom;
    this.viewTitleBottom = viewTitleBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInfoCollectTransmitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent: the root is returned detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInfoCollectTransmitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the ConstraintLayout root that bind casts.
    // Passing true would return parent instead, and that cast could fail.
    View root = inflater.inflate(R.layout.popup_info_collect_transmit_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInfoCollectTransmitConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw seven times.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CommonTextView tvCancel = (CommonTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      CommonTextView tvConfirm = (CommonTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CommonTextView tvTitle = (CommonTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_rv_bottom;
      // No cast is needed since the field is a plain View. Only a missing ID fails here.
      View viewRvBottom = rootView.findViewById(id);
      if (viewRvBottom == null) {
        break missingId;
      }

      id = R.id.view_title_bottom;
      View viewTitleBottom = rootView.findViewById(id);
      if (viewTitleBottom == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout. A root of another type throws
      // ClassCastException even though all lookups succeeded.
      return new PopupInfoCollectTransmitConfirmBinding((ConstraintLayout) rootView, rv, tvCancel,
          tvConfirm, tvTip, tvTitle, viewRvBottom, viewTitleBottom);
    }
    // Reports only the first missing ID in lookup order. For example, if rv and tv_tip are both
    // absent, the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
