/*
 * Gives typed access to the views of the popwin_transfer_sift layout, including a RecyclerView,
 * two Space views and several app-specific view classes. The inflate methods build the tree and
 * pass its root to bind. bind checks ten ids in a fixed order and returns a binding holding all of
 * them, or throws a NullPointerException naming the first id that had no view. The binding keeps
 * no other state, and its fields never change after construction.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;
import com.valvatro.intelligentplatform.storeloss.view.GoodsNumberEditView;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class PopwinTransferSiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's GoodsNumberEditView, so the layout must use that class or a subclass for
   * ed_num, or bind throws a ClassCastException on assignment.
   */
  @NonNull
  public final GoodsNumberEditView edNum;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final Space spaceRv1Top;

  @NonNull
  public final Space spaceRv2Top;

  /**
   * tvCancel and tvConfirm are CommonTextView and tvTitle is BoldTextView, so changing their class
   * in the layout requires changing these field types too.
   */
  @NonNull
  public final CommonTextView tvCancel;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final CommonTextView tvConfirm;

  @NonNull
  public final TextView tvSetDefault;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final TextView tvType;

  private PopwinTransferSiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsNumberEditView edNum, @NonNull RecyclerView rv1, @NonNull Space spaceRv1Top,
      @NonNull Space spaceRv2Top, @NonNull CommonTextView tvCancel, @NonNull TextView tvCondition,
      @NonNull CommonTextView tvConfirm, @NonNull TextView tvSetDefault,
      @NonNull BoldTextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edNum = edNum;
    this.rv1 = rv1;
    this.spaceRv1Top = spaceRv1Top;
    this.spaceRv2Top = spaceRv2Top;
    this.tvCancel = tvCancel;
    this.tvCondition = tvCondition;
    this.tvConfirm = tvConfirm;
    this.tvSetDefault = tvSetDefault;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinTransferSiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinTransferSiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwin_transfer_sift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinTransferSiftBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so if both ed_num and tv_type
      // were absent the error would name only ed_num.
      id = R.id.ed_num;
      GoodsNumberEditView edNum = rootView.findViewById(id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.space_rv1_top;
      Space spaceRv1Top = rootView.findViewById(id);
      if (spaceRv1Top == null) {
        break missingId;
      }

      id = R.id.space_rv2_top;
      Space spaceRv2Top = rootView.findViewById(id);
      if (spaceRv2Top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CommonTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      CommonTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_set_default;
      TextView tvSetDefault = rootView.findViewById(id);
      if (tvSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only here, after every lookup has succeeded.
      return new PopwinTransferSiftBinding((ConstraintLayout) rootView, edNum, rv1, spaceRv1Top,
          spaceRv2Top, tvCancel, tvCondition, tvConfirm, tvSetDefault, tvTitle, tvType);
    }
    // id still holds the last value assigned before the break. getResourceName turns it into the
    // full resource name used in the message, for example the one for space_rv2_top when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
