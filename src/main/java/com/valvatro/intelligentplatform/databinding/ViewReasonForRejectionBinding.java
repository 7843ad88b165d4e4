/*
 * Holds typed references to every view the rejection-reason layout needs, under a FrameLayout
 * root. Both inflate overloads build the tree from R.layout.view_reason_for_rejection and hand its
 * root to bind. bind looks up twelve child views by id, stops at the first one absent, and only
 * then passes them all to the private constructor. A caller therefore gets a binding only when
 * every view exists. The fields are final, and getRoot returns the view to place in a hierarchy.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewReasonForRejectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etDes;

  @NonNull
  public final ImageView ivContraryToMarketPlan;

  @NonNull
  public final ImageView ivItmdtCategoryIsNotAdjacent;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayoutCompat llContraryToMarketPlan;

  @NonNull
  public final LinearLayoutCompat llItmdtCategoryIsNotAdjacent;

  @NonNull
  public final LinearLayoutCompat llOther;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvContraryToMarketPlan;

  @NonNull
  public final TextView tvItmdtCategoryIsNotAdjacent;

  @NonNull
  public final TextView tvOther;

  /**
   * Only bind calls this, and only after every lookup succeeds, so each field is non-null as its
   * annotation states.
   */
  private ViewReasonForRejectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etDes, @NonNull ImageView ivContraryToMarketPlan,
      @NonNull ImageView ivItmdtCategoryIsNotAdjacent, @NonNull ImageView ivOther,
      @NonNull LinearLayoutCompat llContraryToMarketPlan,
      @NonNull LinearLayoutCompat llItmdtCategoryIsNotAdjacent,
      @NonNull LinearLayoutCompat llOther, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull TextView tvContraryToMarketPlan,
      @NonNull TextView tvItmdtCategoryIsNotAdjacent, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.ivContraryToMarketPlan = ivContraryToMarketPlan;
    this.ivItmdtCategoryIsNotAdjacent = ivItmdtCategoryIsNotAdjacent;
    this.ivOther = ivOther;
    this.llContraryToMarketPlan = llContraryToMarketPlan;
    this.llItmdtCategoryIsNotAdjacent = llItmdtCategoryIsNotAdjacent;
    this.llOther = llOther;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContraryToMarketPlan = tvContraryToMarketPlan;
    this.tvItmdtCategoryIsNotAdjacent = tvItmdtCategoryIsNotAdjacent;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and gets no layout params from a container, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewReasonForRejectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReasonForRejectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, which is
    // the view bind needs. Parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.view_reason_for_rejection, parent, false);
    // Attaching happens after inflation. parent must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReasonForRejectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in field order. For example, if et_des and the three ImageViews exist but
    // ll_contrary_to_market_plan is missing, lookup stops there and the remaining seven ids are
    // never searched.
    missingId: {
      id = R.id.et_des;
      // findViewById searches rootView and its descendants and returns the first match. A repeated
      // id therefore binds to whichever view comes first in that search, and a view of another
      // class with this id fails with ClassCastException at this assignment.
      AppCompatEditText etDes = rootView.findViewById(id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.iv_contrary_to_market_plan;
      ImageView ivContraryToMarketPlan = rootView.findViewById(id);
      if (ivContraryToMarketPlan == null) {
        break missingId;
      }

      id = R.id.iv_itmdt_category_is_not_adjacent;
      ImageView ivItmdtCategoryIsNotAdjacent = rootView.findViewById(id);
      if (ivItmdtCategoryIsNotAdjacent == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = rootView.findViewById(id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ll_contrary_to_market_plan;
      LinearLayoutCompat llContraryToMarketPlan = rootView.findViewById(id);
      if (llContraryToMarketPlan == null) {
        break missingId;
      }

      id = R.id.ll_itmdt_category_is_not_adjacent;
      LinearLayoutCompat llItmdtCategoryIsNotAdjacent = rootView.findViewById(id);
      if (llItmdtCategoryIsNotAdjacent == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayoutCompat llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contrary_to_market_plan;
      TextView tvContraryToMarketPlan = rootView.findViewById(id);
      if (tvContraryToMarketPlan == null) {
        break missingId;
      }

      id = R.id.tv_itmdt_category_is_not_adjacent;
      TextView tvItmdtCategoryIsNotAdjacent = rootView.findViewById(id);
      if (tvItmdtCategoryIsNotAdjacent == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, and that
      // failure bypasses the missing-id message.
      return new ViewReasonForRejectionBinding((FrameLayout) rootView, etDes,
          ivContraryToMarketPlan, ivItmdtCategoryIsNotAdjacent, ivOther, llContraryToMarketPlan,
          llItmdtCategoryIsNotAdjacent, llOther, tvCancel, tvConfirm, tvContraryToMarketPlan,
          tvItmdtCategoryIsNotAdjacent, tvOther);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry, so when only
    // tv_other is absent the message ends with id/tv_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
