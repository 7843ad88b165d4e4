/*
 * Wraps the fragment_approval_opinion layout, a ConstraintLayout root holding one
 * ApprovalOpinionRecycleView with id rcy_list. The inflate methods delegate to bind, which looks
 * the list up. If the list is absent, bind throws a NullPointerException naming rcy_list.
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
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalOpinionRecycleView;

/**
 * 审批意见列表页 （包含列表）
 */
public final class FragmentApprovalOpinionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the custom list type, so callers use its own methods without casting.
   */
  @NonNull
  public final ApprovalOpinionRecycleView rcyList;

  private FragmentApprovalOpinionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApprovalOpinionRecycleView rcyList) {
    this.rootView = rootView;
    this.rcyList = rcyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_approval_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalOpinionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to R.id.rcy_list for the message below.
    missingId: {
      id = R.id.rcy_list;
      // A view of another class with this id throws ClassCastException here.
      ApprovalOpinionRecycleView rcyList = (ApprovalOpinionRecycleView) rootView.findViewById(id);
      if (rcyList == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout or this cast fails.
      return new FragmentApprovalOpinionBinding((ConstraintLayout) rootView, rcyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
