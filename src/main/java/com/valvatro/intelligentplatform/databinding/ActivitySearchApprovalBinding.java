/*
 * Maps the search-approval screen onto typed fields: a cancel button, a clear-history button, the
 * search text field, a clear icon and a SearchApprovalRecycleView list. inflate creates the
 * hierarchy from R.layout.activity_search_approval and hands it to bind. bind checks five ids in a
 * fixed order and builds the instance only when all of them are found. Callers that already hold
 * an inflated view can call bind directly, and getRoot then returns that same view as a
 * ConstraintLayout.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.SearchApprovalRecycleView;

public final class ActivitySearchApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCleanHistory;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivwClean;

  /**
   * Typed as the project's SearchApprovalRecycleView, so the view at rcv_list must be that class
   * or a subclass of it.
   */
  @NonNull
  public final SearchApprovalRecycleView rcvList;

  /**
   * Only bind calls this, after each lookup has succeeded, so the non-null annotations hold for
   * every field.
   */
  private ActivitySearchApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCleanHistory, @NonNull EditText edtSearch,
      @NonNull ImageView ivwClean, @NonNull SearchApprovalRecycleView rcvList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCleanHistory = btnCleanHistory;
    this.edtSearch = edtSearch;
    this.ivwClean = ivwClean;
    this.rcvList = rcvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding manually lets the parent's layout parameters apply while
    // attachment stays under this method's control.
    View root = inflater.inflate(R.layout.activity_search_approval, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchApprovalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run top to bottom. If both btn_cancel and edt_search are missing, only btn_cancel is
    // reported, because the first null breaks out.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clean_history;
      Button btnCleanHistory = rootView.findViewById(id);
      if (btnCleanHistory == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivw_clean;
      ImageView ivwClean = rootView.findViewById(id);
      if (ivwClean == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      // findViewById is generic, so a view of the wrong type at rcv_list fails here with
      // ClassCastException rather than with the missing-view message.
      SearchApprovalRecycleView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      return new ActivitySearchApprovalBinding((ConstraintLayout) rootView, btnCancel,
          btnCleanHistory, edtSearch, ivwClean, rcvList);
    }
    // id still holds the id that failed, because each lookup assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
