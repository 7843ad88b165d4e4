/*
 * Binds the subclass-search layout to typed fields with the same ids and lookup order as the other
 * search bindings. Its list field is a SearchSubclassRecycleView instead. The hierarchy is
 * inflated from R.layout.activity_search_subclass and passed to bind. bind finds btn_cancel,
 * btn_clean_history, edt_search, ivw_clean and rcv_list in turn, and either constructs the binding
 * or throws naming the first one missing.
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
import com.valvatro.intelligentplatform.subclass.view.SearchSubclassRecycleView;

public final class ActivitySearchSubclassBinding implements ViewBinding {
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
   * The view at rcv_list must be a SearchSubclassRecycleView, or a subclass of it, for bind to
   * succeed.
   */
  @NonNull
  public final SearchSubclassRecycleView rcvList;

  /**
   * All arguments come from successful lookups in bind, so callers can use the fields without null
   * checks.
   */
  private ActivitySearchSubclassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCleanHistory, @NonNull EditText edtSearch,
      @NonNull ImageView ivwClean, @NonNull SearchSubclassRecycleView rcvList) {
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
  public static ActivitySearchSubclassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-supplied layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSubclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the conditional below.
    View root = inflater.inflate(R.layout.activity_search_subclass, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSubclassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first failed lookup jumps past the constructor call to the error path; later ids are not
    // checked.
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
      // The generic findViewById casts on assignment, so a mismatched view type throws
      // ClassCastException here.
      SearchSubclassRecycleView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException, even when every child was
      // found.
      return new ActivitySearchSubclassBinding((ConstraintLayout) rootView, btnCancel,
          btnCleanHistory, edtSearch, ivwClean, rcvList);
    }
    // The message carries the full resource name of the failing id, for example one ending in
    // ":id/rcv_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
